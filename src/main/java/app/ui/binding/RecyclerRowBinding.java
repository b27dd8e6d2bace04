/*
 * Holds a RelativeLayout root, a RecyclerView and a title TextView, all passed in by the caller
 * and stored as given without null checks.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerRowBinding {

    public final RelativeLayout root;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public RecyclerRowBinding(

            final RelativeLayout root,

            final RecyclerView recyclerView,

            final TextView titleText
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
