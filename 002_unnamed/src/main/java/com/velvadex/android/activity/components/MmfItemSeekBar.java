/*
 * Maps the value range onto seek bar positions 0 to (max - min) / step. customizeView sets the bar
 * from the stored value and turns each position back into a value, updating the label as the bar
 * moves. It reports the value to the listener only when the touch ends.
 */
package com.velvadex.android.activity.components;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velvadex.android.R;

/**
 * A row with a title, a value between min and max in steps, shown with its units, and a seek bar
 * to change it; the value is told to the listener when the bar is let go.
 */
public class MmfItemSeekBar extends AbstractItemBase
{
	private final String title;
	private final int min;
	private final int max;
	private final int step;
	private int value;
	private String units;
	private final OnValueSelectedListener listener;

	public MmfItemSeekBar(Context context, String title, int min, int max, int step, int value, String units, OnValueSelectedListener listener)
	{
		super(context);
		this.title = title;
		this.min = min;
		this.max = max;
		// A step below 1 becomes 1, which keeps the divisions in customizeView from dividing by
		// zero; the start value is clamped into min to max.
		this.step = Math.max(1, step);
		this.value = Math.max(min, Math.min(max, value));
		this.units = units;
		this.listener = listener;
	}

	public void setUnits(String units)
	{
		this.units = units;
		notifyItemDataChanged();
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.mmf_item_seek_bar;
	}

	@Override
	public void customizeView(View view)
	{
		((TextView) view.findViewById(R.id.tvMmfItemTitle)).setText(title);
		final TextView valueView = (TextView) view.findViewById(R.id.tvMmfItemValue);
		valueView.setText(value + " " + units);
		SeekBar seekBar = (SeekBar) view.findViewById(R.id.sbMmfItemSeekBar);
		// Detached before the range and position are set, so that filling a view again (after
		// setUnits, say) does not fire its earlier listener.
		seekBar.setOnSeekBarChangeListener(null);
		// Example: min 10, max 100, step 5 gives 18 positions. A value of 37 starts at position 5
		// by integer division, and position 5 reads back as 35, so an off-grid value snaps down
		// once the bar moves.
		seekBar.setMax((max - min) / step);
		seekBar.setProgress((value - min) / step);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser)
			{
				// Runs on every move, whether or not it comes from the user, and overwrites the
				// stored value.
				value = min + progress * step;
				valueView.setText(value + " " + units);
			}

			@Override
			public void onStartTrackingTouch(SeekBar bar)
			{
			}

			@Override
			public void onStopTrackingTouch(SeekBar bar)
			{
				if (listener != null)
				{
					listener.onValueSelected(value);
				}
			}
		});
	}

	public interface OnValueSelectedListener
	{
		void onValueSelected(int value);
	}
}
