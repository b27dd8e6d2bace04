/*
 * Shows a list of integers as text, one per row, with each id equal to its position.
 */
package app.habit.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DialogUtils;

import com.rennenia.R;

import java.util.List;

public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.NumberHolder> {

    /**
     * Only the reference is stored, so later changes to the list appear only after the adapter is
     * notified of them.
     */
    public List<Integer> numbers;

    public NumberAdapter(Context context, List<Integer> numbers)
    {
        this.numbers = numbers;
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull NumberHolder holder, int position) {
        // String.valueOf on an Integer picks the Object overload, so a null element is shown as
        // the text "null" instead of throwing.
        holder.numberView.setText(String.valueOf(numbers.get(position)));
    }

    @Override
    public NumberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = DialogUtils.inflate(parent, R.layout.item_numbers_list, parent, false);

        return new NumberHolder(view);
    }

    public class NumberHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView numberView;

        public NumberHolder(@NonNull View itemView) {
            super(itemView);

            // Looks up the text view once when the holder is created.
            numberView = itemView.findViewById(R.id.numberView);

        }

        @Override
        public void onClick(View v) {
            //no item click listener is ever set, so a click ends in a NullPointerException
            getAdapterPosition();
            throw null;
        }
    }
}
