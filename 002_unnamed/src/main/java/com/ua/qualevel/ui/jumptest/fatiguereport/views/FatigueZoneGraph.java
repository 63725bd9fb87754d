/*
 * Draws a three-bar chart of how time splits across below, normal and above zones. Each bar is the
 * zone's share of the sum of the three values. A colour key at the top, percentage grid lines and
 * a percent label under each bar complete the chart. The setters store a value and invalidate, and
 * onDraw lays everything out from the canvas size. One shared text paint is reconfigured by each
 * render step in turn, so each step must set its own size, alignment and colour before drawing.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;

public class FatigueZoneGraph extends FrameLayout {

    /**
     * Five grid lines from bottom to top. The empty entries draw a line without a label.
     */
    private static final String[] PERCENTAGES = { "0", "", "50", "", "100%" };
    private static final int PERCENTAGE_SEGMENTS = PERCENTAGES.length;
    private static final int NUM_ZONES = 3;
    /**
     * Index-paired with KEYS: 0 is below, 1 is normal and 2 is above. renderPercentages uses the
     * same order for the bars left to right.
     */
    private static final int[] COLORS = {
            R.color.atlas_jump_log_row_score_below_performance,
            R.color.atlas_jump_log_row_score_normal_performance,
            R.color.atlas_jump_log_row_score_above_performance
    };
    private static final int[] KEYS = {
            R.string.ua_devices_atlas_fatigueReport_results_key_pull_back,
            R.string.ua_devices_atlas_fatigueReport_results_key_hold_steady,
            R.string.ua_devices_atlas_fatigueReport_results_key_dig_deep
    };

    private float timeInAbove = 0;
    private float timeInNormal = 0;
    private float timeInBelow = 0;

    // Paint
    private final Paint bar = new Paint();
    private final Paint dash = new Paint();
    private final Paint line = new Paint();
    private final Paint text = new Paint();
    private final Paint circle = new Paint();

    public FatigueZoneGraph(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // FrameLayout skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false);

        text.setTypeface(AtlasFontHelper.getInstance().getTitleTypeface(context));

        // Init paints
        bar.setStyle(Paint.Style.FILL);

        dash.setStyle(Paint.Style.STROKE);
        dash.setColor(0xFF9297A3);
        dash.setStrokeWidth(2);
        dash.setPathEffect(new DashPathEffect(new float[] {convertDpToPx(2), convertDpToPx(4), convertDpToPx(2), convertDpToPx(4)}, 0));

        line.setStyle(Paint.Style.FILL);
        line.setColor(0xFF9297A3);
        line.setStrokeWidth(2);

        circle.setStyle(Paint.Style.FILL);
    }

    public FatigueZoneGraph(Context context) {
        this(context, null);
    }

    public FatigueZoneGraph(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FatigueZoneGraph clear() {
        this.timeInAbove = 0;
        this.timeInNormal = 0;
        this.timeInBelow = 0;
        invalidate();
        return this;
    }

    public FatigueZoneGraph setTimeInAbove(float timeInAbove) {
        this.timeInAbove = timeInAbove;
        invalidate();
        return this;
    }

    public FatigueZoneGraph setTimeInNormal(float timeInNormal) {
        this.timeInNormal = timeInNormal;
        invalidate();
        return this;
    }

    public FatigueZoneGraph setTimeInBelow(float timeInBelow) {
        this.timeInBelow = timeInBelow;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = canvas.getWidth();
        float height = canvas.getHeight();

        int paddingTop = (int) convertDpToPx(20);
        int paddingAxis = (int) convertDpToPx(32);
        // Bottom padding is 15% of the height and holds the percent labels under the bars.
        int paddingBottom = (int) (height * 0.15f);
        int paddingEnd = (int) convertDpToPx(16);
        int paddingCenter = (int) convertDpToPx(20);

        // Real data bounds
        float renderWidth = width - paddingEnd;
        float renderHeight = height - paddingBottom;

        // Bar sections
        float sectionWidth = (width - paddingEnd * 2 - paddingCenter * 2 - paddingAxis) / NUM_ZONES;
        float startX = paddingEnd;

        renderKeys(canvas, startX);
        renderPercentageSegments(canvas, startX, renderWidth, renderHeight, paddingTop);

        // The bars start past the axis column that holds the grid labels.
        startX += paddingAxis;
        renderPercentages(canvas, startX, renderHeight, sectionWidth, paddingTop, paddingCenter);
    }

    private void renderKeys(Canvas canvas, float startX) {
        // Configure paint
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        text.setTextSize(size);
        text.setTextAlign(Paint.Align.LEFT);

        float centerY = convertDpToPx(8); //  8 dp padding on top
        // Each key is a circle of radius half the text size, then its text. The next key starts
        // after the measured text width plus 2.5 text sizes.
        startX += text.getTextSize() * 0.5f;

        for (int i = 0; i < KEYS.length; i++) {
            String key = getContext().getString(KEYS[i]).toUpperCase();
            text.setColor(ContextCompat.getColor(getContext(), COLORS[i]));
            circle.setColor(ContextCompat.getColor(getContext(), COLORS[i]));
            canvas.drawCircle(startX, centerY, text.getTextSize() * 0.5f, circle);

            canvas.drawText(key, startX + text.getTextSize() - 8, centerY + text.getTextSize() * 0.5f - 4, text);
            startX += text.measureText(key) + text.getTextSize() * 2.5;
        }
    }

    private void renderPercentageSegments(Canvas canvas, float startX, float renderWidth, float renderHeight, float paddingTop) {
        // Configure the paint
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        text.setTextSize(size);
        text.setTextAlign(Paint.Align.LEFT);
        text.setColor(ContextCompat.getColor(getContext(), R.color.atlas_jump_test_label_text_color));

        float startY = renderHeight; // Bottom of the plot area
        for (int i = 0; i < PERCENTAGE_SEGMENTS; i++) {
            canvas.drawText(String.valueOf(PERCENTAGES[i]), startX, startY - text.getTextSize() / 2, text);
            if (i == 0) { // Draw the solid axis line
                canvas.drawLine(startX, startY, renderWidth, startY, line);
            } else { // draw the dashed line
                Path p = new Path();
                p.moveTo(startX, startY);
                // The control point equals the start point, so the curve is a straight dashed
                // line.
                p.quadTo(startX, startY, renderWidth, startY);
                canvas.drawPath(p, dash);
            }
            // Lines step by (renderHeight - paddingTop) / 5. With renderHeight 850 and paddingTop
            // 60 they fall at 850, 692, 534, 376 and 218.
            startY -= (renderHeight - paddingTop) / PERCENTAGES.length;
        }
    }

    private void renderPercentages(Canvas canvas, float startX, float renderHeight, float sectionWidth, float paddingTop, int paddingCenter) {
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        text.setTextSize(size);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(ContextCompat.getColor(getContext(), R.color.atlas_jump_results_text_color));

        // Shares are taken against this sum, so the three bars together always represent 100%.
        float total = timeInAbove + timeInNormal + timeInBelow;

        renderTimeIn(canvas, startX, renderHeight, sectionWidth, paddingTop, total, timeInBelow, COLORS[0]); // below
        startX += sectionWidth + paddingCenter;
        renderTimeIn(canvas, startX, renderHeight, sectionWidth, paddingTop, total, timeInNormal, COLORS[1]); // normal
        startX += sectionWidth + paddingCenter;
        renderTimeIn(canvas, startX, renderHeight, sectionWidth, paddingTop, total, timeInAbove, COLORS[2]); // above
    }

    private void renderTimeIn(Canvas canvas, float startX, float renderHeight, float sectionWidth, float paddingTop, float total, float timeIn, int colorId) {
        // A full share maps to 0.2 of the span below paddingTop. With the numbers above, a share
        // of 1 gives 60 + 790 * 0.2 = 218, the "100%" line, and a share of 0.5 gives 534, the "50"
        // line.
        float percentage = 1.0f - ((timeIn/total) * 0.8f);
        float startY = paddingTop + (renderHeight - paddingTop) * percentage;

        bar.setColor(ContextCompat.getColor(getContext(), colorId));
        canvas.drawRect(startX, startY, startX + sectionWidth, renderHeight - 1, bar); // 1 px padding
        // The label is centred under the bar, 1.7 text sizes below the plot bottom, using the 12
        // sp size set in renderPercentages.
        canvas.drawText(String.format("%d%%", Math.round((timeIn/total) * 100)), startX + sectionWidth * 0.5f, renderHeight + text.getTextSize() * 1.7f, text);
    }

    /**
     * Scales by densityDpi / 160, so 20 dp is 60 px at 480 dpi.
     */
    private float convertDpToPx(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (metrics.densityDpi / 160f) * dp;
    }

}
