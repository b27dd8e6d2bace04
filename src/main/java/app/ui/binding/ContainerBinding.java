/*
 * Keeps only the inner LinearLayout as root; the outerLayout argument is not stored.
 */
package app.ui.binding;

import android.widget.LinearLayout;

public final class ContainerBinding {

    public final LinearLayout root;

    public ContainerBinding(

            final LinearLayout outerLayout,

            final LinearLayout root
    ) {
        this.root = root;
    }
}
