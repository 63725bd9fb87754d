// Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart renderer of the workout
// graphs, which no registry here serves (README): plain charts that keep their data and draw it as
// simple bars and lines, with only the members the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a chart's data and the values over it. */
public abstract class DataRenderer extends Renderer {

    protected ChartAnimator mAnimator;
    protected Paint mRenderPaint;
    protected Paint mValuePaint;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        mAnimator = animator;
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void initBuffers() {
    }

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    protected void applyValueTextStyle(IDataSet<?> set) {
        mValuePaint.setTypeface(set.getValueTypeface());
        mValuePaint.setTextSize(set.getValueTextSize());
    }

    public void drawValue(Canvas c, IValueFormatter formatter, float value, Entry entry, int dataSetIndex,
                          float x, float y, int color) {
        mValuePaint.setColor(color);
        String text = formatter != null
                ? formatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler)
                : String.valueOf(value);
        if (text != null) {
            c.drawText(text, x, y, mValuePaint);
        }
    }
}
