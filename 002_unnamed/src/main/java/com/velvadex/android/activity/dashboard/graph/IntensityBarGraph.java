/*
 * Draws a week of stacked duration bars on a FrameLayout canvas, with dashed scale lines and a
 * letter under each day. Callers feed data through add, which appends a zone value to a day's
 * list, keeps that day's total and raises maxDuration whenever a total exceeds it; clear empties
 * both maps and restores the 90 floor. onDraw derives margins and bar width from the view size,
 * draws the scale with renderDurationSegments, then the bars and labels with
 * renderDaysWithHeartRateZones. Scale labels and every bar height are fractions of maxDuration, so
 * they move together.
 */
package com.velvadex.android.activity.dashboard.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.velvadex.android.R;
import com.velvadex.android.common.util.ColorUtil;
import com.velvadex.android.ui.widget.FontStyle;
import com.velvadex.android.ui.widget.TypefaceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.core.content.ContextCompat;

public class IntensityBarGraph extends FrameLayout {

    /**
     * String resource appended after the number on the top scale label only.
     */
    private static final int DURATION_UNIT = R.string.min;

    /**
     * Indexed by a zone's position in a day's list; values past the fifth for one day reuse the
     * last colour.
     */
    private static final int[] COLORS = new int[] {
            R.color.intensity_graph_legend_high_intensity,
            R.color.intensity_graph_legend_race_pace,
            R.color.intensity_graph_legend_tempo,
            R.color.intensity_graph_legend_endurance,
            R.color.intensity_graph_legend_active_recovery,
    };

    /**
     * Day letters indexed from Sunday at 0; this index is also the int key a caller passes to add.
     */
    private static final int[] DAYS = {
            R.string.day_sunday_letter,
            R.string.day_monday_letter,
            R.string.day_tuesday_letter,
            R.string.day_wednesday_letter,
            R.string.day_thursday_letter,
            R.string.day_friday_letter,
            R.string.day_saturday_letter
    };

    private static final int[] KEYS = new int[] {
            R.string.key_zone1,
            R.string.key_zone2,
            R.string.key_zone3,
            R.string.key_zone4,
            R.string.key_zone5
    };

    /**
     * Colour is reassigned for every zone just before it is drawn.
     */
    private final Paint bar = new Paint();
    private final Paint separator = new Paint();
    /**
     * Dashed with 10 px drawn and 20 px skipped, used for the four horizontal scale lines.
     */
    private final Paint line = new Paint();
    private final Paint text = new Paint();
    private final Paint highlight = new Paint();
    private final Paint circle = new Paint();

    /**
     * Day index shown in the first column; with a non-negative value, (startOfWeek + index) % 7
     * stays inside DAYS.
     */
    private int startOfWeek = 0;
    /**
     * -1 gives all seven columns bars; otherwise only positions 0 to dayOfWeek, counted from
     * startOfWeek, get bars, and the label whose day index equals it is coloured as selected.
     */
    private int dayOfWeek = -1;
    /**
     * Value of the top scale line, in the same unit as added durations; starts at 90 and only
     * grows until clear.
     */
    private int maxDuration = 90;

    /**
     * Both maps are keyed by String.valueOf of the day index; totals holds each day's sum and data
     * holds its zone values in the order they were added.
     */
    private final Map<String, Float> totals = new HashMap<>();
    private final Map<String, List<Float>> data  = new HashMap<>();

    public IntensityBarGraph(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntensityBarGraph(Context context) {
        this(context, null);
    }

    public IntensityBarGraph(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // A FrameLayout skips onDraw unless this is cleared, and the graph is drawn in onDraw.
        setWillNotDraw(false);

        Typeface typeface = TypefaceHelper.getTypefaceByStyle(context, FontStyle.L1);

        bar.setStyle(Paint.Style.FILL);

        line.setStyle(Paint.Style.FILL);
        line.setColor(0xFF9297A3);
        line.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
        line.setStrokeWidth(2);

        separator.setStyle(Paint.Style.FILL);
        separator.setColor(0xFFFFFFFF);
        separator. setStrokeWidth(2);

        text.setTypeface(typeface);

        highlight.setTextSize(42);
        highlight.setColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_foreground_primary));
        highlight.setTextAlign(Paint.Align.CENTER);
        highlight.setTypeface(typeface);

