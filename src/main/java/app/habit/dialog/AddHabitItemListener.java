/*
 * Copies the text of the category the user picks in the add-habit dialog into the activity's
 * unitPosition field; clearing the selection changes nothing.
 */
package app.habit.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.rennenia.ActivityAddHabit;

public class AddHabitItemListener implements AdapterView.OnItemSelectedListener {
  public final ActivityAddHabit habit;

  public AddHabitItemListener(ActivityAddHabit activityAddHabit) {
    habit = activityAddHabit;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The item is read from categorySpinner at the given position and stored as its text form.
    habit.unitPosition = habit.unitDialogBinding.categorySpinner.getItemAtPosition(position).toString();
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
