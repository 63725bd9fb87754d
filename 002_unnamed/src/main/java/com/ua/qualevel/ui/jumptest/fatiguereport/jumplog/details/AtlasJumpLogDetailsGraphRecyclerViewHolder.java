/*
 * Shows a chart of a list of jumps inside a FrameLayout row. setUp runs from the constructor and
 * puts a single chart into the frame. bind then builds chart data from the given jumps and hands
 * it to that chart.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.jumplog.details;

import android.view.View;
import android.widget.FrameLayout;

import com.ua.qualevel.ui.jumptest.results.AtlasJumpTestResultsChart;
import com.ua.qualevel.ui.jumptest.results.AtlasJumpTestResultsChartData;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;

import java.util.List;

public class AtlasJumpLogDetailsGraphRecyclerViewHolder extends AtlasJumpLogDetailsRecyclerViewHolder {

    private FrameLayout frameLayout;
    private AtlasJumpTestResultsChart chart;

    public AtlasJumpLogDetailsGraphRecyclerViewHolder(View itemView) {
        super(itemView);
        setUp(itemView);
    }

    @Override
    protected void setUp(View itemView) {
        // If the row view is not a FrameLayout, no chart is created, and bind would then
        // dereference a null chart.
        if (itemView instanceof FrameLayout) {
            frameLayout = (FrameLayout) itemView;
            // A chart is created at most once per holder, even if setUp runs again.
            if (chart == null) {
                chart = new AtlasJumpTestResultsChart(itemView.getContext());
            }
            // Clearing first leaves the chart as the frame's only child.
            frameLayout.removeAllViews();
            frameLayout.addView(chart);
        }
    }

    public void bind(List<Jump> jumpList) {
        AtlasJumpTestResultsChartData data = new AtlasJumpTestResultsChartData(itemView.getContext(), jumpList);
        chart.setChartData(data);
    }
}
