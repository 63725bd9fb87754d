/*
 * Shows the workouts that are waiting to be saved, lets the user delete one at a time, and offers
 * a button that saves them all. Creating the view starts a load task, and its result fills the
 * adapter's list. The save button runs a save task, and on SUCCESS that task starts a new load
 * task so the list is refreshed. The two task fields mark work in progress: each is cleared in its
 * task's onFinally, a non-null save field blocks a second save, and onStopSafe cancels whichever
 * one is still set.
 */
package com.velvadex.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.workouts.pending.PendingWorkout;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager.Result;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.EmptyView;
import com.ua.logging.tags.UaLogTags;
import unnamed.ActivityTypeException;
import com.ua.zenvenix.internal.Precondition;
import com.ua.zenvenix.workout.Workout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PendingWorkoutsFragment extends BaseFragment {

    @Inject
    UaExceptionHandler uaExceptionHandler;

    /**
     * Created in onCreateViewSafe; the tasks and listeners below call it without a null check, so
     * they depend on the view having been created first.
     */
    private PendingWorkoutsListAdapter mAdapter;
    private RecyclerView recyclerView;
    private EmptyView emptyView;

    @Inject
    PendingWorkoutManager pendingWorkoutManager;
    @Inject
    WorkoutConverter workoutConverter;
    @Inject
    DateDurationDistanceSpeedFormat dateDurationDistanceSpeedFormat;
    @Inject
    WorkoutNameFormat workoutNameFormat;

    /**
     * Set while a load is in flight and nulled by the task's onFinally; MySavePendingWorkoutTask
     * also replaces it when it starts its own reload.
     */
    private MyGetPendingWorkoutTask getPendingWorkoutTask;
    /**
     * Doubles as a guard: SaveAllPendingListener starts a save only while this is null, so
     * repeated taps during a save do nothing.
     */
    private MySavePendingWorkoutTask savePendingWorkoutTask;

    private Button saveWorkoutsButton;
    private RelativeLayout saveWorkoutsProgressBarLayout;

    /**
     * Returns an empty Bundle; the fragment reads no arguments from it.
     */
    public static Bundle createArgs(){
        Bundle args = new Bundle();
        return args;
    }

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public String getAnalyticsKey() {
        return "settings_unsynced_workouts";
    }

    //region LifeCycle
    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host attaches the returned view itself.
        View view = inflater.inflate(R.layout.pendingworkouts, container, false);
        getHostActivity().setContentTitle(R.string.pendingWorkouts);

        mAdapter = new PendingWorkoutsListAdapter();

        recyclerView = (RecyclerView) view.findViewById(R.id.lvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        emptyView.configureText(R.string.noPendingWorkouts,R.string .emptyString);
        emptyView.configureButton(0, null);


        saveWorkoutsButton = (Button) view.findViewById(R.id.saveWorkoutsButton);
        saveWorkoutsButton.setOnClickListener(new SaveAllPendingListener());

        saveWorkoutsProgressBarLayout = (RelativeLayout) view.findViewById(R.id.save_workouts_progress_layout);

        // A new load starts every time the view is created, so recreating the view reloads the
        // list.
        getPendingWorkoutTask = new MyGetPendingWorkoutTask();
        getPendingWorkoutTask.execute();

        return view;
    }

    @Override
    public void onStopSafe(){
        // Null checks are needed because both fields are null whenever no task of that kind is
        // running.
        if (getPendingWorkoutTask != null) {
            getPendingWorkoutTask.cancel();
        }
        if (savePendingWorkoutTask != null) {
            savePendingWorkoutTask.cancel();
        }

    }
    //endregion

    //region UI Helper Methods
    protected void showError() {
        // The OK handler is empty, so pressing OK only closes the dialog; the save task calls this
        // when the result is not SUCCESS.
        DialogInterface.OnClickListener clickHandler = (dialog, which) -> {
        };

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(getString(R.string.error));
        alertDialog.setMessage(getString(R.string.workoutFailMsg));
        alertDialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), clickHandler);
        alertDialog.show();
    }

    /**
     * true shows the list and false shows the empty view; only the false branch touches
     * saveWorkoutsButton, so once hidden it stays hidden until the view is recreated.
     */
    private void showRecyclerView(boolean value) {
        if (value) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setEnabled(true);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            saveWorkoutsButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

        }
    }
    //endregion

    //region RecyclerView Adapter
    private class PendingWorkoutsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Replaced as a whole by updateItems and shrunk by removeItem; its positions are the
         * RecyclerView positions.
         */
        private List<PendingWorkout> pendingWorkouts = new ArrayList<>();

        private PendingWorkoutsListAdapter() {

        }

        private Object getItem(int position) {
            return pendingWorkouts.get(position);
        }

        /**
         * Example: with 2 items, deleting one leaves 1 and triggers a full refresh; deleting the
         * last leaves 0, which switches to the empty view instead of notifying.
         */
        private void removeItem(PendingWorkout pendingWorkout) {
            pendingWorkouts.remove(pendingWorkout);
            if (pendingWorkouts.size() == 0) {
                showRecyclerView(false);
            }
            else {
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return pendingWorkouts.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Both casts hold because onCreateViewHolder builds only PendingWorkoutViewHolder,
            // whatever the viewType.
            PendingWorkout pendingWorkout = (PendingWorkout) getItem(position);
            PendingWorkoutViewHolder holder = (PendingWorkoutViewHolder) viewHolder;
            holder.init(pendingWorkout);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            return new PendingWorkoutViewHolder(layoutInflater.inflate(R.layout.pending_workout_list_item, viewGroup, false));
        }

        void updateItems(List<PendingWorkout> items) {
            // A null list is ignored, so the previous items stay on screen.
            if (items != null) {
                pendingWorkouts.clear();
                pendingWorkouts.addAll(items);
                notifyDataSetChanged();
            }
        }
    }
    //endregion

    //region RecyclerView View Holder
    private class PendingWorkoutViewHolder extends RecyclerView.ViewHolder {
        private PendingWorkout pendingWorkout;
        private Workout workout;
        private final TextView title;
        private final TextView subText;
        private ImageView deleteButton;
        PendingWorkoutViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.tvMmfItem);
            subText = (TextView) itemView.findViewById(R.id.tvMmfItemButtonExtra);
            deleteButton = (ImageView) itemView.findViewById(R.id.buttonDelete);
        }

        /**
         * Relies on workout having been set by init. Missing totals count as 0; an active time of
         * 1800.7 becomes 1800 through intValue.
         */
        String getSubText() {
            int time = 0;
            double distance = 0;

            if (workout.getAggregates().getActiveTimeTotal() != null) {
                time = workout.getAggregates().getActiveTimeTotal().intValue();
            }
            if (workout.getAggregates().getDistanceTotal() != null) {
                distance = workout.getAggregates().getDistanceTotal();
            }

            return dateDurationDistanceSpeedFormat.format(workout.getStartTime(), time,
                    distance);
        }

        public void init(PendingWorkout pendingWorkout) {
            this.pendingWorkout = pendingWorkout;
            // The converted Workout is kept in the holder so the title and getSubText both read
            // from it; the two extra arguments are passed as null.
            this.workout = workoutConverter.toUaSdkWorkout(pendingWorkout.getWorkoutInfo(), null, null);

            // A stored name is shown as it is; otherwise a localized name is built from the
            // workout.
            if (workout.getName() != null) {
                title.setText(workout.getName());
            }
            else {
                title.setText(workoutNameFormat.getLocalizedWorkoutName(workout));
            }

            subText.setText(getSubText());
            // The listener reads the holder's pendingWorkout field when clicked, so after a rebind
            // it acts on the newly bound item.
            deleteButton.setOnClickListener(new MyWorkoutClickListener());
        }

        private class MyWorkoutClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                if (pendingWorkout != null) {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle(R.string.pendingWorkouts);
                    alertDialog.setMessage(R.string.confirm_delete_pending_workout);
                    alertDialog.setPositiveButton(R.string.yes, (dialog, which) -> {
                        // The row is removed from the adapter right after the manager call,
                        // without waiting for any result; the second argument is null.
                        pendingWorkoutManager.deletePendingWorkout(pendingWorkout, null);
                        mAdapter.removeItem(pendingWorkout);
                    });
                    alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> {

                    });
                    alertDialog.create().show();
                }
            }
        }
    }
    //endregion

    private class SaveAllPendingListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                // If this throws ActivityTypeException, the catch below sends it to
                // uaExceptionHandler and no save starts.
                Precondition.isConnected(appContext);
                MmfLogger.info(PendingWorkoutsFragment.class, "Beginning pending workouts sync", UaLogTags.WORKOUT_SYNC);
                if (savePendingWorkoutTask == null) {
                    savePendingWorkoutTask = new MySavePendingWorkoutTask();
                    savePendingWorkoutTask.execute();
                    // The progress layout is hidden again in the save task's onFinally.
                    saveWorkoutsProgressBarLayout.setVisibility(View.VISIBLE);
                }
            } catch (ActivityTypeException e) {
                uaExceptionHandler.handleException(PendingWorkoutsFragment.class, e);
            }

        }

    }

    private class MyGetPendingWorkoutTask extends ExecutorTask<Void, Void, List<PendingWorkout>> {
        @Override
        protected List<PendingWorkout> onExecute(Void... params) {
            // Loads the ready pending workouts, including the ones marked with fatal errors.
            return pendingWorkoutManager.getReadyPendingWorkoutsIncludingFatalErrors();
        }

        @Override
        protected void onFinally() {
            // Clearing the field means onStopSafe does not try to cancel a finished task.
            getPendingWorkoutTask = null;
        }

        @Override
        protected void onException(Exception e) {
            // Pressing OK here calls finish(), unlike showError, whose OK only closes the dialog.
            DialogInterface.OnClickListener clickHandler = (dialog, which) -> finish();

            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.setTitle(getString(R.string.error));
            alertDialog.setMessage(getString(R.string.workoutFailMsg));
            alertDialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), clickHandler);
            alertDialog.show();
        }

        @Override
        protected void onPostExecute(List<PendingWorkout> pendingWorkouts) {
            mAdapter.updateItems(pendingWorkouts);
            // A null or empty result shows the empty view, which also hides the save button.
            showRecyclerView(pendingWorkouts != null && pendingWorkouts.size() > 0);
        }
    }

    private class MySavePendingWorkoutTask extends ExecutorTask<Void, Void, PendingWorkoutManager.Result> {

        @Override
        protected Result onExecute(Void... params) {
            // On SUCCESS a fresh load task is started from here and overwrites
            // getPendingWorkoutTask, so the list shows whatever is left after saving.
            final Result result = pendingWorkoutManager.saveAllReadyPendingWorkoutsIncludingFatals();
            if (result == Result.SUCCESS) {
                MmfLogger.info(PendingWorkoutsFragment.class, "Getting pending workouts", UaLogTags.WORKOUT_SYNC);
                getPendingWorkoutTask = new MyGetPendingWorkoutTask();
                getPendingWorkoutTask.execute();
            }
            return result;
        }

        @Override
        protected void onFinally() {
            // The layout may be null if the task ends before the view has been set up.
            if (saveWorkoutsProgressBarLayout != null) {
                saveWorkoutsProgressBarLayout.setVisibility(View.GONE);
            }
            savePendingWorkoutTask = null;
        }

        @Override
        protected void onPostExecute(Result result) {
            if (result != Result.SUCCESS) {

                showError();

                // String.valueOf turns a null result into the text "null" instead of throwing.
                String resultString = String.valueOf(result);
                MmfLogger.info(PendingWorkoutsFragment.class, "There was an error syncing pending workouts. Result of syncing = " + resultString, UaLogTags.WORKOUT_SYNC);
            }
        }
    }
}
