/*
 * Shows a white list with one store section holding two vertical item buttons. Each button carries
 * an Integer tag, 1 or 2, and uses this fragment as its click listener. A tap casts the tag back
 * to Integer and switches on it to open the buy-gear or get-apps web page through WebViewWindow. A
 * banner ad for the more-apps placement is also set. The adapter is kept so it can be invalidated
 * when another activity returns a result.
 */
package com.velvadex.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velvadex.android.activity.components.MmfItemButton;
import com.velvadex.android.activity.components.MmfItemButtonVertical;
import com.velvadex.android.activity.components.MmfItemGroup;
import com.velvadex.android.activity.components.MmfListAdapter;
import com.velvadex.android.ads.AdsPlacement;
import com.velvadex.android.config.BaseFragment;
import com.milenex.android2.R;

import java.util.LinkedList;
import java.util.List;

/**
 * The store contains links out to additional services for the product.
 *
 */
public class Store extends BaseFragment implements MmfItemButton.OnClickListener {

    /**
     * Held only so onActivityResultSafe can invalidate the list after returning from another
     * activity.
     */
    private  MmfListAdapter	mAdapter;
	
    public static Bundle createArgs()
	{
		// Empty bundle because this screen reads no arguments.
		Bundle answer = new Bundle();
		return answer;
	}

	@Override
	public String getAnalyticsKey()
	{
		return "Store";
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentActivity activity = getActivity();
		
		View view = inflater.inflate(R.layout.listadapteractivity, container, false);

		getHostActivity().setContentTitle(com.velvadex.android.R.string.store);

		// Hide the background from the parent view.
		RelativeLayout backgroundLayout = (RelativeLayout)view.findViewById(R.id.lListAdapterActivityBody);
		// Guards against layouts without this body view; the white color replaces the parent's
		// background.
		if (backgroundLayout != null)
		{
			backgroundLayout.setBackgroundColor(Color.WHITE);
		}

		getHostActivity().setBannerAd(AdsPlacement.MORE_APPS);
		
		ListView listView = (ListView)view.findViewById(R.id.listView);
		
		List<MmfItemGroup> groups = new LinkedList<MmfItemGroup>();
		MmfItemGroup section1 = new MmfItemGroup(activity, com.velvadex.android.R.string.store);
		
		// Tag 1 routes a tap on this button to the buy-gear page in onClick.
		MmfItemButtonVertical<Integer> buttonShoes = new MmfItemButtonVertical<Integer>(activity, getString(com.velvadex.android.R.string.buyGear), 
				getString(com.velvadex.android.R.string.buyGearExtra),
				com.velvadex.android.R.drawable.store_gear, 
				new Integer(1),
				(MmfItemButton.OnClickListener) this);
 		section1.addItem(buttonShoes);

		// Tag 2 routes a tap on this button to the get-apps page.
		MmfItemButtonVertical<Integer> buttonApp = new MmfItemButtonVertical<Integer>(activity, getString(com.velvadex.android.R.string.getApps), 
				getString(com.velvadex.android.R.string.getAppsExtra),
				com.velvadex.android.R.drawable.store_apps, 
				new Integer(2),
				(MmfItemButton.OnClickListener) this);
		section1.addItem(buttonApp);

		groups.add(section1);
		
		// The adapter is built from the single section.
		mAdapter = new MmfListAdapter(activity, listView, 2, groups);
		
		return view;
	}

	/**
	 * Generic listener callback: data is the Integer tag given to each button, and any other type
	 * would fail this cast.
	 */
	public boolean onClick(View v, Object data)
	{
		return onClick(v, (Integer)data);
	}
	
	@SuppressWarnings("boxing")
	public boolean onClick(View v, Integer id)
	{
		boolean handled = true;
		// Unboxes the tag, so a null tag would throw. Tags other than 1 or 2 return false to
		// report the click as not handled.
		switch (id)
		{
			case 1:
			{
				WebViewWindow.showBuyGear(getHostActivity());
				break;
			}
			case 2:
			{
				WebViewWindow.showGetApps(getHostActivity());
				break;
			}
			default:
			{
				handled = false;
				break;
			}
		}
		
		return handled;
	}

	/**
	 * Receiver for the data change completed
	 */
	@Override
	public void onActivityResultSafe(int requestCode, int resultCode, Intent data)
	{
		// Assumes the view was created first, since mAdapter is only set in onCreateViewSafe.
		mAdapter.notifyDataSetInvalidated();
	}

}
