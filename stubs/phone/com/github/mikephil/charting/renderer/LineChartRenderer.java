// Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart renderer of the workout
// graphs, which no registry here serves (README): plain charts that keep their data and draw it as
// simple bars and lines, with only the members the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws line data sets as straight lines through their entries and candle data sets as bars from low to high. */
public class LineChartRenderer extends DataRenderer {

    /** What the renderer reads from its chart: the data and each axis's transformer. */
    public interface Provider {
        ChartData<?> getData();

        Transformer getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency axis);
    }

    private final Provider chart;

    public LineChartRenderer(Provider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        ChartData<?> data = chart.getData();
        if (data == null) {
            return;
        }
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            Transformer trans = chart.getTransformer(set.getAxisDependency());
            int count = set.getEntryCount();
            if (set instanceof CandleDataSet) {
                CandleDataSet candles = (CandleDataSet) set;
                float half = (1f - candles.getBarSpace()) / 2f;
                for (int i = 0; i < count; i++) {
                    CandleEntry entry = candles.getEntryForIndex(i);
                    float[] pts = {entry.getX() - half, entry.getHigh(), entry.getX() + half, entry.getLow()};
                    trans.pointValuesToPixel(pts);
                    boolean rising = entry.getClose() > entry.getOpen();
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(rising ? candles.getIncreasingColor() : candles.getDecreasingColor());
                    c.drawRect(pts[0], pts[1], pts[2], pts[3], mRenderPaint);
                }
                continue;
            }
            float[] pts = new float[count * 2];
            for (int i = 0; i < count; i++) {
                pts[i * 2] = set.getEntryForIndex(i).getX();
                pts[i * 2 + 1] = set.getEntryForIndex(i).getY();
            }
            trans.pointValuesToPixel(pts);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            if (set instanceof LineDataSet) {
                mRenderPaint.setStrokeWidth(((LineDataSet) set).getLineWidth());
                mRenderPaint.setPathEffect(((LineDataSet) set).getDashPathEffect());
            }
            for (int i = 0; i + 3 < pts.length; i += 2) {
                c.drawLine(pts[i], pts[i + 1], pts[i + 2], pts[i + 3], mRenderPaint);
            }
            mRenderPaint.setPathEffect(null);
            if (set instanceof LineDataSet && ((LineDataSet) set).isDrawCirclesEnabled()) {
                LineDataSet line = (LineDataSet) set;
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i + 1 < pts.length; i += 2) {
                    mRenderPaint.setColor(line.getCircleColor());
                    c.drawCircle(pts[i], pts[i + 1], line.getCircleRadius(), mRenderPaint);
                }
            }
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawValues(Canvas c) {
    }
}
