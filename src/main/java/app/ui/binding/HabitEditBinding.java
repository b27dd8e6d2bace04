/*
 * Holds typed references to nineteen views supplied by the caller and keeps sixteen of them as
 * public final fields. There is no inflate or bind method, so whoever constructs it must find the
 * views first. Nothing checks for null, and the fields cannot change after construction. The
 * thirdLabel, fourthLabel and innerLayout arguments are accepted but not kept.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

public final class HabitEditBinding {

    public final RelativeLayout root;

    public final TextView cancelButton;

    public final ImageView iconView;
    public final EditText inputField;
    public final LinearLayout sectionLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView okButton;
    public final AppCompatSpinner categorySpinner;
    public final LinearLayout rowLayout;
    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final TextView secondLabel;

    public final EditText secondInput;
    public final LinearLayout secondRow;

    public final AppCompatSpinner unitSpinner;

    /**
     * Parameters map to fields by position. The unkept thirdLabel sits between secondRow and
     * unitSpinner, and fourthLabel and innerLayout come after it, so a caller must pass something
     * in those slots even though they are thrown away. Adjacent same-typed parameters, such as
     * firstIcon and secondIcon, can be swapped without a compile error.
     */
    public HabitEditBinding(

            final RelativeLayout root,

            final TextView cancelButton,

            final ImageView iconView,

            final EditText inputField,

            final LinearLayout sectionLayout,

            final ImageView firstIcon,

            final ImageView secondIcon,

            final TextView okButton,

            final AppCompatSpinner categorySpinner,

            final LinearLayout rowLayout,

            final ImageView thirdIcon,

            final ImageView fourthIcon,

            final TextView secondLabel,

            final EditText secondInput,

            final LinearLayout secondRow,

            final TextView thirdLabel,

            final AppCompatSpinner unitSpinner,

            final TextView fourthLabel,

            final RelativeLayout innerLayout
    ) {
        // Each argument is stored as given, including null.
        this.root = root;
        this.cancelButton = cancelButton;
        this.iconView = iconView;
        this.inputField = inputField;
        this.sectionLayout = sectionLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.okButton = okButton;
        this.categorySpinner = categorySpinner;
        this.rowLayout = rowLayout;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.secondLabel = secondLabel;
        this.secondInput = secondInput;
        this.secondRow = secondRow;
        this.unitSpinner = unitSpinner;
    }
}
