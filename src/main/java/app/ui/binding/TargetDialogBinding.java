/*
 * Holds the target dialog's input box, title, unit label, and cancel and save buttons as final
 * fields set once by the constructor.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of dialog_add_target, the target dialog of the add-habit screen. ActivityAddHabit looks
 * them up.
 */
public final class TargetDialogBinding {

    public final RelativeLayout root;
    public final TextView cancelButton;
    public final TextView saveButton;
    public final EditText targetBox;
    public final TextView titleText;
    public final TextView unitNameText;

    public TargetDialogBinding(
            final RelativeLayout root,
            final TextView cancelButton,
            final TextView saveButton,
            final EditText targetBox,
            final TextView titleText,
            final TextView unitNameText
    ) {
        // cancelButton, saveButton, titleText and unitNameText are all TextViews, so the caller's
        // argument order alone decides which view each field holds.
        this.root = root;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.targetBox = targetBox;
        this.titleText = titleText;
        this.unitNameText = unitNameText;
    }
}
