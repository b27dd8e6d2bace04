package app.ui.touch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rennenia.R;

import androidx.recyclerview.widget.ItemTouchHelper;

public class SwipeCallback extends ItemTouchHelper.Callback {

    public final DragAdapter listener;


    public SwipeCallback(DragAdapter adapter) {
        this.listener = adapter;
    }


    @Override
    public void clearView(RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        // Restore the elevation kept in the view's tag, then reset the translation.
        Object previousElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        if (previousElevation instanceof Float) {
            itemView.setElevation((Float) previousElevation);
        }
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0F);
        itemView.setTranslationY(0.0F);
        // Tell the view holder it's time to restore the idle state.
        if (viewHolder instanceof ClearableViewHolder) {
            ((ClearableViewHolder) viewHolder).onItemClear();
        }


    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows are dragged up or down; none is swiped away.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The picked-up row is told, as clearView tells it when it is dropped.
        if (viewHolder instanceof ClearableViewHolder) {
            ((ClearableViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
