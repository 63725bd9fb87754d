/*
 * Custom view that draws a stacked bar chart of per-day durations, with minute gridlines,
 * one-letter day labels and a colour key. add accumulates a list of durations and a running total
 * per day, keyed by the day number as a string, and raises maxDuration when a day's total exceeds
 * it. clear resets both maps and the scale to 90. onDraw works out padding and bar width from the
 * view size, then draws the axis, the bars and the key in that order. All three steps share one
 * text Paint, so each step sets its own size, alignment and colour first. showDaysTo and
 * startOfWeek do not call invalidate, so their effect appears at the next draw.
 */
package com.velvadex.android.activity.dashboard.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.velvadex.android.R;
import com.velvadex.android.common.util.ColorUtil;
import com.velvadex.android.ui.widget.FontStyle;
import com.velvadex.android.ui.widget.TypefaceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class IntensityBarGraphOld extends FrameLayout {

	/**
	 * Order matches the order of durations added per day: the first duration gets zone5_intensity.
	 * Durations past the fifth for one day reuse the last color.
	 */
	private static final int[] COLORS =
			new int[]{
					R.color.zone5_intensity,
					R.color.zone4_intensity,
					R.color.zone3_intensity,
					R.color.zone2_intensity,
					R.color.zone1_intensity
		};
	/**
	 * Index 0 is Sunday; the day numbers passed to add use this same 0 to 6 indexing, and
	 * startOfWeek rotates which one is drawn first.
	 */
	private static final int[] DAYS =
			new int[]{
					R.string.day_sunday_letter,
					R.string.day_monday_letter,
					R.string.day_tuesday_letter,
					R.string.day_wednesday_letter,
					R.string.day_thursday_letter,
					R.string.day_friday_letter,
					R.string.day_saturday_letter};
	/**
	 * Listed from zone1 upward; renderHeartRateZoneKeys walks COLORS backward, so the zone1 key
	 * gets COLORS[4], zone1_intensity.
	 */
	private static final int[] KEYS =
			new int[]{
					R.string.key_zone1,
					R.string.key_zone2,
					R.string.key_zone3,
					R.string.key_zone4,
					R.string.key_zone5};
	/**
	 * Minimum full-scale value restored by clear; add only raises it and scale only lowers it.
	 */
	private static final int DURATION_DEFAULT = 90;

	private final Paint bar = new Paint();
	private final Paint separator = new Paint();
	private final Paint line = new Paint();
	private final Paint text = new Paint();
	private final Paint highlight = new Paint();
	private final Paint circle = new Paint();

	private int startOfWeek = 0;
	/**
	 * -1 draws bars for every column. Otherwise bars stop after column index dayOfWeek, counted
	 * from startOfWeek, while the highlighted label is the day whose DAYS index equals it. With
	 * startOfWeek 1 and value 2, bars show for days 1 to 3 and day 2's label is highlighted.
	 */
	private int dayOfWeek = -1;

	private int maxDuration = DURATION_DEFAULT;

	private static final int DURATION_SEGMENTS = 4;
	private static final int DURATION_UNIT = R.string.min;

	private final Map<String, Float> totals = new HashMap<String, Float>();
	/**
	 * Each list keeps durations in the order added, which sets their colour and stacking order.
	 */
	private final Map<String, List<Float>> data = new HashMap<String, List<Float>>();

	public IntensityBarGraphOld(Context context) {
		this(context, null);
	}

	public IntensityBarGraphOld(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IntensityBarGraphOld(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// A FrameLayout skips onDraw unless this is cleared, and the graph is drawn in onDraw.
		setWillNotDraw(false);
		Typeface tf = TypefaceHelper.getTypefaceByStyle(context, FontStyle.L1);
		bar.setStyle(Style.FILL);

		line.setStyle(Style.FILL);
		line.setColor(0xff9297a3);
		line.setStrokeWidth(2);

		separator.setStyle(Style.FILL);
		separator.setColor(Color.WHITE);
		separator.setStrokeWidth(2);

		text.setTypeface(tf);

		highlight.setTextSize(42);
		highlight.setColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_foreground_primary));
		highlight.setTextAlign(Align.CENTER);
		highlight.setTypeface(tf);

		circle.setStyle(Style.FILL);

	}

	/**
	 * Scales by densityDpi over 160; at 480 dpi, 32 dp gives 96 px.
	 */
	private float convertDpToPx(float dp) {
		return dp * (((float) getResources().getDisplayMetrics().densityDpi) / DisplayMetrics.DENSITY_DEFAULT);
	}

	private void renderDaysWithHeartRateZones(
			Canvas canvas,
			float left,
			float inner_height,
			float width,
			int spacing,
			int highlight_index) {
		float day_font_size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
		text.setTextAlign(Align.CENTER);
		text.setTextSize(day_font_size);

		for (int i = 0; i < DAYS.length; i++) {
			// Rotates columns so the week starts at startOfWeek; with startOfWeek 1, column 6 is
			// day 0, Sunday.
			int day = (startOfWeek + i) % DAYS.length;
			String date = String.valueOf(day);
			List<Float> set = data.get(date);
			if ((set != null) && ((highlight_index == -1) || (i <= highlight_index))) {
				Float total = totals.get(date);
				if (total != null && total > 0) {
					// Bar height is 75% of inner_height times total/maxDuration. With inner_height
					// 300, total 45 and max 90, top is 300*(1-0.375)=187.5. A day at maxDuration
					// reaches the top gridline at a quarter of inner_height.
					float top = inner_height * (1 - (0.75f * (total / maxDuration)));
					float subtotal = 0;
					int color_id = -1;
					for (Float duration : set) {
						// Starts from -1 so the first duration takes COLORS[0]. Later ones step
						// through the array and stay on the last colour once it is reached.
						color_id = Math.min(color_id + 1, COLORS.length - 1);
						bar.setColor(ContextCompat.getColor(getContext(), COLORS[color_id]));
						// A zero duration draws nothing but still uses up a colour, so the next
						// band keeps its zone colour.
						if (duration != 0) {
							float right = left + width;
							// Each band is drawn from its top down to the base, and each later
							// band is shorter and paints over the lower part, so the first
							// duration ends up as the top band.
							canvas.drawRect(left, top, right, inner_height - 1f, bar);
							// Draws a white line at the top of each band after the first colour,
							// separating the stacked bands.
							if (color_id != 0) {
								canvas.drawLine(left, top, right, top, separator);
							}

							subtotal += duration;
							// Moves the next band's top down by this duration's share of the
							// scale.
							top = inner_height * (1 - (0.75f * ((total - subtotal) / maxDuration)));
						}
					}
				}
			}
			text.setColor(ContextCompat.getColor(getContext(), (day == highlight_index) ? R.color.weekday_x_label_selected : R.color.weekday_x_label_unselected));
			// Label is centred under the column, with its baseline 1.7 font sizes below the bar
			// base.
			canvas.drawText(getContext().getString(DAYS[day]), left + 0.5f * width, inner_height + 1.7f * day_font_size, text);

			// Advances by one bar plus the gap, so seven columns fill the width worked out in
			// onDraw.
			left += width + spacing;
		}
	}

	private void renderDurationSegments(Canvas canvas, float left, float right, float inner_height) {
		float duration_segment_font_size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
		text.setTextSize(duration_segment_font_size);
		text.setTextAlign(Align.LEFT);
		text.setColor(ContextCompat.getColor(getContext(), R.color.duration_y_label));


		float top = inner_height;
		for (int i = 0; i < DURATION_SEGMENTS; i++) {
			// Integer steps of maxDuration/3, with the unit only on the top label. Max 90 gives 0,
			// 30, 60, "90 min"; max 100 gives 0, 33, 66, 99, since the division truncates.
			String text_string = (i == DURATION_SEGMENTS - 1)
					? String.format(Locale.getDefault(), "%d %s", (maxDuration / (DURATION_SEGMENTS - 1)) * i, getContext().getString(DURATION_UNIT))
					: String.format(Locale.getDefault(), "%d", (maxDuration / (DURATION_SEGMENTS - 1)) * i);
			canvas.drawText(text_string, left,
					top - (text.getTextSize() / 2f), text);
			canvas.drawLine(left, top, right, top, line);
			// Four lines a quarter of inner_height apart, so the top one sits where a bar of
			// maxDuration ends.
			top -= inner_height / (DURATION_SEGMENTS);
		}
	}

	private void renderHeartRateZoneKeys(Canvas canvas, float left, float height, int h_pad) {
		float heart_rate_key_font_size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics());
		text.setTextAlign(Align.LEFT);
		text.setColor(ContextCompat.getColor(getContext(), R.color.zone_key_label));
		text.setTextSize(heart_rate_key_font_size);


		int color_index = COLORS.length;
		// Key row sits inside the bottom band reserved by h_pad, 0.3 of that band above the view's
		// bottom edge.
		float top_hr_keys = height - (h_pad * 0.3f);
		float left_hr_keys = left + (0.5f * text.getTextSize());
		for (int key : KEYS) {
			String heart_key = getContext().getString(key);
			circle.setColor(ContextCompat.getColor(getContext(), COLORS[--color_index]));
			canvas.drawCircle(left_hr_keys, top_hr_keys, 0.5f * text.getTextSize(), circle);
			canvas.drawText(heart_key, left_hr_keys + text.getTextSize() - 8, top_hr_keys + (0.5f * text.getTextSize()) - 4, text);
			// Moves past the label text plus 2.5 text sizes, which leaves room for the next
			// circle.
			left_hr_keys += text.measureText(heart_key) + (2.5 * text.getTextSize());
		}
	}

	public IntensityBarGraphOld add(int day, float duration) {
		String date = String.valueOf(day);
		Float total = totals.get(date);
		if (total == null) {
			total = 0f;
		}
		// Keeps the running total so onDraw does not need to sum the list.
		totals.put(date, total + duration);
		if ((total + duration) > maxDuration) {
			// The cast truncates, so a total of 95.6 sets the scale to 95.
			maxDuration = (int) (total + duration);
		}

		List<Float> set = data.get(date);
		if (set == null) {
			set = new ArrayList<Float>();
		}
		set.add(duration);
		// Needed for a newly created list; for an existing one this reinserts the same object.
		data.put(date, set);

		invalidate();
		return this;
	}

	public IntensityBarGraphOld clear() {
		totals.clear();
		data.clear();
		maxDuration = DURATION_DEFAULT;
		invalidate();
		return this;
	}


	/**
	 * Fills every day with five random whole durations between min and max inclusive; max must be
	 * at least min, since nextInt rejects a bound of zero or less.
	 */
	public IntensityBarGraphOld fill(int min, int max) {
		clear();
		Random rand = new Random();
		for (int day = 0; day < DAYS.length; day++) {
			for (int i = 0; i < COLORS.length; i++) {
				add(day, rand.nextInt((max - min) + 1) + min);
			}
		}
		return this;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float width = getWidth();
		float height = getHeight();

		int v_pad = (int)convertDpToPx(32);
		// The bottom 30% of the height is kept free for day labels and the key.
		int h_pad = (int) (height * 0.3f);
		int x_pad = (int) convertDpToPx(16);
		int spacing = (int) convertDpToPx(20);

		float left = x_pad;
		float inner_height = height - h_pad;
		// Removes both side margins, the six gaps between columns and the y-label column. At 1080
		// px wide and 480 dpi, that is 1080-96-360-96=528, so each bar is about 75.4 px wide.
		float inner_width = width - (2 * x_pad) - ((DAYS.length - 1) * spacing);
		inner_width -= v_pad;
		float bar_width = inner_width / DAYS.length;

		//render y-axis labels
		renderDurationSegments(canvas, left, width - left, inner_height);

		// The gridline labels were drawn at the unshifted left margin; the bars start one label
		// column further right.
		left += v_pad;


		renderDaysWithHeartRateZones(
				canvas,
				left,
				inner_height,
				bar_width,
				spacing,
				dayOfWeek
		);

		renderHeartRateZoneKeys(canvas, x_pad, height, h_pad);
	}

	/**
	 * Lowers maxDuration to the largest day total, truncated, so the tallest bar reaches the top
	 * gridline. It never raises the scale, and it leaves it unchanged when all totals are zero.
	 */
	public IntensityBarGraphOld scale() {
		if (!totals.isEmpty()) {
			float largest = 0;
			for (Float total : totals.values()) {
				if (total > largest) {
					largest = total;
				}
			}
			if (largest == 0) {
				return this;
			}
			if (largest < maxDuration) {
				maxDuration = (int) largest;
				invalidate();
			}
		}
		return this;
	}

	public IntensityBarGraphOld showDaysTo(int day_index) {
		dayOfWeek = day_index;
		return this;
	}

	/**
	 * Same as showDaysTo(-1): bars for every column and no highlighted label.
	 */
	public IntensityBarGraphOld showWeek() {
		this.showDaysTo(-1);
		return this;
	}

	public IntensityBarGraphOld startOfWeek(int index) {
		startOfWeek = index;
		return this;
	}

}
