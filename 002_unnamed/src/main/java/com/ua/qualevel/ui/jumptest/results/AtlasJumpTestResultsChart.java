/*
 * Draws a jump test results chart: a title at the top left, an upper-cased x-axis caption centered
 * on the bottom edge, evenly spaced horizontal duration lines with value labels, and then whatever
 * the attached chart data draws inside a computed chart rectangle. The constructor reads strings,
 * builds the paints and derives the top and bottom offsets from the paints' text sizes, so the
 * paints must exist before configureOffsets runs. Each onDraw rebuilds the rectangle from the
 * canvas size and these offsets and hands it to both the grid routine and the chart data, so they
 * share one coordinate frame. Public setters restyle the paints, and the title and subtitle size
 * setters also move the offsets.
 */
package com.ua.qualevel.ui.jumptest.results;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;
import com.ua.dalnelia.ui.ResourceUtil;

import java.util.Locale;

/**
 * Custom chart view for plotting jump test series data. Customizable, and instantiatable from xml.
 */
public class AtlasJumpTestResultsChart extends View {

    /**
     * Default top of the duration scale and default line count; with these values the labels step
     * by 1000 / 5 = 200.
     */
    private static final int DURATION_THRESHOLD = 1000;
    private static final int DURATION_SEGMENTS = 5;

    private String unitString;
    private String subtitleString;
    private String titleString;

    private Paint segmentText;
    private Paint titleText;
    private Paint subtitleText;

    private Paint segmentLine;

    /**
     * Insets of the chart rectangle in pixels: topOffset follows the title text size, bottomOffset
     * leaves room for the subtitle and tick area, and xOffset is applied on both sides.
     */
    private int topOffset;
    private int bottomOffset;
    private int xOffset;
    private int titleMargin;
    private int tickHeight;

    private int maxDuration = DURATION_THRESHOLD;
    private int numSegments = DURATION_SEGMENTS;

    private AtlasJumpTestResultsChartData chartData;

    /**
     * Reused on every draw rather than allocated per frame, and recomputed from the canvas size
     * each time.
     */
    private Rect chartBounds;

    public AtlasJumpTestResultsChart(Context context) {
        this(context, null);
    }

    public AtlasJumpTestResultsChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AtlasJumpTestResultsChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        gatherStringData(context);
        createPaints();

        subtitleString = context.getString(R.string.ua_devices_atlas_jumpTest_results_graph_xAxis).toUpperCase();
        // Must be assigned before configureOffsets, which reads its text size.
        subtitleText = prepareSubtitleTextPaint();

        configureOffsets(context);

