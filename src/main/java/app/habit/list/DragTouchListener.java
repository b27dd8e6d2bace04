/*
 * Starts dragging a reorder row as soon as a finger touches its handle. On ACTION_DOWN it reads
 * the ItemTouchHelper from the static ReorderAdapter.reorderHost, which must be an
 * ActivityReorderHabit for the cast to succeed, and calls startDrag with the holder stored at
 * construction.
 */
package app.habit.list;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.touch.ReorderHost;
import com.rennenia.ActivityReorderHabit;
import androidx.recyclerview.widget.ItemTouchHelper;

public class DragTouchListener implements View.OnTouchListener {

    public final ReorderAdapter.ReorderHolder holder;

    public DragTouchListener(ReorderAdapter adapter, ReorderAdapter.ReorderHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ReorderHost host = ReorderAdapter.reorderHost;
            RecyclerView.ViewHolder viewHolder = this.holder;
            ItemTouchHelper touchHelper = ((ActivityReorderHabit) host).itemTouchHelper;
            touchHelper.startDrag(viewHolder);
        }

        // Returning false leaves the event unconsumed, so the handle's other touch handling still
        // runs after the drag has been started.
        return false;
    }
}
