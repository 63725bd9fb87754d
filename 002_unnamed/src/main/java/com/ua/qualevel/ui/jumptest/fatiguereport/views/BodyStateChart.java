/*
 * Draws a line-and-bubble chart of one body-state series from a BodyStateChartData, with a title
 * header, three horizontal guide lines, low/medium/high value labels on the left, type-specific
 * high/low labels on the right, and one x label per item. The constructors call configure() once
 * to build all paints and read dimensions. setChartData then picks the type labels and requests
 * layout. onDraw recomputes chartBounds from the canvas size and passes it to the draw helpers.
 * The points and fill are drawn first, so the axis lines and labels are painted over them.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.jumptest.fatiguereport.report.BodyStateChartData;

import java.util.List;

/**
 * This view provides a chart of data found in a BodyStateChartData object.
 */

public class BodyStateChart extends View {

    /**
     * Values are scaled so that 9 reaches the top plot line; see drawPoints for the arithmetic.
     */
    private static final int MAX_Y_VALUE = 10;
    private static final int NUM_X_AXIS_LINES = 3;
    private static final int ALPHA_50_PERCENT = 50;

    private String chartTitle;
    private BodyStateChartData chartData;
    private Paint xAxisLinePaint;
    private Paint axisLinePaint;
    private Paint xAxisTextPaint;
    private Paint yAxisTextPaint;
    private Paint headerTextPaint;
    private Paint bubblePaint;
    private Paint graphLinePaint;
    private Paint graphFillPaint;
    /**
     * Reused on every draw: the full canvas inset by screenOffset on each side, with the top
     * pushed down a further headerHeight for the title.
     */
    private Rect chartBounds;
    private int screenOffset;
    private int headerHeight;
    private int bubbleRadius;
    private int xLabelOffset;
    private int yLabelOffset;
    /**
     * Both start empty in configure() and stay empty until setChartData maps a known type, so
     * until then drawYLabels draws nothing on the right side.
     */
    private String highLabel;
    private String lowLabel;
    private String highValueLabel;
    private String mediumValueLabel;
    private String lowValueLabel;

    public BodyStateChart(Context context) {
        this(context, null);
    }

