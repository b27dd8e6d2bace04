/*
 * Lets the user add a new habit or edit a saved one, then writes the habit and its history to the
 * Room database. The activity has two modes: add (mode 2, the default) and edit (mode 1, chosen
 * when a habit_id extra arrives). Three dialogs (picker, unit and target) write the user's choices
 * into shared fields such as colorRes, goal, unit, unitType, target and rating, which the add
 * button then reads. In add mode the LiveData observer sees the inserted habit and calls
 * createDayEntries; that method recurses month by month from January and ends in CleanupTask,
 * which closes the screen. In edit mode the habit is updated and MonthGoalUpdateTask chains month
 * by month from January before returning RESULT_OK.
 */
package com.rennenia;

import QuaviRel.Habits;
import QuaviRel.RoomDataBase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.db.HabitDao;
import app.db.HabitRepository;
import app.db.HistoryDao;
import app.db.HistoryEntry;
import app.db.HistoryRepository;
import app.db.InsertYearHistoryTask;
import app.db.MonthsHistoryDao;
import app.db.MonthsHistoryEntry;
import app.db.MonthsHistoryRepository;
import app.db.YearHistory;
import app.db.YearHistoryDao;

import app.habit.dialog.AddHabitItemListener;
import app.habit.dialog.AddHabitTypeListener;
import app.habit.list.PickerAdapter;

import app.ui.binding.HabitEditBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.RecyclerRowBinding;
import app.ui.binding.TargetDialogBinding;

import reminder.ReminderHelper;

import ui.Constants;
import ui.DateUtils;
import ui.FormatUtils;
import ui.ProgressDialog;

import viewmodel.HabitViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.util.DialogUtils;

/**
 * Screen for adding a new habit or editing an existing one.
 */
