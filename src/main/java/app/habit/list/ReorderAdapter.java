/*
 * Backs the habit reorder screen. Rows show each habit's name and tinted icon, and touching the
 * drag handle starts an ItemTouchHelper drag through DragTouchListener. While a row is dragged,
 * onItemMove moves its habit within the list and notifies the view. When the row is dropped,
 * onItemClear writes each habit's index as its position id through
 * HabitRepository.UpdateHabitTask. The static reorderHost and reorderCallback must refer to the
 * ActivityReorderHabit before any drag starts or ends, because both are cast to that activity.
 */
package app.habit.list;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.db.HabitDao;
import app.db.HabitRepository;
import app.ui.touch.ClearableViewHolder;
import app.ui.touch.DragAdapter;
import app.ui.touch.ReorderHost;
import app.util.DialogUtils;
import ui.Constants;

import com.rennenia.ActivityReorderHabit;
import com.rennenia.R;

import java.util.List;

public class ReorderAdapter extends RecyclerView.Adapter<ReorderAdapter.ReorderHolder> implements DragAdapter {

    public List<Habits> habits;
    public Context context;
    /**
     * Static, so every adapter instance shares them, and they outlive any one adapter.
     * DragTouchListener and onItemClear read them.
     */
    public static ReorderCallback reorderCallback;
    public static ReorderHost reorderHost;

    public ReorderAdapter(Context context, List<Habits> habits)
    {
        this.habits = habits;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return habits.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ReorderHolder holder, int position) {

        holder.nameText.setText(habits.get(position).getHabitName());
        // Icon indexes that are not below the table length fall back to entry 32 of
        // Constants.iconOptions.
        if (habits.get(position).getHabitIcon() < Constants.iconOptions.length)
            holder.iconView.setImageResource(Constants.iconOptions[habits.get(position).getHabitIcon()]);//set habitIcon for the selected items
        else
            holder.iconView.setImageResource(Constants.iconOptions[32]);
        holder.iconView.setColorFilter(context.getColor(habits.get(position).getHabitColor()));//set color of habit icon
        // A new touch listener per bind ties the handle to this holder.
        holder.dragHandle.setOnTouchListener(new DragTouchListener(this, holder));
    }

    /**
     * Moves the dragged habit to its new place in the list; the order is stored when the row is
     * dropped (ReorderHolder.onItemClear).
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removing and then inserting shifts the items in between: moving 0 to 2 in [A, B, C]
        // gives [B, C] and then [B, C, A].
        habits.add(toPosition, habits.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public ReorderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = DialogUtils.inflate(parent, R.layout.item_habits__reorder_list, parent, false);

        return new ReorderHolder(view, null);
    }

    public class ReorderHolder extends RecyclerView.ViewHolder implements ClearableViewHolder {

        public TextView nameText;
        public ImageView iconView;
        public ImageView dragHandle;

        public ReorderHolder(@NonNull View itemView, DragTouchListener listener) {
            super(itemView);

            iconView = itemView.findViewById(R.id.habit_icon);
            nameText = itemView.findViewById(R.id.habit_name);
            dragHandle = itemView.findViewById(R.id.drag_handle);
        }

        @Override
        public void onItemSelected() {
            // Marks the row being dragged with a gray background until onItemClear restores white.
            itemView.setBackgroundColor(context.getColor(R.color.colorBackgroundGray));
        }

        @Override
        public void onItemClear() {
            //restore white background
            itemView.setBackgroundColor(context.getColor(R.color.colorWhite));

            // The callback is used only through its cast to ActivityReorderHabit, which serves as
            // the context for the database.
            ReorderCallback callback = ReorderAdapter.reorderCallback;
            List<Habits> list = habits;
            ActivityReorderHabit activity = (ActivityReorderHabit) callback;
            //store the new order as each habit's position id
            for (int i = 0; i < list.size(); i++) {
                HabitDao dao = RoomDataBase.getInstance(activity).habitDao();
                Habits habit = list.get(i);
                habit.setPositionId(i);
                new HabitRepository.UpdateHabitTask(dao).execute(habit);
            }
        }
    }

    /**
     * Declares no methods, so any class can implement it. onItemClear still requires the set
     * instance to be an ActivityReorderHabit.
     */
    public interface ReorderCallback{
    }
}
