/*
 * Base view holder that turns SplitsGraphData into bar chart data and styles the graph title.
 * Subclasses call getBarData to build a single bar data set coloured and formatted from the graph
 * data. They call drawHeader to style the title and to switch chart gestures through the module
 * helper's splits graph controller. Whatever splitInterval holds when getBarData runs is handed to
 * the value formatter.
 */
package com.velvadex.android.workout.adapter;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.velvadex.android.R;
import com.velvadex.android.graphs.splits.SplitInterval;
import com.velvadex.android.graphs.splits.SplitsGraphData;
import com.velvadex.android.graphs.splits.SplitsGraphValueFormatter;
import com.velvadex.android.ui.widget.TextView;
import com.velvadex.android.ui.widget.TypefaceHelper;

import java.util.ArrayList;
import java.util.List;

public class WorkoutDetailBaseSplitsViewHolder extends WorkoutDetailViewHolder{

    /**
     * Split interval passed to SplitsGraphValueFormatter; it is never assigned here, so it stays
     * null until a subclass sets it.
     */
    protected SplitInterval splitInterval;

    /**
     * A base WorkoutDetailViewHolder for the splits graphs in the WorkoutDetailModuleAdapter
     * @param itemView The ViewHolders item view
     * @param moduleHelper the module helper used to provide app level deps and helpers for use in
     * the view holder
     */
    protected WorkoutDetailBaseSplitsViewHolder(View itemView, WorkoutDetailModuleHelper moduleHelper) {
        super(itemView, moduleHelper);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onBind(Object data) {

    }

    /**
     * Always returns a new BarData holding one data set; an empty point list gives an empty set
     * rather than null.
     */
    @NonNull
    protected BarData getBarData(SplitsGraphData data){
        List<BarEntry> newPoints = new ArrayList<>();
        // Each point is replaced by its BarEntry.copy() with the same y value, so the chart holds
        // its own entry objects rather than those inside SplitsGraphData.
        for(BarEntry point : data.getPoints()){
            float prev = point.getY();
            BarEntry newPoint = point.copy();
            newPoint.setY(prev);
            newPoints.add(newPoint);
        }

        BarDataSet splitsSet = new BarDataSet(newPoints, "");
        splitsSet.setDrawIcons(false);
        splitsSet.setColor(ContextCompat.getColor(itemView.getContext(), data.getFillColor()));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(splitsSet); // add the data sets

        // create a data object with the data sets
        BarData barData = new BarData(dataSets);
        barData.setValueTypeface(TypefaceHelper.getDefaultBold(itemView.getContext()));
        barData.setValueTextColor(ContextCompat.getColor(itemView.getContext(), data.getGraphTextColor()));
        // Bar width is measured in x-axis units, so for entries one unit apart a width of 0.99
        // leaves a thin gap between neighbouring bars.
        barData.setBarWidth(0.99f);
        barData.setHighlightEnabled(false);

        barData.setValueFormatter(new SplitsGraphValueFormatter(data, splitInterval));

        return barData;
    }

    /**
     * Styles the title, then enables chart scrolling and scaling only when the data type is 1;
     * every other type disables them.
     */
    protected void drawHeader(SplitsGraphData data, BarChart lineChart, TextView graphTitle){
        setHeaderTextStyle(data, graphTitle);

        if(data.getDataType() == 1) {
            // scroll and scale enabled
            setOnGestureListener(lineChart, true);
        } else {
            // scrolling disabled
            setOnGestureListener(lineChart, false);
        }
    }


    protected void setOnGestureListener(BarLineChartBase<?> lineChart, boolean enabled){
        getModuleHelper().getSplitsGraphController().setOnChartGestureListener(lineChart, enabled);
    }

    /**
     * Data type 1 gets size 14, the goalsMainText colour and the condensed black font, while any
     * other type keeps size 12 with the textAccent colour and the semi-bold font.
     */
    protected void setHeaderTextStyle(SplitsGraphData data, TextView graphTitle) {
        float graphTitleFontSize = 12.0f;
        int graphTitleFontColor;
        Typeface graphTitleFont;

        if(data.getDataType() == 1) {
            graphTitleFontSize = 14.0f;
            graphTitleFontColor = ContextCompat.getColor(itemView.getContext(), R.color.goalsMainText);
            graphTitleFont = TypefaceHelper.getDefaultCondensedBlack(itemView.getContext());
        } else {
            graphTitleFontColor = ContextCompat.getColor(itemView.getContext(), R.color.textAccent);
            graphTitleFont = TypefaceHelper.getDefaultSemiBold(itemView.getContext());
        }
        graphTitle.setText(data.getGraphTitle());

        graphTitle.setTextSize(graphTitleFontSize);
        graphTitle.setTextColor(graphTitleFontColor);
        graphTitle.setTypeface(graphTitleFont);


    }

}
