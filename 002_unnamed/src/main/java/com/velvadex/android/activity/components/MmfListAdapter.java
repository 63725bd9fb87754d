package com.velvadex.android.activity.components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a settings-like screen: the rows of its groups, one after another, each wrapped in an
 * MmfItemWidget. It sets itself as the list view's adapter.
 */
public class MmfListAdapter extends BaseAdapter
{
	protected final Context context;
	protected final List<AbstractItemBase> items = new ArrayList<>();
	private final int viewTypeCount;

	public MmfListAdapter(Context context, ListView listView, int viewTypeCount, List<MmfItemGroup> groups)
	{
		this.context = context;
		this.viewTypeCount = viewTypeCount;
		for (MmfItemGroup group : groups)
		{
			items.addAll(group.getItems());
		}
		listView.setAdapter(this);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public AbstractItemBase getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getViewTypeCount()
	{
		return Math.max(1, viewTypeCount);
	}

	/** Rows are not recycled: each keeps the widget that wraps its item. */
	@Override
	public int getItemViewType(int position)
	{
		return AdapterView.ITEM_VIEW_TYPE_IGNORE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		MmfItemWidget widget = new MmfItemWidget(context);
		widget.wrap(getItem(position));
		return widget;
	}
}
