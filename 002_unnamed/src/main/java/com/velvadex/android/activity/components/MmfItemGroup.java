package com.velvadex.android.activity.components;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of an MmfListAdapter list: its rows, in the order they were added.
 */
public class MmfItemGroup
{
	private final Context context;
	private final List<AbstractItemBase> items = new ArrayList<>();

	public MmfItemGroup(Context context)
	{
		this.context = context;
	}

	public void addItem(AbstractItemBase item)
	{
		items.add(item);
	}

	public List<AbstractItemBase> getItems()
	{
		return items;
	}
}