public class ActivityAddHabit extends AppCompatActivity implements
        View.OnClickListener, PickerAdapter.PickerListener {

    // view bindings of the screen and its dialogs
    public MainBinding mainBinding;
    public RecyclerRowBinding pickerBinding;
    public HabitEditBinding unitDialogBinding;
    public TargetDialogBinding targetDialogBinding;

    // lists and dialogs
    public List<Integer> iconList;
    public PickerAdapter pickerAdapter;
    public List<Integer> colorList;
    public List<Integer> goalList;
    public Dialog pickerDialog;
    public Dialog targetDialog;
    public Habits habit;
    /**
     * Latest habit list delivered by the LiveData observer; the add path uses its size as the new
     * habit's last constructor argument.
     */
    public List<Habits> habits;
    public GridLayoutManager gridLayoutManager;
    /**
     * 2 means adding a new habit and 1 means editing the habit named by habitId; onCreate switches
     * to 1 when a habit_id extra is present.
     */
    public int mode = 2; // add or edit habit mode
    /**
     * Position in Constants.iconOptions; 32 is also the fallback that HabitLoadTask uses when a
     * stored index is out of range.
     */
    public int iconIndex = 32;
    public int colorRes = R.color.colorPrimary;
    /**
     * Value taken from Constants.frequencyValues through the goal picker; HabitLoadTask reads its
     * label at frequencyLabels[goal - 1].
     */
    public int goal = 7;
    /**
     * Creation time of the edited habit, parsed in HabitLoadTask from the string the add path
     * stores with System.currentTimeMillis().
     */
    public long timeMillis;
    /**
     * Id read from the habit_id extra; 0 in add mode, since nothing assigns it there.
     */
    public int habitId;
    public Dialog unitDialog;
    /**
     * False until the observer's first delivery, so the first list, which only reflects habits
     * already stored, never triggers createDayEntries.
     */
    public boolean loaded = false;
    /**
     * Set when the activity opens with a from_notification extra; onDestroy then opens
     * ActivityHome.
     */
    public boolean fromNotification = false;
    /**
     * Display unit chosen in the unit dialog; for Money the add path appends ":" plus unitPosition
     * just before saving.
     */
    public String unit = "None";
    public String unitPosition = "Left";
    public String unitType = "None";
    /**
     * Kept apart from unitType so the unit spinner can offer the last real type even after the
     * user picks "None".
     */
    public String lastUnitType = "None";
    /**
     * "None" or the text entered in the target dialog; clicking any rating icon resets it to
     * "None".
     */
    public String target = "None";
    /**
     * "0" unless a rating icon was clicked; createDayEntries gives this value only to today's
     * history entry.
     */
    public String rating = "0";
    public HabitViewModel viewModel;
    /**
     * Two slots for the edit-mode unit spinner: the habit's last unit type and "None".
     */
    public String[] spinnerItems = new String[2];
    public ProgressDialog progressDialog;

    // go back with a fade animation
    @Override
    public void onBackPressed() {
        // The dispatcher finishes the activity when no other callback handles back, and the fade
        // transition is then applied to that exit.
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //use dark status bar icons
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Inflated with no parent so the root can be bound and checked before setContentView
        // attaches it.
        View root = getLayoutInflater().inflate(R.layout.activity_add_habit, null, false);
        mainBinding = bindMainLayout(root);

        // setting the layout to the view
        setContentView(root);

        // Get the Intent that started this activity and extract its extras
        Intent intent = getIntent();
        // getExtras returns null when the intent carries no extras, which leaves the activity in
        // add mode.
        Bundle bundle = intent.getExtras();

        //if bundle was provided means user came from a notification intent
        if (bundle != null) {
            // A notification launch stays in add mode; only the presence of the key is checked,
            // not its value.
            if (bundle.containsKey("from_notification")) {

                fromNotification = true;
            } else { //if not then just load the selected habit
                // getInt returns 0 if habit_id is absent, so any other extra without
                // from_notification starts an edit load of habit 0.
                habitId = bundle.getInt("habit_id");
                mode = 1;
                // The load runs before the dialogs below are built, but onPostExecute is posted to
                // the main thread and so cannot run until onCreate returns and the dialog bindings
                // it touches exist.
                new HabitLoadTask().execute();
            }
        }

        //set up the progress dialog
        progressDialog = new ProgressDialog(this);

        // get viewmodel to access livedata of all habits
        viewModel = new ViewModelProvider(this).get(HabitViewModel.class);

        //setting up the observable variable
        //waiting for result of habits to update
        viewModel.allHabits.observe(ActivityAddHabit.this, new Observer() {
            @Override
            public void onChanged(Object obj) {

                // The raw Observer hands over an Object, which is cast to the habit list the view
                // model publishes.
                List<Habits> list = (List<Habits>) obj;
                habits = list;

                //when updated check for habit count
                if (habits.size() > 0 && loaded) {
                    //if successfully created and activity mode is not edit means
                    //if user was adding this habit

                    if (mode == 2)
                        //create all the day entries from the beginning of year of this habit
                        createDayEntries(habits.get(habits.size() - 1).getId(),
                                habits.get(habits.size() - 1).getGoal(), 1);
                }
                // Set after the check, so the delivery that first sets loaded is never the one
                // that creates entries; in add mode a later delivery (after the insert) takes the
                // last habit in the list as the new one and builds its entries from month 1.
                loaded = true;
            }
        });

        //assign click listeners
        mainBinding.backButton.setOnClickListener(ActivityAddHabit.this);
        mainBinding.colorButton.setOnClickListener(ActivityAddHabit.this);
        mainBinding.goalButton.setOnClickListener(ActivityAddHabit.this);
        mainBinding.iconButton.setOnClickListener(ActivityAddHabit.this);
        mainBinding.addHabitButton.setOnClickListener(ActivityAddHabit.this);
        mainBinding.unitButton.setOnClickListener(ActivityAddHabit.this);
        mainBinding.targetButton.setOnClickListener(ActivityAddHabit.this);

        // getting the background drawable
        // tint it with current selected color
        GradientDrawable bgShape = (GradientDrawable) mainBinding.colorButton.getBackground();
        // The color button background must be a GradientDrawable or this cast throws; it starts
        // with colorPrimary to match the default colorRes.
        bgShape.setColor(getColor(R.color.colorPrimary));


        //Initializing the dialog for the color, icon and goal picker panel
        pickerDialog = new Dialog(this);
        // One picker dialog is shared by the color, icon and goal pickers; onClick swaps its
        // layout manager, title and adapter each time it opens.
        pickerBinding = bindPickerLayout(getLayoutInflater().inflate(R.layout.dialog_add_habit, null, false));
        DialogUtils.setWindowColor(0, pickerDialog.getWindow());
        // requestWindowFeature must come before setContentView, otherwise the platform throws
        // because content has already been added.
        pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pickerDialog.setContentView(pickerBinding.root);
        pickerDialog.setCancelable(true);

        //Initializing the dialog when habit unit addition panel is launched
        unitDialog = new Dialog(this);
        unitDialogBinding = bindUnitLayout(getLayoutInflater().inflate(R.layout.dialog_add_unit, null, false));
        DialogUtils.setWindowColor(0, unitDialog.getWindow());
        unitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        unitDialog.setContentView(unitDialogBinding.root);
        unitDialog.setCancelable(true);

        //Initializing the dialog for target entry
        targetDialog = new Dialog(this);
        targetDialogBinding = bindTargetLayout(getLayoutInflater().inflate(R.layout.dialog_add_target, null, false));
        DialogUtils.setWindowColor(0, targetDialog.getWindow());
        targetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        targetDialog.setContentView(targetDialogBinding.root);
        targetDialog.setCancelable(true);

        //assign click listeners
        unitDialogBinding.unitSpinner.setOnItemSelectedListener(new AddHabitTypeListener(this));
        unitDialogBinding.categorySpinner.setOnItemSelectedListener(new AddHabitItemListener(this));
        unitDialogBinding.okButton.setOnClickListener(ActivityAddHabit.this);
        unitDialogBinding.cancelButton.setOnClickListener(ActivityAddHabit.this);
        unitDialogBinding.secondLabel.setOnClickListener(ActivityAddHabit.this);
        targetDialogBinding.cancelButton.setOnClickListener(ActivityAddHabit.this);
        targetDialogBinding.saveButton.setOnClickListener(ActivityAddHabit.this);
        unitDialogBinding.firstIcon.setOnClickListener(ActivityAddHabit.this);
        unitDialogBinding.fourthIcon.setOnClickListener(ActivityAddHabit.this);
        unitDialogBinding.secondIcon.setOnClickListener(ActivityAddHabit.this);
        unitDialogBinding.iconView.setOnClickListener(ActivityAddHabit.this);
        unitDialogBinding.thirdIcon.setOnClickListener(ActivityAddHabit.this);

        // Dialog button text starts with the default color; the click handlers set it again from
        // colorRes because the user may pick a new color before opening a dialog.
        unitDialogBinding.okButton.setTextColor(getColor(colorRes));
        unitDialogBinding.cancelButton.setTextColor(getColor(colorRes));
        targetDialogBinding.cancelButton.setTextColor(getColor(colorRes));
        targetDialogBinding.saveButton.setTextColor(getColor(colorRes));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A notification launch has no screen of this app beneath it, so the home screen is
        // started when this activity is destroyed.
        if (fromNotification) {
            Intent intent = new Intent(ActivityAddHabit.this, ActivityHome.class);
            startActivity(intent);
        }
    }

    /**
     * Inserts one history entry per day for month, from day 1 up to today in the current month or
     * up to the month's length otherwise, then recurses into the next month until the current
     * month is done. For example, on 15 March a call with month 1 writes all January and February
     * days and 15 March days, adds a reminder entry for each month, and starts CleanupTask once.
     */
    public final void createDayEntries(int id, int goal, int month) {
        int days;
        // Only the current month is cut at today; todayDay() is a string and is parsed to get the
        // day count.
        if (DateUtils.currentMonth() == month) {
            days = Integer.parseInt(DateUtils.todayDay());
        } else {
            // Earlier months use their full length in the current year, so leap years are handled
            // by DateUtils.daysInMonth.
            days = DateUtils.daysInMonth(month, DateUtils.currentYear());
        }
        HistoryDao historyDao = RoomDataBase.getInstance(ActivityAddHabit.this).historyDao();

        for (int i = 1; i <= days; i++) {
            // Builds a zero-padded yyyy-MM-dd date, e.g. month 3, day 7 gives "<year>-03-07", and
            // converts it to millis for the entry.
            String timeString = DateUtils.currentYearString() + "-" + String.format("%02d", month) + "-" + String.format("%02d", i);
            long timeMillis = DateUtils.toMillis(timeString);

            // Only today, the day of the current month whose number matches DateUtils.todayDay(),
            // takes the rating picked in the unit dialog. Every other entry starts at "0".
            String rating2 = "0";
            if (month == DateUtils.currentMonth() && DateUtils.todayDay().equals(String.valueOf(i))) {
                rating2 = rating;
            }
            HistoryEntry historyEntry = new HistoryEntry(id, timeString, "", String.valueOf(month),
                    DateUtils.currentYearString(), false, false, goal, timeMillis, rating2);
            // Each entry is inserted by its own async task, so the inserts are not waited on
            // before the next month starts.
            new HistoryRepository.InsertHistoryTask(historyDao).execute(historyEntry);
        }


        // Runs once per month after that month's day entries have been queued.
        ReminderHelper.addEntry(String.valueOf(month), DateUtils.currentYearString(), id, goal, ActivityAddHabit.this);

        // Recursion continues while the next month is not later than the current month; on the
        // last month CleanupTask writes the year record and closes the screen.
        if ((month + 1) <= DateUtils.currentMonth()) {
            month++;
            createDayEntries(id, goal, month);
        } else {
            new CleanupTask().execute(id);
        }

    }

    /**
     * Remove the chosen color from the pool of unused colors.
     */
    public final void releaseColor() {
        // Integer.valueOf makes the call use List.remove(Object); a plain int would call
        // remove(int) and drop whatever sits at that index instead.
        if (ApplicationClass.unusedColors.contains(colorRes)) {
            ApplicationClass.unusedColors.remove(Integer.valueOf(colorRes));
        }
    }

    // override the button click events
    @Override
    public void onClick(View view) {
        // Buttons in the main layout and in the three dialogs all share this handler and are told
        // apart by view id.
        switch (view.getId()) {
            case R.id.cancel_button:
                unitDialog.dismiss();
                break;

            case R.id.ok_button:
                //verify if field is not empty
                if (unitType.equals("Money")) {
                    // Money needs a currency name and Unit needs a unit name; the other types need
                    // no text.
                    if (unitDialogBinding.inputField.getText().toString().isEmpty()) {
                        Toast.makeText(this, "Enter currency name", Toast.LENGTH_LONG).show();
                        // Leaving the switch here keeps the unit dialog open so the user can fill
                        // in the field.
                        break;
                    }
                } else if (unitType.equals("Unit")) {
                    if (unitDialogBinding.secondInput.getText().toString().isEmpty()) {
                        Toast.makeText(this, "Enter unit name", Toast.LENGTH_LONG).show();
                        break;
                    }
                }

                // Only valid input reaches applyUnitType, which stores the unit and closes the
                // dialog.
                applyUnitType();
                break;

            case R.id.cancel_button_target:
                targetDialog.dismiss();
                break;

            case R.id.save_button_target:

                //checking if nothing is entered means target is null
                if (!targetDialogBinding.targetBox.getText().toString().isEmpty() &&
                        !targetDialogBinding.targetBox.getText().toString().equals("0")) {
                    // An empty box or exactly "0" both mean no target: "10" is kept, while "" or
                    // "0" become "None"; a value such as "00" is kept as typed.
                    target = targetDialogBinding.targetBox.getText().toString();
                } else {
                    target = "None";
                }

                //Display the target on the button
                showTarget(target);

                //dismiss the dialog
                targetDialog.dismiss();
                break;

            // Each rating icon records its rating, clears any target, greys all five icons and
            // then colors only the chosen one.
            case R.id.grin:
                target = "None";
                rating = "Grin";
                resetRatingIcons();
                unitDialogBinding.firstIcon.setImageResource(R.drawable.ic_rate_grin_colored);
                break;

            case R.id.neutral:
                target = "None";
                rating = "Neutral";
                resetRatingIcons();
                unitDialogBinding.secondIcon.setImageResource(R.drawable.ic_rate_neutral_colored);
                break;

            case R.id.confused:
                target = "None";
                rating = "Confused";
                resetRatingIcons();
                unitDialogBinding.iconView.setImageResource(R.drawable.ic_rate_confused_colored);
                break;

            case R.id.sad:
                target = "None";
                rating = "Sad";
                resetRatingIcons();
                unitDialogBinding.thirdIcon.setImageResource(R.drawable.ic_rate_sad_colored);
                break;

            case R.id.smile:
                target = "None";
                rating = "Smile";
                resetRatingIcons();
                unitDialogBinding.fourthIcon.setImageResource(R.drawable.ic_rate_smile_colored);
                break;

            // Button colors are set again because colorRes may have changed since onCreate.
            case R.id.habit_unit_btn:
                unitDialogBinding.okButton.setTextColor(getColor(colorRes));
                unitDialogBinding.cancelButton.setTextColor(getColor(colorRes));
                //show unit dialog
                unitDialog.show();
                break;

            // The target dialog shows the current unit name, and its title shows a monthly target
            // for Money and a daily target for every other type.
            case R.id.unit_target_btn:
                //show target dialog
                targetDialogBinding.unitNameText.setText(unit);

                //setting the title
                if (unitType.equals("Money")) {
                    targetDialogBinding.titleText.setText(R.string.monthly_target);
                } else {
                    targetDialogBinding.titleText.setText(R.string.daily_target);
                }
                targetDialogBinding.cancelButton.setTextColor(getColor(colorRes));
                targetDialogBinding.saveButton.setTextColor(getColor(colorRes));

                targetDialog.show();
                break;

            case R.id.back_btn:
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            case R.id.habit_color_btn:

                // show color dialog
                gridLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
                pickerBinding.recyclerView.setLayoutManager(gridLayoutManager);//set layout manager
                // get list of color options from constants
                colorList = new ArrayList<>(Arrays.asList(Constants.colorOptions));// get list of colors
                pickerBinding.titleText.setText(getResources().getString(R.string.colors_title));//set up title text

                //set up the adapter
                pickerAdapter = new PickerAdapter(this, colorList, 888, 0);
                // Code 888 tells the adapter and onPickerItemClick this is the color list; the
                // last argument is 0 because colors need no tint.
                pickerBinding.recyclerView.setAdapter(pickerAdapter);//set the adapter
                // The listener is set after construction, so each new adapter must be given it or
                // its clicks reach nobody.
                pickerAdapter.pickerListener = this;//give context to the listener

                pickerDialog.show();// show the dialog
                break;

            case R.id.habit_goal_btn:
                //Choose goal options dialog

                // show freq dialog
                gridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
                pickerBinding.recyclerView.setLayoutManager(gridLayoutManager);//set layout manager
                // get list of freq options from constants
                goalList = new ArrayList<>(Arrays.asList(Constants.frequencyValues));// get list of goals
                pickerBinding.titleText.setText(getResources().getString(R.string.goals_title));//set up title text

                //set up the adapter
                pickerAdapter = new PickerAdapter(this, goalList, 666, 0);
                pickerBinding.recyclerView.setAdapter(pickerAdapter);//set the adapter
                pickerAdapter.pickerListener = this;//give context to the listener

                pickerDialog.show();// show the dialog
                break;

            case R.id.habit_icon_btn:
                //Choose icon options dialog

                // show icon dialog
                gridLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
                pickerBinding.recyclerView.setLayoutManager(gridLayoutManager);//set layout manager
                // get list of icon options from constants
                iconList = new ArrayList<>(Arrays.asList(Constants.iconOptions));// add all icons
                pickerBinding.titleText.setText(getResources().getString(R.string.icons_title));//set up title text

                //set up the adapter
                pickerAdapter = new PickerAdapter(this, iconList, 777, colorRes);
                pickerBinding.recyclerView.setAdapter(pickerAdapter);//set the adapter
                pickerAdapter.pickerListener = this;//give context to the listener

                pickerDialog.show();// show the dialog
                break;

            // The button stays disabled after a successful add or edit because the screen is
            // closed afterwards; it is enabled again only when an add fails for lack of a name.
            case R.id.addHabit:
                // disable the button please wait
                mainBinding.addHabitButton.setEnabled(false);
                // verify if user is editing or adding a new habit.
                if (mode == 2) {
                    //check if habit name fields is filled
                    if (!mainBinding.nameInput.getText().toString().isEmpty()) {

                        //show the progress dialog that is adding habit, please wait
                        progressDialog.dialog.show();


                        // The text position is stored in the unit itself, e.g. unit "USD" with
                        // position "Left" is saved as "USD:Left".
                        if (unitType.equals("Money")) {
                            unit = unit + ":" + unitPosition;
                        }

                        String habitName = mainBinding.nameInput.getText().toString();
                        // In add mode the last unit type always equals the chosen type, "None"
                        // included.
                        lastUnitType = unitType;

                        // creating the habit object
                        Habits newHabit = new Habits(habitName,
                                iconIndex, colorRes, goal, String.valueOf(System.currentTimeMillis()),
                                habits.size(), unit, unitType, lastUnitType, target, 0);

                        // saving the habit into the database
                        new HabitRepository.InsertHabitTask(viewModel.repository.habitDao)
                                .execute(newHabit);

                        // The chosen color leaves the unused pool once the insert has been
                        // started.
                        releaseColor();
                    } else {
                        // let the user try again once a name is entered
                        mainBinding.addHabitButton.setEnabled(true);
                        // No progress dialog was shown on this path, so only the toast is needed.
                        Toast.makeText(ActivityAddHabit.this,
                                "Enter habit name", Toast.LENGTH_LONG).show();
                    }
                } else {

                    // On edit the same suffix is added, and HabitLoadTask cuts it off again with
                    // FormatUtils.firstPart on the next load.
                    if (unitType.equals("Money")) {
                        unit = unit + ":" + unitPosition;
                    }
                    //apply the selected values to the habit
                    habit.setHabitColor(colorRes);
                    habit.setHabitIcon(iconIndex);
                    habit.setGoal(goal);
                    habit.setTarget(target);
                    habit.setUnit(unit);
                    habit.setUnitType(unitType);

                    // "None" does not overwrite lastUnitType, so the spinner keeps offering the
                    // last real type.
                    if (!unitType.equals("None")) {
                        habit.setLastUnitType(unitType);
                    }


                    // An empty name box keeps the stored name instead of clearing it.
                    if (!mainBinding.nameInput.getText().toString().isEmpty()) {
                        habit.setHabitName(mainBinding.nameInput.getText().toString());
                    }

                    // The update task and the month chain below both start without waiting on each
                    // other.
                    HabitDao habitDao = RoomDataBase.getInstance(ActivityAddHabit.this).habitDao();
                    new HabitRepository.UpdateHabitTask(habitDao).execute(habit);

                    releaseColor();

                    //update the month histories
                    new MonthGoalUpdateTask().execute(1);
                }
                // Edit mode closes the screen from MonthGoalUpdateTask after the current month has
                // been processed.
                break;

        }

    }

    /**
     * Generate the histories (month entry) for the selected habit
     */
    public class MonthGoalUpdateTask extends AsyncTask<Integer, Void, MonthsHistoryEntry> {
        /**
         * Month handled by this task instance; onPostExecute reads it to compute goals and to
         * decide whether to chain to the next month.
         */
        public int monthNumber;

        @Override
        public MonthsHistoryEntry doInBackground(Integer... params) {
            // The month comes in as the first argument; the chain starts at 1.
            monthNumber = params[0];

            String stringDate = "";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            // The current year, the one totalGoals is counted for.
            stringDate = simpleDateFormat.format(calendar.getTime());

            MonthsHistoryRepository repository = new MonthsHistoryRepository(ActivityAddHabit.this);
            // Looks up the edited habit's entry for the current year and this month, with both
            // values passed as strings.
            return repository.getMonthHistory(habitId, stringDate, String.valueOf(monthNumber));
        }

        @Override
        public void onPostExecute(MonthsHistoryEntry monthsHistoryEntry) {
            super.onPostExecute(monthsHistoryEntry);
            // The month's goal total is computed from the newly chosen goal, so changing the goal
            // rewrites the totals of every month up to now.
            monthsHistoryEntry.totalGoals = DateUtils.entryDays(goal, String.valueOf(monthNumber),
                    DateUtils.currentYearString());
            MonthsHistoryDao dao = RoomDataBase.getInstance(ActivityAddHabit.this).monthsHistoryDao();
            new MonthsHistoryRepository.UpdateMonthsHistoryTask(dao).execute(monthsHistoryEntry);

            // Each task starts the next month's task; e.g. in March the chain runs 1, 2, 3 and the
            // third task closes the screen.
            if (monthNumber < DateUtils.currentMonth()) {
                new MonthGoalUpdateTask().execute(monthNumber + 1);
            } else {
                // RESULT_OK with an empty intent tells the caller that the habit was edited.
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    /**
     * Apply the passed type of units in the unit panel
     * Could be money, units, time, rating or none.
     */
    public final void applyUnitType() {
        // Any unitType not listed here leaves the fields as they are and only dismisses the
        // dialog.
        switch (unitType) {
            case "None":
                //no unit
                mainBinding.targetButton.setVisibility(View.GONE);
                unit = "None";
                target = "None";
                showCount("None");
                break;

            // A rating unit hides the target button; target is not cleared here because each
            // rating icon click already sets it to "None".
            case "Rate":
                //set rating as unit
                mainBinding.targetButton.setVisibility(View.GONE);
                unit = "Rate";
                showCount("Rate");
                break;

            // Money, Unit and Time show the target button; the text fields were checked as
            // non-empty in the ok handler before this runs.
            case "Money":
                mainBinding.targetButton.setVisibility(View.VISIBLE);


                //set money as unit
                unit = unitDialogBinding.inputField.getText().toString();

                //Display this unit on units button
                showCount(unitDialogBinding.inputField.getText().toString());
                break;

            case "Unit":
                mainBinding.targetButton.setVisibility(View.VISIBLE);

                //set the entered unit
                unit = unitDialogBinding.secondInput.getText().toString();

                //Display this unit on units button
                showCount(unitDialogBinding.secondInput.getText().toString());
                break;

            case "Time":
                mainBinding.targetButton.setVisibility(View.VISIBLE);

                //set minutes as unit
                unit = "minutes";

                //Display this unit on units button
                showCount("minutes");
                break;
        }

        // Dismisses in every case, including an unmatched unitType.
        unitDialog.dismiss();
    }

    /**
     * Reset all rating icons to gray color
     */
    public final void resetRatingIcons() {
        // Each icon goes back to its grey drawable; the click handler then colors the one that was
        // chosen.
        unitDialogBinding.firstIcon.setImageResource(R.drawable.ic_rate_grin);
        unitDialogBinding.thirdIcon.setImageResource(R.drawable.ic_rate_sad);
        unitDialogBinding.fourthIcon.setImageResource(R.drawable.ic_rate_smile);
        unitDialogBinding.secondIcon.setImageResource(R.drawable.ic_rate_neutral);
        unitDialogBinding.iconView.setImageResource(R.drawable.ic_rate_confused);
    }

    /**
     * Show target on the screen
     */
    public final void showTarget(String target) {
        // Shown on the target button as "Target: " followed by the value, e.g. "Target: 10" or
        // "Target: None".
        String targetLabel = DialogUtils.concat("Target: ", target);
        mainBinding.targetButton.setText(targetLabel);
    }

    /**
     * Show the selected unit on screen
     */
    public final void showCount(String unit) {
        // Shown on the unit button as "Count: " followed by the unit, e.g. "Count: minutes".
        String countLabel = DialogUtils.concat("Count: ", unit);
        mainBinding.unitButton.setText(countLabel);
    }

    /**
     * Show layout and hide the rest
     */
    public final void showOnlyView(View newView) {

        // All four sections of the unit dialog are hidden first so that at most one is visible
        // afterwards.
        unitDialogBinding.sectionLayout.setVisibility(View.GONE);
        unitDialogBinding.secondRow.setVisibility(View.GONE);
        unitDialogBinding.secondLabel.setVisibility(View.GONE);
        unitDialogBinding.rowLayout.setVisibility(View.GONE);


        // Passing null leaves every section hidden.
        if (newView != null) {
            newView.setVisibility(View.VISIBLE);
        }
    }

    //Called when an item is clicked from picker adapter
    @Override
    public void onPickerItemClick(int index, View currentView, int mode) {
        // This mode parameter is the picker code from the adapter (888 color, 777 icon, anything
        // else goal) and shadows the activity's add/edit mode field.
        if (mode == 888) {
            // colorRes holds a color resource id from Constants.colorOptions, which getColor
            // resolves to the actual color for each tint below.
            colorRes = colorList.get(index);
            mainBinding.iconButton.setColorFilter(getColor(colorList.get(index)));

            // getting the background drawable
            // tint it with current selected color
            GradientDrawable bgShape = (GradientDrawable) mainBinding.colorButton.getBackground();
            bgShape.setColor(getColor(colorList.get(index)));


            // getting color state list colored with currently selected color.
            ColorStateList colorStateList = ColorStateList.valueOf(getColor(colorRes));
            mainBinding.addHabitButton.setBackgroundTintList(colorStateList); //setting tint to the button
        } else if (mode == 777) {
            // The index is stored rather than the drawable id, because iconList is a full copy of
            // Constants.iconOptions and HabitLoadTask maps the index back through that array.
            iconIndex = index;
            mainBinding.iconButton.setImageResource(iconList.get(index));
            mainBinding.iconButton.setColorFilter(getColor(colorRes));
        } else {
            // The label is read at the same index as the value, so frequencyValues and
            // frequencyLabels must stay in the same order.
            goal = goalList.get(index);
            mainBinding.goalButton.setText(Constants.frequencyLabels[index]);
        }

        // Every picker choice closes the shared dialog at once.
        pickerDialog.dismiss();// hide the dialog
    }

    /**
     * Bind the views of the activity layout, failing when one of them is missing
     */
    private static MainBinding bindMainLayout(View root) {
        // Holds the id of the lookup in progress, so the message after the block names the view
        // that was missing.
        int id;
        // Any null lookup breaks out of this labeled block and skips the return, falling through
        // to the throw.
        missingView:
        {
            id = R.id.addHabit;
            FloatingActionButton addHabitButton = root.findViewById(id);
            if (addHabitButton == null) break missingView;

            id = R.id.add_habit_layout;
            RelativeLayout addHabitLayout = root.findViewById(id);
            if (addHabitLayout == null) break missingView;

            id = R.id.back_btn;
            ImageView backButton = root.findViewById(id);
            if (backButton == null) break missingView;

            id = R.id.habit_color_btn;
            View colorButton = root.findViewById(id);
            if (colorButton == null) break missingView;

            id = R.id.habit_goal_btn;
            TextView goalButton = root.findViewById(id);
            if (goalButton == null) break missingView;

            id = R.id.habit_icon_btn;
            ImageView iconButton = root.findViewById(id);
            if (iconButton == null) break missingView;

            id = R.id.habit_name_box;
            EditText nameInput = root.findViewById(id);
            if (nameInput == null) break missingView;

            id = R.id.habit_unit_btn;
            TextView unitButton = root.findViewById(id);
            if (unitButton == null) break missingView;

            id = R.id.top_layout;
            RelativeLayout topLayout = root.findViewById(id);
            if (topLayout == null) break missingView;

            id = R.id.unit_target_btn;
            TextView targetButton = root.findViewById(id);
            if (targetButton == null) break missingView;

            // The root view is cast to ConstraintLayout, so the activity layout's root must be
            // that type.
            return new MainBinding((ConstraintLayout) root, addHabitButton, addHabitLayout, backButton,
                    colorButton, goalButton, iconButton, nameInput, unitButton, topLayout, targetButton);
        }
        // Reached only through a break; the message carries the resource name of the id that
        // failed.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    /**
     * Bind the views of the picker dialog layout, failing when one of them is missing
     */
    private static RecyclerRowBinding bindPickerLayout(View root) {
        // Same labeled-block check as bindMainLayout for the picker layout, whose root must be a
        // RelativeLayout.
        int id;
        missingView:
        {
            id = R.id.add_habit_recyclerView;
            RecyclerView recyclerView = root.findViewById(id);
            if (recyclerView == null) break missingView;

            id = R.id.dialogTitle;
            TextView titleText = root.findViewById(id);
            if (titleText == null) break missingView;

            return new RecyclerRowBinding((RelativeLayout) root, recyclerView, titleText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    /**
     * Bind the views of the unit dialog layout, failing when one of them is missing
     */
    private static HabitEditBinding bindUnitLayout(View root) {
        // Checks the seventeen views of the unit dialog in turn, in the same way as
        // bindMainLayout, and fails on the first one that is absent.
        int id;
        missingView:
        {
            id = R.id.cancel_button;
            TextView cancelButton = root.findViewById(id);
            if (cancelButton == null) break missingView;

            id = R.id.confused;
            ImageView confused = root.findViewById(id);
            if (confused == null) break missingView;

            id = R.id.currency_box;
            EditText currencyBox = root.findViewById(id);
            if (currencyBox == null) break missingView;

            id = R.id.currency_layout;
            LinearLayout currencyLayout = root.findViewById(id);
            if (currencyLayout == null) break missingView;

            id = R.id.grin;
            ImageView grin = root.findViewById(id);
            if (grin == null) break missingView;

            id = R.id.neutral;
            ImageView neutral = root.findViewById(id);
            if (neutral == null) break missingView;

            id = R.id.ok_button;
            TextView okButton = root.findViewById(id);
            if (okButton == null) break missingView;

            id = R.id.position_spinner;
            AppCompatSpinner positionSpinner = root.findViewById(id);
            if (positionSpinner == null) break missingView;

            id = R.id.rate_layout;
            LinearLayout rateLayout = root.findViewById(id);
            if (rateLayout == null) break missingView;

            id = R.id.sad;
            ImageView sad = root.findViewById(id);
            if (sad == null) break missingView;

            id = R.id.smile;
            ImageView smile = root.findViewById(id);
            if (smile == null) break missingView;

            id = R.id.time_layout;
            TextView timeLayout = root.findViewById(id);
            if (timeLayout == null) break missingView;

            id = R.id.unit_box;
            EditText unitBox = root.findViewById(id);
            if (unitBox == null) break missingView;

            id = R.id.unit_layout;
            LinearLayout unitLayout = root.findViewById(id);
            if (unitLayout == null) break missingView;

            id = R.id.unit_name;
            TextView unitName = root.findViewById(id);
            if (unitName == null) break missingView;

            id = R.id.unit_spinner;
            AppCompatSpinner unitSpinner = root.findViewById(id);
            if (unitSpinner == null) break missingView;

            id = R.id.unit_title;
            TextView unitTitle = root.findViewById(id);
            if (unitTitle == null) break missingView;

            id = R.id.units_layout;
            RelativeLayout unitsLayout = root.findViewById(id);
            if (unitsLayout == null) break missingView;

            // Arguments follow HabitEditBinding's constructor order; the root must be a
            // RelativeLayout.
            return new HabitEditBinding((RelativeLayout) root, cancelButton, confused, currencyBox,
                    currencyLayout, grin, neutral, okButton,
                    positionSpinner, rateLayout, sad, smile,
                    timeLayout, unitBox, unitLayout, unitName,
                    unitSpinner, unitTitle, unitsLayout);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    /**
     * Bind the views of the target dialog layout, failing when one of them is missing
     */
    private static TargetDialogBinding bindTargetLayout(View root) {
        // Checks the five target dialog views; unit_name is looked up in this layout's own tree,
        // separately from the unit dialog.
        int id;
        missingView:
        {
            id = R.id.cancel_button_target;
            TextView cancelButton = root.findViewById(id);
            if (cancelButton == null) break missingView;

            id = R.id.save_button_target;
            TextView saveButton = root.findViewById(id);
            if (saveButton == null) break missingView;

            id = R.id.target_box;
            EditText targetBox = root.findViewById(id);
            if (targetBox == null) break missingView;

            id = R.id.target_title;
            TextView titleText = root.findViewById(id);
            if (titleText == null) break missingView;

            id = R.id.unit_name;
            TextView unitNameText = root.findViewById(id);
            if (unitNameText == null) break missingView;

            // The root must be a RelativeLayout, as in the other dialog bindings.
            return new TargetDialogBinding((RelativeLayout) root, cancelButton, saveButton, targetBox,
                    titleText, unitNameText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    /**
     * Loads the habit named by habitId in the background, then copies its fields into the shared
     * state and fills the main screen and dialogs in edit mode.
     */
    public class HabitLoadTask extends AsyncTask<Void, Void, Habits> {

        @Override
        public Habits doInBackground(Void... voids) {

            // The repository is built for this habit id, and its habit field is read right after
            // construction.
            HabitRepository habitRepository = new HabitRepository(ActivityAddHabit.this, habitId);
            return habitRepository.habit;
        }

        @Override
        public void onPostExecute(Habits selectedHabit) {
            super.onPostExecute(selectedHabit);
            // Kept so the add button's edit branch can change and save this same object.
            habit = selectedHabit;
            String habitName = selectedHabit.getHabitName();

            iconIndex = selectedHabit.getHabitIcon();
            colorRes = selectedHabit.getHabitColor();
            goal = selectedHabit.getGoal();
            // The time field is a millisecond count stored as a string, so it is parsed back to a
            // long.
            timeMillis = Long.parseLong(selectedHabit.getTime());

            target = selectedHabit.getTarget();
            lastUnitType = selectedHabit.getLastUnitType();
            unitType = selectedHabit.getUnitType();
            // For Money only the name part before the position suffix is shown, e.g. "USD:Left"
            // displays as "USD".
            if (unitType.equals("Money")) {
                unit = FormatUtils.firstPart(selectedHabit.getUnit());
            } else {
                unit = selectedHabit.getUnit();
            }

            // With a real last unit type the spinner offers only that type and "None", with the
            // last type first.
            if (!lastUnitType.equals("None")) {
                spinnerItems[0] = selectedHabit.mLastUnitType;
                spinnerItems[1] = "None";

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        ActivityAddHabit.this, android.R.layout.simple_spinner_item, spinnerItems);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                unitDialogBinding.unitSpinner.setAdapter(adapter);

            }

            // Fills the buttons directly, with the same labels that showCount and showTarget
            // produce.
            mainBinding.unitButton.setText(DialogUtils.startText("Count: ").append(unit).toString());
            mainBinding.targetButton.setText(DialogUtils.startText("Target: ").append(target).toString());

            // The target button is shown only for Money, Unit and Time, matching applyUnitType.
            if (!selectedHabit.getUnitType().equals("Rate") && !selectedHabit.getUnitType().equals("None")) {
                mainBinding.targetButton.setVisibility(View.VISIBLE);
            }

            targetDialogBinding.targetBox.setText(selectedHabit.getTarget());
            // "None" shows as "0" in the box, and saving "0" turns it back into "None".
            if (selectedHabit.getTarget().equals("None")) {
                targetDialogBinding.targetBox.setText("0");
            }

            mainBinding.nameInput.setText(habitName);
            // Goals are one-based, so goal 7 shows frequencyLabels[6].
            mainBinding.goalButton.setText(Constants.frequencyLabels[goal - 1]);
            // An index beyond the icon array falls back to icon 32, the same default as iconIndex.
            mainBinding.iconButton.setImageResource(iconIndex < Constants.iconOptions.length ? Constants.iconOptions[iconIndex] : Constants.iconOptions[32]);
            mainBinding.iconButton.setColorFilter(getColor(colorRes));

            // getting color state list colored with currently selected color.
            ColorStateList colorStateList = ColorStateList.valueOf(getColor(colorRes));
            mainBinding.addHabitButton.setBackgroundTintList(colorStateList); //setting tint to the button
            GradientDrawable bgShape = (GradientDrawable) mainBinding.colorButton.getBackground();
            bgShape.setColor(getColor(colorRes));
        }
    }

    /**
     * Last step of an add: records the current year for the new habit, then closes the progress
     * dialog and the screen.
     */
    public class CleanupTask extends AsyncTask<Integer, Void, Void> {

        @Override
        public Void doInBackground(Integer... habitId) {

            // The argument is the habit id passed by createDayEntries; the year is the current one
            // as a string.
            YearHistory yearHistory = new YearHistory(habitId[0], DateUtils.currentYearString());
            YearHistoryDao dao = RoomDataBase.getInstance(ActivityAddHabit.this).yearsHistoryDao();
            // The insert is handed to its own async task and is not awaited before onPostExecute
            // closes the screen.
            new InsertYearHistoryTask(dao).execute(yearHistory);

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The progress dialog shown by the add button is closed here, on the main thread, just
            // before the activity finishes.
            progressDialog.dialog.dismiss();
            finish();
        }
    }
}
