package com.rennenia;

import QuaviRel.Habits;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.habit.list.ReorderAdapter;
import app.ui.binding.RecyclerLayoutBinding;
import app.ui.touch.ReorderHost;
import app.ui.touch.SwipeCallback;
import viewmodel.HabitViewModel;

import java.util.List;

/**
 * Lists the habits in their stored order (positionId). A row is moved by dragging its handle, and
 * dropping it stores every habit's new position (ReorderAdapter.ReorderHolder.onItemClear).
 */
public class ActivityReorderHabit extends AppCompatActivity implements ReorderAdapter.ReorderCallback, ReorderHost, View.OnClickListener {

    public RecyclerLayoutBinding binding;
    public HabitViewModel viewModel;
    public ReorderAdapter adapter;
    public ItemTouchHelper itemTouchHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The holders store the order through reorderCallback, and the drag handles start a drag
        // through reorderHost's itemTouchHelper.
        ReorderAdapter.reorderCallback = this;
        ReorderAdapter.reorderHost = this;
        binding.icon.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel = new ViewModelProvider(this).get(HabitViewModel.class);
        viewModel.allHabits.observe(this, new Observer<List<Habits>>() {
            @Override
            public void onChanged(List<Habits> habits) {
                // Loaded once: a drop rewrites every positionId, and the list shown is already in
                // that order.
                viewModel.allHabits.removeObserver(this);
                adapter = new ReorderAdapter(ActivityReorderHabit.this, habits);
                binding.recyclerView.setAdapter(adapter);
                itemTouchHelper = new ItemTouchHelper(new SwipeCallback(adapter));
                itemTouchHelper.attachToRecyclerView(binding.recyclerView);
            }
        });
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
