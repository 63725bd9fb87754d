/*
 * Draws a fourteen-day chart of jump test air times. The chart has a color key row at the top,
 * four labeled horizontal guide lines, and one vertical bar per day running from mean minus to
 * mean plus standard deviation, with a dot at the mean, plus day-of-month numbers and the month
 * name at the bottom. Tests arrive through add, which keeps the first test per calendar day in a
 * map keyed by yyyyMMdd and widens the shared minScore/maxScore range so each added test's bar
 * fits. onDraw walks back day by day from the reference date, looks each day up in that map, and
 * scales values with the same range the guide labels use. clear restores the map, range and date
 * to their defaults.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.ua.qualevel.control.jumptest.AtlasJumpTestPerformance;
import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;

import io.uacf.dataseries.sdk.datapoint.generated.JumpTest;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class JumpResultGraph extends FrameLayout {

    /**
     * Day key pattern for the data map; add and renderScoresWithDays format with the same pattern,
     * which is what lets a stored test be found again for its calendar day with the time of day
     * dropped.
     */
    private static final String DATE_FORMAT = "yyyyMMdd";
    /**
     * Parallel to KEYS by index: renderKeys reads COLORS[i] for KEYS[i], so both arrays must keep
     * the same length and order.
     */
    private static final int[] COLORS = new int[]{
            R.color.atlas_jump_log_row_score_below_performance,
            R.color.atlas_jump_log_row_score_normal_performance,
            R.color.atlas_jump_log_row_score_above_performance
    };

    /**
     * Number of day columns drawn, counting back from date inclusive; onDraw also divides the free
     * width by it.
     */
    private static final int NUM_DAYS = 14;

    /**
     * Default plot range; a 560 to 620 span gives guide labels 560, 580, 600 and 620 until add
     * widens it.
     */
    private static final int MIN_SCORE = 560;
    private static final int STEADY_SCORE = 580;
    private static final int PUSH_SCORE = 600;
    private static final int MAX_SCORE = 620;

    private static final int[] KEYS = new int[] {
            R.string.ua_devices_atlas_fatigueReport_results_key_pull_back,
            R.string.ua_devices_atlas_fatigueReport_results_key_hold_steady,
            R.string.ua_devices_atlas_fatigueReport_results_key_dig_deep,
    };

    /**
     * Number of horizontal guide lines; labels are spaced (max - min) / (SCORE_SEGMENTS - 1)
     * apart, so the top line shows maxScore.
     */
    private static final int SCORE_SEGMENTS = 4;

    /**
     * Current plot range in the same units as MIN_SCORE..MAX_SCORE; only add and clear change it,
     * and both renderScoreSegments and renderScoresWithDays read it, which keeps the bars aligned
     * with the labels.
     */
    private float maxScore = MAX_SCORE;
    private float minScore = MIN_SCORE;
    private float upperBandLimit = PUSH_SCORE;
    private float lowerBandLimit = STEADY_SCORE;

    /**
     * Reference day drawn in the rightmost column and used for the month label.
     */
    private Date date = new Date();

    private final Paint dash = new Paint();
    private final Paint line = new Paint();
    private final Paint text = new Paint();
    private final Paint score = new Paint();
    private final Paint circle = new Paint();

    /**
     * One test per yyyyMMdd day; a later test for a day already present is not stored, though add
     * still widens the range for it.
     */
    private final Map<String, JumpTest> data = new HashMap<>();

    public JumpResultGraph(Context context) {
        this(context, null);
    }

    public JumpResultGraph(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }



    public JumpResultGraph(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // FrameLayout, as a ViewGroup, skips onDraw by default; without this call nothing in
        // onDraw would be painted.
        setWillNotDraw(false);

        text.setTypeface(AtlasFontHelper.getInstance().getTitleTypeface(context));

        dash.setStyle(Paint.Style.STROKE);
        dash.setColor(0xFF9297A3);
        dash.setStrokeWidth(2);
        // Dash pattern of 2 dp on and 4 dp off, used for every guide line except the bottom one.
        dash.setPathEffect(new DashPathEffect(new float[]{convertDpToPx(2), convertDpToPx(4), convertDpToPx(2), convertDpToPx(4)}, 0));

        line.setStyle(Paint.Style.FILL);
        line.setColor(0xFF9297A3);
        line.setStrokeWidth(2);

        score.setAntiAlias(true);
        score.setStyle(Paint.Style.STROKE);
        score.setStrokeCap(Paint.Cap.ROUND);
        // Bar thickness of 4 dp with round caps, used for the deviation bars.
        score.setStrokeWidth(convertDpToPx(4));

        circle.setStyle(Paint.Style.FILL);
    }

    public JumpResultGraph setUpperBandLimit(float upperBandLimit) {
        this.upperBandLimit = upperBandLimit;

        invalidate();
        return this;
    }

    public JumpResultGraph setLowerBandLimit(float lowerBandLimit) {
        this.lowerBandLimit = lowerBandLimit;

        invalidate();
        return this;
    }

    public JumpResultGraph setDate(Date date) {
        this.date = date;

        invalidate();
        return this;
    }

    public JumpResultGraph clear() {
        data.clear();

        upperBandLimit = PUSH_SCORE;
        lowerBandLimit = STEADY_SCORE;
        date = new Date();

        maxScore = MAX_SCORE;
        minScore = MIN_SCORE;

        invalidate();

        return this;
    }

    public JumpResultGraph add(JumpTest jumpTestEvent) {
        // Calendar and SimpleDateFormat both use the default time zone, so a test belongs to the
        // local calendar day of its start.
        Calendar cal = Calendar.getInstance();
        cal.setTime(jumpTestEvent.getStart().asDate());

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        String key = dateFormat.format(cal.getTime());

        if (!data.containsKey(key)) {
            data.put(key, jumpTestEvent);
        }

        // Scaled by 1000 into the units of the range fields; for example an average of 0.59
        // becomes 590.
        float mean = jumpTestEvent.getAirTimeAverage() * 1000;
        float stdDeviation = jumpTestEvent.getAirTimeStandardDeviation() * 1000;

        // The top and bottom checks run independently, so one wide test can push both ends of the
        // range.
        if ((mean + stdDeviation) > maxScore) {
            maxScore = mean + stdDeviation;

            // If the minimum is still the default, it is moved so the span stays 60 ms, but never
            // above the lowest stored test. For example, mean 630 and deviation 10 alone raise max
            // to 640 and shift min to 580.
            if (minScore == MIN_SCORE) {
                float lowest = maxScore - (MAX_SCORE - MIN_SCORE);
                for (JumpTest stored : data.values()) {
                    lowest = Math.min(lowest, (stored.getAirTimeAverage() - stored.getAirTimeStandardDeviation()) * 1000);
                }
                minScore = lowest;
            }
        }

        if ((mean - stdDeviation) < minScore) {
            minScore = mean - stdDeviation;

            // Mirrors the branch above, never below the highest stored test. Mean 550 and
            // deviation 5 alone lower min to 545 and, while max is untouched, set max to 605.
            if (maxScore == MAX_SCORE) {
                float highest = minScore + (MAX_SCORE - MIN_SCORE);
                for (JumpTest stored : data.values()) {
                    highest = Math.max(highest, (stored.getAirTimeAverage() + stored.getAirTimeStandardDeviation()) * 1000);
                }
                maxScore = highest;
            }
        }

        invalidate();
        return this;
    }

    /**
     * Lays out in pixels: the bottom quarter of the height holds day numbers and the month, the
     * plot spans topMargin down to resultHeight, and each of the 14 columns gets width segment.
     * For a 1080 px view at 3x density, margins are 48, spacing 60 and the key allowance 96, so
     * segment = (1080 - 96 - 780 - 96) / 14 ≈ 7.7 px.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        final float width = canvas.getWidth();
        final float height = canvas.getHeight();

        final int topMargin = (int) convertDpToPx(12.0f);
        final int keyMargin = (int) convertDpToPx(32.0f);
        final int bottomMargin = (int) (height * 0.25f);
        final int horizontalMargin = (int) convertDpToPx(16.0f);
        final int spacing = (int) convertDpToPx(20.0f);

        final float resultWidth = width - horizontalMargin;
        final float resultHeight = height - bottomMargin;

        final float graphWidth = width;
        final float segment = (graphWidth - (horizontalMargin * 2) - ((NUM_DAYS - 1) * spacing) - keyMargin) / (NUM_DAYS);

        float x = horizontalMargin;

        renderKeys(canvas, x);

        x = horizontalMargin;
        renderScoreSegments(canvas, x, resultWidth, resultHeight, topMargin);

        // Columns start half a spacing left of the right plot edge and move leftward, so the
        // reference date is the rightmost column.
        x = resultWidth - spacing / 2;
        renderScoresWithDays(canvas, x, resultHeight, topMargin, segment, spacing);

        x = width / 2;
        renderMonth(canvas, x, height);
    }

    /**
     * Draws each key as a colored dot with a radius of half the text size, followed by its label
     * in the same color, then advances by the label width plus 2.5 text sizes.
     */
    private void renderKeys(Canvas canvas, float x) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());

        text.setTextSize(textSize);
        text.setTextAlign(Paint.Align.LEFT);

        final float y = convertDpToPx(8.0f);

        float xCursor = x + text.getTextSize() * 0.5f;

        for (int i = 0; i < KEYS.length; i++) {

            final String strKey = getContext().getString(KEYS[i]).toUpperCase();

            text.setColor(ContextCompat.getColor(getContext(), COLORS[i]));
            circle.setColor(ContextCompat.getColor(getContext(), COLORS[i]));

            canvas.drawCircle(xCursor, y,  text.getTextSize() * 0.5f, circle);
            canvas.drawText(strKey, xCursor + text.getTextSize() - 8.0f, y + text.getTextSize() * 0.5f - 4.0f, text);

            xCursor += text.measureText(strKey) + text.getTextSize() * 2.5;
        }
    }

    /**
     * Draws SCORE_SEGMENTS lines from resultHeight upward in steps of (resultHeight - topMargin) /
     * 4. The top line lands three quarters of the way up, the same height renderScoresWithDays
     * gives to maxScore, so the labels and bars agree.
     */
    private void renderScoreSegments(Canvas canvas, float x, float resultWidth, float resultHeight, float topMargin) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        float xCursor = x;
        float yCursor = resultHeight;

        text.setTextSize(textSize);
        text.setTextAlign(Paint.Align.LEFT);
        // renderScoresWithDays sets no text color for its day numbers, so they inherit this one;
        // the call order in onDraw keeps that true.
        text.setColor(ContextCompat.getColor(getContext(), R.color.atlas_jump_test_label_text_color));

        for (int i = 0; i < SCORE_SEGMENTS; i++) {

            float gap = (maxScore - minScore) / (SCORE_SEGMENTS - 1);
            // Labels are truncated to int; with a range of 545 to 605 they read 545, 565, 585 and
            // 605.
            canvas.drawText(String.valueOf((int) (minScore + gap * i)), xCursor, yCursor - text.getTextSize() / 2, text);

            if (i == 0) {
                canvas.drawLine(xCursor, yCursor, resultWidth, yCursor, line);
            } else {
                Path path = new Path();

                path.moveTo(xCursor, yCursor);
                // quadTo with the control point at the start traces a straight line to
                // resultWidth, stroked with the dashed paint.
                path.quadTo(xCursor, yCursor, resultWidth, yCursor);

                canvas.drawPath(path, dash);
            }

            yCursor -= ((resultHeight - topMargin) / SCORE_SEGMENTS);
        }
    }

    /**
     * Walks back from date one column per day, right to left. A day with a stored test gets a bar
     * from mean + sd down to mean - sd and a mean dot colored by its performance, and every column
     * gets its day-of-month number whether or not a test exists.
     */
    private void renderScoresWithDays(Canvas canvas, float x, float resultHeight, float topMargin, float segment, int spacing) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        float xCursor = x;

        text.setTextSize(textSize);
        text.setTextAlign(Paint.Align.CENTER);

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        Calendar cal = Calendar.getInstance();

        for (int i = 0; i < NUM_DAYS; i++) {
            // Resetting to date on each pass and subtracting i days lets Calendar handle month and
            // year boundaries.
            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH, -i);

            String key = dateFormat.format(cal.getTime());

            JumpTest jumpTestEvent = data.get(key);

            if (jumpTestEvent != null) {
                float mean = jumpTestEvent.getAirTimeAverage() * 1000;
                float stdDeviation = jumpTestEvent.getAirTimeStandardDeviation() * 1000;

                score.setColor(ContextCompat.getColor(getContext(), getRangeColorResId(jumpTestEvent)));
                circle.setColor(ContextCompat.getColor(getContext(), getMeanColorResId(jumpTestEvent)));

                // Maps a value v to resultHeight - (resultHeight - topMargin) * 0.75 * (v - min) /
                // (max - min), so minScore sits on the baseline and maxScore three quarters up.
                // With resultHeight 300, topMargin 30 and range 560 to 620, a mean of 590 gives
                // 300 - 270 * 0.375 = 198.75.
                float scoreY = (resultHeight - topMargin) * (1 - (mean - minScore) / (maxScore - minScore) * 0.75f) + topMargin;
                float maxScoreY = (resultHeight - topMargin) * (1 - (mean + stdDeviation - minScore) / (maxScore - minScore) * 0.75f) + topMargin;
                float minScoreY = (resultHeight - topMargin) * (1 - (mean - stdDeviation - minScore) / (maxScore - minScore) * 0.75f) + topMargin;

                canvas.drawLine(xCursor, maxScoreY, xCursor, minScoreY, score);
                canvas.drawCircle(xCursor, scoreY, convertDpToPx(4.0f), circle);
            }

            canvas.drawText(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)), xCursor, resultHeight + text.getTextSize() * 1.7f, text);

            xCursor -= segment;
            xCursor -= spacing;
        }
    }

    /**
     * Draws the full month name of date, upper-cased and centered 16 dp above the bottom; names
     * come from the default locale's DateFormatSymbols.
     */
    private void renderMonth(Canvas canvas, float x, float height) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        text.setTextSize(textSize);
        text.setTextAlign(Paint.Align.CENTER);

        float y = height - convertDpToPx(16.0f);

        String strMonth = new DateFormatSymbols().getMonths()[cal.get(Calendar.MONTH)].toUpperCase();
        canvas.drawText(strMonth, x, y, text);
    }

    /**
     * Scales by densityDpi / 160; at 480 dpi, 4 dp becomes 12 px.
     */
    private float convertDpToPx(float dp) {
        return getResources().getDisplayMetrics().densityDpi / 160.0f * dp;
    }

    /**
     * Picks the bar color for the test's performance value; a value matching none of ABOVE, NORMAL
     * or BELOW falls back to the no-performance color.
     */
    private int getRangeColorResId(JumpTest jumpTestEvent) {
        int resId;

        if (jumpTestEvent.getPerformance() == AtlasJumpTestPerformance.ABOVE.value) {
            resId = R.color.atlas_jump_log_row_score_above_performance_range;
        } else if (jumpTestEvent.getPerformance() == AtlasJumpTestPerformance.NORMAL.value) {
            resId = R.color.atlas_jump_log_row_score_normal_performance_range;
        } else if (jumpTestEvent.getPerformance() == AtlasJumpTestPerformance.BELOW.value) {
            resId = R.color.atlas_jump_log_row_score_below_performance_range;
        } else {
            resId = R.color.atlas_jump_log_row_score_no_performance_range;
        }
        return resId;
    }

    /**
     * Same mapping as getRangeColorResId but from the color set used for the mean dot.
     */
    private int getMeanColorResId(JumpTest jumpTestEvent) {
        int resId;

        if (jumpTestEvent.getPerformance() == AtlasJumpTestPerformance.ABOVE.value) {
            resId = R.color.atlas_jump_log_row_score_above_performance;
        } else if (jumpTestEvent.getPerformance() == AtlasJumpTestPerformance.NORMAL.value) {
            resId = R.color.atlas_jump_log_row_score_normal_performance;
        } else if (jumpTestEvent.getPerformance() == AtlasJumpTestPerformance.BELOW.value) {
            resId = R.color.atlas_jump_log_row_score_below_performance;
        } else {
            resId = R.color.atlas_jump_log_row_score_no_performance;
        }
        return resId;
    }
}
