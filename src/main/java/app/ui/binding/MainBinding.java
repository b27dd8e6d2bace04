/*
 * Holds the add-habit screen's inputs and buttons as final fields set once by the constructor,
 * which does no lookup or null check of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of activity_add_habit. ActivityAddHabit looks them up.
 */
public final class MainBinding {

    public final FloatingActionButton addHabitButton;
    public final ImageView backButton;
    /**
     * Its background is a shape, which ActivityAddHabit tints with the chosen colour.
     */
    public final View colorButton;
    /**
     * goalButton, unitButton and targetButton are TextViews. Swapping two of them at construction
     * compiles but binds the wrong views.
     */
    public final TextView goalButton;
    public final ImageView iconButton;
    public final EditText nameInput;
    public final TextView unitButton;
    public final TextView targetButton;

    public MainBinding(
            final ConstraintLayout root,
            final FloatingActionButton addHabitButton,
            final RelativeLayout addHabitLayout,
            final ImageView backButton,
            final View colorButton,
            final TextView goalButton,
            final ImageView iconButton,
            final EditText nameInput,
            final TextView unitButton,
            final RelativeLayout topLayout,
            final TextView targetButton
    ) {
        // Each field takes its same-named parameter. backButton and iconButton are both
        // ImageViews, so the caller must keep them in order.
        this.addHabitButton = addHabitButton;
        this.backButton = backButton;
        this.colorButton = colorButton;
        this.goalButton = goalButton;
        this.iconButton = iconButton;
        this.nameInput = nameInput;
        this.unitButton = unitButton;
        this.targetButton = targetButton;
    }
}
