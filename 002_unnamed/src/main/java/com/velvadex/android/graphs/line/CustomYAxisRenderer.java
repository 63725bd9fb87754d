/*
 * Replaces the library's y-axis label drawing. Labels hug the content area's left edge,
 * right-aligned, for a left axis, and its right edge, left-aligned, otherwise.
 */
package com.velvadex.android.graphs.line;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws at most maxLabels of the y axis's labels, each raised labelOffset pixels above its grid line
 * so the labels sit inside the graph's draw area.
 */
public class CustomYAxisRenderer extends YAxisRenderer {

    private final int maxLabels;
    private final float labelOffset;

    public CustomYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans,
            int maxLabels, float labelOffset) {
        super(viewPortHandler, yAxis, trans);
        this.maxLabels = maxLabels;
        this.labelOffset = labelOffset;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        // A disabled axis or disabled labels draw nothing.
        if (!mYAxis.isDrawLabelsEnabled() || !mYAxis.isEnabled()) {
            return;
        }
        setupLabelPaint();
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? mViewPortHandler.getContentRect().left : mViewPortHandler.getContentRect().right;
        // Holds x,y pixel pairs for the axis entries; only each entry's y, at index i*2+1, is
        // used.
        float[] positions = getTransformedPositions();
        // A maxLabels of zero or less means no cap. For example, maxLabels 3 with 5 entries draws
        // entries 0 to 2, the first three computed.
        int count = maxLabels > 0 ? Math.min(maxLabels, mYAxis.mEntryCount) : mYAxis.mEntryCount;
        for (int i = 0; i < count; i++) {
            c.drawText(mYAxis.getFormattedLabel(i), x, positions[i * 2 + 1] - labelOffset, mAxisLabelPaint);
        }
    }
}
