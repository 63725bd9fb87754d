package com.velvadex.android.workout.coaching;

import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.velvadex.android.R;
import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PercentFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.ui.widget.TextView;
import com.ua.jalriro.api.gaitCoaching.model.Recommendation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A controller for calculating and setting data on the gait coaching target range graph module.
 */
public class GaitCoachingTargetRangeGraphController {

    // Placeholder label used on the candle and line data objects
    private static final String ENTRIES_LABEL = "";
    /**
     * Zero offsets let the chart fill its whole view, with no space left for axes.
     */
    private static final float CHART_PADDING = 0f;

    @Inject
    DurationFormat durationFormat;
    @Inject
    CadenceFormat cadenceFormat;
    @Inject
    PercentFormat percentFormat;
    @Inject
    StrideLengthFormat strideLengthFormat;
    @ForApplication
    @Inject
    BaseApplication context;

    /**
     * Every other setter dereferences this, so setInsightDataType must be called first or they
     * throw a NullPointerException.
     */
    private GaitCoachingHelper.DataType insightDataType;

    @Inject
    GaitCoachingTargetRangeGraphController() {
        // empty constructor to assist in DI
    }

    /**
     * Required data entry point for this controller. Must be set before other getters will work.
     *
     * @param insightDataType Stride length or cadence enum value
     * @return This instance for chaining
     */
    GaitCoachingTargetRangeGraphController setInsightDataType(GaitCoachingHelper.DataType insightDataType) {
        this.insightDataType = insightDataType;
        return this;
    }

