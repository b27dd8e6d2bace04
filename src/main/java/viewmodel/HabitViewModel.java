package viewmodel;

import QuaviRel.Habits;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.db.HabitRepository;

import java.util.List;

/**
 * Gives the screens the live list of habits, ordered by position, that HabitRepository keeps
 * up to date as habit_table changes.
 */
public class HabitViewModel extends AndroidViewModel {

    public HabitRepository repository;
    public LiveData<List<Habits>> allHabits;

    public HabitViewModel(Application application) {
        super(application);
        repository = new HabitRepository(application);
        allHabits = repository.allHabits;
    }
}
