/*
 * Draws one vertical bar, with a text label below it, whose height is a percentage of the space
 * available. setData stores the bar data, copies its value and styles both paints, then requests
 * layout. onMeasure works out the bar's geometry from the measured height, and onDraw draws it.
 * The bar grows upward: each frame moves its top 6 px closer to the target and invalidates until
 * the target is passed.
 */
package com.velvadex.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.velvadex.android.R;
import com.velvadex.android.common.Utils;
import com.velvadex.android.common.util.ColorUtil;

public class VerticalProgressView extends View {


    /**
     * Percentage of barHeight, from 0 to 100. When it is 0 only the label is drawn.
     */
    private int progress;
    private Paint textPaint, linePaint;

    /**
     * padding is the x position of both the bar and the label centre. barHeight is the y of the
     * bar's bottom.
     */
    private float padding, barHeight;
    /**
     * startY is the animated top of the bar and endY the target top. Both are reset in onMeasure.
     */
    private float startY = 0;
    private int endY = (int) startY;
    private BarData data;

    public VerticalProgressView(Context context) {
        super(context);
        init();
    }

    private void init() {
        textPaint = new Paint();
        textPaint.setColor(ColorUtil.getColorFromAttribute(getContext(), R.attr.baselayer_foreground_primary));
        textPaint.setTypeface(TypefaceHelper.getTypefaceByStyle(getContext(), FontStyle.CAPTION));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.vertical_progress_view_text_size));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(ColorUtil.getColorFromAttribute(getContext(), R.attr.baselayer_brand_primary));
    }

    /**
     * bold sets the alpha of both paints. dark switches the label to the system bold typeface,
     * otherwise the caption font.
     */
    private void setLabelBold(boolean bold, boolean dark) {
        if (!bold) {
            // Alpha 85 out of 255 is about one third opacity. A bold entry restores full opacity.
            textPaint.setAlpha(85);
            linePaint.setAlpha(85);
        } else {
            textPaint.setAlpha(255);
            linePaint.setAlpha(255);
        }
        if (dark) {
            textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textPaint.setTypeface(TypefaceHelper.getTypefaceByStyle(getContext(), FontStyle.CAPTION));
        }

    }

    private void setValue(int value) {
        this.progress = value;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(data == null){
            return;
        }
        String text = data.label;
        float textWidth = textPaint.measureText(text);
        // Centres the label on the bar's x position.
        float textX = padding - (textWidth/2);
        float textY = barHeight + (2*padding);
        canvas.drawText(text, textX, textY, textPaint);

        // While startY is at or below the target, draws up to startY, raises it 6 px and
        // invalidates for another frame. For example, barHeight 242 and endY 127 take about 20
        // frames.
        if (startY >= endY && progress != 0) {
            canvas.drawLine(padding, barHeight, padding, startY, linePaint);
            startY -= 6; //animation speed
            invalidate();
        } else {
            if (progress != 0) {
                canvas.drawLine(padding, barHeight, padding, endY, linePaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Stroke of 6 dp, padding of 10 dp and line padding of 3 dp, converted to pixels.
        int strokeWidth = Utils.calculateDpiPixels(getContext(), 6);
        padding = Utils.calculateDpiPixels(getContext(), 10);
        int linePadding = Utils.calculateDpiPixels(getContext(), 3);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // For example, at 2 px per dp with a height of 300 px: 300 − 40 − 12 − 6 = 242.
        barHeight = height - (2 * padding) - strokeWidth - linePadding;

        linePaint.setStrokeWidth(strokeWidth);

        // Resetting startY here restarts the grow animation. setData's requestLayout leads to a
        // new measure, so each new data set animates from the bottom.
        startY = barHeight;
        // For example, progress 50 with barHeight 242 gives 121, and adding linePadding below
        // gives 127.
        endY = (int) ((barHeight - progress * barHeight / 100));
        if (progress != 0) {
            endY += linePadding;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Defaults to label "S", value 0, not bold and not dark. Its fields are read directly by
     * setData and onDraw.
     */
    public static class BarData {
        int value;
        String label;
        boolean isLabelBold;
        boolean isLabelDark;

        public BarData() {
            label = "S";
            value = 0;
            isLabelBold = false;
            isLabelDark = false;
        }

        public boolean isLabelBold() {
            return isLabelBold;
        }

        public boolean isLabelDark() {
            return isLabelDark;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLabelBold(boolean labelBold) {
            isLabelBold = labelBold;
        }

        public void setLabelDark(boolean labelDark) {
            isLabelDark = labelDark;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * data must not be null. The value is copied now, so later changes to data.value take effect
     * only on the next setData. The label is read at each draw.
     */
    public void setData(BarData data) {
        this.data = data;
        setValue(data.value);
        setLabelBold(data.isLabelBold(), data.isLabelDark());
        requestLayout();
    }

    /**
     * Sets a square cap and a fixed color. A later non-zero setStrokeColor replaces the color.
     */
    public void setLinePaintSquare() {
        linePaint.setStrokeCap(Paint.Cap.SQUARE);
        linePaint.setColor(getResources().getColor(R.color.ua_red));
    }

    /**
     * @param color the stroke color; 0 leaves the current color unchanged
     */
    public void setStrokeColor(int color) {
        if (color != 0) {
            linePaint.setColor(color);
        }
    }
}
