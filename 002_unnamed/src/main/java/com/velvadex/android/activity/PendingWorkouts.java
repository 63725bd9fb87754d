/*
 * Shows the workouts waiting to be saved in a list, and lets the user delete single ones or save
 * them all at once. onCreateViewSafe builds the list and starts a fetch through
 * PendingWorkoutManager. MyGetPendingWorkoutCallback then fills PendingWorkoutsListAdapter and
 * switches between the list and the empty view. The save button hands the ready workouts to the
 * manager; after a save that is not a requested retry, the list is fetched again through the same
 * callback. The running fetch is kept in getPendingRequest so onStopSafe can cancel it. The three
 * @Inject fields and the BaseFragment members are set by PendingWorkouts$$InjectAdapter.
 */
package com.velvadex.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.Retriever;
import com.velvadex.android.dal.workouts.PendingWorkout;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.EmptyView;
import com.velvadex.android.ui.widget.RaisedImageButton;
import com.ua.zenvenix.workout.Workout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PendingWorkouts extends BaseFragment
{
    @Inject
    PendingWorkoutManager pendingWorkoutManager;

    private EmptyView emptyView;
    private RecyclerView recyclerView;
    /**
     * Created anew in every onCreateViewSafe before the fetch starts, so the fetch callback always
     * finds an adapter to fill.
     */
    private PendingWorkoutsListAdapter mAdapter;
    private Button saveWorkoutsButton;

    /**
     * Non-null only while a fetch is running. It is set each time getReadyPendingWorkout is called
     * and cleared by both outcomes of MyGetPendingWorkoutCallback, so onStopSafe never cancels a
     * request that has already finished.
     */
    private Retriever<?, ?, ?> getPendingRequest;

    @Inject
    WorkoutConverter workoutConverter;

    @Inject
    DateDurationDistanceSpeedFormat dateDurationDistanceSpeedFormat;

    /*************************/
    /*** FRAGMENT METHODS ***/
    /***********************/

    public static Bundle createArgs()
    {
        // The fragment reads no arguments, so an empty Bundle is enough.
        return new Bundle();
    }

    @Override
    public String getAnalyticsKey()
    {
        // Serves both as the analytics key and as the ad placement key passed to setAds in
        // onCreateViewSafe.
        return "Settings_Unsynced_Workouts";
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.pendingworkouts, container, false);
        getHostActivity().setContentTitle(R.string.pendingWorkouts);
        getHostActivity().setAds(getAnalyticsKey(), null);

        mAdapter = new PendingWorkoutsListAdapter();

        recyclerView = (RecyclerView)v.findViewById(R.id.lvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);

        emptyView = (EmptyView)v.findViewById(R.id.empty_view);
        emptyView.configureText(R.string.noPendingWorkouts, R.string.emptyString);
        emptyView.configureButton(0, null);

        saveWorkoutsButton = (Button)v.findViewById(R.id.saveWorkoutsButton);
        saveWorkoutsButton.setOnClickListener(new SaveAllPendingListener());

        // The manager answers on MyGetPendingWorkoutCallback. The returned Retriever is kept so
        // the fetch can be cancelled if the fragment stops first.
        getPendingRequest = pendingWorkoutManager.getReadyPendingWorkout(new MyGetPendingWorkoutCallback());

        return v;
    }

    @Override
    public void onStopSafe()
    {
        // The null check skips cancelling when no fetch is outstanding, for example after the list
        // has already arrived.
        if(getPendingRequest != null)
        {
            getPendingRequest.cancel();
        }
    }

    protected void showError()
    {
        // The OK button only closes the dialog. Unlike a failed list load in
        // MyGetPendingWorkoutCallback, a failed save leaves the screen open.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton) {}
        };

        AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
        alert.setTitle(getString(R.string.error));
        alert.setMessage(getString(R.string.workoutFailMsg));
        alert.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), listener);

        alert.show();
    }

    /****************************/
    /*** PRIVATE METHODS ***/
    /**************************/

    private void showRecyclerView(boolean show)
    {
        // Only the empty branch touches saveWorkoutsButton. Once it is hidden, a later non-empty
        // result does not show it again.
        if(show) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setEnabled(true);
        }else{
            emptyView.setVisibility(View.VISIBLE);
            saveWorkoutsButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles both the first load and the reload after saving. Each outcome clears
     * getPendingRequest first, so a later onStopSafe does not cancel a finished request.
     */
    private class MyGetPendingWorkoutCallback implements PendingWorkoutManager.GetPendingWorkoutCallback
    {
        @Override
        public void onDataReceived(List<PendingWorkout> allPendingWorkouts)
        {
            getPendingRequest = null;
            mAdapter.updateItems(allPendingWorkouts);
            // A null or empty list shows the empty view. updateItems ignores null, so a null
            // result keeps whatever rows the adapter already held. Example: 3 workouts give a
            // visible list of 3 rows; 0 workouts give the empty view and hide the save button.
            showRecyclerView((allPendingWorkouts != null && allPendingWorkouts.size() > 0));
        }

        @Override
        public void onDataError(int errorResources)
        {
            getPendingRequest = null;
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int whichButton)
                {
                    // A failed load closes the screen once the user presses OK.
                    finish();
                }
            };

            AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
            alert.setTitle(getString(R.string.error));
            alert.setMessage(getString(R.string.workoutFailMsg));
            alert.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), listener);

            alert.show();
        }
    }

    private class MyProcessRequestPendingWorkoutCallback implements PendingWorkoutManager.ProcessAllPendingWorkoutCallback
    {
        @Override
        public void onDataReceived(PendingWorkoutManager.ProcessAllPendingWorkoutResponse response)
        {
            // Nothing is shown or reloaded once the user has left the screen. A requested retry is
            // reported as an error. Otherwise the list is fetched again so that saved workouts
            // drop out of it.
            if (!isAdded()) {
                return;
            }
            if (response.isRequestedRetry()) {
                showError();
            }
            else {
                getPendingRequest = pendingWorkoutManager.getReadyPendingWorkout(new MyGetPendingWorkoutCallback());
            }
        }

        @Override
        public void onDataError(int error)
        {
            // The dialog needs an attached activity, so it is only shown while the fragment is
            // still added.
            if (isAdded()) {
                showError();
            }
        }
    }

    /**********************/
    /*** CLASSES ***/
    /********************/

    private class PendingWorkoutViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView title;
        private final TextView subText;
        private PendingWorkout pendingWorkout;
        private RaisedImageButton deleteButton;
        /**
         * Built from the pending workout in init and read by getSubText, so getSubText may only
         * run after init.
         */
        private Workout workout;

        public PendingWorkoutViewHolder(View itemView)
        {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tvMmfItem);
            subText = (TextView) itemView.findViewById(R.id.tvMmfItemButtonExtra);
            deleteButton = (RaisedImageButton) itemView.findViewById(R.id.buttonDelete);
        }

        public void init(PendingWorkout item){
            pendingWorkout = item;

            // The converter turns the stored workout info into a Workout, with the two other
            // arguments passed as null. The workout's name becomes the row title.
            workout = workoutConverter.toUaSdkWorkout(pendingWorkout.getWorkoutInfo(), null, null);
            title.setText(workout.getName());
            subText.setText(getSubText());
            // A new listener is set on every bind. It reads pendingWorkout from this holder at
            // click time, so a recycled holder acts on whichever item it was last bound to.
            deleteButton.setOnClickListener(new MyWorkoutClickListener());
        }

        public String getSubText(){
            int second = 0;
            double distance = 0;

            // A missing total counts as zero, so a workout with no recorded distance is formatted
            // with 0 distance instead of failing on null. Active time is reduced to a whole number
            // with intValue().
            if(workout.getAggregates().getActiveTimeTotal() != null)
            {
                second = workout.getAggregates().getActiveTimeTotal().intValue();
            }
            if(workout.getAggregates().getDistanceTotal() != null)
            {
                distance = workout.getAggregates().getDistanceTotal().doubleValue();
            }

            return dateDurationDistanceSpeedFormat.format(workout.getStartTime(), second, distance);
        }

        private class MyWorkoutClickListener implements View.OnClickListener
        {

            public MyWorkoutClickListener()
            {
            }

            @Override
            public void onClick(View workout)
            {
                // Ignores a click on a holder that has never been bound to an item.
                if (pendingWorkout == null)
                {
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setTitle(R.string.pendingWorkouts);
                builder.setMessage(R.string.confirm_delete_pending_workout);

                // On Yes, the manager deletes the workout with no callback, and the row is removed
                // from the adapter at once, without waiting for the delete to finish.
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // delete the workout
                        pendingWorkoutManager.deletePendingSave(pendingWorkout, null);
                        // remove
                        mAdapter.removeItem(pendingWorkout);
                    }
                });

                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                    }
                });


                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    private class SaveAllPendingListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // All complete pending workouts go to the manager in one call. The result arrives on
            // MyProcessRequestPendingWorkoutCallback, which shows an error or reloads the list.
            pendingWorkoutManager.processAllCompletePendingWorkout(new MyProcessRequestPendingWorkoutCallback());
        }
    }

    private class PendingWorkoutsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        /**
         * The adapter's own list: updateItems copies into it, so later changes to the caller's
         * list do not reach the adapter.
         */
        private List<PendingWorkout> pendingWorkouts = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_workout_list_item, parent, false);
            return new PendingWorkoutViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            // Both casts hold because onCreateViewHolder only ever creates
            // PendingWorkoutViewHolder.
            PendingWorkout pendingWorkout = (PendingWorkout)getItem(position);
            ((PendingWorkoutViewHolder) holder).init(pendingWorkout);
        }

        private Object getItem(int position) {
            return pendingWorkouts.get(position);
        }


        private void removeItem(PendingWorkout pendingWorkout) {
            // List.remove(Object) compares by equals and removes only the first match. If nothing
            // matches, the list is unchanged and the adapter is just refreshed. When the last row
            // goes, the empty view replaces the list and no notify is sent.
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

        public void updateItems(List<PendingWorkout> allPendingWorkouts)
        {
            // A null list leaves the current items untouched, while an empty list clears them.
            if (allPendingWorkouts != null) {
                pendingWorkouts.clear();
                pendingWorkouts.addAll(allPendingWorkouts);
                notifyDataSetChanged();
            }
        }
    }
}
