/*
 * Lets a user pick a distance as a whole count of major units on one NumberPicker plus a fraction
 * in steps of sIncrement on a second, and converts that pair to and from meters. Callers must call
 * setIsImperial before any conversion, since both converter fields stay zero until then, and call
 * setMajorMinMax or setPickerRanges afterwards so the ranges apply to the chosen mode. User
 * changes flow from the picker listeners into mMajor and mMinor and back onto the pickers through
 * updateViews, while getValueMeters reads the pickers again.
 */
package com.velvadex.android.activity.trainingplan.dynamic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.trainingplan.TrainingPlanUtil;

public class DistancePicker extends LinearLayout
{

	public static abstract class OnChangeListener
	{
	}

	/**
	 * Labels for the minor picker; index i stands for i * sIncrement minor units, so the 20
	 * entries cover 0 to 950.
	 */
	private static String[] sDisplayArray = {"0", "05", "1", "15", "2", "25", "3", "35", "4", "45", "5", "55", "6",
			"65", "7", "75", "8", "85", "9", "95"};
	/**
	 * Step of the minor picker in minor units; mMinor holds the picker index times this value,
	 * e.g. index 3 gives 150.
	 */
	private static int sIncrement = 50;

	public static float METERS_TO_MILES_CONVERSION_FACTOR = 1609.344f;
	/**
	 * Meters per minor unit in imperial mode, so 1000 minor units come to about one mile (1609
	 * against 1609.344).
	 */
	private static float METERS_TO_DECIMAL_MILES = 1.609f;

	public static float METERS_TO_KILOMETERS_CONVERSION_FACTOR = 1000f;
	private static float METERS_TO_DECIMAL_KILOMETERS = 1f;

	/**
	 * Meters per major and per minor unit for the current mode, set only in setIsImperial.
	 */
	private float majorConverter;
	private float minorConverter;

	private NumberPicker mMajorPicker;
	private NumberPicker mMinorPicker;

	private boolean isImperial;

	private int mMajor;
	private int mMinor;

	/**
	 * Major range per mode; setMajorMinMax writes only the pair for the mode active at the time,
	 * and wrapMajor reads the pair for the current mode.
	 */
	private int metricMaxMajor = 50;
	private int metricMinMajor = 0;
	private int imperialMaxMajor = 30;
	private int imperialMinMajor = 0;

	private LinearLayout decimalPart;

	/**
	 * When true, rolling the minor picker past either end carries one step into the major value.
	 */
	private boolean wrappingActive = false;

	/**
	 * Units label as inflated from the layout, kept so switching back from imperial restores it.
	 */
	private CharSequence mDefaultUnitsText;

	public DistancePicker(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflator.inflate(R.layout.distance_picker, this);

		mMajorPicker = (NumberPicker)findViewById(R.id.MajorPicker);
		mMinorPicker = (NumberPicker)findViewById(R.id.MinorPicker);
		decimalPart = (LinearLayout)findViewById(R.id.decimal_part);
		mDefaultUnitsText = ((TextView)findViewById(R.id.DistText)).getText();
		wireClickables();
	}

	/**
	 * When the decimal row is hidden the fraction counts as 0, so a leftover minor selection adds
	 * nothing to the distance.
	 */
	private void getValues()
	{
		mMajor = mMajorPicker.getValue();
		if(isUsingDecimal())
		{
			mMinor = mMinorPicker.getValue() * sIncrement;
		}
		else
		{
			mMinor = 0;
		}
	}

	private void notifyOnChangeListener()
	{
	}

	private void updateUnitsText()
	{
		if(isImperial)
		{
			((TextView)findViewById(R.id.DistText)).setText(R.string.mi);
		}
		else
		{
			((TextView)findViewById(R.id.DistText)).setText(mDefaultUnitsText);
		}
	}

	/**
	 * mMinor is divided by sIncrement to turn minor units back into a picker index, e.g. 250
	 * becomes index 5.
	 */
	private void updateViews()
	{
		mMajorPicker.setValue(mMajor);
		mMinorPicker.setValue(mMinor / sIncrement);
	}

