package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/**
 * Holds views of one inflated layout. Each field is final and set only in the constructor, so it
 * never changes afterwards.
 */
public final class RecyclerLayoutBinding {

    public final LinearLayout root;

    public final ImageView icon;

    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(

            final LinearLayout root,

            final AdView adView,

            final ImageView icon,

            final RecyclerView recyclerView,

            final TextView labelText
    ) {
        this.root = root;
        this.icon = icon;
        this.recyclerView = recyclerView;
    }
}
