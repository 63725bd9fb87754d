package com.velvadex.android.graphs.splits;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import unnamed.BaseSplitGraphData;

/**
 * A row of split values (written from its callers: the splits graph's header rows and number graphs):
 * one column a split, its value written where the bar would stand; the bars themselves are not drawn.
 */
public class SplitsGraphNumberChart extends BarChart {

    public SplitsGraphNumberChart(Context context) {
        super(context);
    }

    public SplitsGraphNumberChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the graph's bars (one a split) and shows their values only, without axes, legend or touch. */
    public void setup(BaseSplitGraphData splitsGraphData, BarData barData, boolean isRefreshedScreen) {
        for (IBarDataSet dataSet : barData.getDataSets()) {
            if (dataSet instanceof BarDataSet) {
                ((BarDataSet) dataSet).setColor(Color.TRANSPARENT);
                ((BarDataSet) dataSet).setDrawValues(true);
            }
        }
        getDescription().setEnabled(false);
        getLegend().setEnabled(false);
        getXAxis().setEnabled(false);
        getAxisLeft().setEnabled(false);
        getAxisRight().setEnabled(false);
        setTouchEnabled(false);
        setData(barData);
    }
}