    /**
     * Set up and draw the combined chart with the given data and styles
     *
     * @param chart          This specific chart view
     * @param recommendation The model object for this card
     * @return This instance for chaining
     */
    GaitCoachingTargetRangeGraphController initializeChart(CombinedChart chart, Recommendation recommendation) {
        stylizeAndCreateChart(chart);
        chart.setViewPortOffsets(CHART_PADDING, CHART_PADDING, CHART_PADDING, CHART_PADDING);
        // LINE is drawn after CANDLE so the line stays on top of the bars
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE
        });

        CombinedChartData combinedChartData;
        // Both branches make the same call; the data type is handled inside
        // generateCombinedChartData.
        if (insightDataType.equals(GaitCoachingHelper.DataType.STRIDE_LENGTH)) {
            combinedChartData = generateCombinedChartData(recommendation.getValues());
        } else {
            combinedChartData = generateCombinedChartData(recommendation.getValues());
        }

        CombinedData combinedData = new CombinedData();
        combinedData.setData(combinedChartData.candleData);
        combinedData.setData(combinedChartData.lineData);
        chart.setData(combinedData);

        chart.invalidate();

        return this;
    }

    /**
     * Set the upper range text field
     *
     * @param upperRangeTextView TextView field to set on
     * @param value              Value to set
     * @return This instance for chaining
     */
    GaitCoachingTargetRangeGraphController setUpperRange(TextView upperRangeTextView, float value) {
        if (insightDataType.equals(GaitCoachingHelper.DataType.STRIDE_LENGTH)) {
            upperRangeTextView.setText(String.valueOf(strideLengthFormat.format(value, false, true)));
        } else {
            upperRangeTextView.setText(String.valueOf(cadenceFormat.formatRun(Math.round(value), false)));
        }
        return this;
    }

    /**
     * Set the lower range text field
     *
     * @param lowerRangeTextView TextView field to set on
     * @param value              Value to set
     * @return This instance for chaining
     */
    GaitCoachingTargetRangeGraphController setLowerRange(TextView lowerRangeTextView, float value) {
        if (insightDataType.equals(GaitCoachingHelper.DataType.STRIDE_LENGTH)) {
            lowerRangeTextView.setText(String.valueOf(strideLengthFormat.format(value, false, true)));
        } else {
            lowerRangeTextView.setText(String.valueOf(cadenceFormat.formatRun(Math.round(value), false)));
        }
        return this;
    }

    GaitCoachingTargetRangeGraphController setWorkoutDuration(TextView workoutDuration, TextView workoutDurationOneHalf,
                                                              int targetDuration) {
        workoutDuration.setText(durationFormat.formatShort(targetDuration));
        // Integer division labels the midpoint, so 1801 becomes 900.
        workoutDurationOneHalf.setText(durationFormat.formatShort(targetDuration / 2));

        return this;
    }

    /**
     * Set the target range graph title text field
     *
     * @param graphTitle TextView field to set on
     * @return This instance for chaining
     */
    GaitCoachingTargetRangeGraphController setTitle(TextView graphTitle) {
        if (insightDataType.equals(GaitCoachingHelper.DataType.STRIDE_LENGTH)) {
            graphTitle.setText(context.getString(R.string.stride_length_range));
        } else {
            graphTitle.setText(context.getString(R.string.cadence_range));
        }

        return this;
    }

    /**
     * Set up the header field
     *
     * @param header           The TextView to set text on
     * @param percentInTargets The number to use in the view
     * @return This instance for chaining
     */
    GaitCoachingTargetRangeGraphController setHeader(TextView header, float percentInTargets) {
        header.setText(context.getString(R.string.percent_in_range, percentFormat.formatPercentNoDecimal(percentInTargets)));
        return this;
    }

    GaitCoachingTargetRangeGraphController setDescription(TextView description) {
        if (insightDataType.equals(GaitCoachingHelper.DataType.STRIDE_LENGTH)) {
            description.setText(context.getString(R.string.stride_length_range_description));
        } else {
            description.setText(context.getString(R.string.cadence_range_description));
        }

        return this;
    }

    /**
     * Generates the target range objects to be displayed in the widget
     *
     * @param rowsData List of the most recent workout goal values
     * @return generated combined chart data
     */
    private CombinedChartData generateCombinedChartData(List<List<Float>> rowsData) {
        List<CandleEntry> candleEntryList = new ArrayList<>();
        List<Entry> lineEntryList = new ArrayList<>();

        int index = 0;
        // Each row is read as target min, target max and actual, at indexes 0, 1 and 2. A row with
        // fewer than three values throws. Each row becomes one x position.
        for (List<Float> row : rowsData) {
            float targetMin;
            float targetMax;
            float actual;
            if (insightDataType.equals(GaitCoachingHelper.DataType.STRIDE_LENGTH)) {
                targetMin = strideLengthFormat.formatForGraph(row.get(0));
                targetMax = strideLengthFormat.formatForGraph(row.get(1));
                actual = strideLengthFormat.formatForGraph(row.get(2));
            } else {
                targetMin = cadenceFormat.formatRunForGraph(row.get(0));
                targetMax = cadenceFormat.formatRunForGraph(row.get(1));
                actual = cadenceFormat.formatRunForGraph(row.get(2));
            }

            lineEntryList.add(new Entry(index, actual));
            // When actual falls outside the target range, open is set below close, so the candle
            // is drawn with the increasing (out-of-range) color. When it falls inside, open is
            // above close, so the candle is drawn with the decreasing (in-range) color.
            if (actual < targetMin || actual > targetMax) {
                candleEntryList.add(new CandleEntry(index, targetMax, targetMin, targetMin, targetMax));
            } else {
                candleEntryList.add(new CandleEntry(index, targetMax, targetMin, targetMax, targetMin));
            }
            index++;
        }

        CombinedChartData combinedChartData = new CombinedChartData();
        combinedChartData.lineData = stylizeAndCreateLineData(lineEntryList);
        combinedChartData.candleData = stylizeAndCreateCandleData(candleEntryList);
        return combinedChartData;
    }

    /**
     * Hide axis lines and grids to be able to have a style chart in the card
     *
     * @param chart This specific chart view
     */
    private void stylizeAndCreateChart(CombinedChart chart) {
        XAxis xAxis = chart.getXAxis();
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        chart.setDescription(null);
        chart.setTouchEnabled(false);

        // Hide grids
        leftAxis.setDrawGridLines(false);
        xAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawGridLines(false);

        leftAxis.setDrawAxisLine(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false);
        leftAxis.setDrawLabels(false);
        xAxis.setDrawLabels(false);

        chart.getLegend().setEnabled(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // These are resource ids passed straight in, not resolved colors; the labels are hidden
        // anyway.
        leftAxis.setTextColor(R.color.gait_coaching_grey);
        xAxis.setTextColor(R.color.gait_coaching_grey);
    }

    private CandleData stylizeAndCreateCandleData(List<CandleEntry> candleEntryList) {
        CandleDataSet candleDataSet = new CandleDataSet(candleEntryList, ENTRIES_LABEL);
        // Bar space 0 makes adjacent candles touch, so they form a continuous band.
        candleDataSet.setShadowWidth(0.7f);
        candleDataSet.setDecreasingColor(ContextCompat.getColor(context, R.color.gait_coaching_in_range));
        candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setIncreasingColor(ContextCompat.getColor(context, R.color.gait_coaching_out_of_range));
        candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setBarSpace(0);

        CandleData candleData = new CandleData(candleDataSet);
        candleData.setDrawValues(false);
        return candleData;
    }

    private LineData stylizeAndCreateLineData(List<Entry> entryList) {
        LineDataSet lineDataSet = new LineDataSet(entryList, ENTRIES_LABEL);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(3f);
        // The cubic curve smooths the actual values between points; it can overshoot between
        // points, so the line is not exact there.
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setColor(ContextCompat.getColor(context, R.color.gait_coaching_actual));
        lineDataSet.setDrawValues(false);
        return new LineData(lineDataSet);
    }

    private class CombinedChartData {
        LineData lineData;
        CandleData candleData;
    }
}
