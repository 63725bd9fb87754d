/*
 * Shows the workouts passed in through the arguments as a selectable list and lets the user
 * confirm one for calibration. onCreate reads the list and the unit flag. onCreateView wires the
 * confirm button and leaves it disabled. onStart clears any selection and installs a fresh
 * adapter, so a selection does not survive a stop and restart. A row click from the adapter stores
 * the workout and enables the button. Confirm passes that workout to the host, which must
 * implement WorkoutFragmentListener.
 */
package com.ua.qualevel.ui.calibration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ua.qualevel.control.shoehome.AtlasShoeWorkout;
import com.ua.qualevel.ui.R;
import com.velvadex.android.device.shoehome.ShoeWorkoutViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that leads the user through a workout selection before letting them edit the Atlas's calibration factor. The interface,
 * {@link AtlasCalibrationWorkoutFragment.WorkoutFragmentListener}, allows messages back to the parent controller for transition from this view
 * to the calibration tool.
 */

public class AtlasCalibrationWorkoutFragment extends Fragment {

    public static final String FRAGMENT_TAG = "workout";

    private static final String USER_MEASUREMENT = "userMeasurement";
    private static final String WORKOUT_LIST = "workoutList";
    /**
     * Passed into every view model so that pace and distance text use the user's units.
     */
    private boolean isMetric;
    private TextView workoutCopy;
    private RecyclerView workoutRecycler;
    private TextView workoutTitle;
    private Button workoutSelectButton;
    /**
     * Null until a row is clicked; the confirm handler checks it as well as the button's enabled
     * state.
     */
    private AtlasShoeWorkout selectedWorkout;
    private WorkoutFragmentListener workoutFragmentListener;
    private List<AtlasShoeWorkout> workoutList;

    /**
     * Wraps each workout in a view model in list order, so adapter positions match list indexes;
     * an empty list yields an empty adapter.
     */
    private List<ShoeWorkoutViewModel> buildViewModelList(final List<AtlasShoeWorkout> atlasShoeWorkouts) {
        final List<ShoeWorkoutViewModel> atlasShoeWorkoutViewModels = new ArrayList<>(atlasShoeWorkouts.size());
        for (AtlasShoeWorkout atlasShoeWorkout : atlasShoeWorkouts) {
            atlasShoeWorkoutViewModels.add(new ShoeWorkoutViewModel(atlasShoeWorkout, isMetric));
        }

        return atlasShoeWorkoutViewModels;
    }

    /**
     * Runs from onStart, so a fresh adapter, with no row selected, is installed each time the
     * fragment becomes visible. The divider decoration is added only once per RecyclerView.
     */
    private void initWorkoutRecycler() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        final AtlasWorkoutRecyclerAdapter adapter = new AtlasWorkoutRecyclerAdapter(buildViewModelList(workoutList), new AtlasCalibrationWorkoutListener());
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(workoutRecycler.getContext(),
                layoutManager.getOrientation());

        if (workoutRecycler.getItemDecorationCount() == 0) {
            workoutRecycler.addItemDecoration(dividerItemDecoration);
        }
        workoutRecycler.setLayoutManager(layoutManager);
        workoutRecycler.setAdapter(adapter);
    }

    /**
     * Takes an ArrayList because the Bundle stores a Parcelable ArrayList.
     */
    public static AtlasCalibrationWorkoutFragment newInstance(final ArrayList<AtlasShoeWorkout> workoutList, final boolean isMetric) {
        final AtlasCalibrationWorkoutFragment workoutFragment = new AtlasCalibrationWorkoutFragment();
        final Bundle args = new Bundle();
        args.putParcelableArrayList(WORKOUT_LIST, workoutList);
        args.putBoolean(USER_MEASUREMENT, isMetric);
        workoutFragment.setArguments(args);
        return workoutFragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host activity must implement the callback; any other host fails fast when attached.
        if (context instanceof WorkoutFragmentListener) {
            workoutFragmentListener = (WorkoutFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement WorkoutFragmentListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            workoutList = getArguments().getParcelableArrayList(WORKOUT_LIST);
            isMetric = getArguments().getBoolean(USER_MEASUREMENT);
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_atlas_calibration_workout, container, false);
        workoutRecycler = root.findViewById(R.id.atlas_calibration_workout_recycler);
        workoutTitle = root.findViewById(R.id.atlas_calibration_workout_title);
        workoutCopy = root.findViewById(R.id.atlas_calibration_workout_copy);
        workoutSelectButton = root.findViewById(R.id.atlas_calibration_workout_confirm_button);
        workoutSelectButton.setOnClickListener(new WorkoutSelectListener());
        // Disabled until a row is picked; onStart disables it again on every restart.
        workoutSelectButton.setEnabled(false);
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        workoutFragmentListener = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into a new ArrayList because the field is typed as List and the Bundle needs an
        // ArrayList.
        outState.putParcelableArrayList(WORKOUT_LIST, new ArrayList<>(workoutList));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The new adapter built below highlights no row, so the selection and the button are reset
        // to match it.
        selectedWorkout = null;
        workoutSelectButton.setEnabled(false);
        initWorkoutRecycler();
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The Android lifecycle runs this before onStart, so the recycler built in onStart uses
        // the restored list.
        if(savedInstanceState != null) workoutList = savedInstanceState.getParcelableArrayList(WORKOUT_LIST);
    }

    public interface WorkoutFragmentListener {

        /**
         * Callback the host activity must implement to receive the workout the user confirmed.
         */
        void onWorkoutSet(final AtlasShoeWorkout atlasShoeWorkout);
    }

    private class AtlasCalibrationWorkoutListener implements AtlasWorkoutClickListener {

        @Override
        public void onWorkoutClick(final AtlasShoeWorkout atlasShoeWorkout) {
            // Called by the adapter on each row click; the latest click replaces any earlier
            // choice.
            selectedWorkout = atlasShoeWorkout;
            workoutSelectButton.setEnabled(true);
        }
    }

    private class WorkoutSelectListener implements View.OnClickListener {

        @Override
        public void onClick(final View view) {
            if(workoutFragmentListener != null && selectedWorkout != null) {
                workoutFragmentListener.onWorkoutSet(selectedWorkout);
            }
        }
    }
}
