package com.velvadex.android.workout.coaching;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.ui.widget.GaitCoachingProgressGraphDataView;
import com.velvadex.android.ui.widget.TextView;
import com.ua.jalriro.api.gaitCoaching.model.Progress;
import com.ua.jalriro.api.gaitCoaching.model.Workout;

import java.util.List;

import javax.inject.Inject;

/**
 * A controller for calculating and setting data on the gait coaching progress graph module.
 */
public class GaitCoachingProgressGraphController {

    // Buffer values for the graph minimum and maximum values
    private static final float GRAPH_BUFFER_STRIDE_LENGTH = .05f;
    /**
     * Cadence bounds are widened by this many units on each side; the sum is stored as a float, so
     * a max of 180 becomes 185.0f.
     */
    private static final int GRAPH_BUFFER_CADENCE = 5;

    // The height in dp of each graph data cell
    private static final int GRAPH_CELL_SIZE_Y = 38;

    @Inject
    CadenceFormat cadenceFormat;
    @Inject
    DistanceFormat distanceFormat;
    @Inject
    PaceSpeedFormat paceSpeedFormat;
    @Inject
    DateTimeFormat dateTimeFormat;
    @Inject
    StrideLengthFormat strideLengthFormat;
    @ForApplication
    @Inject
    BaseApplication context;

    /**
     * Null until setGraphListData runs; the layout listener waits for it to be non-null before
     * filling the adapter.
     */
    private MyProgressDataModel model;
    private MyArrayAdapter adapter;
    /**
     * Zero until the data header has been laid out with a non-zero width; rows drawn before that
     * would get a width of zero, which is why the adapter starts empty.
     */
    private int graphCellSizeX;
    /**
     * Every other setter dereferences this, so setInsightDataType must be called first or they
     * throw a NullPointerException.
     */
    private GaitCoachingHelper.DataType insightDataType;

    @Inject
    GaitCoachingProgressGraphController() {
        // empty constructor to assist in DI
    }

    /**
     * Required data entry point for this controller. Must be set before other getters will work
     *
     * @param insightDataType Stride length or cadence enum value
     * @return This instance for chaining
     */
    GaitCoachingProgressGraphController setInsightDataType (GaitCoachingHelper.DataType insightDataType) {
        this.insightDataType = insightDataType;
        return this;
    }

    /**
     * Set the description text on the progress graph card.
     *
     * @param progressGraphDescription Description field from the layout
     * @return This instance for chaining
     */
    GaitCoachingProgressGraphController setDescription(TextView progressGraphDescription) {
        if(insightDataType.equals(GaitCoachingHelper.DataType.STRIDE_LENGTH)) {
            progressGraphDescription.setText(context.getResources().getText(R.string.progress_graph_description_stride_length));
        } else {
            progressGraphDescription.setText(context.getResources().getText(R.string.progress_graph_description_cadence));
        }
        return this;
    }

    /**
     * Set the top level header text on the progress graph card.
     *
     * @param header Header field from the layout
     * @return This instance for chaining
     */
    GaitCoachingProgressGraphController setHeader(TextView header) {
        if(insightDataType.equals(GaitCoachingHelper.DataType.STRIDE_LENGTH)) {
            header.setText(context.getResources().getText(R.string.progress_graph_header_stride_length));
        } else {
            header.setText(context.getResources().getText(R.string.progress_graph_header_cadence));
        }
        return this;
    }

    /**
     * Set the header on the progress graph data section.
     *
     * @param dataHeader Data header field from the layout
     * @return This instance for chaining
     */
    GaitCoachingProgressGraphController setDataHeader(TextView dataHeader) {
        // The listener fills the adapter once this header has a real width, and it uses that width
        // as the row width for every graph row.
        dataHeader.addOnLayoutChangeListener(new MyOnGlobalLayoutListener(dataHeader));

        if (insightDataType.equals(GaitCoachingHelper.DataType.STRIDE_LENGTH)) {
            dataHeader.setText(context.getResources().getText(R.string.progress_graph_stride_length));
        } else {
            dataHeader.setText(context.getResources().getText(R.string.progress_graph_cadence));
        }

        return this;
    }

    /**
     * Set the data in the graph, generate the graph min and max, sets up the list view adapter so
     * that the graph will load when views are ready.
     *
     * @param listView The list view going to be rendered
     * @param progress The data to load into the list view
     * @return This instance for chaining
     */
    GaitCoachingProgressGraphController setGraphListData(ListView listView, Progress progress) {
        // Size the list so that every row fits
        adjustListViewSize(listView, progress.getWorkouts().size());

        // Generate the graph min and max and apply a buffer value
        model = new MyProgressDataModel();
        // Any value other than STRIDE_LENGTH is treated as cadence, here and in every other branch
        // of this class.
        if(insightDataType.equals(GaitCoachingHelper.DataType.STRIDE_LENGTH)) {
            // The buffer keeps the extreme rows away from the graph edges; with a max of 1.20 the
            // top becomes 1.25.
            model.totalMax = progress.getMax() + GRAPH_BUFFER_STRIDE_LENGTH;
            model.totalMin = progress.getMin() - GRAPH_BUFFER_STRIDE_LENGTH;
        } else {
            model.totalMax = progress.getMax() + GRAPH_BUFFER_CADENCE;
            model.totalMin = progress.getMin() - GRAPH_BUFFER_CADENCE;
        }
        // Only stored here; the rows are added to the adapter later, from the layout listener.
        model.workouts = progress.getWorkouts();

        // Delay adding data to the adapter until the views are ready to draw
        adapter = new MyArrayAdapter(context);
        // The adapter is empty at this point, so the list shows no rows until the header has a
        // width.
        listView.setAdapter(adapter);

        return this;
    }

