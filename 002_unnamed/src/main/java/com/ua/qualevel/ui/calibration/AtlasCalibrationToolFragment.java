/*
 * Lets the user adjust a shoe's calibration factor for one workout and see the workout's distance
 * recomputed live. The host supplies a calibration payload and a workout through the arguments.
 * The factor can be changed by dragging the seek bar or by tapping the minus and plus adjusters.
 * Every change goes into updatedCalibrationFactor, is mirrored on the bar, and redraws the factor
 * and distance text through AtlasCalibrationUtil. The confirm button reports the chosen factor to
 * the host activity, which must implement CalibrationToolListener. The factor and payload are
 * saved and restored across view recreation.
 */
package com.ua.qualevel.ui.calibration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.ua.qualevel.control.shoehome.AtlasShoeWorkout;
import com.ua.qualevel.ui.R;
import com.velvadex.android.device.shoehome.ShoeWorkoutViewModel;

import java.text.DecimalFormat;

/**
 * A fragment that allows the user to change their calibration factor and reflect the adjusted distance of their workout.
 * See {@link AtlasCalibrationToolFragment.CalibrationToolListener} for messages back to the main controller activity
 * See {@link AtlasCalibrationPayload} for data required to properly display the calibration factor range of values
 */
public class AtlasCalibrationToolFragment extends Fragment {

    public static final String FRAGMENT_TAG = "calibrationTool";

    /**
     * Argument key for the workout. CALIBRATION_PAYLOAD below is used both as an argument key and
     * as a saved-state key.
     */
    private static final String ATLAS_WORKOUT = "atlasWorkout";
    private static final String CALIBRATION_PAYLOAD = "calibrationPayload";
    /**
     * One two-decimal pattern formats both the distance and the calibration factor text.
     */
    private static final String DISTANCE_FORMAT = "0.00";
    /**
     * Saved-state key for the factor the user has chosen but not yet confirmed.
     */
    private static final String UPDATED_FACTOR = "updatedCalibrationFactor";

    private TextView adjustedDistance;
    private TextView adjustedDistanceLabel;
    private AtlasCalibrationSeekBar calibrationBar;
    private TextView calibrationFactor1;
    private TextView calibrationFactor2;
    private TextView calibrationFactor3;
    /**
     * Created in onCreateView before any text is formatted, so initView and getTotalDistanceString
     * depend on that order.
     */
    private DecimalFormat calibrationFormat;
    private TextView calibrationFactorLabel;
    private Button calibrationToolButton;
    private TextView calibrationToolCopy;
    private TextView calibrationToolSubcopy;
    private TextView calibrationToolTitle;
    private TextView calibrationValue;
    private ImageView calibrationMinusButton;
    private ImageView calibrationPlusButton;
    private TextView workoutCadence;
    private TextView workoutDate;
    private TextView workoutName;
    private TextView workoutPace;
    private TextView workoutTime;
    private ImageView workoutTypeImage;
    private AtlasShoeWorkout atlasShoeWorkout;
    private ShoeWorkoutViewModel workoutViewModel;
    /**
     * Read from the arguments in onCreate and replaced by the saved copy in onViewStateRestored;
     * it must be non-null before onCreateView runs.
     */
    private AtlasCalibrationPayload calibrationPayload;
    private CalibrationToolListener toolListener;
    /**
     * Working factor, in the same units as the payload's min and max. It starts at the payload's
     * calibration percent, is changed by the bar and the adjusters, and is what confirm reports.
     */
    private double updatedCalibrationFactor;

    private void initAdjusterButtons() {
        // One listener serves both adjusters and tells them apart by view id.
        final AdjusterClickListener adjusterClickListener = new AdjusterClickListener();
        calibrationMinusButton.setOnClickListener(adjusterClickListener);
        calibrationPlusButton.setOnClickListener(adjusterClickListener);
    }

    private void initCalibrationBar() {
        // The listener is set before setProgress, but a programmatic setProgress reports fromUser
        // as false, so this initial move does not overwrite updatedCalibrationFactor.
        calibrationBar.setOnSeekBarChangeListener(new CalibrationBarListener());
        final int percentPosition = AtlasCalibrationUtil.getPositionFromFactor(calibrationPayload.getCalibrationPercent(), calibrationPayload);
        calibrationBar.setProgress(percentPosition);
    }


