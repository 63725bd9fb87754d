// Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart renderer of the workout
// graphs, which no registry here serves (README): plain charts that keep their data and draw it as
// simple bars and lines, with only the members the app calls.
package com.github.mikephil.charting.utils;

/** Turns values into pixels: the value ranges it is prepared with fill the content rectangle. */
public class Transformer {

    protected final ViewPortHandler mViewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;
    private boolean inverted;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin, boolean inverted) {
        this.xMin = xChartMin;
        this.xRange = deltaX == 0f ? 1f : deltaX;
        this.yMin = yChartMin;
        this.yRange = deltaY == 0f ? 1f : deltaY;
        this.inverted = inverted;
    }

    /** Turns the (x, y) pairs of the array into pixel positions in place. */
    public void pointValuesToPixel(float[] pts) {
        float left = mViewPortHandler.getContentRect().left;
        float top = mViewPortHandler.getContentRect().top;
        float width = mViewPortHandler.getContentRect().width();
        float height = mViewPortHandler.getContentRect().height();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float fy = (pts[i + 1] - yMin) / yRange;
            pts[i] = left + (pts[i] - xMin) / xRange * width;
            pts[i + 1] = inverted ? top + fy * height : top + height - fy * height;
        }
    }
}
