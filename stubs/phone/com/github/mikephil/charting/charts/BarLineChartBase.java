// Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart renderer of the workout
// graphs, which no registry here serves (README): plain charts that keep their data and draw it as
// simple bars and lines, with only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

/** A chart over an x axis and a left and a right y axis, each with its renderer and transformer. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    protected YAxisRenderer mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
    private boolean drawGridBackground = true;
    /**
     * The border flag is only stored and onDraw never draws a border, unlike MPAndroidChart, which
     * outlines the content area when it is set.
     */
    private boolean drawBorders;
    /**
     * The pinch, scale and double-tap flags are only stored and no touch handling reads them,
     * whereas MPAndroidChart uses them to govern gesture zooming.
     */
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    /**
     * The visible range limits are only stored, and calculateAxes always lays out the whole data
     * range, whereas MPAndroidChart caps the visible x range by them.
     */
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float visibleXRangeMinimum;
    private final Paint gridBackgroundPaint = new Paint();

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    public void setRendererRightYAxis(YAxisRenderer renderer) {
        mAxisRendererRight = renderer;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** The chart shows its whole x range: zooming keeps nothing in the stand-in. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        visibleXRangeMinimum = minXRange;
    }

    /** The x range the data is drawn over: bar charts widen it by half a bar on each side. */
    protected float getXRangePadding() {
        return 0f;
    }

    /** Computes each axis's range and entries and prepares the transformers for the current data. */
    protected void calculateAxes() {
        float xMin = mData.getXMin() - getXRangePadding();
        float xMax = mData.getXMax() + getXRangePadding();
        mXAxis.calculate(xMin, xMax);
        // Unlike MPAndroidChart, no spaceTop margin is added above the data maximum of either y
        // axis.
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        mAxisRight.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        float xStart = mXAxis.getAxisMinimum();
        float xRange = mXAxis.getAxisMaximum() - xStart;
        mLeftAxisTransformer.prepareMatrixValuePx(xStart, xRange,
                mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMinimum(), mAxisLeft.isInverted());
        mRightAxisTransformer.prepareMatrixValuePx(xStart, xRange,
                mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum(), mAxisRight.getAxisMinimum(), mAxisRight.isInverted());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calculateAxes();
        if (drawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), gridBackgroundPaint);
        }
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            mRenderer.drawValues(canvas);
        }
        // No legend or description is drawn after the labels, unlike MPAndroidChart.
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
    }
}
