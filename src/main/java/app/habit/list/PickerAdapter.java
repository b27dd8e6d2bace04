/*
 * Drives the three picker lists on the add-habit screen: color swatches, icons, and goal frequency
 * labels. The mode passed at construction picks one view type, 888, 777 or anything else, for
 * every row. That one value selects the layout, the holder and the binding. Each holder forwards
 * its clicks, with the row position and the mode, to the static pickerListener cast to
 * ActivityAddHabit, so that screen can tell which dialog the click came from.
 */
package app.habit.list;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DialogUtils;
import com.rennenia.ActivityAddHabit;
import com.rennenia.R;
import ui.Constants;

import java.util.List;

/*
    This Adapter class sets up the list items of:
    - color picker dialog
    - icon picker dialog
    - habit goals dialog
 */

public class PickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds color resource ids in mode 888 and drawable ids in mode 777. In goals mode only its
     * size is used, to count rows.
     */
    public List<Integer> items;
    public Context context;
    /**
     * The same code the view type uses; it is also handed back unchanged in every click callback.
     */
    public int mode;
    /**
     * A color resource id, resolved with getColor and applied only to icons.
     */
    public int tintColor;

    public PickerAdapter(Context context, List<Integer> items, int mode, int tintColor) {
        this.items = items;
        this.context = context;
        this.mode = mode;
        this.tintColor = tintColor;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 888) {
            ColorViewHolder viewHolder = (ColorViewHolder) holder;
            // Sets the circle drawable first, so the background read next is a GradientDrawable
            // and the cast holds.
            viewHolder.colorView.setBackgroundResource(R.drawable.circle_background);
            GradientDrawable colorDrawable = (GradientDrawable) viewHolder.colorView.getBackground();
            // Each item is a color resource id. It is resolved here and set as the circle's fill.
            colorDrawable.setColor(context.getColor(items.get(position)));

        } else if (getItemViewType(position) == 777) {
            IconViewHolder viewHolder = (IconViewHolder) holder;
            viewHolder.iconView.setImageResource(items.get(position));
            viewHolder.iconView.setColorFilter(context.getColor(tintColor));
            
        } else {
            GoalViewHolder viewHolder = (GoalViewHolder) holder;
            // Goal labels come from Constants.frequencyLabels by position, not from items, so
            // items must not be longer than that array.
            viewHolder.label.setText(Constants.frequencyLabels[position]);
            
        }
    }

    // 888: color picker, 777: icon picker, anything else: goals list
    @Override
    public int getItemViewType(int position) {
        // Depends only on mode, so every row in one adapter shares a single view type. For
        // example, mode 5 gives 666 and the goals layout.
        if (mode == 888) {
            return 888;
        } else if (mode == 777) {
            return 777;
        } else {
            return 666;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 888) {
            View view = DialogUtils.inflate(parent, R.layout.item_colors_list, parent, false);
            return new ColorViewHolder(view);

        } else if (viewType == 777) {
            View view = DialogUtils.inflate(parent, R.layout.item_icons_list, parent, false);
            return new IconViewHolder(view);
        } else {
            View view = DialogUtils.inflate(parent, R.layout.item_goals_list, parent, false);
            return new GoalViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // Counts rows for every mode, including goals, where the item values themselves are not
        // read.
        return items.size();
    }
    
    public class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View colorView;
        
        public ColorViewHolder(View view) {
            super(view);
            colorView = view.findViewById(R.id.color);
            // Listens on the whole row, so the view passed to the callback is the row root.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            ((ActivityAddHabit) pickerListener).onPickerItemClick(getAdapterPosition(), view, mode);
        }
    }

    public class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconView;

        public IconViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            ((ActivityAddHabit) pickerListener).onPickerItemClick(getAdapterPosition(), view, mode);
        }
    }

    public class GoalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;

        public GoalViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.goals);
            itemView.setOnClickListener(this);
        }
        
        @Override
        public void onClick(View view) {
            ((ActivityAddHabit) pickerListener).onPickerItemClick(getAdapterPosition(), view, mode);
        }
    }

    /*
        Interface to make the item clickable.
        The only one using this is the ActivityAddHabit because it has 3 dialogs:
        color picker; icon picker; and target goals setup.
        Therefore, if an item is clicked, the ActivityAddHabit needs to know which type of item is clicked.
        So this interface tells the ActivityAddHabit which item was clicked.
     */
    public interface PickerListener {
        /**
         * index is the clicked row's position, view the clicked row, and mode the adapter's mode
         * code, 888, 777 or another value.
         */
        void onPickerItemClick(int index, View view, int mode);
    }

    /**
     * Static, so it is shared by all PickerAdapter instances. Clicks cast it to ActivityAddHabit,
     * so any other implementation causes ClassCastException.
     */
    public static PickerListener pickerListener;
}
