/*
 * Shows the firmware-update-failed screen with a single button that closes it, and logs an
 * ATLAS_FIRMWARE_FAILED analytics event for each way of leaving. The installing fragment opens
 * this screen when an update reports failure, passing the null Bundle returned by createArgs.
 */
package com.velvadex.android.activity.device.atlas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.device.DeviceManagerWrapper;

import javax.inject.Inject;

public class AtlasFirmwareUpdateFailedFragment extends BaseFragment
{
	@Inject DeviceManagerWrapper deviceManagerWrapper;

	@Override
	public String getAnalyticsKey() {
		return "Firmware Update Failed";
	}

	public static Bundle createArgs() {
		return null;
	}


	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getHostActivity().setContentTitle(R.string.update);

		View view = inflater.inflate(R.layout.fragment_atlas_firmware_update_failed, container, false);

		Button appsAndDevicesBtn = (Button)view.findViewById(R.id.appsAndDevices);
		appsAndDevicesBtn.setOnClickListener(new MyOnAppsAndDevicesClickListener());

		return view;
	}

	/**
	 * Back navigation logs the same Dismiss event as the action-bar home item below, so both exits
	 * are counted alike. It returns false without doing any navigation of its own.
	 */
	@Override public boolean onBackPressed() {
		analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_FIRMWARE_FAILED,
		                            "Dismiss", null);
		return false;
	}

	@Override
	public boolean onOptionsItemSelectedSafe(MenuItem item) {
		switch (item.getItemId()) {
			// Only the home item is logged. Every item, including home, still goes to the
			// superclass handler, whose result is returned.
			case android.R.id.home:
				analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_FIRMWARE_FAILED,
						"Dismiss", null);
				break;
		}
		return super.onOptionsItemSelectedSafe(item);
	}

	private class MyOnAppsAndDevicesClickListener implements View.OnClickListener {
		@Override public void onClick(View v) {
			// The button logs Reattempt Update and then calls finish to close this screen.
			analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_FIRMWARE_FAILED,
					"Reattempt Update", null);
			finish();
		}
	}
}
