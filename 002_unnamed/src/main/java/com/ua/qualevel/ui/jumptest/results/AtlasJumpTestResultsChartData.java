/*
 * Draws a jump test's results as a chart on a Canvas, using figures from
 * AtlasJumpTestResultsChartStats. Paints, colors and sizes are read from resources once in the
 * constructor and reused on every draw. draw sets the x and y scale ratios from the graph bounds,
 * then walks the stat points from left to right: a point with positive height becomes a filled
 * half-ellipse between two tick marks, and any other point becomes a flat baseline segment. A
 * dashed, labelled average line is added only when the test is valid. The private helpers read
 * xRatio and yRatio from fields, so they depend on draw having set them first.
 */
package com.ua.qualevel.ui.jumptest.results;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import androidx.annotation.NonNull;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.jumptest.results.AtlasJumpTestResultsChartStats.StatPoint;
import com.ua.dalnelia.ui.ResourceUtil;

import io.uacf.dataseries.sdk.datapoint.generated.Jump;

import java.security.InvalidParameterException;
import java.util.List;

public class AtlasJumpTestResultsChartData {

    /**
     * Pixels per unit of the stats' values on each axis. These are recomputed at the start of
     * every draw call, so a change in bounds between frames is picked up.
     */
    private float yRatio;
    private float xRatio;
    private AtlasJumpTestResultsChartStats jumpStats;
    /**
     * Inset in pixels from the graph's left and right edges; only the x axis is narrowed by these,
     * not the y axis.
     */
    private float dataStartMargin;
    private float dataEndMargin;
    private Paint strokePaint;
    private Paint fillPaint;
    private int startingValidStrokeColor;
    private int endingValidStrokeColor;
    private int startingValidFillColor;
    private int endingValidFillColor;
    private int startingInvalidStrokeColor;
    private int endingInvalidStrokeColor;
    private int startingInvalidFillColor;
    private int endingInvalidFillColor;
    private int errorColor;
    /**
     * One rectangle is reused for every arc, which saves an allocation per jump on each draw.
     */
    private RectF arcRect;
    private Paint tickMarkPaint;
    private float tickMarkHeight;
    private Paint avgMarkPaint;
    private Paint avgTextPaint;
    private String avgString;

    /**
     * The public constructor for the the AtlasJumpTestResultsChartData.
     *
     * @param context  The context that will be used throughout object usage lifetime.
     * @param jumpList The jumps list that will be traversed in the object
     */
    public AtlasJumpTestResultsChartData(@NonNull Context context, @NonNull List<Jump> jumpList) {
        // Checked at runtime even though the parameter is annotated @NonNull, because the
        // annotation does not stop a null from being passed.
        if (jumpList == null){
            throw new InvalidParameterException("JumpList must not be null");
        }
        jumpStats = new AtlasJumpTestResultsChartStats(jumpList);
        dataStartMargin = context.getResources().getDimensionPixelSize(R.dimen.atlas_jump_results_chart_data_left_margin);
        dataEndMargin = context.getResources().getDimensionPixelSize(R.dimen.atlas_jump_results_chart_data_right_margin);
        tickMarkPaint = prepareTickMarkPaint(context);
        tickMarkHeight = context.getResources().getDimensionPixelSize(R.dimen.atlas_jump_results_chart_tick_line_height);
        avgMarkPaint = prepareAvgLinePaint(context);
        avgTextPaint = prepareAvgTextPaint(context);
        avgString = context.getString(R.string.ua_devices_atlas_jumpTest_results_graph_avg_label).toUpperCase();
        gatherColors(context);
        strokePaint = prepareStrokePaint(context);
        fillPaint = prepareFillPaint();
        arcRect = new RectF();
    }

