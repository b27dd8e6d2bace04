package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_home_vertical, the list layout of the home screen with its seven-day strip.
 * ActivityHome looks them up.
 */
public final class VerticalHomeBinding {

    public final ImageView addHabitBtn;
    public final ItemsBinding dateLayout;
    public final RecyclerView habitsRecyclerView;
    public final TextView noData;
    public final ImageView removeAdsBtn;
    public final ImageView settingsBtn;

    /**
     * rootView and mainLayout are the same layout root.
     */
    public VerticalHomeBinding(
            final LinearLayout rootView,
            final ImageView addHabitBtn,
            final ItemsBinding dateLayout,
            final RecyclerView habitsRecyclerView,
            final LinearLayout mainLayout,
            final TextView noData,
            final ImageView removeAdsBtn,
            final ImageView settingsBtn,
            final CardView topLayout
    ) {
        this.addHabitBtn = addHabitBtn;
        this.dateLayout = dateLayout;
        this.habitsRecyclerView = habitsRecyclerView;
        this.noData = noData;
        this.removeAdsBtn = removeAdsBtn;
        this.settingsBtn = settingsBtn;
    }
}
