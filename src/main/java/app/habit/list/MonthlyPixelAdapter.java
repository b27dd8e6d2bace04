/*
 * Colors one square per history entry for a month grid. Completed entries take pixelColor, entries
 * with habitId -1 are white, entries with -2 are background gray, and all others are light gray.
 * Each square's background must be a GradientDrawable, because binding casts it to set the color.
 */
package app.habit.list;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.db.HistoryEntry;
import app.util.DialogUtils;

import com.rennenia.R;

import java.util.List;

public class MonthlyPixelAdapter extends RecyclerView.Adapter<MonthlyPixelAdapter.MonthlyPixelHolder> {

    public List<HistoryEntry> entries;
    public Context context;
    /**
     * A color resource id, resolved through context.getColor at bind time.
     */
    public int pixelColor;

    public MonthlyPixelAdapter(Context context, List<HistoryEntry> entries, int pixelColor, int pixelWidth) {
        this.entries = entries;
        this.context = context;
        this.pixelColor = pixelColor;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow slots, not entries.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MonthlyPixelAdapter.MonthlyPixelHolder holder, int position) {

        // completed is checked first, so a completed entry gets pixelColor even when its habitId
        // is -1 or -2. Every branch sets a color, so a recycled square never keeps the previous
        // entry's color.
        if(entries.get(position).completed){
            ((GradientDrawable) holder.pixelView.getBackground()).setColor(context.getColor(pixelColor));
        }else if (entries.get(position).habitId == -1) {
            ((GradientDrawable) holder.pixelView.getBackground()).setColor(context.getColor(R.color.colorWhite));
        }else if (entries.get(position).habitId == -2) {
            ((GradientDrawable) holder.pixelView.getBackground()).setColor(context.getColor(R.color.colorBackgroundGray));
        }else{
            ((GradientDrawable) holder.pixelView.getBackground()).setColor(context.getColor(R.color.colorGrayLite));
        }

    }

    @NonNull
    @Override
    public MonthlyPixelAdapter.MonthlyPixelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without attaching, so RecyclerView can add it itself.
        View view = DialogUtils.inflate(parent, R.layout.item_monthly_pixel_list, parent, false);

        return new MonthlyPixelHolder(view);
    }

    public class MonthlyPixelHolder extends RecyclerView.ViewHolder {

        public View pixelView;

        public MonthlyPixelHolder(@NonNull View itemView) {
            super(itemView);

            pixelView = itemView.findViewById(R.id.pixelView);
            LinearLayout layoutItem = itemView.findViewById(R.id.item_layout);
        }
    }
}
