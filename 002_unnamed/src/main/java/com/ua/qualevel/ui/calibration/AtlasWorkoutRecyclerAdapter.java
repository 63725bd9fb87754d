/*
 * Binds workout view models to list rows and tracks one selected row, which is drawn with a green
 * background and a check icon. The context and both background colors are captured in
 * onCreateViewHolder; RecyclerView creates a holder before binding one, so onBindViewHolder can
 * rely on them. A row click moves the selection, asks both the new and the old rows to rebind, and
 * passes the clicked workout to the listener.
 */
package com.ua.qualevel.ui.calibration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.ua.qualevel.control.shoehome.AtlasShoeWorkout;
import com.ua.qualevel.ui.R;
import com.velvadex.android.device.shoehome.ShoeWorkoutViewModel;

import java.util.List;

/**
 * A recycler adapter containing information about a workout summary and an {@link AtlasWorkoutClickListener} to allow
 * clicks on recycler view elements.
 */
 public class AtlasWorkoutRecyclerAdapter extends RecyclerView.Adapter<AtlasWorkoutRecyclerAdapter.WorkoutViewHolder>{

    private Context context;
    /**
     * Holds a resolved color value from getColor, not a resource id; the same applies to
     * whiteBackgroundRes.
     */
    private int greenBackgroundRes;
    private AtlasWorkoutClickListener listener;
    /**
     * NO_POSITION means no row is highlighted, which is the state of every new adapter.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private int previousPosition = RecyclerView.NO_POSITION;
    private int whiteBackgroundRes;
    private List<ShoeWorkoutViewModel> workoutList;

    public AtlasWorkoutRecyclerAdapter(final List<ShoeWorkoutViewModel> workoutList, final AtlasWorkoutClickListener listener) {
        this.workoutList = workoutList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return workoutList != null ? workoutList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final WorkoutViewHolder workoutViewHolder, final int position) {

        final ShoeWorkoutViewModel workoutViewModel = workoutList.get(position);
        final AtlasShoeWorkout workout = workoutViewModel.getAtlasShoeWorkout();

        // Every bind sets both the background and the icon, because recycled views keep whatever
        // an earlier row left in them.
        if(selectedPosition == position) {
            workoutViewHolder.itemView.setBackgroundColor(greenBackgroundRes);
            workoutViewHolder.activityImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_green_check));
        } else {
            workoutViewHolder.itemView.setBackgroundColor(whiteBackgroundRes);
            workoutViewHolder.activityImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_act_run_dark));
        }

        workoutViewHolder.workoutName.setText(workout.getName());
        workoutViewHolder.workoutDate.setText(workoutViewModel.getDateString(context));
        workoutViewHolder.workoutTime.setText(workoutViewModel.getDurationString());
        workoutViewHolder.workoutPace.setText(workoutViewModel.getPaceString(context));
        workoutViewHolder.workoutCadence.setText(workoutViewModel.getCadenceString(context));
    }

    @Override
    public WorkoutViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.atlas_workout_view, viewGroup, false);
        // Stored for the bind calls, which need it for drawables and view model strings.
        context = viewGroup.getContext();
        greenBackgroundRes = context.getResources().getColor(R.color.selected_workout_green);
        whiteBackgroundRes = context.getResources().getColor(android.R.color.white);
        return new WorkoutViewHolder(view);
    }

    public class WorkoutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView activityImage;
        TextView workoutCadence;
        TextView workoutDate;
        TextView workoutName;
        TextView workoutPace;
        TextView workoutTime;

        WorkoutViewHolder(final View v) {
            super(v);
            activityImage = v.findViewById(R.id.atlas_workout_type_image);
            workoutName = v.findViewById(R.id.atlas_workout_title);
            workoutTime = v.findViewById(R.id.atlas_workout_time);
            workoutPace = v.findViewById(R.id.atlas_workout_pace);
            workoutCadence = v.findViewById(R.id.atlas_workout_cadence);
            workoutDate = v.findViewById(R.id.atlas_workout_date);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The old position is saved before it is overwritten, so both rows can be rebound.
            // Clicking the selected row again rebinds it and leaves it selected.
            previousPosition = selectedPosition;
            selectedPosition = getAdapterPosition();
            notifyItemChanged(selectedPosition);
            notifyItemChanged(previousPosition);
            // The workout is read from the view model at the clicked position and passed to the
            // listener.
            final AtlasShoeWorkout selectedAtlasWorkout = workoutList.get(getAdapterPosition()).getAtlasShoeWorkout();
            listener.onWorkoutClick(selectedAtlasWorkout);
        }
    }
}
