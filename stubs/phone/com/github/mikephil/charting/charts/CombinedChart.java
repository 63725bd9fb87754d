// Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart renderer of the workout
// graphs, which no registry here serves (README): plain charts that keep their data and draw it as
// simple bars and lines, with only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;

/** A chart that draws candle and line data over the same axes, in its draw order. */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new CombinedChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public DrawOrder[] getDrawOrder() {
        return drawOrder;
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            drawOrder = order;
        }
    }
}
