/*
 * Reloads the pixel view when a year is picked from the spinner. It resets loadedCount and the
 * collected pixelItems, hides all twelve month views, starts a new PixelTask for the chosen year
 * and shows the loading dialog.
 */
package app.habit.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.rennenia.ActivityPixel;

public class PixelSpinnerListener implements AdapterView.OnItemSelectedListener {
  public final ActivityPixel.YearLoader pixelRef;

  public PixelSpinnerListener(ActivityPixel.YearLoader pixelRef) {
    this.pixelRef = pixelRef;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The counter and the item list are cleared before the new task starts, so the new load begins
    // from an empty collection.
    pixelRef.pixel.loadedCount = 0;
    pixelRef.pixel.pixelItems.clear();
    // INVISIBLE keeps each month view's layout space, so the grid does not shift while the year
    // loads.
    pixelRef.pixel.binding.monthGrid.month1.setVisibility(View.INVISIBLE);
    pixelRef.pixel.binding.monthGrid.month2.setVisibility(View.INVISIBLE);
    pixelRef.pixel.binding.monthGrid.month3.setVisibility(View.INVISIBLE);
    pixelRef.pixel.binding.monthGrid.month4.setVisibility(View.INVISIBLE);
    pixelRef.pixel.binding.monthGrid.month5.setVisibility(View.INVISIBLE);
    pixelRef.pixel.binding.monthGrid.month6.setVisibility(View.INVISIBLE);
    pixelRef.pixel.binding.monthGrid.month7.setVisibility(View.INVISIBLE);
    pixelRef.pixel.binding.monthGrid.month8.setVisibility(View.INVISIBLE);
    pixelRef.pixel.binding.monthGrid.month9.setVisibility(View.INVISIBLE);
    pixelRef.pixel.binding.monthGrid.month10.setVisibility(View.INVISIBLE);
    pixelRef.pixel.binding.monthGrid.month11.setVisibility(View.INVISIBLE);
    pixelRef.pixel.binding.monthGrid.month12.setVisibility(View.INVISIBLE);
    String year = parent.getItemAtPosition(position).toString();

    // A fresh PixelTask is made for each selection and given the year text and "1" as its
    // arguments.
    pixelRef.pixel.pixelTask = pixelRef.pixel.new PixelTask();
    pixelRef.pixel.pixelTask.execute(year, "1");
    pixelRef.pixel.loadingDialog.dialog.show();
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
