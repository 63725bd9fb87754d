/*
 * Holds the workouts screen's rows in a list that grows one page at a time. addAll appends a page
 * and keeps its next-page reference, and loadNext fetches that reference in an ExecutorTask and
 * appends the result. A generation counter ties each fetch to the list it was started for, so a
 * result that returns after clear() is dropped. Selection state lives in one set that binding,
 * taps and long presses share.
 */
package com.velvadex.android.activity.workout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.workout.Workout;
import com.velvadex.android.R;
import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.ExecutorTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import unnamed.ActivityTypeException;
import unnamed.WorkoutManager2;

/**
 * The workouts screen's list: the pages of the user's workouts as they arrive (the next page is
 * fetched on loadNext), with a selection mode that a long press starts.
 */
public class WorkoutsListAdapter extends RecyclerView.Adapter<WorkoutViewHolder> {

    private final WorkoutManager2 workoutManager;
    private final DateTimeFormat dateTimeFormat;
    private final List<Workout> workouts = new ArrayList<>();
    /**
     * Membership uses Workout's equals and hashCode, so two equal workouts count as one selection.
     */
    private final Set<Workout> selectedWorkouts = new HashSet<>();
    private WorkoutViewHolder.Listener listener;
    /**
     * Null once the last page has arrived or after clear(); canLoadNext is false while it is null.
     */
    private EntityListRef<Workout> nextPage;
    private boolean loading = false;
    private boolean selectionMode = false;
    /**
     * Raised by clear(). A fetch whose captured value no longer matches this one is ignored when
     * it returns.
     */
    private int generation = 0;

    @Inject
    public WorkoutsListAdapter(WorkoutManager2 workoutManager, DateTimeFormat dateTimeFormat) {
        this.workoutManager = workoutManager;
        this.dateTimeFormat = dateTimeFormat;
    }

    /**
     * The listener is passed to every bound row, so set it before any rows are bound.
     */
    public void init(WorkoutViewHolder.Listener listener) {
        this.listener = listener;
    }

    public void clear() {
        workouts.clear();
        selectedWorkouts.clear();
        nextPage = null;
        generation++;
        loading = false;
        notifyDataSetChanged();
    }

    public void addAll(EntityList<Workout> page) {
        workouts.addAll(page.getAll());
        nextPage = page.getNextPage();
        notifyDataSetChanged();
    }

    public boolean canLoadNext() {
        return !loading && nextPage != null;
    }

    /**
     * Call this only when canLoadNext is true. For example, a fetch starts with generation 3 and
     * clear() raises it to 4, so the returned page is thrown away and loading keeps the false that
     * clear() set.
     */
    public void loadNext() {
        loading = true;
        final int requestGeneration = generation;
        new ExecutorTask<EntityListRef<Workout>, Void, EntityList<Workout>>() {
            @Override
            protected EntityList<Workout> onExecute(EntityListRef<Workout>... params) {
                try {
                    return workoutManager.fetchWorkoutList(params[0]);
                } catch (ActivityTypeException e) {
                    MmfLogger.error(WorkoutsListAdapter.class, "Failed to fetch the next page of workouts.", e);
                    // A failed fetch yields null. loading is reset but nextPage stays, so the same
                    // page can be requested again.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(EntityList<Workout> page) {
                if (requestGeneration != generation) {
                    return;
                }
                loading = false;
                if (page != null) {
                    addAll(page);
                }
            }
        }.execute(nextPage);
    }

    public Set<Workout> getSelectedWorkouts() {
        // The live set is returned, not a copy, so a caller that changes it changes the adapter's
        // selection.
        return selectedWorkouts;
    }

    public void clearSelectedWorkouts() {
        selectedWorkouts.clear();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void enableItemSelection() {
        selectionMode = true;
        notifyDataSetChanged();
    }

    public void disableItemSelection() {
        selectionMode = false;
        selectedWorkouts.clear();
        notifyDataSetChanged();
    }

    /**
     * Selects the row, or deselects it when selected; returns how many rows are selected.
     */
    public int handleSelect(int position) {
        Workout workout = workouts.get(position);
        // remove reports whether the workout was present, and the workout is added only when it
        // was not. With two rows selected, tapping a third returns 3 and tapping a selected one
        // returns 1.
        if (!selectedWorkouts.remove(workout)) {
            selectedWorkouts.add(workout);
        }
        notifyItemChanged(position);
        return selectedWorkouts.size();
    }

    /**
     * A long press outside selection mode selects its row and asks for selection mode (true).
     */
    public boolean handleLongPress(int position) {
        // Does not switch selection mode on or redraw; the caller does that after a true result. A
        // position outside the list, such as -1, is refused.
        if (selectionMode || position < 0 || position >= workouts.size()) {
            return false;
        }
        selectedWorkouts.add(workouts.get(position));
        return true;
    }

    @Override
    public int getItemCount() {
        return workouts.size();
    }

    @Override
    public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_workout_card, parent, false));
    }

    @Override
    public void onBindViewHolder(WorkoutViewHolder holder, int position) {
        Workout workout = workouts.get(position);
        // Rows without a start time get a null subtitle.
        String date = workout.getStartTime() == null ? null : dateTimeFormat.formatWorkoutDate(workout.getStartTime());
        holder.bind(workout, date, selectionMode, selectedWorkouts.contains(workout), listener);
    }
}
