/*
 * Shows a title and the label of the chosen option, and a tap opens a single-choice dialog over
 * the same options. Picking an option stores its index, asks the wrapping widget to redraw the row
 * through notifyItemDataChanged, and reports the index to the listener.
 */
package com.velvadex.android.activity.components;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velvadex.android.R;

/**
 * A row with a title and the chosen one of its options; a tap lists the options to pick one, and
 * the pick (its index) is told to the listener.
 */
public class MmfItemRadioList extends AbstractItemBase
{
	private final String title;
	private final String[] options;
	/**
	 * Index into options; a value outside 0 to length - 1, such as -1, shows an empty value.
	 */
	private int selectedId;
	private final OnClickListener listener;

	public MmfItemRadioList(Context context, String title, String[] options, int selectedId, OnClickListener listener)
	{
		super(context);
		this.title = title;
		this.options = options;
		this.selectedId = selectedId;
		this.listener = listener;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.mmf_item_radio_list;
	}

	@Override
	public void customizeView(View view)
	{
		((TextView) view.findViewById(R.id.tvMmfItemTitle)).setText(title);
		((TextView) view.findViewById(R.id.tvMmfItemValue)).setText(
				selectedId >= 0 && selectedId < options.length ? options[selectedId] : "");
	}

	@Override
	public boolean isSelectable()
	{
		return true;
	}

	@Override
	public void onClick(View source, int touchX, int touchY)
	{
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setSingleChoiceItems(options, selectedId, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// Stores the pick before notifying, so the redraw reads the new index; the
						// listener may be null.
						dialog.dismiss();
						selectedId = which;
						notifyItemDataChanged();
						if (listener != null)
						{
							listener.onClick(which);
						}
					}
				})
				.show();
	}

	public interface OnClickListener
	{
		void onClick(int selectedId);
	}
}
