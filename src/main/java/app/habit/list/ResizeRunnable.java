/*
 * Sets one history row's height from the parent's measured height and stores it in the adapter's
 * itemHeight. The height is a fifth of the parent's height, or a fifth of 0.8 times that height
 * when the first result exceeds 100. For a 600 px parent, 120 exceeds 100, so the row gets (int)
 * 480.0 / 5 = 96.
 */
package app.habit.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ResizeRunnable implements Runnable {

    public final HistoryAdapter adapter;
    public final ViewGroup parent;
    public final View itemView;

    public ResizeRunnable(HistoryAdapter adapter, ViewGroup parent, View itemView) {
        this.adapter = adapter;
        this.parent = parent;
        this.itemView = itemView;
    }

    @Override
    public void run() {
        int parentHeight = parent.getMeasuredHeight();
        float parentWidth = 0.8F * parentHeight;
        adapter.itemHeight = parentHeight / 5;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if(adapter.itemHeight > 100)
        {
            // The cast applies before the division, so the float is truncated first and then
            // divided as an int.
            adapter.itemHeight = (int) parentWidth / 5;
        }
        params.height = (Math.round(adapter.itemHeight));

        // Setting the params again makes the view lay itself out with the new height.
        itemView.setLayoutParams(params);
    }
}
