/*
 * Shows a paged list of gear recommended for a Gear passed in the fragment arguments. createArgs
 * stores the Gear under the GEAR key. onCreateViewSafe reads it back and calls loadData, which
 * clears the adapter and starts MyUserGearLoader with a GearListRef built from the gear's SKU. The
 * loader fetches in the background; on success it stores the next-page ref and appends the items,
 * and on failure it shows the error screen. When a row near the end is bound, the adapter's
 * getItem starts another loader with the stored next-page ref.
 */
package com.velvadex.android.gear;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.gear.Gear;
import com.ua.zenvenix.gear.GearListRef;
import com.ua.zenvenix.gear.GearManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GearTrackerRecommendationsFragment extends BaseFragment{

	@Inject GearManager gearManager;
	@Inject ImageCache imageCache;
	/**
	 * Arguments key under which createArgs stores the Gear and onCreateViewSafe reads it.
	 */
	static final private String GEAR = "GEAR";
	private Gear gear;
	private MyGearTrackerRecommendationsAdapter adapter;
	/**
	 * Written by the loader's onPostExecute and read by getItem to fetch the next page.
	 */
	private EntityListRef<Gear> userGearListRefNext;
	private ListView gearTrackerList;
	private TextView errorText;
	private ProgressBar progressBar;

	public static Bundle createArgs(Gear gear) {
		Bundle args = new Bundle();
		args.putParcelable(GEAR, gear);
		return args;
	}
	
	@Override
	public String getAnalyticsKey() {
		return null;
	}

	@Override
	public void onCreateSafe(Bundle savedInstanceState) {
		// onCreateViewSafe and loadData both use this adapter, so it must exist before they run.
		adapter = new MyGearTrackerRecommendationsAdapter(getActivity());
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getHostActivity().setContentTitle(appContext.getString(R.string.recommendations));

		View view = inflater.inflate(R.layout.fragment_gear_tracker_recommendations, container, false);		
		gearTrackerList = (ListView) view.findViewById(R.id.gearTrackerList);
		gearTrackerList.setAdapter(adapter);	

		errorText = (TextView) view.findViewById(R.id.errorText);
		progressBar = (ProgressBar) view.findViewById(R.id.mmfprogress);

		// Without this argument gear stays null and loadData starts no fetch.
		if (getArguments().containsKey(GEAR)){
			gear = getArguments().getParcelable(GEAR);
		}

		loadData();

		return view;
	}

	/**
	 * Builds the combined list (items already shown, then the new page) and passes it to the
	 * adapter in one call.
	 */
	private void loadRecommendedGear(EntityList<Gear> userGear) {
		List<Gear> currentGear = new ArrayList<Gear>();
		currentGear.addAll(adapter.getItems());
		currentGear.addAll(userGear.getAll());
		adapter.addItems(currentGear, true);
	}

	private void loadData() {
		// Clearing first keeps a recreated view from showing an earlier page twice.
		adapter.clear();

		if (gear != null){
			MyUserGearLoader loader = new MyUserGearLoader();
			// The first page comes from the SKU-based query, and later pages come from
			// userGearListRefNext.
			loader.execute(GearListRef.getBuilder().setRecommendSku(gear.getSku()).build());
		}
	}

	/**
	 * Replaces the list and the spinner with the error text.
	 */
	private void showErrorScreen() {
		errorText.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		gearTrackerList.setVisibility(View.GONE);
	}

	private class OnViewDetailsClickListener implements View.OnClickListener {

		private final String productUrl;

		public OnViewDetailsClickListener(String productUrl) {
			this.productUrl = productUrl;
		}

		public void onClick(View v) {
			// Opens the product URL in whatever activity handles ACTION_VIEW for it.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(productUrl));
			startActivity(browserIntent);
		}         
    }

	private class MyGearTrackerRecommendationsAdapter extends ListAdapter<Gear> {

		public MyGearTrackerRecommendationsAdapter(Context context) {
			super(context);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Gear userGear = getItem(position);
			// Only new rows are inflated, and recycled rows reuse the view references stored in
			// the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.gear_tracker_recommendations_item, parent, false);
				Holder holder = new Holder();
				holder.gearBrand = (TextView) convertView.findViewById(R.id.gearTrackerBrand);
				holder.gearName = (TextView) convertView.findViewById(R.id.gearTrackerName);
				holder.gearImage = (ImageView) convertView.findViewById(R.id.gearTrackerImage);
				holder.viewDetails = (Button) convertView.findViewById(R.id.viewDetails);				
				convertView.setTag(holder);
			}
			Holder holder = (Holder) convertView.getTag();
			holder.gearBrand.setText(userGear.getBrand());
			holder.gearName.setText(userGear.getModel());
			// A new listener is set on every bind because a recycled row may now show different
			// gear.
			holder.viewDetails.setOnClickListener(new OnViewDetailsClickListener(userGear.getProductUrl()));
			imageCache.loadImage(holder.gearImage, userGear.getPhotoUrl());
			return convertView;
		}
		
		@Override
		public Gear getItem(int position) {
			// Fires only at exactly ten from the end: with 25 items, binding position 15 loads the
			// next page. With fewer than 10 items the target is negative, so this never fires.
			if(position ==  getItems().size() - 10){
				if (userGearListRefNext != null){
					MyUserGearLoader task = new MyUserGearLoader();
					task.execute(userGearListRefNext);
				}
			}
			return getItems().get(position);
		}
				
		private class Holder {
			TextView gearBrand;
			TextView gearName;
			ImageView gearImage;
			Button viewDetails;
		}
	}

	private class MyUserGearLoader extends ExecutorTask<EntityListRef, Void, EntityList<Gear>> {
		protected EntityList<Gear> onExecute(EntityListRef...gearListRef) {
			// A null ref gives a null result, and onPostExecute then shows the error screen.
			if (gearListRef[0] != null){
				try {
					return gearManager.fetchGearList((GearListRef) gearListRef[0]);
				} catch (UaException e) {
					// The failure is logged and execution falls through to return null, which
					// leads to the error screen.
					MmfLogger.error("Ran into error fetching recommended gear list", e);
				}
			}

			return null;
		}

		protected void onPostExecute(EntityList<Gear> userGearEntityList) {
			if (userGearEntityList != null) {
				// Hides the spinner once any page arrives.
				progressBar.setVisibility(View.GONE);

				// Null after the last page, which stops further paging from getItem.
				userGearListRefNext = userGearEntityList.getNextPage();

				loadRecommendedGear(userGearEntityList);
			}
			else{
				// A failure on any page, including later ones, hides the whole list.
				showErrorScreen();
			}
		}
	}
}
