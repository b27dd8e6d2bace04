/*
 * Binds the activity_summary layout into a holder of typed view references. inflate inflates the
 * layout detached and hands it to bind. bind looks up seventeen views in a fixed order inside a
 * labeled block and leaves the block at the first null, so the exception names that id. When every
 * view is found, bind calls the sixty-four-argument constructor with those views and null
 * everywhere else. The constructor stores only thirty-two of its arguments, so half the fields are
 * null whenever the object comes from bind or inflate.
 */
package app.ui.binding;

import Utils.ArcProgress;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.rennenia.R;

public final class HabitDetailBinding {

    /**
     * The view passed to bind, cast to LinearLayout.
     */
    public final LinearLayout root;

    /**
     * bind fills this from progress_ring, so it is never null on that path.
     */
    public final ArcProgress progressRing;

    /**
     * bind fills titleText, iconView and valueText from habit_title, habit_icon and
     * month_percentage.
     */
    public final TextView titleText;
    public final ImageView iconView;
    public final TextView valueText;
    /**
     * bind passes null here, so this field is null whenever the binding comes from bind or
     * inflate.
     */
    public final TextView subtitleText;

    /**
     * This is a nested binding object, not a view, and bind never builds one, so it is null on
     * that path.
     */
    public final TextPairBinding headerBinding;
    /**
     * bind fills dateText from month_text and countText from completed_count. streakText between
     * them is null.
     */
    public final TextView dateText;
    public final TextView streakText;
    public final TextView countText;
    /**
     * Filled from pixel_btn.
     */
    public final ImageView badgeIcon;
    /**
     * Filled from diary_recyclerView.
     */
    public final RecyclerView historyList;
    /**
     * Null when built by bind, as are emptyText, shareIcon, labelText and goalText below.
     */
    public final RecyclerView noteList;
    public final TextView emptyText;
    public final ImageView shareIcon;
    public final TextView labelText;
    public final TextView goalText;
    /**
     * Filled from edit_btn.
     */
    public final ImageView editIcon;

    /**
     * Filled from months_stats.
     */
    public final TextView statsView;

    /**
     * Null from bind, as is overlayFrame below it.
     */
    public final TextPairLayoutBinding statsBinding;
    /**
     * Filled from delete_btn.
     */
    public final ImageView deleteIcon;
    public final FrameLayout overlayFrame;
    /**
     * bind fills leftIcon from previous_month and rightIcon from next_month.
     */
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    /**
     * Null from bind, as is hintText.
     */
    public final TextView descriptionText;

    public final TextView hintText;
    /**
     * Filled from year_total. reminderList below stays null.
     */
    public final TextView summaryText;
    public final RecyclerView reminderList;

    /**
     * footerText, cardView and checkIcon are null from bind. The ad_layout card that bind finds
     * goes to the firstCard parameter, which is not stored, not to cardView.
     */
    public final TextView footerText;

    public final CardView cardView;
    public final ImageView checkIcon;
    /**
     * Filled from year_spinner, the last lookup and the last constructor argument.
     */
    public final AppCompatSpinner categorySpinner;

    public static HabitDetailBinding inflate(LayoutInflater inflater) {
        // The view is inflated detached and passed straight to bind, so this can throw whatever
        // bind throws.
        return bind(inflater.inflate(R.layout.activity_summary, null, false));
    }

