/*
 * Builds two dialogs for one history record of a habit: a progress editor (number box with plus
 * and minus, progress bar, rating faces, note) and a plain note editor. openEntry or
 * showQuickDialog stores the record's index in position, fills the matching dialog and shows it.
 * Every button in both dialogs goes to onClick, which changes count or rating and, on save, calls
 * saveEntry. saveEntry writes the record through a background update task, dismisses both dialogs
 * and refreshes whichever adapter was supplied. The count, target and rating fields are shared by
 * the text watcher, the buttons and the progress display.
 */
package app.habit.dialog;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import app.habit.list.HistoryAdapter;
import app.habit.list.DiaryAdapter;
import app.util.DialogUtils;
import app.ui.binding.AddNoteDialogBinding;
import app.ui.binding.UpdateTargetProgressBinding;
import app.db.HistoryDao;
import app.db.HistoryEntry;
import app.db.HistoryRepository;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import ui.DateUtils;
import ui.FormatUtils;
import com.rennenia.ActivitySummary;
import com.rennenia.R;

import java.util.ArrayList;
import java.util.List;

public class HabitEntryDialog implements View.OnClickListener{
    /**
     * Either adapter may be null. saveEntry notifies adapter when it is set and otherwise
     * listHost.
     */
    public HistoryAdapter listHost;
    public DiaryAdapter adapter;
    public Activity context;
    /**
     * position must be set by openEntry or showQuickDialog before any save, because saveEntry
     * reads records.get(position). colorRes is a color resource id that is passed to
     * context.getColor for button text and the progress tint.
     */
    public int position, colorRes;
    /**
     * Holds the selected face name ("Neutral", "Confused", "Sad", "Grin" or "Smile"); it is the
     * value saved for Rate habits.
     */
    public String rating;
    public Habits habit;
    /**
     * The constructor replaces this list with the caller's own list, so saveEntry changes entries
     * in the caller's list.
     */
    public List<HistoryEntry> records = new ArrayList<>();
    public Dialog editDialog, noteDialog;
    public UpdateTargetProgressBinding editBinding;
    public AddNoteDialogBinding noteDialogBinding;
    /**
     * This field is static, so it is shared by every instance. saveEntry casts it to
     * ActivitySummary whenever a DiaryAdapter is attached.
     */
    public static Callback listener;
    /**
     * Lets the text watcher react only while the soft keyboard is open, so text set from code
     * while the keyboard is hidden leaves count alone.
     */
    public boolean keyboardShown = false;
    /**
     * target is the parsed habit target, set in showEditDialog or in the Money branch of
     * openEntry. count is the value shown in progressBox.
     */
    public int target, count;


