package com.velvadex.android.activity.components;

import android.content.Context;
import android.view.View;

/**
 * A row of an MmfListAdapter list: its layout, how it fills that layout, and its taps. MmfItemWidget
 * wraps it and fills the row again when the item tells its observer that its data changed.
 */
public abstract class AbstractItemBase
{
	protected final Context context;
	private ItemDataChangedObserver observer;

	protected AbstractItemBase(Context context)
	{
		this.context = context;
	}

	public abstract int getLayoutId();

	public abstract void customizeView(View view);

	/** A selectable row takes taps (onClick, onLongClick). */
	public boolean isSelectable()
	{
		return false;
	}

	public void onClick(View source, int touchX, int touchY)
	{
	}

	public void onLongClick(View source, int touchX, int touchY)
	{
	}

	public void setDataChangedObserver(ItemDataChangedObserver observer)
	{
		this.observer = observer;
	}

	/** Fills the row again with the item's data. */
	protected void notifyItemDataChanged()
	{
		if (observer != null)
		{
			observer.notifyItemDataChanged(this);
		}
	}

	public interface ItemDataChangedObserver
	{
		void notifyDataSetChanged();

		void notifyItemDataChanged(AbstractItemBase item);
	}
}