    private void gatherColors(Context context) {
        startingValidStrokeColor = ResourceUtil.getColor(context, R.color.atlas_jump_test_chart_valid_jump_arc_start_gradient);
        endingValidStrokeColor = ResourceUtil.getColor(context, R.color.atlas_jump_test_chart_valid_jump_arc_end_gradient);

        startingValidFillColor = ResourceUtil.getColor(context, R.color.atlas_jump_test_chart_valid_jump_fill_start_color);
        endingValidFillColor = ResourceUtil.getColor(context, R.color.atlas_jump_test_chart_valid_jump_fill_end_color);

        startingInvalidStrokeColor = ResourceUtil.getColor(context, R.color.atlas_jump_test_chart_invalid_jump_arc_start_gradient);
        endingInvalidStrokeColor = ResourceUtil.getColor(context, R.color.atlas_jump_test_chart_invalid_jump_arc_end_gradient);

        startingInvalidFillColor = ResourceUtil.getColor(context, R.color.atlas_jump_test_chart_invalid_jump_fill_start_color);
        endingInvalidFillColor = ResourceUtil.getColor(context, R.color.atlas_jump_test_chart_invalid_jump_fill_end_color);

        errorColor = ResourceUtil.getColor(context, R.color.atlas_jump_test_chart_error_color);
    }

