// Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart renderer of the workout
// graphs, which no registry here serves (README): plain charts that keep their data and draw it as
// simple bars and lines, with only the members the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

/** Candles with their shadow width, the space between bars and the paint styles of rising and falling candles. */
public class CandleDataSet extends DataSet<CandleEntry> {

    private float shadowWidth = 3f;
    private float barSpace = 0.1f;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    /** The y range spans the candles' shadows. */
    @Override
    public void calcMinMax() {
        super.calcMinMax();
        for (CandleEntry entry : mValues) {
            if (entry == null) {
                continue;
            }
            mYMax = Math.max(mYMax, entry.getHigh());
            mYMin = Math.min(mYMin, entry.getLow());
        }
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    public void setShadowWidth(float width) {
        shadowWidth = width;
    }

    public float getBarSpace() {
        return barSpace;
    }

    public void setBarSpace(float space) {
        barSpace = space;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return increasingPaintStyle;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        increasingPaintStyle = style;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return decreasingPaintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        decreasingPaintStyle = style;
    }

    /** The colour a candle is drawn in: the set's colour. */
    public int getCandleColor(CandleEntry entry) {
        return getColor();
    }
}
