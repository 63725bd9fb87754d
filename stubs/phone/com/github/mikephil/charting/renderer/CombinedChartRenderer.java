// Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart renderer of the workout
// graphs, which no registry here serves (README): plain charts that keep their data and draw it as
// simple bars and lines, with only the members the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a combined chart's candles (each as a rectangle from its low to its high) and lines, in the chart's draw order. */
public class CombinedChartRenderer extends DataRenderer {

    private final CombinedChart mChart;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        CombinedData data = mChart.getData();
        if (data == null) {
            return;
        }
        for (CombinedChart.DrawOrder order : mChart.getDrawOrder()) {
            if (order == CombinedChart.DrawOrder.CANDLE && data.getCandleData() != null) {
                drawCandles(c, data.getCandleData());
            } else if (order == CombinedChart.DrawOrder.LINE && data.getLineData() != null) {
                drawLines(c, data.getLineData());
            }
        }
    }

    private void drawCandles(Canvas c, CandleData data) {
        for (CandleDataSet set : data.getDataSets()) {
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float halfWidth = (1f - set.getBarSpace()) / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                CandleEntry entry = set.getEntryForIndex(i);
                float[] pts = {entry.getX() - halfWidth, entry.getHigh() * mAnimator.getPhaseY(),
                        entry.getX() + halfWidth, entry.getLow() * mAnimator.getPhaseY()};
                trans.pointValuesToPixel(pts);
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getCandleColor(entry));
                c.drawRect(Math.min(pts[0], pts[2]), Math.min(pts[1], pts[3]), Math.max(pts[0], pts[2]),
                        Math.max(pts[1], pts[3]), mRenderPaint);
            }
        }
    }

    private void drawLines(Canvas c, LineData data) {
        for (ILineDataSet set : data.getDataSets()) {
            LineChartRenderer.drawLine(c, set, mChart.getTransformer(set.getAxisDependency()), mAnimator, mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
    }
}
