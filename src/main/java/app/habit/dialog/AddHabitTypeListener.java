/*
 * Reacts to a unit-type choice in the add-habit dialog by resetting the rating, storing the chosen
 * type's text and asking the activity to show only the input area that type needs.
 */
package app.habit.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.rennenia.ActivityAddHabit;

public class AddHabitTypeListener implements AdapterView.OnItemSelectedListener {
  public final ActivityAddHabit habit;

  public AddHabitTypeListener(ActivityAddHabit activityAddHabit) {
    habit = activityAddHabit;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Rating goes back to "0" on every selection, so a value entered under an earlier type does
    // not carry over.
    habit.rating = "0";
    habit.unitType = habit.unitDialogBinding.unitSpinner.getItemAtPosition(position).toString();
    View v;
    // Any type text not listed returns before showOnlyView, so the visible views stay as they
    // were; "None" passes null.
    switch (habit.unitType) {
      case "None":
        v = null;
        break;
      case "Rate":
        v = habit.unitDialogBinding.rowLayout;
        break;
      case "Time":
        v = habit.unitDialogBinding.secondLabel;
        break;
      case "Unit":
        v = habit.unitDialogBinding.secondRow;
        break;
      case "Money":
        v = habit.unitDialogBinding.sectionLayout;
        break;
      default:
        return;
    }
    habit.showOnlyView(v);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
