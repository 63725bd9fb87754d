/*
 * Shows a title and a switch set from the stored state; each flip updates that state and is
 * passed, with the row's view, to the listener if there is one.
 */
package com.velvadex.android.activity.components;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velvadex.android.R;

/**
 * A row with a title and an on/off switch; each flip is told to its listener.
 */
public class MmfItemToggleButton extends AbstractItemBase
{
	private final String title;
	private boolean toggledOn;
	private final OnToggleListener listener;

	public MmfItemToggleButton(Context context, String title, boolean toggledOn, OnToggleListener listener)
	{
		super(context);
		this.title = title;
		this.toggledOn = toggledOn;
		this.listener = listener;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.mmf_item_toggle;
	}

	@Override
	public void customizeView(final View view)
	{
		((TextView) view.findViewById(R.id.tvMmfItemTitle)).setText(title);
		CompoundButton toggle = (CompoundButton) view.findViewById(R.id.tbMmfItemToggle);
		// Cleared before setChecked, so that filling a view again does not report the stored state
		// to the listener as a new flip.
		toggle.setOnCheckedChangeListener(null);
		toggle.setChecked(toggledOn);
		toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked)
			{
				// Keeps the stored state in step, so the next customizeView shows the switch as
				// the user left it.
				toggledOn = isChecked;
				if (listener != null)
				{
					listener.onToggle(view, isChecked);
				}
			}
		});
	}

	public interface OnToggleListener
	{
		void onToggle(View view, boolean toggledOn);
	}
}
