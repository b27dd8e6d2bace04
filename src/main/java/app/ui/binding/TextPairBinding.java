/*
 * Keeps the root and the first two of its four TextView arguments. thirdText and fourthText are
 * accepted but not stored, and no argument is checked for null.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextPairBinding {

    public final RelativeLayout root;

    public final TextView firstText;

    public final TextView secondText;

    public TextPairBinding(

            final RelativeLayout root,

            final TextView firstText,

            final TextView secondText,

            final TextView thirdText,

            final TextView fourthText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