    public HabitEntryDialog(Activity context, List<HistoryEntry> records, Habits habit,
       int colorRes, DiaryAdapter adapter, HistoryAdapter listHost) {
        this.listHost = listHost;
        this.adapter = adapter;
        this.context = context;
        this.colorRes = colorRes;
        this.habit = habit;
        this.records = records;
        // With no activity, only the fields above are stored, and no dialog or binding is built.
        if(context == null) {
            return;
        }
        editDialog = new Dialog(context);
        editBinding = UpdateTargetProgressBinding.inflate(context.getLayoutInflater());
        DialogUtils.setWindowColor(0, editDialog.getWindow());
        // requestWindowFeature has to run before setContentView adds content to the window, so
        // these two calls must stay in this order.
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.setContentView(editBinding.root);
        // The dialog is not cancelable, so back and outside taps do not close it; only the
        // dialog's own buttons dismiss it.
        editDialog.setCancelable(false);

        noteDialog = new Dialog(context);
        noteDialogBinding = AddNoteDialogBinding.inflate(context.getLayoutInflater());
        DialogUtils.setWindowColor(0, noteDialog.getWindow());
        noteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noteDialog.setContentView(noteDialogBinding.root);
        noteDialog.setCancelable(false);
        // Both dialogs share this one listener, and onClick tells the buttons apart by view id.
        noteDialogBinding.cancelButton.setOnClickListener(this);
        noteDialogBinding.saveButton.setOnClickListener(this);


        editBinding.saveUpdateButton.setOnClickListener(this);
        editBinding.cancelButton.setOnClickListener(this);
        editBinding.saveUpdateButton.setTextColor(context.getColor(colorRes));
        editBinding.cancelButton.setTextColor(context.getColor(colorRes));
        editBinding.grinIcon.setOnClickListener(this);
        editBinding.smileIcon.setOnClickListener(this);
        editBinding.sadIcon.setOnClickListener(this);
        editBinding.neutralIcon.setOnClickListener(this);
        editBinding.confusedIcon.setOnClickListener(this);
        editBinding.plusButton.setOnClickListener(this);
        editBinding.minusButton.setOnClickListener(this);


        // Tracks whether the activity's soft keyboard is open, for use by the text watcher below.
        KeyboardVisibilityEvent.setEventListener(context, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                keyboardShown = isVisible;
            }
        });

        editBinding.progressBox.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {}

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Example: typing "12" with the keyboard open sets count to 12 and redraws the
                // progress. Clearing the box resets count to 0, and a negative number is stored as
                // 0.
                if(keyboardShown && s.length() > 0) {
                   int value = Integer.parseInt(s.toString());
                   if(value<0) {
                       HabitEntryDialog.this.count = 0;
                   } else {
                       HabitEntryDialog.this.count = value;
                   }
                   // Passing false stops setCount from calling setText on progressBox, which would
                   // fire this watcher again.
                   setCount(HabitEntryDialog.this.count,false);
                } else if(keyboardShown) {
                    HabitEntryDialog.this.count = 0;
                    setCount(0,false);
                }
            }
        });

    }

    /**
     * Saves the record at position. entry is null when saving from the note dialog, so only the
     * comment changes. An empty comment clears isNote. Both dialogs are dismissed whichever one
     * saved.
     */
    public final void saveEntry(String comment, String entry) {
        // pressedOK is true exactly when the comment is empty, so isNote below ends up true only
        // for a non-empty comment.
        boolean pressedOK = comment.equals("");
        if (pressedOK) {
            comment = "";
        }
        RoomDataBase database = RoomDataBase.getInstance(context);
        HistoryDao historyDao = database.historyDao();

        HistoryEntry record = records.get(position);
        // A null entry keeps the stored completedOrMarkedTarget, so the note dialog can save a
        // comment without touching the progress value.
        if (entry != null) {
            record.completedOrMarkedTarget = entry;
        }
        record.isNote = !pressedOK;
        record.note = comment;
        // The update task is started and not waited on. The refresh below relies on the in-memory
        // record, which was already changed above.
        new HistoryRepository.UpdateHistoryTask(historyDao).execute(record);
        noteDialog.dismiss();
        editDialog.dismiss();
        HistoryEntry record1 = records.get(position);
        record1.isNote = !pressedOK;
        records.set(position, record1);
        // refresh whichever list is attached
        RecyclerView.Adapter<?> current = adapter;
        // If adapter is non-null it is notified. If not, listHost is assigned to current and
        // notified when present. If both are null, nothing is refreshed.
        if (current != null || (current = listHost) != null) {
            current.notifyDataSetChanged();
        }
        // With a DiaryAdapter attached, the summary screen is also reloaded: a new LoadDataTask is
        // stored in its loadDataTask field and then started.
        if (adapter != null) {
            ActivitySummary summary = (ActivitySummary) listener;
            (summary.loadDataTask = summary.new LoadDataTask()).execute(new String[0]);
        }
    }


    /**
     * passed is "Unit" or "Time" from openEntry. The count comes from the record's stored string,
     * and the target from the habit. Example: target 30 and count 12 give 1200 / 30 = 40% with 18
     * remaining. Count 45 gives 150%, and the remainder is clamped to 0.
     */
    public final void showEditDialog(String passed) {
        count = Integer.parseInt(records.get(position).completedOrMarkedTarget);

        editBinding.rateLayout.setVisibility(View.GONE);

        editBinding.progressBox.setText(String.valueOf(count));

        editBinding.incrementer.setVisibility(View.VISIBLE);
        editBinding.progressLayout.setVisibility(View.VISIBLE);
        editBinding.unitNameText.setText(habit.getUnit());
        // For Time habits the label reads "minutes", and further down the remainder and target are
        // shown through FormatUtils.formatHoursMinutes instead of as raw numbers.
        if(passed.equals("Time")) {
            editBinding.unitNameText.setText("minutes");
        }
        // A target of "None" hides the whole progress section. Any other target is parsed as an
        // integer.
        if (habit.getTarget().equals("None")) {
            editBinding.progressLayout.setVisibility(View.GONE);
        } else {
            target = Integer.parseInt(habit.getTarget());
            int percentage = count * 100 / target;
            int remainder = target - count;
            if (remainder < 0) {
                remainder = 0;
            }
            editBinding.progressBar.setProgress(Math.round(percentage));
            editBinding.remainText.setText(" "+remainder);
            editBinding.targetText.setText(DialogUtils.startText(" ").append(target).toString());

            if(passed.equals("Time")){
                editBinding.remainText.setText(DialogUtils.startText(" ").append(FormatUtils.formatHoursMinutes(String.valueOf(remainder))).toString());
                editBinding.targetText.setText(DialogUtils.startText(" ").append(FormatUtils.formatHoursMinutes(String.valueOf(target))).toString());
            }
            editBinding.progressPercentage.setText(Math.round(percentage) + "%");




        }
        editDialog.show();
    }


    /**
     * Stores the index for saveEntry, recolours the buttons each time, then shows the formatted
     * date and the current note.
     */
    public void showQuickDialog(int position) {

        this.position = position;

        noteDialogBinding.cancelButton.setTextColor(context.getColor(colorRes));
        noteDialogBinding.saveButton.setTextColor(context.getColor(colorRes));

        String date = DateUtils.formatDisplayDate(records.get(position).date);
        String comment = records.get(position).note;

        noteDialogBinding.noteTitle.setText(date);
        noteDialogBinding.noteBox.setText(comment);

        noteDialog.show();

    }


    /**
     * Icons are reset first so a face highlighted for an earlier record does not carry over. The
     * unit type then picks the layout: Rate shows the faces, Unit and Time go through
     * showEditDialog, and Money shows the counter without progress. Any other unit type shows no
     * dialog.
     */
    public void openEntry(int position) {
        this.position = position;

        String date = DateUtils.formatDisplayDate(records.get(position).date);
        String comment = records.get(position).note;

        editBinding.titleText.setText(date);
        editBinding.habitNoteBox.setText(comment);
        editBinding.progressBar.setProgressTintList(ColorStateList.valueOf(context.getColor(colorRes)));
        resetRatingIcons();
        switch(habit.getUnitType()) {
            case "Rate":
                rating = records.get(position).completedOrMarkedTarget;
                editBinding.incrementer.setVisibility(View.GONE);
                editBinding.progressLayout.setVisibility(View.GONE);
                editBinding.rateLayout.setVisibility(View.VISIBLE);
                // Highlights the stored face. A value that matches none of these cases leaves all
                // five faces plain.
                switch(rating){
                    case "Neutral":
                        editBinding.neutralIcon.setImageResource(R.drawable.ic_rate_neutral_colored);
                        break;

                    case "Confused":
                        editBinding.confusedIcon.setImageResource(R.drawable.ic_rate_confused_colored);
                        break;

                    case "Sad":
                        editBinding.sadIcon.setImageResource(R.drawable.ic_rate_sad_colored);
                        break;

                    case "Grin":
                        editBinding.grinIcon.setImageResource(R.drawable.ic_rate_grin_colored);
                        break;

                    case "Smile":
                        editBinding.smileIcon.setImageResource(R.drawable.ic_rate_smile_colored);
                        break;
                }

                editDialog.show();
                break;
            case "Unit":
                showEditDialog("Unit");
                break;
            case "Time":
                showEditDialog("Time");
                break;
            case "Money":
                count = Integer.parseInt(records.get(position).completedOrMarkedTarget);
                editBinding.unitNameText.setText(FormatUtils.firstPart(habit.getUnit()));
                editBinding.incrementer.setVisibility(View.VISIBLE);
                editBinding.progressLayout.setVisibility(View.GONE);
                editBinding.rateLayout.setVisibility(View.GONE);
                editBinding.progressBox.setText(String.valueOf(count));

                // For Money the target is parsed so that target stays current, but the progress
                // layout stays hidden.
                if(!habit.getTarget().equals("None")) {
                    target = Integer.parseInt(habit.getTarget());
                }
                editDialog.show();
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // cancel_button and save_button come from the note dialog, and the other ids from the edit
        // dialog, since one listener serves both.
        switch(v.getId()) {
            case R.id.cancel_button:
                noteDialog.dismiss();
                break;

            case R.id.save_button:
                String comment = noteDialogBinding.noteBox.getText().toString();
                saveEntry(comment, null);
                break;

            case R.id.cancel_update:
                editDialog.dismiss();
                break;
            case R.id.plusBtn:
                count = ++count;
                setCount(count,true);
                break;
            // The minus button stops at 0: from count 0 it stays 0. setCount(…, true) then
            // rewrites the box so it matches count.
            case R.id.minusBtn:
                if(count > 0) {
                    count = --count;
                }
                setCount(count,true);
                break;
            // Rate habits save the selected face, and Money, Unit and Time save count as a string.
            // Any other unit type saves nothing, and the dialog stays open.
            case R.id.save_update:
                String note, result;
                if(habit.getUnitType().equals("Rate")) {
                    note = editBinding.habitNoteBox.getText().toString();
                    result = rating;
                    saveEntry(note, result);
                } else if(habit.getUnitType().equals("Money") || habit.getUnitType().equals("Unit") ||
                             habit.getUnitType().equals("Time"))
                {
                    note = editBinding.habitNoteBox.getText().toString();
                    result = String.valueOf(count);
                    saveEntry(note, result);
                }
                break;
            // Each face click stores its name and resets the others, so only one face is
            // highlighted at a time.
            case R.id.sad:
                rating = "Sad";
                resetRatingIcons();
                editBinding.sadIcon.setImageResource(R.drawable.ic_rate_sad_colored);
                break;
            case R.id.grin:
                rating = "Grin";
                resetRatingIcons();
                editBinding.grinIcon.setImageResource(R.drawable.ic_rate_grin_colored);
                break;
            case R.id.smile:
                rating = "Smile";
                resetRatingIcons();
                editBinding.smileIcon.setImageResource(R.drawable.ic_rate_smile_colored);
                break;
            case R.id.neutral:
                rating = "Neutral";
                resetRatingIcons();
                editBinding.neutralIcon.setImageResource(R.drawable.ic_rate_neutral_colored);
                break;
            case R.id.confused:
                rating = "Confused";
                resetRatingIcons();
                editBinding.confusedIcon.setImageResource(R.drawable.ic_rate_confused_colored);
                break;
        }
    }

    /**
     * Restores the plain drawable on all five faces.
     */
    public final void resetRatingIcons()
    {
        editBinding.grinIcon.setImageResource(R.drawable.ic_rate_grin);
        editBinding.sadIcon.setImageResource(R.drawable.ic_rate_sad);


        editBinding.smileIcon.setImageResource(R.drawable.ic_rate_smile);
        editBinding.neutralIcon.setImageResource(R.drawable.ic_rate_neutral);
        editBinding.confusedIcon.setImageResource(R.drawable.ic_rate_confused);
    }

    /**
     * change is true for button presses, which must rewrite the box, and false for typing, where
     * the box already holds the value. Money habits only update the text. Unit and Time habits
     * with a target also redraw progress: target 60 and count 90 give 150% with 0 remaining. A
     * count of 0 skips the division and shows 0%.
     */
    public final void setCount(int count, boolean change) {
        if(habit.getUnitType().equals("Money")) {
            if (change) {
                editBinding.progressBox.setText(String.valueOf(count));
            }
        }
        else if(habit.getUnitType().equals("Unit") || habit.getUnitType().equals("Time")) {
            if(change){
                editBinding.progressBox.setText(String.valueOf(count));
            }
            if (!habit.getTarget().equals("None")) {
                int progress =  0;
                int remainder =  target - count;
                if(count > 0) {
                    progress = count * 100 / target;
                }
                if (remainder < 0) {
                    remainder = 0;
                }
                editBinding.progressBar.setProgress(Math.round(progress));
                editBinding.remainText.setText(" "+remainder);

                editBinding.progressPercentage.setText(Math.round(progress)+ "%");
                if(habit.getUnitType().equals("Time")){
                    editBinding.remainText.setText(DialogUtils.startText(" ").append(FormatUtils.formatHoursMinutes(String.valueOf(remainder))).toString());
                }
                editBinding.progressBar.setProgressTintList(ColorStateList.valueOf(context.getColor(colorRes)));
            }
        }
    }

    /**
     * Marker type for the static listener field. saveEntry treats that listener as an
     * ActivitySummary.
     */
    public interface Callback {}
}