    private Paint prepareStrokePaint(Context context) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        int strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.atlas_jump_results_chart_line_stroke_width);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        return paint;
    }

    private Paint prepareFillPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        return paint;
    }

    private Paint prepareAvgLinePaint(Context context) {
        Paint paint = new Paint();
        int color = ResourceUtil.getColor(context, R.color.atlas_jump_test_chart_segment_line_color);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        int strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.atlas_jump_results_chart_average_line_stroke_width);
        // Dash pattern of twice the stroke width on and one stroke width off; for example, a 2px
        // stroke gives 4px dashes with 2px gaps.
        paint.setPathEffect(new DashPathEffect(new float[]{(strokeWidth * 2), strokeWidth}, 0));
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    private Paint prepareAvgTextPaint(Context context) {
        Paint paint = new Paint();
        int color = ResourceUtil.getColor(context,R.color.atlas_jump_test_chart_text_color);
        paint.setColor(color);
        float textSize = context.getResources().getDimension(R.dimen.atlas_jump_results_chart_segment_text_size);
        paint.setTextSize(textSize);
        // Left alignment is kept here; drawAvgLine subtracts the measured text width itself to
        // place the label flush against the right edge.
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(AtlasFontHelper.getInstance().getTitleTypeface(context));
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * The line sits at the average air time scaled up from the bottom: with bottom 500, average
     * 0.4 and yRatio 600 it lands at y 260. The label's baseline is half a text size above the
     * line, so the text sits just over it.
     */
    void drawAvgLine(Canvas canvas, Rect graphBounds, float yRatio) {
        //calculate the height of the avg
        float avgAirTime = jumpStats.getAverageAirTime();
        float linePos = graphBounds.bottom - avgAirTime * yRatio;
        //draw line
        Path avgMarkPath = new Path();
        avgMarkPath.moveTo(graphBounds.left, linePos);
        avgMarkPath.lineTo(graphBounds.right, linePos);
        canvas.drawPath(avgMarkPath, avgMarkPaint);
        //draw text
        canvas.drawText(avgString,
                graphBounds.right - avgTextPaint.measureText(avgString), //aligns the text to the right edge
                linePos - (avgTextPaint.getTextSize() / 2), avgTextPaint);
    }

    public void draw(Canvas canvas, Rect graphBounds) {
        // Time maps onto the inset width between the two margins, so the first point starts at
        // left plus dataStartMargin.
        xRatio = jumpStats.getTimeToXRatio(graphBounds.left + dataStartMargin, graphBounds.right - dataEndMargin);
        // Height maps onto the full vertical span of the bounds, with no margins.
        yRatio = jumpStats.getTimeToYRatio(graphBounds.top, graphBounds.bottom);

        List<StatPoint> statPoints = jumpStats.getPathPoints();
        boolean validTest = jumpStats.isValidJumpTest();
        // The data is drawn before the average line, so the dashed line and its label are painted
        // over the arcs.
        drawData(canvas, statPoints, graphBounds, validTest);
        if (validTest) {
            drawAvgLine(canvas, graphBounds, yRatio);
        }
    }

    private void drawData(Canvas canvas, List<StatPoint> statPoints, Rect graphBounds, boolean valid) {
        // The cursor starts at the inset left edge on the bottom baseline and moves right by each
        // point's scaled width; for example, a width of 0.5 with xRatio 200 advances it 100px.
        float currentX = graphBounds.left + dataStartMargin;
        float currentY = graphBounds.bottom;
        for (StatPoint statPoint : statPoints) {
            // Only a positive height counts as a jump; a height of zero or below is drawn as a
            // flat line segment.
            if (statPoint.getHeight() > 0) {//then draw the arc
                drawTickMark(canvas, currentX, currentY);
                drawJump(canvas, statPoint, currentX, currentY, valid);
                currentX += statPoint.getWidth() * xRatio;
                drawTickMark(canvas, currentX, currentY);
            } else {
                drawLine(canvas, statPoint, currentX, currentY, valid);
                currentX += statPoint.getWidth() * xRatio;
            }
        }
    }

    private void drawJump(Canvas canvas, StatPoint statPoint, float currentX, float currentY, boolean valid) {
        float adjustedAirTimeX = statPoint.getWidth() * xRatio;
        float adjustedAirTimeY = statPoint.getHeight() * yRatio;

        // Colors are picked from the test as a whole, not from the single point, so every arc in a
        // test shares one palette.
        int startingFill = valid ? startingValidFillColor : startingInvalidFillColor;
        int endingFill = valid ? endingValidFillColor : endingInvalidFillColor;
        int startingStroke = valid ? startingValidStrokeColor : startingInvalidStrokeColor;
        int endingStroke = valid ? endingValidStrokeColor : endingInvalidStrokeColor;

        // Vertical fill gradient from the starting color at currentY minus the point's raw height
        // down to the ending color at the baseline; CLAMP holds the end colors outside that span.
        fillPaint.setShader(new LinearGradient(
                0,
                currentY - statPoint.getHeight(),
                0,
                currentY,
                startingFill,
                endingFill,
                Shader.TileMode.CLAMP));

        // The stroke gradient runs the other way from the fill, with its starting color at the
        // baseline.
        strokePaint.setShader(new LinearGradient(
                0,
                currentY,
                0,
                currentY - statPoint.getHeight(),
                startingStroke,
                endingStroke,
                Shader.TileMode.CLAMP));

        //draw arc
        arcRect.bottom = currentY + adjustedAirTimeY;
        // The rectangle spans the scaled width and extends the scaled height both above and below
        // the baseline, so its ellipse is centered on the baseline.
        arcRect.left = currentX;
        arcRect.right = currentX + adjustedAirTimeX;
        arcRect.top = currentY - adjustedAirTimeY;
        // Starting at -180 degrees (left) and sweeping 180 traces the upper half of the ellipse.
        // With useCenter false, the fill is closed by the chord along the baseline. Fill goes
        // first so that the outline stays on top.
        canvas.drawArc(arcRect, -180, 180, false, fillPaint);
        canvas.drawArc(arcRect, -180, 180, false, strokePaint);
    }

    private void drawLine(Canvas canvas, StatPoint statPoint, float currentX, float currentY, boolean valid) {
        // The shader is cleared because drawJump leaves a gradient on the shared stroke paint, and
        // a shader would override the plain color.
        int strokeColor = valid ? startingValidStrokeColor : startingInvalidStrokeColor;
        strokePaint.setShader(null);
        // errorColor is used only when both this segment and the whole test are invalid; in every
        // other case the starting stroke color is used.
        if (statPoint.isValid()) {
            strokePaint.setColor(strokeColor);
        } else {
            if (valid) { //an invalid segment keeps the normal color while the test as a whole is valid
                strokePaint.setColor(strokeColor);
            } else {
                strokePaint.setColor(errorColor);
            }
        }
        float endX = currentX + statPoint.getWidth() * xRatio;
        canvas.drawLine(currentX, currentY, endX, currentY, strokePaint);
    }

    private void drawTickMark(Canvas canvas, float currentX, float currentY) {
        // Since y grows downward, the tick hangs below the baseline by tickMarkHeight.
        canvas.drawLine(currentX, currentY, currentX, currentY + tickMarkHeight, tickMarkPaint);
    }

    /**
     * The paint's style is left at its default; the width set here still applies to the lines
     * drawn with drawLine.
     */
    private Paint prepareTickMarkPaint(Context context) {
        Paint line = new Paint();
        int color = ResourceUtil.getColor(context, R.color.atlas_jump_test_chart_text_color);
        line.setColor(color);
        float stroke = context.getResources().getDimension(R.dimen.atlas_jump_results_chart_tick_line_stroke_width);
        line.setStrokeWidth(stroke);
        line.setAntiAlias(true);
        return line;
    }
}
