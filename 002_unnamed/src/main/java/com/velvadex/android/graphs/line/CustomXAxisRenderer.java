package com.velvadex.android.graphs.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the x axis's labels in the room the analysis cards leave below the graph, the first label
 * aligned to the graph's left edge and the last to its right edge so neither is cut off.
 */
public class CustomXAxisRenderer extends XAxisRenderer {

    private final float labelTopMargin;

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, Context context) {
        super(viewPortHandler, xAxis, trans);
        labelTopMargin = 8f * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isDrawLabelsEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        setupLabelPaint();
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            positions[i * 2] = mXAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        float y = mViewPortHandler.getContentRect().bottom + labelTopMargin + mAxisLabelPaint.getTextSize();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            Paint.Align align = i == 0 ? Paint.Align.LEFT : i == mXAxis.mEntryCount - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER;
            mAxisLabelPaint.setTextAlign(align);
            c.drawText(mXAxis.getFormattedLabel(i), positions[i * 2], y, mAxisLabelPaint);
        }
    }
}
