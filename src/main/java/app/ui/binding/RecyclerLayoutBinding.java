/*
 * Inflates activity_reorder_habit and wraps its root, an ImageView and a RecyclerView. Unlike the
 * checked bindings alongside it, inflate does no null checks: a missing id gives a null field here
 * instead of an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.rennenia.R;

public final class RecyclerLayoutBinding {

    public final LinearLayout root;

    public final ImageView icon;

    public final RecyclerView recyclerView;

    /**
     * Inflates activity_reorder_habit, the screen holding the one list.
     */
    public static RecyclerLayoutBinding inflate(LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.activity_reorder_habit, null, false);
        // The root cast throws ClassCastException if the layout's top element is not a
        // LinearLayout. adView and title are looked up and passed in, but the constructor keeps
        // neither.
        return new RecyclerLayoutBinding(
                (LinearLayout) view,
                (AdView) view.findViewById(R.id.adView),
                (ImageView) view.findViewById(R.id.back_btn),
                (RecyclerView) view.findViewById(R.id.recyclerView),
                (TextView) view.findViewById(R.id.title)
        );
    }

    public RecyclerLayoutBinding(

            final LinearLayout root,

            final AdView adView,

            final ImageView icon,

            final RecyclerView recyclerView,

            final TextView labelText
    ) {
        // Only root, icon and recyclerView are kept, and icon and recyclerView may be null when
        // built by inflate.
        this.root = root;
        this.icon = icon;
        this.recyclerView = recyclerView;
    }
}