	private void wireClickables()
	{
		mMajorPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
				setMajor(DistancePicker.this, newValue);
				refreshViews(DistancePicker.this);
				notifyOnChange(DistancePicker.this);
			}
		});

		mMinorPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
				// The index is turned into minor units before storing; refreshViews runs after any
				// carry so the major picker shows the adjusted value.
				setMinor(DistancePicker.this, newValue * DistancePicker.getIncrement());

				if(isWrappingActive(DistancePicker.this))
				{
					applyWrapMajor(DistancePicker.this, newValue, oldValue);
				}

				refreshViews(DistancePicker.this);
				notifyOnChange(DistancePicker.this);
			}
		});
	}

	// When the minor picker wraps around its ends, carry the step into the major value,
	// wrapping the major value between its min and max as well.
	private void wrapMajor(int newValue, int oldValue)
	{
		// The forward wrap is old index 19 to new 0; every other move enters this branch, which
		// acts only on the backward wrap 0 to 19, so ordinary steps leave mMajor alone.
		if(newValue != 0 || oldValue != (sDisplayArray.length - 1))
		{
			if(newValue == sDisplayArray.length - 1 && oldValue == 0)
			{
				// Clamping below the minimum first lets the equality test roll min to max; e.g.
				// metric with min 0 and mMajor 0, a backward wrap gives 50.
				if(mMajor < (isImperial ? imperialMinMajor : metricMinMajor))
				{
					mMajor = isImperial ? imperialMinMajor : metricMinMajor;
				}
				if(mMajor == (isImperial ? imperialMinMajor : metricMinMajor))
				{
					mMajor = isImperial ? imperialMaxMajor : metricMaxMajor;
				}
				else
				{
					mMajor--;
				}
			}
		}
		else
		{
			// Clamp above max, then roll max to min or step up; e.g. imperial max 30 with mMajor
			// 30 gives 0.
			if(mMajor > (isImperial ? imperialMaxMajor : metricMaxMajor))
			{
				mMajor = isImperial ? imperialMaxMajor : metricMaxMajor;
			}
			if(mMajor == (isImperial ? imperialMaxMajor : metricMaxMajor))
			{
				mMajor = isImperial ? imperialMinMajor : metricMinMajor;
			}
			else
			{
				mMajor++;
			}
		}
	}

	/**
	 * Example, metric: major 5 and minor index 3 give 5 * 1000 + 150 * 1 = 5150 before
	 * TrainingPlanUtil.roundTo50 sees it.
	 */
	public float getValueMeters()
	{
		getValues();
		return TrainingPlanUtil.roundTo50(isImperial, mMajor * majorConverter + mMinor * minorConverter, true);
	}

	public boolean isUsingDecimal()
	{
		return decimalPart != null && decimalPart.getVisibility() == View.VISIBLE;
	}

	public void setEditable(boolean isEditable)
	{
		// Blocking descendant focus keeps the pickers' input fields from taking focus while not
		// editable.
		mMajorPicker.setDescendantFocusability(isEditable ? NumberPicker.FOCUS_BEFORE_DESCENDANTS : NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		mMinorPicker.setDescendantFocusability(isEditable ? NumberPicker.FOCUS_BEFORE_DESCENDANTS : NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	}

	public void setIsImperial(boolean isImperial)
	{
		this.isImperial = isImperial;
		majorConverter = isImperial ? METERS_TO_MILES_CONVERSION_FACTOR : METERS_TO_KILOMETERS_CONVERSION_FACTOR;
		minorConverter = isImperial ? METERS_TO_DECIMAL_MILES : METERS_TO_DECIMAL_KILOMETERS;
		updateUnitsText();
	}

	public void setMajorMinMax(int min, int max)
	{
		if(isImperial)
		{
			imperialMaxMajor = max;
			imperialMinMajor = min;
		}
		else
		{
			metricMaxMajor = max;
			metricMinMajor = min;
		}
		mMajorPicker.setMinValue(min);
		mMajorPicker.setMaxValue(max);
	}

	public void setOnChangeListener(OnChangeListener listener)
	{
	}

	/**
	 * The major minimum is fixed at 0 here, not the stored minimum; displayed values are set after
	 * the minor range so the array length matches its 20 slots.
	 */
	public void setPickerRanges()
	{
		mMajorPicker.setMaxValue(isImperial ? imperialMaxMajor : metricMaxMajor);
		mMajorPicker.setMinValue(0);
		mMinorPicker.setMinValue(0);
		mMinorPicker.setMaxValue(sDisplayArray.length - 1);
		mMinorPicker.setDisplayedValues(sDisplayArray);
		mMajorPicker.setValue(0);
		mMinorPicker.setValue(0);
	}

	public void setValueMeters(float valueMeters)
	{
		// Truncating split: metric 5150 gives major 5, remainder 150, mMinor 150, shown as index
		// 3; a remainder off the 50 grid is truncated again in updateViews.
		mMajor = (int)(valueMeters / majorConverter);
		float remainder = valueMeters - (mMajor * majorConverter);
		mMinor = (int)(remainder / minorConverter);

		updateViews();
	}

	public void setWrappingActive(boolean active)
	{
		wrappingActive = active;
	}

	public void showDecimalPart(boolean show)
	{
		decimalPart.setVisibility(show ? View.VISIBLE : View.GONE);
	}











	/**
	 * These static accessors let the anonymous listeners in wireClickables reach private state
	 * through the instance passed in.
	 */
	public static boolean isWrappingActive(DistancePicker pickerIn)
	{
		return pickerIn.wrappingActive;
	}

	public static void setMajor(DistancePicker pickerIn, int major)
	{
		pickerIn.mMajor = major;
	}

	public static void setMinor(DistancePicker pickerIn, int minor)
	{
		pickerIn.mMinor = minor;
	}

	public static void notifyOnChange(DistancePicker pickerIn)
	{
		pickerIn.notifyOnChangeListener();
	}

	public static void refreshViews(DistancePicker pickerIn)
	{
		pickerIn.updateViews();
	}

	public static void applyWrapMajor(DistancePicker pickerIn, int newValue, int oldValue)
	{
		pickerIn.wrapMajor(newValue, oldValue);
	}

	public static int getIncrement()
	{
		return sIncrement;
	}
}
