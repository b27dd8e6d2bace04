/*
 * Edits a single history record held in the public entry field, using the same pair of dialogs: a
 * progress editor with counter, progress bar, rating faces and note, and a plain note editor.
 * showEditDialog fills the counter and progress from a habit and record passed as arguments.
 * onClick, setCount and saveEntry instead read the public habit and entry fields, which the
 * constructor does not set, so callers must assign both before any click or save. saveEntry
 * updates entry in memory, starts a background update task without waiting for it, closes both
 * dialogs and notifies listOwner.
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

import app.habit.list.HabitAdapter;
import app.util.DialogUtils;
import app.ui.binding.AddNoteDialogBinding;
import app.ui.binding.UpdateTargetProgressBinding;
import app.db.HistoryDao;
import app.db.HistoryEntry;
import app.db.HistoryRepository;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import ui.FormatUtils;
import com.rennenia.R;

public class HabitRatingDialog implements View.OnClickListener{
    /**
     * Notified after every save so the list redraws from the changed in-memory entry.
     */
    public HabitAdapter listOwner;
    public Activity context;
    public String rating;
    public Habits habit;
    /**
     * The record saveEntry modifies and persists. It has to be assigned before saving.
     */
    public HistoryEntry entry;
    public Dialog editDialog, noteDialog;
    public UpdateTargetProgressBinding editBinding;
    public AddNoteDialogBinding noteDialogBinding;
    public boolean keyboardShown = false;
    /**
     * showEditDialog sets target, and setCount reuses it to redraw progress as count changes.
     */
    public int target, count;


    public HabitRatingDialog(Activity context, HabitAdapter listOwner) {
        this.listOwner = listOwner;
        this.context = context;
        // Without an activity, no dialog or binding is built.
        if(context == null) {
            return;
        }
        editDialog = new Dialog(context);
        editBinding = UpdateTargetProgressBinding.inflate(context.getLayoutInflater());
        DialogUtils.setWindowColor(0, editDialog.getWindow());
        // This call must come before setContentView, which adds content to the window.
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.setContentView(editBinding.root);
        editDialog.setCancelable(false);

        noteDialog = new Dialog(context);
        noteDialogBinding = AddNoteDialogBinding.inflate(context.getLayoutInflater());
        DialogUtils.setWindowColor(0, noteDialog.getWindow());
        noteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noteDialog.setContentView(noteDialogBinding.root);
        noteDialog.setCancelable(false);
        noteDialogBinding.cancelButton.setOnClickListener(this);
        noteDialogBinding.saveButton.setOnClickListener(this);


        editBinding.saveUpdateButton.setOnClickListener(this);
        editBinding.cancelButton.setOnClickListener(this);

        editBinding.plusButton.setOnClickListener(this);
        editBinding.minusButton.setOnClickListener(this);
        editBinding.grinIcon.setOnClickListener(this);
        editBinding.smileIcon.setOnClickListener(this);
        editBinding.sadIcon.setOnClickListener(this);
        editBinding.neutralIcon.setOnClickListener(this);
        editBinding.confusedIcon.setOnClickListener(this);




        // The text watcher below uses this flag so that only typing while the soft keyboard is
        // open changes count.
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

                // An empty box sets count to 0 and a negative number is stored as 0. false keeps
                // setCount from rewriting the box and firing this watcher again.
                if(keyboardShown && s.length() > 0) {
                    int value = Integer.parseInt(s.toString());
                    if(value<0) {
                        HabitRatingDialog.this.count = 0;
                    } else {
                        HabitRatingDialog.this.count = value;
                    }
                    setCount(HabitRatingDialog.this.count,false);
                } else if(keyboardShown) {
                    HabitRatingDialog.this.count = 0;
                    setCount(0,false);
                }
            }
        });

    }

    /**
     * An empty comment clears isNote. A null entry argument, sent by the note dialog, leaves
     * completedOrMarkedTarget unchanged. The notify call at the end draws the changed in-memory
     * entry, since the update task is not awaited.
     */
    public final void saveEntry(String comment, String entry) {
        boolean pressedOK = comment.equals("");
        if (pressedOK) {
            comment = "";
        }
        RoomDataBase database = RoomDataBase.getInstance(context);
        HistoryDao historyDao = database.historyDao();

        if (entry != null) {
            this.entry.completedOrMarkedTarget = entry;
        }
        this.entry.isNote = !pressedOK;
        this.entry.note = comment;
        new HistoryRepository.UpdateHistoryTask(historyDao).execute(this.entry);
        noteDialog.dismiss();
        editDialog.dismiss();
        listOwner.notifyDataSetChanged();
    }


    /**
     * The habit and record arguments are used only for display here. Example: target 8 and count 2
     * give 200 / 8 = 25% with 6 remaining, and a count above the target clamps the remainder to 0.
     */
    public final void showEditDialog(String passed, Habits currentHabit, HistoryEntry currentRecord) {
        count = Integer.parseInt(currentRecord.completedOrMarkedTarget);

        editBinding.rateLayout.setVisibility(View.GONE);

        editBinding.progressBox.setText(String.valueOf(count));

        editBinding.incrementer.setVisibility(View.VISIBLE);
        editBinding.progressLayout.setVisibility(View.VISIBLE);
        editBinding.unitNameText.setText(currentHabit.getUnit());
        // Time habits label the value as minutes and format the remainder and target through
        // FormatUtils.formatHoursMinutes.
        if(passed.equals("Time")) {
            editBinding.unitNameText.setText("minutes");
        }
        // A target of "None" hides the progress layout, so target keeps its earlier value.
        if (currentHabit.getTarget().equals("None")) {
            editBinding.progressLayout.setVisibility(View.GONE);
        } else {
            target = Integer.parseInt(currentHabit.getTarget());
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
     * One listener serves both dialogs. Note-dialog ids dismiss or save only the comment, and
     * edit-dialog ids change count or rating, or save both.
     */
    @Override
    public void onClick(View v) {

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
            // The counter never goes below 0 through this button.
            case R.id.minusBtn:
                if(count > 0) {
                    count = --count;
                }
                setCount(count,true);
                break;
            // Within this class, rating is assigned only by the face clicks below. Unit types
            // other than these four save nothing.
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
     * Returns all five faces to their plain drawables before one is highlighted.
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
     * Money habits only update the box text. Unit and Time habits with a target also recompute
     * percentage and remainder from target, skipping the division when count is 0.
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
                // habit.getHabitColor() is passed to context.getColor, so it is used as a color
                // resource id.
                editBinding.progressBar.setProgressTintList(ColorStateList.valueOf(context.getColor(habit.getHabitColor())));
            }
        }
    }
}