    private void initView(final Context context) {
        // Fills the header from the stored workout. The distance shown here is the view model's
        // own total, not a recomputed one; onViewStateRestored may overwrite both the distance and
        // the factor afterwards.
        workoutTypeImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_act_run_dark));
        workoutName.setText(atlasShoeWorkout.getName());
        workoutDate.setText(workoutViewModel.getDateString(context));
        workoutTime.setText(workoutViewModel.getDurationString());
        workoutPace.setText(workoutViewModel.getPaceString(context));
        workoutCadence.setText(workoutViewModel.getCadenceString(context));
        adjustedDistance.setText(getTotalDistanceString(workoutViewModel.getTotalDistanceInUnits()));
        calibrationValue.setText(calibrationFormat.format(calibrationPayload.getCalibrationPercent()));
    }

    /**
     * Position 0 is also what getPositionFromFactor returns for a factor outside the range, so a
     * zero result is only applied for a factor inside the range; otherwise the bar keeps its previous position.
     */
    private void moveCalibrationBar(final double updatedCalibrationFactor) {
        // The cast truncates toward zero, so fractional factors snap down; with min 90, a factor
        // of 97.5 gives position 7.
        final int position = AtlasCalibrationUtil.getPositionFromFactor(updatedCalibrationFactor, calibrationPayload);
        if(position != 0 || (updatedCalibrationFactor >= calibrationPayload.getMinFactor()
                && updatedCalibrationFactor <= calibrationPayload.getMaxFactor())) {
            calibrationBar.setProgress(position);
        }
    }

    /**
     * Both objects go into the argument Bundle as Parcelables, so they survive fragment recreation
     * and are read back in onCreate.
     */
    public static AtlasCalibrationToolFragment newInstance(final AtlasCalibrationPayload calibrationPayload, final AtlasShoeWorkout atlasShoeWorkout) {
        final AtlasCalibrationToolFragment toolFragment = new AtlasCalibrationToolFragment();
        final Bundle args = new Bundle();
        args.putParcelable(CALIBRATION_PAYLOAD, calibrationPayload);
        args.putParcelable(ATLAS_WORKOUT, atlasShoeWorkout);
        toolFragment.setArguments(args);
        return toolFragment;
    }

    private void updateViews() {
        // getFactoredDistance returns 0 for a factor outside min..max or a null payload, and a
        // factor of 0 can come from getFactorFromPosition. In either case the views keep their
        // previous text. Example: 5000 m recorded at 100 percent, factor 110, metric: 5000 / 1.0
        // gives 5000 m, which is 5 km, times 1.1 gives 5.5, shown as 5.50.
        final double updatedDistance = AtlasCalibrationUtil.getFactoredDistance(updatedCalibrationFactor, calibrationPayload);
        if(updatedDistance != 0D && updatedCalibrationFactor != 0D) {
            final String formattedFactor = calibrationFormat.format(updatedCalibrationFactor);
            final String formattedDistance = getTotalDistanceString(updatedDistance);
            calibrationValue.setText(formattedFactor);
            adjustedDistance.setText(formattedDistance);
        }
    }

    public String getTotalDistanceString(final double distance) {
        // Formats with two decimals, then adds a space and the kilometers or miles symbol string,
        // chosen by the payload's isMetric.
        return calibrationFormat.format(distance) + " " +
                (calibrationPayload.isMetric() ? getString(R.string.ua_devices_atlas_kilometers_symbol) : getString(R.string.ua_devices_atlas_miles_symbol));
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host activity must implement the callback; any other host fails fast when attached.
        if (context instanceof CalibrationToolListener) {
            toolListener = (CalibrationToolListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement CalibrationToolListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            final Bundle args = getArguments();
            calibrationPayload = args.getParcelable(CALIBRATION_PAYLOAD);
            atlasShoeWorkout = args.getParcelable(ATLAS_WORKOUT);
            // Each creation resets the working factor to the payload's stored percent; a saved,
            // unconfirmed value is restored later in onViewStateRestored.
            updatedCalibrationFactor = calibrationPayload.getCalibrationPercent();
            workoutViewModel = new ShoeWorkoutViewModel(atlasShoeWorkout, calibrationPayload.isMetric());
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_atlas_calibration_tool, container, false);

        calibrationFormat = new DecimalFormat(DISTANCE_FORMAT);
        workoutTypeImage = view.findViewById(R.id.atlas_workout_type_image);
        workoutName = view.findViewById(R.id.atlas_workout_title);
        workoutDate = view.findViewById(R.id.atlas_workout_date);
        workoutTime = view.findViewById(R.id.atlas_workout_time);
        workoutPace = view.findViewById(R.id.atlas_workout_pace);
        workoutCadence = view.findViewById(R.id.atlas_workout_cadence);
        adjustedDistance = view.findViewById(R.id.atlas_calibration_tool_adjusted_value);
        calibrationValue = view.findViewById(R.id.atlas_calibration_tool_factor_value);
        calibrationToolTitle = view.findViewById(R.id.atlas_calibration_tool_screen_title);
        calibrationToolCopy = view.findViewById(R.id.atlas_calibration_tool_screen_copy);
        adjustedDistanceLabel = view.findViewById(R.id.atlas_calibration_tool_adjusted_label);
        calibrationFactorLabel = view.findViewById(R.id.atlas_calibration_tool_factor_label);
        calibrationToolSubcopy = view.findViewById(R.id.atlas_calibration_tool_subcopy);
        calibrationToolButton = view.findViewById(R.id.atlas_calibration_confirm_button);
        calibrationMinusButton = view.findViewById(R.id.atlas_calibration_tool_minus_adjuster);
        calibrationPlusButton = view.findViewById(R.id.atlas_calibration_tool_plus_adjuster);
        calibrationBar = view.findViewById(R.id.atlas_calibration_seek_bar);

        calibrationToolButton.setOnClickListener(new CalibrationClickListener());
        calibrationFactor1 = view.findViewById(R.id.atlas_calibration_factor_1);
        calibrationFactor2 = view.findViewById(R.id.atlas_calibration_factor_2);
        calibrationFactor3 = view.findViewById(R.id.atlas_calibration_factor_3);

        // The three range labels show the payload's min, mid and max factors through the same
        // format string.
        calibrationFactor1.setText(String.format(getString(R.string.atlas_detail_calibration_percent_label), String.valueOf(calibrationPayload.getMinFactor())));
        calibrationFactor2.setText(String.format(getString(R.string.atlas_detail_calibration_percent_label), String.valueOf(calibrationPayload.getMidFactor())));
        calibrationFactor3.setText(String.format(getString(R.string.atlas_detail_calibration_percent_label), String.valueOf(calibrationPayload.getMaxFactor())));

        // Runs after every view lookup and after calibrationFormat is created, because these calls
        // write into those views.
        initCalibrationBar();
        initAdjusterButtons();
        initView(getContext());

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host reference makes later confirm clicks do nothing instead of calling a
        // detached activity.
        toolListener = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The payload is saved too, because onViewStateRestored replaces the argument copy with
        // this saved one.
        outState.putDouble(UPDATED_FACTOR, updatedCalibrationFactor);
        outState.putParcelable(CALIBRATION_PAYLOAD, calibrationPayload);
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(savedInstanceState != null) {
            updatedCalibrationFactor = savedInstanceState.getDouble(UPDATED_FACTOR);
            calibrationPayload = savedInstanceState.getParcelable(CALIBRATION_PAYLOAD);
            // Runs after onCreateView has set the bar from the stored percent, so the restored
            // factor overrides both the bar and the text.
            moveCalibrationBar(updatedCalibrationFactor);
            updateViews();
        }
    }

    /**
     * Callback the host activity must implement; it receives the factor in the same units as the
     * payload's min and max.
     */
    public interface CalibrationToolListener {

        void onCalibrationSet(final double updatedCalibrationFactor);
    }

    private class AdjusterClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View view) {
            if (view.getId() == R.id.atlas_calibration_tool_minus_adjuster) {
                // The minus step only applies above the minimum and clamps to it. With min 90,
                // increment 2.5 and factor 91, the result is max(88.5, 90), which is 90.
                if (updatedCalibrationFactor > calibrationPayload.getMinFactor()) {
                    updatedCalibrationFactor = Math.max(updatedCalibrationFactor - calibrationPayload.getFactorIncrement(), calibrationPayload.getMinFactor());
                }
            }
            if (view.getId() == R.id.atlas_calibration_tool_plus_adjuster) {
                if (updatedCalibrationFactor < calibrationPayload.getMaxFactor()) {
                    updatedCalibrationFactor = Math.min(updatedCalibrationFactor + calibrationPayload.getFactorIncrement(), calibrationPayload.getMaxFactor());
                }
            }
            // Runs even when the factor did not change, for example at a bound, which simply
            // redraws the same values.
            moveCalibrationBar(updatedCalibrationFactor);
            updateViews();
        }
    }

    private class CalibrationBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            // Only touches by the user change the factor; programmatic moves from
            // moveCalibrationBar are ignored here, so they don't feed back.
            if (fromUser) {
                // Progress maps to progress plus min, in whole steps; with min 90, progress 7
                // gives 97.
                updatedCalibrationFactor = AtlasCalibrationUtil.getFactorFromPosition(progress, calibrationPayload);
                updateViews();
            }
        }

        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) { /* not needed */ }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) { /* not needed */ }
    }

    private class CalibrationClickListener implements View.OnClickListener {

        /**
         * Set on the first confirm and not reset anywhere in this class, so each listener instance
         * reports at most once; a recreated view gets a new listener.
         */
        private boolean calibrationInFlight;

        @Override
        public void onClick(final View view) {
            if (toolListener != null && !calibrationInFlight) {
                calibrationInFlight = true;
                toolListener.onCalibrationSet(updatedCalibrationFactor);
            }
        }
    }
}