        chartBounds = new Rect();
    }

    private void gatherStringData(Context context) {
        unitString = context.getString(R.string.ua_devices_atlas_jumpTest_results_scorecard_air_time_units);
        titleString = context.getString(R.string.ua_devices_atlas_jumpTest_results_graph_title).toUpperCase();
    }

    private void createPaints() {
        titleText = prepareTitleTextPaint();
        segmentText = prepareSegmentTextPaint();
        segmentLine = prepareSegmentLinePaint();
    }

    private void configureOffsets(Context context) {
        xOffset = context.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        topOffset = (int) titleText.getTextSize();
        titleMargin = context.getResources().getDimensionPixelSize(R.dimen.atlas_jump_results_chart_title_top_margin);
        tickHeight = context.getResources().getDimensionPixelSize(R.dimen.atlas_jump_results_chart_tick_line_height);
        int tickMargin = context.getResources().getDimensionPixelSize(R.dimen.atlas_jump_results_chart_tick_margin);
        // Space below the chart is the subtitle text height plus the tick margin plus the tick
        // height.
        bottomOffset = (int) subtitleText.getTextSize() + tickMargin + tickHeight;
    }

    /**
     * Null is accepted and leaves the chart showing only the grid and text.
     */
    public void setChartData(AtlasJumpTestResultsChartData chartData) {
        this.chartData = chartData;

        invalidate();
    }

    private Paint prepareSegmentTextPaint() {
        Paint paint = new Paint();

        int paintColor = ResourceUtil.getColor(getContext(), R.color.atlas_jump_test_chart_text_color);
        paint.setColor(paintColor);

        float textSize = getContext().getResources().getDimension(R.dimen.atlas_jump_results_chart_segment_text_size);
        paint.setTextSize(textSize);

        paint.setTextAlign(Paint.Align.LEFT);

        paint.setTypeface(AtlasFontHelper.getInstance().getTitleTypeface(getContext()));

        paint.setAntiAlias(true);

        return paint;
    }

    private Paint prepareTitleTextPaint() {
        Paint paint = new Paint();

        int paintColor = ResourceUtil.getColor(getContext(), R.color.atlas_jump_test_chart_title_text_color);
        paint.setColor(paintColor);

        float textSize = getContext().getResources().getDimension(R.dimen.atlas_jump_results_chart_title_text_size);
        paint.setTextSize(textSize);

        paint.setTextAlign(Paint.Align.LEFT);

        paint.setTypeface(AtlasFontHelper.getInstance().getRegularTypeface(getContext()));

        paint.setAntiAlias(true);



        return paint;
    }

    private Paint prepareSubtitleTextPaint() {
        Paint paint = new Paint();

        int paintColor = ResourceUtil.getColor(getContext(), R.color.atlas_jump_test_chart_text_color);
        paint.setColor(paintColor);

        float textSize = getContext().getResources().getDimension(R.dimen.atlas_jump_results_chart_subtitle_text_size);
        paint.setTextSize(textSize);

        paint.setTextAlign(Paint.Align.CENTER);

        paint.setTypeface(AtlasFontHelper.getInstance().getTitleTypeface(getContext()));

        paint.setAntiAlias(true);

        return paint;
    }

    private Paint prepareSegmentLinePaint() {
        Paint paint = new Paint();

        paint.setStyle(Paint.Style.FILL);

        int lineColor = ResourceUtil.getColor(getContext(), R.color.atlas_jump_test_chart_segment_line_color);
        paint.setColor(lineColor);

        float strokeWidth = getContext().getResources().getDimension(R.dimen.atlas_jump_results_chart_segment_line_stroke_width);
        paint.setStrokeWidth(strokeWidth);

        return paint;
    }

    private Paint prepareAvgLinePaint() {
        Paint paint = prepareSegmentLinePaint();
        return paint;
    }

    public void setSegmentLineColor(int color) {
        setColor(segmentLine, color);
    }

    public void setSegmentLineWidth(float width) {
        setStrokeWidth(segmentLine, width);
    }

    public void setSegmentTextColor(int color) {
        setColor(segmentText, color);
    }

    public void setSegmentTextSize(float size) {
        setTextSize(segmentText, size);
    }

    public void setSegmentTextTypeface(Typeface typeface) {
        setTypeface(segmentText, typeface);
    }

    /**
     * Also moves the chart top so the plot starts below a title of the new size.
     */
    public void setTitleTextSize(int size) {
        setTextSize(titleText, size);
        topOffset = size;
    }

    public void setTitleTextColor(int color) {
        setColor(titleText, color);
    }

    public void setTitleTextTypeface(Typeface typeface) {
        setTypeface(titleText, typeface);
    }

    public void setSubtitleTextSize(int size) {
        setTextSize(subtitleText, size);
        bottomOffset = tickHeight + size;
    }

    public void setSubtitleTextColor(int color) {
        setColor(subtitleText, color);
    }

    public void setSubtitleTextTypeface(Typeface typeface) {
        setTypeface(subtitleText, typeface);
    }

    /**
     * Read only when the grid is drawn, so the new value shows on the next redraw. The label step
     * is maxDuration / numSegments in integer division; for example, 900 over 4 gives 225.
     */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    /**
     * Must be positive, since renderDurationSegments divides by it.
     */
    public void setNumberOfSegments(int numberOfSegments) {
        this.numSegments = numberOfSegments;
    }

    private void setTextSize(Paint paint, float size) {
        paint.setTextSize(size);
    }

    private void setColor(Paint paint, int color) {
        paint.setColor(color);
    }

    private void setTypeface(Paint paint, Typeface typeface) {
        paint.setTypeface(typeface);
    }

    private void setStrokeWidth(Paint paint, float width) {
        paint.setStrokeWidth(width);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        chartBounds.set(xOffset, topOffset, width - xOffset, height - bottomOffset);

        renderDurationSegments(canvas, chartBounds);  // draw horizontal segment lines and duration labels.

        //draw title and label text
        canvas.drawText(titleString, xOffset, titleMargin + titleText.getTextSize(), titleText);
        // The caption is centered horizontally with its baseline on the view's bottom edge, inside
        // the space that bottomOffset reserves.
        canvas.drawText(subtitleString, width / 2, height, subtitleText);

        // Without data, only the grid, title and caption are drawn.
        if (chartData != null) {
            chartData.draw(canvas, chartBounds);
        }
     }

     /**
     * Draws the horizontal segment lines and the duration label of each segment, from the bottom up.
     */
    private void renderDurationSegments(Canvas canvas, Rect chartBounds) {

        int height = chartBounds.bottom - chartBounds.top;
        // The division is done on ints before the float assignment: a 503 px tall area with 5
        // segments gives 100, not 100.6.
        float unitSegment = (height) / numSegments;

        // Label step; 1000 / 5 gives 200, so the labels read 0, 200, 400, 600 and, on the last
        // line, 800 followed by the unit.
        int value = maxDuration / numSegments;

        // y is measured from the chart top, so the first line is drawn on the chart bottom and
        // each later line rises by unitSegment; the last one stops about one step below the top
        // edge.
        int y = height;

        String s;

        for (int i = 0; i < numSegments; i++) {

            // Only the topmost label carries the unit string.
            if (i == numSegments - 1) {
                 s = String.format(Locale.getDefault(),"%d %s", value * i, unitString);
            } else {
                s = String.format(Locale.getDefault(),"%d", value * i);
            }

            float convertedY = graphYToCanvasY(y);

            // Each label's baseline sits half a text size above its line.
            canvas.drawText(s, chartBounds.left, convertedY - segmentText.getTextSize() / 2, segmentText);
            canvas.drawLine(chartBounds.left, convertedY, chartBounds.right, convertedY, segmentLine);
            y -= unitSegment;
        }
    }

    /**
     * Converts a y measured from the chart top into canvas coordinates by adding topOffset, which
     * equals chartBounds.top.
     */
    private int graphYToCanvasY(int y) {
        return topOffset + y;
    }
}