    /**
     * Binds activity_summary. It has only the views the summary screen uses; the constructor's
     * other arguments are passed as null. The first missing view is named in a
     * NullPointerException.
     */
    public static HabitDetailBinding bind(View root) {
        // Assigned before each lookup, so when the block is left early it still holds the id of
        // the missing view.
        int id;
        // Each break missingView skips the return and falls through to the throw after the block.
        // The block only completes by returning.
        missingView:
        {
            // ad_layout and adView must be present for bind to succeed, even though the
            // constructor keeps neither as a field.
            id = R.id.ad_layout;
            CardView adLayout = root.findViewById(id);
            if (adLayout == null) break missingView;

            id = R.id.adView;
            AdView adView = root.findViewById(id);
            if (adView == null) break missingView;

            id = R.id.progress_ring;
            // The generic findViewById takes its type from the variable. A view of another type
            // under this id therefore throws ClassCastException here instead of giving null.
            ArcProgress progressRing = root.findViewById(id);
            if (progressRing == null) break missingView;

            id = R.id.habit_title;
            TextView titleText = root.findViewById(id);
            if (titleText == null) break missingView;

            id = R.id.habit_icon;
            ImageView iconView = root.findViewById(id);
            if (iconView == null) break missingView;

            id = R.id.month_percentage;
            TextView valueText = root.findViewById(id);
            if (valueText == null) break missingView;

            id = R.id.month_text;
            TextView dateText = root.findViewById(id);
            if (dateText == null) break missingView;

            id = R.id.completed_count;
            TextView countText = root.findViewById(id);
            if (countText == null) break missingView;

            id = R.id.pixel_btn;
            ImageView badgeIcon = root.findViewById(id);
            if (badgeIcon == null) break missingView;

            id = R.id.diary_recyclerView;
            RecyclerView historyList = root.findViewById(id);
            if (historyList == null) break missingView;

            id = R.id.edit_btn;
            ImageView editIcon = root.findViewById(id);
            if (editIcon == null) break missingView;

            id = R.id.months_stats;
            TextView statsView = root.findViewById(id);
            if (statsView == null) break missingView;

            id = R.id.delete_btn;
            ImageView deleteIcon = root.findViewById(id);
            if (deleteIcon == null) break missingView;

            id = R.id.previous_month;
            ImageView leftIcon = root.findViewById(id);
            if (leftIcon == null) break missingView;

            id = R.id.next_month;
            ImageView rightIcon = root.findViewById(id);
            if (rightIcon == null) break missingView;

            id = R.id.year_total;
            TextView summaryText = root.findViewById(id);
            if (summaryText == null) break missingView;

            id = R.id.year_spinner;
            // If only year_spinner is missing, all sixteen earlier lookups still run and the
            // message names year_spinner.
            AppCompatSpinner categorySpinner = root.findViewById(id);
            if (categorySpinner == null) break missingView;

            // The layout root must be a LinearLayout, or this cast throws.
            return new HabitDetailBinding((LinearLayout) root, adLayout, adView, progressRing,
                    null, null, null, titleText, iconView, null,
                    valueText, null, null, null, null,
                    null, dateText, null, countText, null,
                    badgeIcon, null, historyList, null, null,
                    null, null, null, null, null,
                    editIcon, statsView, null, null, null,
                    null, deleteIcon, null, leftIcon, rightIcon,
                    null, null, null, null, null,
                    null, null, summaryText, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, categorySpinner);
        }
        // For example, if every view up to completed_count is found but pixel_btn is missing, id
        // holds R.id.pixel_btn and getResourceName supplies its full package:type/entry name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    /**
     * Arguments are matched to fields by position. Swapping two arguments of the same type still
     * compiles and silently swaps the fields. The thirty-two parameters with no matching field
     * (the numbered cards, containers, rows and labels, plus adView) are discarded.
     */
    public HabitDetailBinding(

            final LinearLayout root,

            final CardView firstCard,

            final AdView adView,

            final ArcProgress progressRing,

            final RelativeLayout firstContainer,

            final RelativeLayout secondContainer,

            final TextView firstLabel,

            final TextView titleText,

            final ImageView iconView,

            final CardView secondCard,

            final TextView valueText,

            final TextView subtitleText,

            final TextView secondLabel,

            final TextView thirdLabel,

            final TextPairBinding headerBinding,

            final TextView fourthLabel,

            final TextView dateText,

            final TextView streakText,

            final TextView countText,

            final TextView fifthLabel,

            final ImageView badgeIcon,

            final CardView thirdCard,

            final RecyclerView historyList,

            final TextView sixthLabel,

            final RecyclerView noteList,

            final TextView emptyText,

            final ImageView shareIcon,

            final TextView seventhLabel,

            final TextView labelText,

            final TextView goalText,

            final ImageView editIcon,

            final TextView statsView,

            final LinearLayout firstRow,

            final TextPairLayoutBinding statsBinding,

            final CardView fourthCard,

            final TextView eighthLabel,

            final ImageView deleteIcon,

            final FrameLayout overlayFrame,

            final ImageView leftIcon,

            final ImageView rightIcon,

            final RelativeLayout thirdContainer,

            final TextView descriptionText,

            final TextView hintText,

            final CardView fifthCard,

            final RelativeLayout fourthContainer,

            final TextView ninthLabel,

            final TextView tenthLabel,

            final TextView summaryText,

            final RecyclerView reminderList,

            final TextView footerText,

            final CardView cardView,

            final LinearLayout secondRow,

            final RelativeLayout fifthContainer,

            final RelativeLayout sixthContainer,

            final TextView eleventhLabel,

            final LinearLayout thirdRow,

            final LinearLayout fourthRow,

            final RelativeLayout seventhContainer,

            final CardView sixthCard,

            final RelativeLayout eighthContainer,

            final TextView twelfthLabel,

            final ImageView checkIcon,

            final RelativeLayout ninthContainer,

            final AppCompatSpinner categorySpinner
    ) {
        // Nothing is checked here; each argument, null included, is kept as given.
        this.root = root;
        this.progressRing = progressRing;
        this.titleText = titleText;
        this.iconView = iconView;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.headerBinding = headerBinding;
        this.dateText = dateText;
        this.streakText = streakText;
        this.countText = countText;
        this.badgeIcon = badgeIcon;
        this.historyList = historyList;
        this.noteList = noteList;
        this.emptyText = emptyText;
        this.shareIcon = shareIcon;
        this.labelText = labelText;
        this.goalText = goalText;
        this.editIcon = editIcon;
        this.statsView = statsView;
        this.statsBinding = statsBinding;
        this.deleteIcon = deleteIcon;
        this.overlayFrame = overlayFrame;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.summaryText = summaryText;
        this.reminderList = reminderList;
        this.footerText = footerText;
        this.cardView = cardView;
        this.checkIcon = checkIcon;
        this.categorySpinner = categorySpinner;
    }
}
