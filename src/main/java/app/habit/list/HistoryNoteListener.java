package app.habit.list;

import android.view.View;

/**
 * Handles a tap on a history row's note icon. Which dialog opens depends on the habit's unit type.
 */
public class HistoryNoteListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final int position;

    public HistoryNoteListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if(adapter.habit.getUnitType().equals("None")){ //if unit type in our selected habit is "None" then show quickDialog
            adapter.entryDialog.showQuickDialog(position);
        }else{ //otherwise open the entry
            adapter.entryDialog.openEntry(position);
        }

    }
}
