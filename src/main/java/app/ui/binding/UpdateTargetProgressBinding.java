/*
 * Inflates dialog_update_target_progress and returns typed references to its root and child views,
 * checking each lookup so a missing view fails here. inflate looks up twenty-two views in a fixed
 * order and writes each id into a shared variable first. Each later lookup is nested inside the
 * previous non-null check, so the first null drops out of every level to the single throw at the
 * end, which names that id. progress_updater and targetLayout are required and passed to the
 * constructor but not kept, so the returned object exposes twenty child views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennenia.R;

public final class UpdateTargetProgressBinding {

    /**
     * The inflated view cast to RelativeLayout. The cast only runs after all twenty-two lookups
     * have passed.
     */
    public final RelativeLayout root;

    /**
     * Every field is non-null when built by inflate, because inflate throws before construction if
     * any lookup fails. A direct constructor call gives no such guarantee.
     */
    public final TextView cancelButton;
    public final ImageView confusedIcon;
    public final ImageView grinIcon;
    /**
     * Looked up under habit_note_box, the same R.id constant that AddNoteDialogBinding uses for
     * noteBox. Each lookup only searches its own inflated tree, so the two dialogs do not clash.
     */
    public final EditText habitNoteBox;
    /**
     * incrementer and progressLayout are RelativeLayout containers. The progress_updater
     * container, looked up between progressPercentage and progressbar, is required but not kept.
     */
    public final RelativeLayout incrementer;
    public final ImageView minusButton;
    public final ImageView neutralIcon;
    public final ImageView plusButton;
    public final EditText progressBox;
    public final RelativeLayout progressLayout;

    public final TextView progressPercentage;
    /**
     * Found under progressbar, a different id from progressLayout and progressPercentage.
     */
    public final ProgressBar progressBar;

    public final LinearLayout rateLayout;
    public final TextView remainText;
    public final ImageView sadIcon;
    public final TextView saveUpdateButton;
    public final ImageView smileIcon;
    /**
     * Found under target. The targetLayout looked up right after it is required but not kept.
     */
    public final TextView targetText;
    /**
     * Found under title, which is looked up after targetLayout.
     */
    public final TextView titleText;
    public final TextView unitNameText;

    public static UpdateTargetProgressBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached view, so the layout attributes on
        // the root element are not applied.
        final View view = inflater.inflate(R.layout.dialog_update_target_progress, null, false);
        // Holds the id being looked up so a missing view can be named in the error.
        int id = R.id.cancel_update;

        // The full lookup order is cancel_update, confused, grin, habit_note_box, incrementer,
        // minusBtn, neutral, plusBtn, progress_box, progressLayout, progressPercentage,
        // progress_updater, progressbar, rate_layout, remain, sad, save_update, smile, target,
        // targetLayout, title, unit_name. Reordering these changes which id is reported when
        // several views are missing.
        final TextView cancelButton = (TextView) view.findViewById(R.id.cancel_update);
        if (cancelButton != null) {
            id = R.id.confused;

            // Each result is cast to its declared type. A view of another type under the id throws
            // ClassCastException instead of reaching the null check.
            final ImageView confusedIcon = (ImageView) view.findViewById(R.id.confused);
            if (confusedIcon != null) {
                id = R.id.grin;

                final ImageView grinIcon = (ImageView) view.findViewById(R.id.grin);
                if (grinIcon != null) {
                    id = R.id.habit_note_box;

                    final EditText habitNoteBox = (EditText) view.findViewById(R.id.habit_note_box);
                    if (habitNoteBox != null) {
                        id = R.id.incrementer;

                        // Cast to RelativeLayout, so the incrementer element in the layout must be
                        // a RelativeLayout or one of its subclasses.
                        final RelativeLayout incrementer = (RelativeLayout) view.findViewById(R.id.incrementer);
                        if (incrementer != null) {
                            id = R.id.minusBtn;

                            final ImageView minusButton = (ImageView) view.findViewById(R.id.minusBtn);
                            if (minusButton != null) {
                                id = R.id.neutral;

                                final ImageView neutralIcon = (ImageView) view.findViewById(R.id.neutral);
                                if (neutralIcon != null) {
                                    id = R.id.plusBtn;

                                    final ImageView plusButton = (ImageView) view.findViewById(R.id.plusBtn);
                                    if (plusButton != null) {
                                        id = R.id.progress_box;

                                        final EditText progressBox = (EditText) view.findViewById(R.id.progress_box);
                                        if (progressBox != null) {
                                            id = R.id.progressLayout;

                                            final RelativeLayout progressLayout = (RelativeLayout) view.findViewById(R.id.progressLayout);
                                            if (progressLayout != null) {
                                                id = R.id.progressPercentage;

                                                final TextView progressPercentage = (TextView) view.findViewById(R.id.progressPercentage);
                                                if (progressPercentage != null) {
                                                    id = R.id.progress_updater;

                                                    // Checked like every other view, so its absence
                                                    // still fails the inflate, even though the
                                                    // constructor drops it.
                                                    final RelativeLayout progressUpdater = (RelativeLayout) view.findViewById(R.id.progress_updater);
                                                    if (progressUpdater != null) {
                                                        id = R.id.progressbar;

                                                        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
                                                        if (progressBar != null) {
                                                            id = R.id.rate_layout;

                                                            // Cast to LinearLayout, unlike the RelativeLayout
                                                            // containers checked before it.
                                                            final LinearLayout rateLayout = (LinearLayout) view.findViewById(R.id.rate_layout);
                                                            if (rateLayout != null) {
                                                                id = R.id.remain;

                                                                final TextView remainText = (TextView) view.findViewById(R.id.remain);
                                                                if (remainText != null) {
                                                                    id = R.id.sad;

                                                                    final ImageView sadIcon = (ImageView) view.findViewById(R.id.sad);
                                                                    if (sadIcon != null) {
                                                                        id = R.id.save_update;

                                                                        final TextView saveUpdateButton = (TextView) view.findViewById(R.id.save_update);
                                                                        if (saveUpdateButton != null) {
                                                                            id = R.id.smile;

                                                                            final ImageView smileIcon = (ImageView) view.findViewById(R.id.smile);
                                                                            if (smileIcon != null) {
                                                                                id = R.id.target;

                                                                                final TextView targetText = (TextView) view.findViewById(R.id.target);
                                                                                if (targetText != null) {
                                                                                    id = R.id.targetLayout;

                                                                                    // Required in the same way as progress_updater: a
                                                                                    // missing targetLayout fails the inflate, but the
                                                                                    // view is not kept afterwards.
                                                                                    final LinearLayout targetLayout = (LinearLayout) view.findViewById(R.id.targetLayout);
                                                                                    if (targetLayout != null) {
                                                                                        id = R.id.title;

                                                                                        final TextView titleText = (TextView) view.findViewById(R.id.title);
                                                                                        if (titleText != null) {
                                                                                            id = R.id.unit_name;

                                                                                            // This is the last lookup. If it passes, every
                                                                                            // earlier one passed too, so none of the arguments
                                                                                            // below is null.
                                                                                            final TextView unitNameText = (TextView) view.findViewById(R.id.unit_name);
                                                                                            if (unitNameText != null) {
                                                                                                // Argument order must match the constructor's
                                                                                                // parameter order. confusedIcon and grinIcon, and
                                                                                                // minusButton, neutralIcon and plusButton, share a
                                                                                                // type, so swapping them compiles and silently
                                                                                                // mislabels the fields.
                                                                                                return new UpdateTargetProgressBinding(
                                                                                                        (RelativeLayout) view,
                                                                                                        cancelButton,
                                                                                                        confusedIcon,
                                                                                                        grinIcon,
                                                                                                        habitNoteBox,
                                                                                                        incrementer,
                                                                                                        minusButton,
                                                                                                        neutralIcon,
                                                                                                        plusButton,
                                                                                                        progressBox,
                                                                                                        progressLayout,
                                                                                                        progressPercentage,
                                                                                                        progressUpdater,
                                                                                                        progressBar,
                                                                                                        rateLayout,
                                                                                                        remainText,
                                                                                                        sadIcon,
                                                                                                        saveUpdateButton,
                                                                                                        smileIcon,
                                                                                                        targetText,
                                                                                                        targetLayout,
                                                                                                        titleText,
                                                                                                        unitNameText
                                                                                                );
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed check. For example, if cancel_update, confused and grin
        // are found but habit_note_box is not, id was last set to R.id.habit_note_box and the
        // message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Stores root and twenty of its twenty-two view arguments without any checks. progressUpdater
     * and targetLayout are accepted and then dropped.
     */
    public UpdateTargetProgressBinding(

            final RelativeLayout root,

            final TextView cancelButton,

            final ImageView confusedIcon,

            final ImageView grinIcon,

            final EditText habitNoteBox,

            final RelativeLayout incrementer,

            final ImageView minusButton,

            final ImageView neutralIcon,

            final ImageView plusButton,

            final EditText progressBox,

            final RelativeLayout progressLayout,

            final TextView progressPercentage,

            final RelativeLayout progressUpdater,

            final ProgressBar progressBar,

            final LinearLayout rateLayout,

            final TextView remainText,

            final ImageView sadIcon,

            final TextView saveUpdateButton,

            final ImageView smileIcon,

            final TextView targetText,

            final LinearLayout targetLayout,

            final TextView titleText,

            final TextView unitNameText
    ) {
        // Every field is final and set exactly once here, so assignment order has no effect.
        this.root = root;
        this.cancelButton = cancelButton;
        this.confusedIcon = confusedIcon;
        this.grinIcon = grinIcon;
        this.habitNoteBox = habitNoteBox;
        this.incrementer = incrementer;
        this.minusButton = minusButton;
        this.neutralIcon = neutralIcon;
        this.plusButton = plusButton;
        this.progressBox = progressBox;
        this.progressLayout = progressLayout;
        this.progressPercentage = progressPercentage;
        this.progressBar = progressBar;
        this.rateLayout = rateLayout;
        this.remainText = remainText;
        this.sadIcon = sadIcon;
        this.saveUpdateButton = saveUpdateButton;
        this.smileIcon = smileIcon;
        this.targetText = targetText;
        this.titleText = titleText;
        this.unitNameText = unitNameText;
    }
}