    /**
     * Must run after setGraphListData, because it reads model, which is null before that.
     */
    GaitCoachingProgressGraphController setGraphMin(TextView graphMin) {
        if (insightDataType.equals(GaitCoachingHelper.DataType.STRIDE_LENGTH)) {
            graphMin.setText(strideLengthFormat.format(model.totalMin, false, true));
        } else {
            // The buffered cadence minimum is rounded to a whole number for the label, so 172.6
            // shows as 173.
            graphMin.setText(cadenceFormat.formatRun(Math.round(model.totalMin), false));
        }
        return this;
    }

    /**
     * Must run after setGraphListData, because it reads model, which is null before that.
     */
    GaitCoachingProgressGraphController setGraphMax(TextView graphMax) {
        if (insightDataType.equals(GaitCoachingHelper.DataType.STRIDE_LENGTH)) {
            graphMax.setText(strideLengthFormat.format(model.totalMax, false, true));
        } else {
            graphMax.setText(cadenceFormat.formatRun(Math.round(model.totalMax), false));
        }
        return this;
    }

    /**
     * Height is GRAPH_CELL_SIZE_Y dp per row, so 4 workouts give 152 dp converted to pixels; this
     * lets every row fit without scrolling. Zero rows give a height of zero.
     */
    private void adjustListViewSize(ListView listView, int data) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = Utils.dpToPx(GRAPH_CELL_SIZE_Y * data);
        listView.setLayoutParams(params);
    }

    /**
     * Created empty with resource 0, so getView must inflate its own row layout; items arrive
     * through addAll from the layout listener.
     */
    private class MyArrayAdapter extends ArrayAdapter<Workout> {

        MyArrayAdapter(@NonNull Context context) {
            super(context, 0);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Get the data item for this position
            Workout workout = getItem(position);

            if (convertView == null) {
                // Recycled rows are reused as they are; every field is overwritten below, so
                // nothing from an earlier row carries over.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_gait_coaching_progress_graph_row, parent, false);
            }

            TextView distance = convertView.findViewById(R.id.progress_graph_distance);
            TextView pace = convertView.findViewById(R.id.progress_graph_pace);
            TextView date = convertView.findViewById(R.id.progress_graph_date);
            GaitCoachingProgressGraphDataView data = convertView.findViewById(R.id.progress_graph_data);

            distance.setText(String.format("%s %s", distanceFormat.format(workout.getDistance(), false), distanceFormat.getUnits()));
            pace.setText(paceSpeedFormat.getPace(workout.getAvgPace(), false));
            date.setText(dateTimeFormat.formatAbbreviatedDate(workout.getDatetime()));

            // Format data differently based on data type and make one final call to the view to actually load the data into the graph
            if (insightDataType.equals(GaitCoachingHelper.DataType.STRIDE_LENGTH)) {
                // The whole-graph min and max go to every row so that all rows share one scale,
                // and their bars line up across rows.
                data.setGraphData(
                        // Graph min and max of entire model, duplicated on every row
                        strideLengthFormat.formatForGraph(model.totalMin),
                        strideLengthFormat.formatForGraph(model.totalMax),

                        // Row specific min, max, and avg
                        strideLengthFormat.formatForGraph(workout.getMin()),
                        strideLengthFormat.formatForGraph(workout.getMax()),
                        strideLengthFormat.formatForGraph(workout.getAvg()),

                        // Row width
                        graphCellSizeX,

                        // Data type
                        GaitCoachingHelper.DataType.STRIDE_LENGTH);
            } else {
                data.setGraphData(
                        // Graph min and max of entire model, duplicated on every row
                        cadenceFormat.formatRunForGraph(model.totalMin),
                        cadenceFormat.formatRunForGraph(model.totalMax),

                        // Row specific min, max, and avg
                        cadenceFormat.formatRunForGraph(workout.getMin()),
                        cadenceFormat.formatRunForGraph(workout.getMax()),
                        cadenceFormat.formatRunForGraph(workout.getAvg()),

                        // Row width
                        graphCellSizeX,

                        // Data type
                        GaitCoachingHelper.DataType.STRIDE_CADENCE);
            }

            return convertView;
        }
    }

    /**
     * The bounds already include the buffer added in setGraphListData.
     */
    private class MyProgressDataModel {
        List<Workout> workouts;
        float totalMin;
        float totalMax;
    }

    /**
     * This is a layout-change listener despite its name. It fires on every layout pass until it
     * removes itself.
     */
    private class MyOnGlobalLayoutListener implements View.OnLayoutChangeListener {

        final View view;

        MyOnGlobalLayoutListener(View view) {
            this.view = view;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // It skips passes where the header has no width yet, or where no data has been set
            // yet, and keeps listening until both are true.
            if (view.getWidth() > 0) {
                if (model != null) {
                    // It removes itself before adding rows so that the workouts are added only
                    // once, even when later layouts happen.
                    view.removeOnLayoutChangeListener(this);
                    graphCellSizeX = view.getWidth();
                    adapter.addAll(model.workouts);
                }
            }
        }
    }
}
