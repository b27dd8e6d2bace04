/*
 * Has the same shape as TextPairBinding: the root and the first two of four texts are kept.
 * HabitDetailBinding uses this class for statsBinding and the other for headerBinding.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextPairLayoutBinding {

    public final RelativeLayout root;

    public final TextView firstText;

    public final TextView secondText;

    public TextPairLayoutBinding(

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
