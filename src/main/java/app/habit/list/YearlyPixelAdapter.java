/*
 * Colors one square per history entry for a year grid, using the same rules as the monthly grid.
 * Completed entries take pixelColor, habitId -1 is white, -2 is background gray, and everything
 * else is light gray. When pixelWidth is positive, each bound row's item layout gets that width; a
 * value of zero or less keeps the layout's own width. Each square's background must be a
 * GradientDrawable.
 */
package app.habit.list;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.db.HistoryEntry;
import app.util.DialogUtils;

import com.rennenia.R;

import java.util.List;

public class YearlyPixelAdapter extends RecyclerView.Adapter<YearlyPixelAdapter.YearlyPixelHolder> {

    public List<HistoryEntry> entries;
    public Context context;
    public int pixelColor;
    public int pixelWidth;

    public YearlyPixelAdapter(Context context, List<HistoryEntry> entries, int pixelColor, int pixelWidth) {
        this.entries = entries;
        this.context = context;
        this.pixelColor = pixelColor;
        this.pixelWidth = pixelWidth;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull YearlyPixelAdapter.YearlyPixelHolder holder, int position) {

        // Logs each bound entry's date at verbose level under the tag PIXELADAPTER.
        Log.v("PIXELADAPTER", entries.get(position).date);
        // completed wins over the habitId checks, and every branch sets a color, so a recycled
        // square always gets a fresh one.
        if(entries.get(position).completed){
            ((GradientDrawable) holder.pixelView.getBackground()).setColor(context.getColor(pixelColor));
        }else if (entries.get(position).habitId == -1) {
            ((GradientDrawable) holder.pixelView.getBackground()).setColor(context.getColor(R.color.colorWhite));
        }else if (entries.get(position).habitId == -2) {
            ((GradientDrawable) holder.pixelView.getBackground()).setColor(context.getColor(R.color.colorBackgroundGray));
        }else{
            ((GradientDrawable) holder.pixelView.getBackground()).setColor(context.getColor(R.color.colorGrayLite));
        }

        if(pixelWidth > 0) {
            // Changes the existing LayoutParams in place, so the new width applies on the row's
            // next layout pass.
            holder.layoutItem.getLayoutParams().width = pixelWidth;
        }
    }

    @NonNull
    @Override
    public YearlyPixelAdapter.YearlyPixelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = DialogUtils.inflate(parent, R.layout.item_yearly_pixel_list, parent, false);

        return new YearlyPixelHolder(view);
    }

    public class YearlyPixelHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View pixelView;
        public LinearLayout layoutItem;

        /**
         * Looks up the square and its container once when the holder is created.
         */
        public YearlyPixelHolder(@NonNull View itemView) {
            super(itemView);

            pixelView = itemView.findViewById(R.id.pixelView);
            layoutItem = itemView.findViewById(R.id.item_layout);
        }

        @Override
        public void onClick(View v) {
            //no item click listener is ever set, so a click ends in a NullPointerException
            getAdapterPosition();
            throw null;
        }
    }
}