        circle.setStyle(Paint.Style.FILL);
    }

    /**
     * Scales by densityDpi/160, e.g. 32 dp at 480 dpi gives 96 px.
     */
    private float convertDpToPx(float dp) {
        return dp * (getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * ox is the left edge of the first bar, oy the baseline, width each bar's width and gap the
     * space between bars.
     */
    private void renderDaysWithHeartRateZones(Canvas canvas, float ox, float oy, float width, int gap, int day) {

        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());

        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(textSize);

        for (int index=0; index < DAYS.length; index++) {

            // Rotates from startOfWeek, e.g. a start of 1 makes position 6 wrap to Sunday at 0.
            int d = (startOfWeek + index) % DAYS.length;
            String key = String.valueOf(d);

            List<Float> process = data.get(key);

            // Days with no data, or past dayOfWeek, get no bar but still get a label below.
            if (process != null && (day == -1 || index <= day)) {

                float ty = oy;

                Float duration = totals.get(key);

                if (duration != null && duration > 0) {

                    // The top of the stack; a total equal to maxDuration reaches 75% of the way up
                    // from oy, the same height as the top reference line.
                    ty = oy * (1 - (0.75f*(duration/maxDuration)));

                    float sum = 0;

                    // Starts at -1 so the first zone takes colour 0.
                    int j=-1;

                    for (float value : process) {

                        // Advances even for zero values, so a colour stays tied to the zone's
                        // position in the list.
                        j = Math.min(j + 1, COLORS.length - 1);
                        bar.setColor(ContextCompat.getColor(getContext(), COLORS[j]));

                        if (value != 0) {

                            // Each rectangle runs down to the baseline, so later zones paint over
                            // the lower part of earlier ones and the first zone ends up on top.
                            canvas.drawRect(ox, ty, ox + width, oy-1, bar);

                            // White line marking the top edge of every zone after the first in the
                            // list.
                            if (j != 0) {
                                canvas.drawLine(ox, ty, ox + width, ty, separator);
                            }

                            sum += value;

                            // Moves the top down by this zone's share, e.g. total 60, max 90,
                            // first zone 20 gives 0.75*40/90 of oy.
                            ty = oy * (1 - (0.75f*((duration - sum)/maxDuration)));
                        }
                    }
                }
            }

            text.setColor(ContextCompat.getColor(getContext(), (d == day ? R.color.weekday_x_label_selected : R.color.weekday_x_label_unselected)));
            // Centred under the bar, with its baseline 1.7 text sizes below oy.
            canvas.drawText(getContext().getString(DAYS[d]), ox + 0.5f * width, oy + 1.7f * text.getTextSize(), text);
            
            ox = ox + width + gap;
        }
    }

    /**
     * Lines run from ox to w, and y climbs by oy/4 after each line and label.
     */
    private void renderDurationSegments(Canvas canvas, float ox, float w, float oy) {

        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());

        float y = oy;
        // Four lines spaced oy/4 apart, so the top line is at oy/4, where a bar of maxDuration
        // ends.
        float ty = y / 4;

        text.setTextSize(textSize);
        text.setTextAlign(Paint.Align.LEFT);
        text.setColor(ContextCompat.getColor(getContext(), R.color.intensity_graph_legend_text));

        for (int i=0; i<4; i++) {

            String info;

            // Only the top line carries the unit; labels use integer division, e.g. maxDuration
            // 100 gives 0, 33, 66 and 99.
            if (i == 3) {
                info = String.format(Locale.getDefault(), "%d %s", ((maxDuration/3)*i), getContext().getString(DURATION_UNIT));
            } else {
                info = String.format(Locale.getDefault(), "%d", ((maxDuration/3)*i));
            }

            // Label sits half a text size above its line.
            canvas.drawText(info, ox, y-(text.getTextSize()/2), text);

            canvas.drawLine(ox, y, w, y, line);

            y = y - ty;
        }
    }

    /**
     * Adds a zone duration to the given day
     */
    public IntensityBarGraph add(int key, float duration) {

        String k = String.valueOf(key);
        Float t = totals.get(k);

        if (t == null) {
            t = 0f;
        }

        totals.put(k, t + duration);

        // Truncates the total, e.g. 95.5 makes maxDuration 95.
        if (t+duration > maxDuration) {
            maxDuration = (int) (t+duration);
        }

        List<Float> values = data.get(k);

        if (values == null) {
            values = new ArrayList<>();
        }

        // The order of calls sets the order in which zones are stacked and coloured.
        values.add(duration);

        data.put(k, values);

        // Requests a redraw so the new value shows.
        invalidate();

        return this;
    }

    /**
     * Resets the workout graph
     */
    public IntensityBarGraph clear() {

        totals.clear();
        data.clear();

        // 90 is the floor that add raises from.
        maxDuration = 90;

        invalidate();

        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {

        float w = getWidth();
        float h = getHeight();

        // pw reserves a column for scale labels, px is the side margin and py serves as the gap
        // between bars.
        int pw = (int)convertDpToPx(32);
        int px = (int)convertDpToPx(16);
        int py = (int)convertDpToPx(20);

        float ox = px;
        // Baseline leaves a bottom strip of 17% of the height, cut to whole pixels, which holds
        // the day letters.
        float oy = h - ((int)(h*0.17f));

        // Splits what is left after two margins, six gaps and the label column among seven bars,
        // e.g. 1080 px wide at 480 dpi gives (1080 - 96 - 360 - 96) / 7 ≈ 75.4 px.
        float dw = (w - (px * 2) - (py * (DAYS.length - 1)) - pw) / DAYS.length;

        // Scale lines end one side margin short of the right edge.
        renderDurationSegments(canvas, ox, (w-ox), oy);

        renderDaysWithHeartRateZones(canvas, ox+pw, oy, dw, py, dayOfWeek);
    }

    public IntensityBarGraph showDaysTo(int day) {

        // Does not invalidate; the change shows on the next draw.
        dayOfWeek = day;

        return this;
    }

    public IntensityBarGraph showWeek() {

        showDaysTo(-1);

        return this;
    }

    public IntensityBarGraph startOfWeek(int day) {

        // Read only during drawing, where DAYS is indexed with (day + position) % 7.
        startOfWeek = day;

        return this;
    }
}
