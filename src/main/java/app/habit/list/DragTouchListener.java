package app.habit.list;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.touch.ReorderHost;
import com.rennenia.ActivityReorderHabit;
import k.p.b.n_2;

/**
 * Starts a drag as soon as the handle is touched down, with no long press needed.
 */
public class DragTouchListener implements View.OnTouchListener {

    public final ReorderAdapter.ReorderHolder holder;

    public DragTouchListener(ReorderAdapter adapter, ReorderAdapter.ReorderHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_DOWN is handled. The method always returns false, so the touch event is
        // never consumed here.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ReorderHost host = ReorderAdapter.reorderHost;
            RecyclerView.ViewHolder viewHolder = this.holder;
            // The host stored in ReorderAdapter.reorderHost must be an ActivityReorderHabit, or
            // this cast throws ClassCastException.
            n_2 touchHelper = ((ActivityReorderHabit) host).itemTouchHelper;
            String message;
            //drag flags are kept in the 0xff0000 bits of the movement flags
            if ((touchHelper.m.d(touchHelper.r, viewHolder) & 0xff0000) == 0) {
                message = "Start drag has been called but dragging is not enabled";
            } else {
                // The drag starts only if the holder's view is still a direct child of that
                // RecyclerView. Otherwise the problem is just logged.
                if (viewHolder.itemView.getParent() == touchHelper.r) {
                    VelocityTracker tracker = touchHelper.t;
                    if (tracker != null) {
                        // The old VelocityTracker is recycled before a new one is obtained, so
                        // each drag starts with fresh samples.
                        tracker.recycle();
                    }
                    touchHelper.t = VelocityTracker.obtain();
                    touchHelper.i = 0.0F;
                    touchHelper.h = 0.0F;
                    touchHelper.r(viewHolder, 2);
                    return false;
                }
                message = "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.";
            }
            Log.e("ItemTouchHelper", message);
        }

        return false;
    }
}
