/*
 * Inflates the settings screen and gathers its back button, reminder row, layout switch, and
 * reorder, backup and restore controls into final fields for the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.rennenia.R;

/**
 * Views of activity_settings, the settings screen.
 */
public final class SettingsBinding {

    public final LinearLayout root;
    public final ImageView backButton;
    public final RelativeLayout reminderLayout;
    public final TextView reminderTimeText;
    public final SwitchCompat horizontalSwitch;
    public final TextView reorderButton;
    public final TextView backupButton;
    public final TextView restoreButton;
    public final TextView lastBackupText;

    /**
     * Unlike PixelBinding.bind, this checks nothing. A missing id leaves its field null, and a
     * view of another class makes its cast throw ClassCastException.
     */
    public static SettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is not attached, and its layout_ attributes have no parent
        // to resolve against. The caller adds the returned root.
        final View view = inflater.inflate(R.layout.activity_settings, null, false);
        // Arguments go in the constructor's parameter order, and the five TextViews are matched
        // only by position.
        return new SettingsBinding(
                (LinearLayout) view,
                (ImageView) view.findViewById(R.id.back_btn),
                (RelativeLayout) view.findViewById(R.id.reminder_layout),
                (TextView) view.findViewById(R.id.reminder_time_text),
                (SwitchCompat) view.findViewById(R.id.horizontal_switch),
                (TextView) view.findViewById(R.id.reorder_btn),
                (TextView) view.findViewById(R.id.backup_btn),
                (TextView) view.findViewById(R.id.restore_btn),
                (TextView) view.findViewById(R.id.last_backup_text)
        );
    }

    public SettingsBinding(
            final LinearLayout root,
            final ImageView backButton,
            final RelativeLayout reminderLayout,
            final TextView reminderTimeText,
            final SwitchCompat horizontalSwitch,
            final TextView reorderButton,
            final TextView backupButton,
            final TextView restoreButton,
            final TextView lastBackupText
    ) {
        this.root = root;
        this.backButton = backButton;
        this.reminderLayout = reminderLayout;
        this.reminderTimeText = reminderTimeText;
        this.horizontalSwitch = horizontalSwitch;
        this.reorderButton = reorderButton;
        this.backupButton = backupButton;
        this.restoreButton = restoreButton;
        this.lastBackupText = lastBackupText;
    }
}
