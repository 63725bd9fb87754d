/*
 * Turns a splits-graph model into one list row that holds a header number chart, one chart per
 * metric, and a gridline bar chart drawn behind them. onBind clears both containers and walks the
 * model's graph data in order. Type 1 entries are skipped, and the type 0 entry sets
 * numberOfPoints and feeds the header. Every other entry advances a counter and goes to addGraph,
 * which picks a bar, elevation line or number chart by data type. For runs, cadence and stride
 * titles are rebuilt as tappable headers in a separate header layout. Taps there, or on the shoe
 * guide banner, log an analytics event and post an event carrying a localized shoe guide URL.
 */
package com.velvadex.android.workout.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.common.util.CollectionUtils;
import com.velvadex.android.R;
import com.velvadex.android.ShoeGuideWebFragment;
import com.velvadex.android.graphs.line.CustomLineDataSet;
import com.velvadex.android.graphs.line.CustomYAxisRenderer;
import com.velvadex.android.graphs.splits.SplitsGraphAxisValueFormatter;
import com.velvadex.android.graphs.splits.SplitsGraphBarChart;
import com.velvadex.android.graphs.splits.SplitsGraphData;
import com.velvadex.android.graphs.splits.SplitsGraphGridLineChart;
import com.velvadex.android.graphs.splits.SplitsGraphNumberChart;
import com.velvadex.android.ui.widget.TextView;
import com.velvadex.android.workout.event.ShowConnectedShoeGuideClickEvent;
import com.velvadex.android.workout.model.WorkoutDetailSplitsGraphModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WorkoutDetailSplitsGraphViewHolder extends WorkoutDetailBaseSplitsViewHolder {

    private LinearLayout contentLayout;
    private TextView titleHeader;
    private SplitsGraphNumberChart timeHeaderChart;
    private SplitsGraphGridLineChart gridlineGraph;
    private View gridlineDivider;
    private View shoeGuideLayout;
    private LinearLayout graphHeaderLayout;

    /**
     * Point count of the type 0 header data, used to size the gridline chart. If the new model has
     * no type 0 entry, it keeps the value from the previous bind.
     */
    private int numberOfPoints;
    /**
     * Number of type 3 and type 4 entries in the model, which caps how many tappable titles
     * graphHeaderLayout can hold.
     */
    private int numberOfBarGraphs;

    /**
     * Inflates without attaching to the parent, because the list attaches recycled item views
     * itself.
     */
    public WorkoutDetailSplitsGraphViewHolder(ViewGroup parent,
                                              WorkoutDetailModuleHelper helper) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.split_graph_view,
                        parent, false), helper);

        contentLayout = (LinearLayout) itemView.findViewById(R.id.content);
        titleHeader = (TextView) itemView.findViewById(R.id.title_header);
        timeHeaderChart = (SplitsGraphNumberChart) itemView.findViewById(R.id.splits_graph_header);
        gridlineGraph = (SplitsGraphGridLineChart) itemView.findViewById(R.id.chart_gridline);
        gridlineDivider = itemView.findViewById(R.id.gridline_divider);
        shoeGuideLayout = itemView.findViewById(R.id.shoe_guide);
        graphHeaderLayout = (LinearLayout) itemView.findViewById(R.id.header_title_container);
    }

    @Override
    protected void onBind(Object item) {

        // Any item that is not a splits graph model, including null, hides the whole row.
        if((item != null) && (item instanceof WorkoutDetailSplitsGraphModel)){
            WorkoutDetailSplitsGraphModel model = (WorkoutDetailSplitsGraphModel) item;

            // A hidden model returns before any view is rebuilt, so the old charts stay in place
            // but are invisible.
            if(model.shouldDisplayCharts()){
                showView(itemView);
            } else {
                hideView(itemView);
                return;
            }

            splitInterval = model.getSplitInterval();
            // Counted before the loop because setUpTouchableTitle, called from addGraph, checks
            // the header child count against it.
            numberOfBarGraphs = getNumberOfGraphsWithShoeGuideLink(model);

            // Views are recycled, so without clearing, the charts and titles from a previous bind
            // would pile up under the new ones.
            contentLayout.removeAllViews();
            graphHeaderLayout.removeAllViews();

            int graphCounter = 0;
            // The order of entries decides graphCounter. For data types [0, 2, 3, 4], entry 0
            // draws the header, 2 gets counter 1, 3 gets counter 2 and 4 gets counter 3.
            for(SplitsGraphData graphData : model.getSplitsGraphData()){

                // Type 1 entries create no view and do not advance graphCounter.
                if(graphData.getDataType() == 1){
                    continue;
                }

                // header data
                if(graphData.getDataType() == 0){
                    numberOfPoints = graphData.getPoints().size();

                    drawHeader(graphData);

                } else {
                    graphCounter ++;
                    addGraph(model, graphData, graphCounter);
                }
            }

            // draw Gridline graph
            if(model.getSplitsGraphData().size() > 0){

                List<BarEntry> gridlineEntries = new ArrayList<>();
                // At least five gridline bars are drawn. Three header points give 5 bars, while
                // eight points give 8 bars at x = 0 through 7.
                int num = numberOfPoints;
                if (num < 5) {
                    num = 5;
                }
                for (float i = 0; i < num; i++) {
                    gridlineEntries.add(new BarEntry(i, 1));
                }

                BarDataSet dataSet = new BarDataSet(gridlineEntries, "");
                BarData barData = new BarData(dataSet);
                // In x units, a width of 0.99 leaves a 0.01 gap between neighbouring bars.
                barData.setBarWidth(0.99f);
                barData.setHighlightEnabled(false);

                gridlineGraph.setup(barData);
                // The gridline chart registers with true, while every per-metric chart passes
                // false.
                setOnGestureListener(gridlineGraph, true);
            }
        } else {
            hideView(itemView);
        }
    }

    /**
     * Inflates one row for a metric, sets its title, and places a chart into its container
     * according to the data type. Type 2 and 3 get a bar chart, type 6 gets an elevation line
     * chart, and the rest get a 60dp number chart. The row is then appended to contentLayout.
     */
    @SuppressLint("InflateParams")
    private void addGraph(WorkoutDetailSplitsGraphModel model, SplitsGraphData graphData, int graphCounter){

        View view = View.inflate(itemView.getContext(), R.layout.splits_graph_item, null);
        FrameLayout chartContainer = view.findViewById(R.id.chart_container);
        LinearLayout titleLayout = view.findViewById(R.id.title_layout);
        TextView titleTextView = view.findViewById(R.id.title);
        TextView titleUnitTextView = view.findViewById(R.id.title_unit);

        titleTextView.setText(graphData.getGraphTitle());
        // The unit goes into the bracket string resource, with a leading space added to the
        // format.
        titleUnitTextView.setText(String.format( " " + itemView.getContext().getString(R.string.text_with_bracket),
            graphData.getGraphUnitString()));

        // Sets the cadence (4) or stride length (3) graph title listener
        if(model.isRun() && (graphData.getDataType() == 4 || graphData.getDataType() == 3)){
            setUpTouchableTitle(graphData, graphCounter);
            titleTextView.setVisibility(View.GONE);
            titleUnitTextView.setVisibility(View.GONE);
        }

        BarData barData = getBarData(graphData);

        // Percent bars are only shown for type 2 data that is not speed. Type 3 bars never get
        // them.
        boolean showPercentBars = false;
        // we ignore percent bar for speed
        if (graphData.getDataType() == 2 && !graphData.isSpeed())
            showPercentBars = true;

        if ((graphData.getDataType() == 2)
                || (graphData.getDataType() == 3)) {
            SplitsGraphBarChart barChart = new SplitsGraphBarChart(itemView.getContext());
            barChart.setup(graphData, barData, new SplitsGraphAxisValueFormatter(graphData), showPercentBars);

            // From the second counted graph onward, the title gets a 40dp top margin, keeping its
            // other margins.
            if(graphCounter > 1) {
                LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams)titleLayout.getLayoutParams();
                titleParams.setMargins(titleParams.leftMargin, (int)Utils.convertDpToPixel(40),
                    titleParams.rightMargin, titleParams.bottomMargin);
                titleLayout.setLayoutParams(titleParams);
            }

            setOnGestureListener(barChart, false);

            chartContainer.addView(barChart);
        } else if (graphData.getDataType() == 6) {
            // Construct the elevation graph
            LineChart elevationChart = constructElevationLineChart(graphData, itemView.getContext());
            // If there are no elevation points, the container stays empty, but the row is still
            // added below.
            if(elevationChart != null){
                setOnGestureListener(elevationChart, false);
                chartContainer.addView(elevationChart);
            }
        } else {
            // number chart
            SplitsGraphNumberChart gc = new SplitsGraphNumberChart(itemView.getContext());
            gc.setup(graphData, barData);

            // Number charts get a fixed 60dp container height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) Utils.convertDpToPixel(60));
            chartContainer.setLayoutParams(layoutParams);

            // The shared gridline chart's margin and the divider's visibility are changed here,
            // not per row. Nothing in this class resets them on a later bind.
            FrameLayout.LayoutParams gridLineParams = (FrameLayout.LayoutParams)gridlineGraph.getLayoutParams();
            // The top and side margins are kept; the bottom margin is set to 0.
            gridLineParams.setMargins(gridLineParams.leftMargin, gridLineParams.topMargin, gridLineParams.rightMargin, 0);
            gridlineGraph.setLayoutParams(gridLineParams);
            gridlineDivider.setVisibility(View.VISIBLE);

            setOnGestureListener(gc, false);
            chartContainer.addView(gc);
        }
        contentLayout.addView(view);
    }

    /**
     * Builds a filled, unzoomable elevation line from the data's line points, or returns null when
     * those points are null or empty.
     */
    @Nullable
    private LineChart constructElevationLineChart(@NonNull SplitsGraphData data, @NonNull Context context){
        LineChart dataChart = new LineChart(context);

        List<ILineDataSet> sets = new ArrayList<>();
        List<Entry> elevationPoints = data.getLinePoints();
        if(CollectionUtils.isEmpty(elevationPoints)){
            return null;
        }
        CustomLineDataSet elevationLineDataSet = new CustomLineDataSet(elevationPoints, "Elevation");

        elevationLineDataSet.setDrawFilled(true);
        elevationLineDataSet.setFillDrawable(data.getFillDrawable());
        elevationLineDataSet.setLineWidth(1.5f);
        elevationLineDataSet.setDrawCircles(false);
        elevationLineDataSet.setDrawValues(false);
        // getStrokeColor is treated as a color resource id and resolved through the context.
        elevationLineDataSet.setColor(ContextCompat.getColor(context, data.getStrokeColor()));

        sets.add(elevationLineDataSet);
        LineData lineData = new LineData(sets);
        // The data has to be set before the left axis maximum is read from getYMax.
        dataChart.setData(lineData);

        // Customize X axis
        XAxis xAxis = dataChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Customize left Y axis
        YAxis leftYAxis = dataChart.getAxisLeft();
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setValueFormatter(new ElevationValueFormatter());
        leftYAxis.setTextSize(10);
        // Forces exactly two evenly spaced labels, at the bottom and top of the axis range.
        leftYAxis.setLabelCount(2, true);
        // Caps the axis at the highest elevation point, so the line can reach the top of the plot.
        leftYAxis.setAxisMaximum(dataChart.getYMax());
        leftYAxis.setTextColor(ContextCompat.getColor(context, R.color.textAccent));

        // Customize right Y axis
        YAxis rightYAxis = dataChart.getAxisRight();
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawLabels(false);

        // Set Graph properties
        dataChart.setDrawGridBackground(false);
        dataChart.getLegend().setEnabled(false);
        dataChart.setDescription(null);
        dataChart.setDoubleTapToZoomEnabled(false);
        dataChart.setPinchZoom(false);
        dataChart.setScaleEnabled(false);

        // Custom renderer for the left Y axis
        CustomYAxisRenderer customYAxisRenderer = new CustomYAxisRenderer(dataChart.getViewPortHandler(), dataChart.getAxisLeft(),
                dataChart.getTransformer(YAxis.AxisDependency.LEFT), 2, 0.0f);
        dataChart.setRendererLeftYAxis(customYAxisRenderer);
        // The left offset is 55dp converted to pixels, while the top value of 40 and the bottom
        // value of 2 are passed as raw pixels.
        dataChart.setViewPortOffsets((int) Utils.convertDpToPixel(55), 40, 0, 2);
        dataChart.animateX(500);

        // Fix the visible x range to 500
        dataChart.zoom(1, 0, 0, 0);
        dataChart.setVisibleXRangeMaximum(500);
        dataChart.setVisibleXRangeMinimum(500);

        return dataChart;
    }

    /**
     * Formats left-axis labels through the module helper's elevation format.
     */
    private class ElevationValueFormatter implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return getModuleHelper().getElevationFormat().formatSafe(value, false);
        }
    }

    /**
     * Builds a tappable header title with a shoe guide info button for a cadence or stride graph.
     * The button and banner are set up even when the header layout is already full and the view is
     * dropped.
     */
    @SuppressLint("InflateParams")
    private void setUpTouchableTitle(@NonNull SplitsGraphData graphData, int graphCounter) {

        View view = View.inflate(itemView.getContext(), R.layout.splits_graph_title_header, null);
        LinearLayout titleLayout = view.findViewById(R.id.title_layout);
        TextView titleTextView = view.findViewById(R.id.title);
        TextView titleUnitTextView = view.findViewById(R.id.title_unit);
        ImageView mShoeGuideInfoButton = view.findViewById(R.id.shoe_guide_link);

        titleTextView.setText(graphData.getGraphTitle());
        titleUnitTextView.setText(String.format(" " + itemView.getContext().getString(R.string.text_with_bracket), graphData.getGraphUnitString()));

        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin is 16dp. The top margin from getMarginTopInDp is already in pixels.
        titleParams.setMargins((int)Utils.convertDpToPixel(16),getMarginTopInDp(graphData, graphCounter), 0, 0);
        titleLayout.setLayoutParams(titleParams);
        titleTextView.setOnClickListener( new ShoeGuideOnClickListener(graphData));

        // Once the number of header children reaches the count of type 3 and 4 entries, further
        // titles are not added.
        if(graphHeaderLayout.getChildCount() < numberOfBarGraphs) {
            graphHeaderLayout.addView(view);
        }

        showShoeGuideInfoButtonAndBanner(graphData, mShoeGuideInfoButton);
    }

    /**
     * Counts type 3 and 4 entries whether or not the workout is a run.
     */
    private int getNumberOfGraphsWithShoeGuideLink(@NonNull WorkoutDetailSplitsGraphModel model) {
        int numberOfGraphs = 0;
        for(SplitsGraphData graphData : model.getSplitsGraphData()) {
            if(graphData.getDataType() == 3 || graphData.getDataType() == 4) {
                numberOfGraphs++;
            }
        }
        return numberOfGraphs;
    }

    /**
     * Returns a top margin in pixels, converted from dp, for the tappable title. Counter 2 gives
     * 225dp for stride (type 3) or 220dp otherwise, and cadence (type 4) at counter 3 gives 170dp.
     * For data [0, 2, 3, 4], stride gets 225dp and cadence gets 170dp below it, while any other
     * position gets 0.
     */
    private int getMarginTopInDp(@NonNull SplitsGraphData graphData, int graphCounter){

        if(graphCounter == 2){
            return (graphData.getDataType() == 3) ?
                    (int)Utils.convertDpToPixel(225) :
                    (int)Utils.convertDpToPixel(220);
        } else if(graphData.getDataType() == 4 && graphCounter == 3){
            return (int)Utils.convertDpToPixel(170);
        }

        return 0;
    }

    private void showShoeGuideInfoButtonAndBanner(@NonNull SplitsGraphData graphData, @NonNull ImageView mShoeGuideInfoButton) {
        mShoeGuideInfoButton.setVisibility(View.VISIBLE);
        shoeGuideLayout.setVisibility(View.VISIBLE);
        // The banner's listener gets null graph data, so it logs the generic gait event and opens
        // the default anchor. Each call replaces it.
        shoeGuideLayout.setOnClickListener(new ShoeGuideOnClickListener(null));
        mShoeGuideInfoButton.setOnClickListener(new ShoeGuideOnClickListener(graphData));
    }

    /**
     * Maps graph data to an analytics event name and a shoe guide anchor. Null maps to the gait
     * event and the default anchor, type 4 maps to cadence, and any other type maps to stride.
     */
    private class ShoeGuideOnClickListener implements View.OnClickListener {

        String eventViewType;
        ShoeGuideWebFragment.ContentAnchorType contentAnchorType = ShoeGuideWebFragment.ContentAnchorType.DEFAULT;

        ShoeGuideOnClickListener(SplitsGraphData graphData) {
            if (graphData == null) {
                eventViewType = "gait_metrics_info_tapped";
            } else {
                if(graphData.getDataType() == 4) {
                    eventViewType = "cadence_info_tapped";
                    contentAnchorType = ShoeGuideWebFragment.ContentAnchorType.CADENCE;
                } else {
                    eventViewType = "stride_length_info_tapped";
                    contentAnchorType = ShoeGuideWebFragment.ContentAnchorType.STRIDE;
                }
            }
        }

        /**
         * Tracks the event first, then posts a shoe guide URL localized for the device's default
         * locale.
         */
        @Override
        public void onClick(View view) {
            getModuleHelper().getAnalyticsManager()
                    .trackGenericEvent(eventViewType, getScreenProperties());

            getModuleHelper().getEventBus().post(new ShowConnectedShoeGuideClickEvent(
                    ShoeGuideWebFragment.getLocalizedUrl(Locale.getDefault(), contentAnchorType)));
        }

        /**
         * Builds a new map on each click, holding only the screen name.
         */
        private Map<String, Object> getScreenProperties() {
            return new HashMap<String, Object>() {
                {
                    put("screen_name", "workout_details");
                }
            };
        }
    }

    /**
     * Sets up the header chart with this data's bars, then hands the chart and title to the
     * three-argument drawHeader. It then notifies the chart and invalidates it so it redraws with
     * the new data.
     */
    private void drawHeader(SplitsGraphData graphData) {

        timeHeaderChart.setup(graphData, getBarData(graphData));

        drawHeader(graphData, timeHeaderChart, titleHeader);

        timeHeaderChart.notifyDataSetChanged();
        timeHeaderChart.invalidate();
    }
}