    public BodyStateChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyStateChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configure();
    }

    /**
     * Maps the data type to its high/low label strings. For an unmatched type, or for a null
     * chartData, both ids stay 0, so the labels from the previous call (or "") are kept. Returns
     * this so calls can be chained with setChartTitle.
     */
    public BodyStateChart setChartData(BodyStateChartData chartData) {
        this.chartData = chartData;
        int highLabelId = 0;
        int lowLabelId = 0;

        if (chartData != null) {
            switch (chartData.getType()) {
                case MUSCLE_SORENESS:
                    highLabelId = R.string.ua_devices_atlas_fatigueReport_bodyState_high_label_muscle_soreness;
                    lowLabelId = R.string.ua_devices_atlas_fatigueReport_bodyState_low_label_muscle_soreness;
                    break;
                case SLEEP_QUALITY:
                    highLabelId = R.string.ua_devices_atlas_fatigueReport_bodyState_high_label_sleep_quality;
                    lowLabelId = R.string.ua_devices_atlas_fatigueReport_bodyState_low_label_sleep_quality;
                    break;
                case ENERGY_LEVEL:
                    highLabelId = R.string.ua_devices_atlas_fatigueReport_bodyState_high_label_energy_level;
                    lowLabelId = R.string.ua_devices_atlas_fatigueReport_bodyState_low_label_energy_level;
                    break;
            }

            if (highLabelId != 0) {
                highLabel = getContext().getString(highLabelId).toUpperCase();
            }

            if (lowLabelId != 0) {
                lowLabel = getContext().getString(lowLabelId).toUpperCase();
            }
        }

        requestLayout();
        return this;
    }

    /**
     * Does not invalidate. The title is only read by drawHeader on the next draw, so set it before
     * the view draws, or together with setChartData.
     */
    public BodyStateChart setChartTitle(String chartTitle) {
        this.chartTitle = chartTitle;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        // Without data nothing is drawn, not even the header.
        if (chartData == null) {
            return;
        }

        // Example: a 400x300 canvas with screenOffset 16 and headerHeight 40 gives bounds (16, 56,
        // 384, 284).
        chartBounds.set(
                screenOffset,
                headerHeight + screenOffset,
                width - screenOffset,
                height - screenOffset);

        List<BodyStateChartData.DataItem> itemList = chartData.getChartDataList();

        if (itemList.size() > 0) {
            drawHeader(canvas);
            drawPoints(canvas, itemList);
            drawAxisLines(canvas);
            drawXLabels(canvas, itemList);
            drawYLabels(canvas);
        }
    }

    /**
     * Reads all sizes as pixels from dimension resources and builds every paint up front, so
     * onDraw allocates only the paths and the gradient.
     */
    private void configure() {
        chartBounds = new Rect();

        screenOffset = getContext().getResources()
                .getDimensionPixelSize(R.dimen.atlas_jump_body_state_chart_margin);

        xLabelOffset = getContext().getResources()
                .getDimensionPixelSize(R.dimen.atlas_jump_body_state_xlabel_offset);

        yLabelOffset = getContext().getResources()
                .getDimensionPixelSize(R.dimen.atlas_jump_body_state_ylabel_offset);

        headerHeight = getContext().getResources()
                .getDimensionPixelSize(R.dimen.atlas_jump_body_state_chart_header_height);

        bubbleRadius = getContext().getResources()
                .getDimensionPixelSize(R.dimen.atlas_jump_body_state_chart_bubble_radius);

        xAxisLinePaint = new Paint();
        xAxisLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.atlas_jump_test_chart_segment_line_color));
        xAxisLinePaint.setAntiAlias(true);
        xAxisLinePaint.setStyle(Paint.Style.STROKE);
        float stroke = getContext().getResources().getDimension(R.dimen.atlas_jump_body_state_chart_stroke_width);
        xAxisLinePaint.setStrokeWidth(stroke);

        axisLinePaint = new Paint();
        axisLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.atlas_jump_test_chart_segment_line_color));
        axisLinePaint.setAntiAlias(true);
        axisLinePaint.setStyle(Paint.Style.STROKE);
        // Dashes are 10 px on and 20 px off. This paint is used for the two upper guide lines; the
        // baseline uses the solid xAxisLinePaint.
        axisLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
        axisLinePaint.setStrokeWidth(stroke);

        xAxisTextPaint = new Paint();
        xAxisTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.atlas_jump_test_chart_text_color));
        float textSize = getContext().getResources().getDimension(R.dimen.atlas_jump_body_state_xlabel_text_size);
        xAxisTextPaint.setTextSize(textSize);
        xAxisTextPaint.setTextAlign(Paint.Align.CENTER);
        xAxisTextPaint.setTypeface(AtlasFontHelper.getInstance().getTitleTypeface(getContext()));
        xAxisTextPaint.setAntiAlias(true);

        yAxisTextPaint = new Paint();
        yAxisTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.atlas_jump_test_chart_text_color));
        yAxisTextPaint.setTextSize(textSize);
        yAxisTextPaint.setTextAlign(Paint.Align.LEFT);
        yAxisTextPaint.setTypeface(AtlasFontHelper.getInstance().getTitleTypeface(getContext()));
        yAxisTextPaint.setAntiAlias(true);

        headerTextPaint = new Paint();
        headerTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.atlas_jump_test_chart_title_text_color));
        textSize = getContext().getResources().getDimension(R.dimen.atlas_jump_body_state_header_text_size);
        headerTextPaint.setTextSize(textSize);
        headerTextPaint.setTypeface(AtlasFontHelper.getInstance().getTitleTypeface(getContext()));
        headerTextPaint.setAntiAlias(true);

        bubblePaint = new Paint();
        bubblePaint.setColor(ContextCompat.getColor(getContext(), R.color.atlas_blue));
        headerTextPaint.setTextAlign(Paint.Align.LEFT);
        headerTextPaint.setAntiAlias(true);

        graphLinePaint = new Paint();
        graphLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.atlas_blue));
        graphLinePaint.setAntiAlias(true);
        graphLinePaint.setStyle(Paint.Style.STROKE);
        graphLinePaint.setStrokeWidth(stroke);

        graphFillPaint = new Paint();
        graphFillPaint.setColor(ContextCompat.getColor(getContext(), R.color.atlas_blue));
        graphFillPaint.setAntiAlias(true);
        graphFillPaint.setStyle(Paint.Style.FILL);

        this.highLabel = "";
        this.lowLabel = "";
        this.highValueLabel = getContext().getString(R.string.ua_devices_atlas_fatigueReport_bodyState_high_label_value);
        this.mediumValueLabel = getContext().getString(R.string.ua_devices_atlas_fatigueReport_bodyState_normal_label_value);
        this.lowValueLabel = getContext().getString(R.string.ua_devices_atlas_fatigueReport_bodyState_low_label_value);
    }

    /**
     * The baseline is at half the header height, so the text sits inside the header band above
     * chartBounds.top.
     */
    private void drawHeader(Canvas canvas) {
        canvas.drawText(chartTitle, chartBounds.left, headerHeight/2, headerTextPaint);
    }

    private void drawAxisLines(Canvas canvas) {
        float startX = chartBounds.left;
        float stopX = chartBounds.right;
        // The baseline sits screenOffset above the bottom, which leaves the band below it for the
        // x labels drawn at chartBounds.bottom.
        float startY = chartBounds.bottom - screenOffset;
        // This uses integer division. With bounds 56..284 and offset 16: startY is 268 and spacer
        // is (228-16)/2 = 106, so the lines fall at 268, 162 and 56, putting the top dashed line
        // on chartBounds.top.
        float spacer = (chartBounds.bottom - chartBounds.top - screenOffset) / 2;

        canvas.drawLine(startX, startY, stopX, startY, xAxisLinePaint);

        for (int i = 1; i < NUM_X_AXIS_LINES; i++) {
            startY = startY - spacer;
            canvas.drawLine(startX, startY, stopX, startY, axisLinePaint);
        }
    }

    private void drawXLabels(Canvas canvas, List<BodyStateChartData.DataItem> itemList) {
        // All operands are ints, so the spacing is truncated before becoming a float. Each item
        // gets an equal slot, and the first label is centred xLabelOffset in from the left.
        float xSpacer = (chartBounds.right - chartBounds.left - (xLabelOffset / 2)) / itemList.size();
        float xPos = chartBounds.left + xLabelOffset;

        for (BodyStateChartData.DataItem dataItem : itemList) {
            canvas.drawText(Integer.toString(dataItem.getxLabel()), xPos, chartBounds.bottom, xAxisTextPaint);
            xPos += xSpacer;
        }
    }

    private void drawYLabels(Canvas canvas) {
        float yPos = chartBounds.bottom - yLabelOffset;
        // Uses the same spacing as drawAxisLines, so the three value labels sit yLabelOffset above
        // each guide line.
        float ySpacer = (chartBounds.bottom - chartBounds.top - screenOffset) / 2;

        canvas.drawText(lowValueLabel, chartBounds.left, yPos, yAxisTextPaint);
        // The right-hand type labels are left-aligned, starting yLabelOffset in from the right
        // edge. The low one pairs with the baseline and the high one with the top line.
        canvas.drawText(lowLabel, chartBounds.right - yLabelOffset, yPos, yAxisTextPaint);
        yPos -= ySpacer;
        canvas.drawText(mediumValueLabel, chartBounds.left, yPos, yAxisTextPaint);
        yPos -= ySpacer;
        canvas.drawText(highValueLabel, chartBounds.left, yPos, yAxisTextPaint);
        canvas.drawText(highLabel, chartBounds.right - yLabelOffset, yPos, yAxisTextPaint);
    }

    private void drawPoints(Canvas canvas, List<BodyStateChartData.DataItem> itemList) {
        if (itemList.size() == 0) {
            return;
        }

        Path graphLinePath = new Path();
        Path graphFillPath = new Path();

        // Scaled coordinates for points
        float y = chartBounds.bottom - screenOffset - (bubbleRadius / 2);
        float yStop = (chartBounds.top + (screenOffset / 2)) - (bubbleRadius / 2);
        float ySpacer = (y - yStop) / (MAX_Y_VALUE - 1);
        // As in drawXLabels, this is integer division, giving each item an equal horizontal slot
        // starting screenOffset in from the left.
        float xSpacer = (chartBounds.right - chartBounds.left - (screenOffset / 2)) / itemList.size();
        float x = chartBounds.left + screenOffset;
        float lastX = x;
        float graphFloor = y;
        boolean drawingFirstPointComplete = false;

        for (BodyStateChartData.DataItem dataItem : itemList) {
            // Items with value 0 or less get no bubble and add no path point, but x still
            // advances. Their slot stays empty and the line joins the neighbouring points across
            // it.
            if (dataItem.getValue() > 0) {
                y = graphFloor - (ySpacer * dataItem.getValue());

                if (!drawingFirstPointComplete) {
                    graphLinePath.moveTo(x, y);
                    // The fill outline starts on the floor one bubble radius left of the first
                    // point, so the shaded area begins under the first bubble.
                    graphFillPath.moveTo(x - bubbleRadius, graphFloor);
                    drawingFirstPointComplete = true;
                }

                canvas.drawCircle(x, y, bubbleRadius, bubblePaint);

                graphLinePath.lineTo(x, y);
                graphFillPath.lineTo(x, y);
                lastX = x;
            }

            x += xSpacer;
        }

        // Brings the fill outline back down to the floor just right of the last drawn point.
        // Drawing with a FILL style closes the shape back to its start.
        graphFillPath.lineTo(lastX + (bubbleRadius / 2), graphFloor);

        int color = ContextCompat.getColor(getContext(), R.color.atlas_blue);
        // A vertical gradient from the theme blue at the top to the second colour at two-thirds of
        // the view height; below that, CLAMP holds the end colour.
        graphFillPaint.setShader(new LinearGradient(0, 0, 0, getHeight()/1.5f, color, 0xFFFFFFFF, Shader.TileMode.CLAMP));
        // Paint.setAlpha takes 0 to 255, so 50 gives about a fifth of full opacity. This lets the
        // bubbles, drawn earlier, show through the fill.
        graphFillPaint.setAlpha(ALPHA_50_PERCENT);
        canvas.drawPath(graphFillPath, graphFillPaint);
        canvas.drawPath(graphLinePath, graphLinePaint);
    }
}
