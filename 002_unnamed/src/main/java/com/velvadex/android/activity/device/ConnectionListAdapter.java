/*
 * Turns a list of connection types and the user's connections into one flat list of rows for a
 * ListView. The rows are a header and one row per existing connection, then a header and one row
 * per type that no connection uses. The constructor builds the whole row list up front, and
 * getCount, getItem and getView only read it by position. Header rows carry a label and report
 * themselves disabled; the other rows carry the connection type whose logo getView loads.
 */
package com.velvadex.android.activity.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.android.R;
import com.squareup.picasso.Picasso;
import com.ua.zenvenix.remoteconnection.RemoteConnection;
import com.ua.zenvenix.remoteconnection.RemoteConnectionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * An adapter for managing the connections list view.
 * 
 */
public class ConnectionListAdapter extends BaseAdapter
{
	private List<ListItem> mListItems = new ArrayList<ConnectionListAdapter.ListItem>();
	private LayoutInflater mLayoutInflater;
	private Context mContext;
	
	public ConnectionListAdapter(Context context, List<RemoteConnectionType> remoteConnectionTypes, List<RemoteConnection> connections)
	{
		mLayoutInflater = LayoutInflater.from(context);
		mContext = context;

		// Keyed by the type string, so when two types share a string the later one replaces the
		// earlier. Connections remove their types from this map, which leaves only the unused
		// types for the second section.
		HashMap<String,RemoteConnectionType> allRemoteConnectionTypes = new HashMap<String, RemoteConnectionType>();
		for(RemoteConnectionType remoteConnectionType: remoteConnectionTypes)
		{
			allRemoteConnectionTypes.put(remoteConnectionType.getType(), remoteConnectionType);
		}
		
		HashMap<String,RemoteConnectionType> connectionTypesByType = new HashMap<String, RemoteConnectionType>(allRemoteConnectionTypes);
		// With no connections, neither the first header nor any connection row is added, and every
		// type lands in the second section.
		if(connections.size() > 0)
		{
			// Add the "connected devices" section
			ListItem connectedDevicesHeader = new ListItem(ItemType.HEADER, null, null, R.string.device_connect_your_connected_devices_header);
			mListItems.add(connectedDevicesHeader);
			for (RemoteConnection connection : connections) 
			{
				// The lookup uses a copy that the removal below does not touch, so every connection
				// of the same type gets that type.
				ListItem connectionListItem = new ListItem(ItemType.CONNECTION, connectionTypesByType.get(connection.getType()), connection, -1);
				mListItems.add(connectionListItem);
				// Example: with types A, B and C and one connection of type A, the rows are
				// header, connection A, header, then B and C.
				allRemoteConnectionTypes.remove(connection.getType());
			}
		}
		
		if(allRemoteConnectionTypes.size() > 0)
		{
			// Add the "all devices" section
			ListItem connectedDevicesHeader = new ListItem(ItemType.HEADER, null, null, R.string.device_connect_all_connected_devices_header);
			mListItems.add(connectedDevicesHeader);
			// Rows follow HashMap iteration order, so the available types need not keep the order
			// they were passed in.
			for (Iterator<RemoteConnectionType> iterator = allRemoteConnectionTypes.values().iterator(); iterator.hasNext();) 
			{
				RemoteConnectionType remoteConnectionType = iterator.next();
				ListItem availableConnectionTypeItem = new ListItem(ItemType.AVAILABLE_CONNECTION_TYPE, remoteConnectionType, null, -1);
				mListItems.add(availableConnectionTypeItem);
				iterator.remove();
			}
		}
	}

	@Override
	public int getCount()
	{
		return mListItems.size();
	}

	@Override
	public ListItem getItem(int position)
	{
		return mListItems.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
        ListItem item = getItem(position);
        // Each call inflates a new layout for the row's kind and ignores convertView, so a
        // recycled view of another kind is never reused.
        if(item.type == ItemType.HEADER)
        {
        	view = mLayoutInflater.inflate(com.milenex.android2.R.layout.view_connection_header, parent, false);
        	TextView header = (TextView)view.findViewById(com.milenex.android2.R.id.connection_header_textview);
        	header.setText(item.label);
        }
        else
        {
        	if(item.type == ItemType.CONNECTION)
        	{
        		view = mLayoutInflater.inflate(com.milenex.android2.R.layout.view_connection_connected_item, parent, false);
        		
        		// The logo is looked up by the type string in ConnectionFragment.LOGO_RESOURCE_MAP
        		// and loaded by Picasso into the row's image view.
        		RemoteConnectionType rct = item.connectionType;
    			Picasso.with(mContext).load(ConnectionFragment.LOGO_RESOURCE_MAP.get(rct.getType())).into((ImageView)view.findViewById(com.milenex.android2.R.id.connection_imageview));
        	}
        	else if(item.type == ItemType.AVAILABLE_CONNECTION_TYPE)
        	{
        		view = mLayoutInflater.inflate(com.milenex.android2.R.layout.view_connection_available_item, parent, false);
        		
        		RemoteConnectionType rct = item.connectionType;
    			Picasso.with(mContext).load(ConnectionFragment.LOGO_RESOURCE_MAP.get(rct.getType())).into((ImageView)view.findViewById(com.milenex.android2.R.id.connection_imageview));
        	}
        }		
        
		return view;
	}

	@Override
	public boolean isEnabled(int position)
	{
		ListItem item = getItem(position);
		// Headers are always disabled; other rows defer to BaseAdapter, which reports them
		// enabled.
		return item.type != ItemType.HEADER ? super.isEnabled(position) : false;
	}

	public enum ItemType
	{
		HEADER,
		CONNECTION,
		AVAILABLE_CONNECTION_TYPE;
	}

	public class ListItem
	{
		public ItemType type;
		public RemoteConnectionType connectionType;
		public RemoteConnection connection;
		public String label;
		
		ListItem(ItemType type, RemoteConnectionType remoteConnectionType, RemoteConnection remoteConnection, int labelId)
		{
			this.type = type;
			this.connectionType = remoteConnectionType;
			this.connection = remoteConnection;
			// -1 marks rows without a label; a header's string resource is resolved through the
			// adapter's context, which this inner class can reach.
			if(labelId != -1) this.label = mContext.getResources().getString(labelId);
		}
	}
}
