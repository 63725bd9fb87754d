/*
 * Shows the prompt to install new firmware on one remembered atlas device, identified by the
 * address and required flag that createArgs puts in the arguments bundle. onCreateViewSafe reads
 * those values back and wires both the update-now and try-again buttons to the same listener. That
 * listener starts a local update through AtlasFirmwareUpdateManager, shows the installing fragment
 * and closes this one. While started, the fragment listens on the event bus, and a failed
 * update-finished event swaps the update layout for the failure layout.
 */
package com.velvadex.android.activity.device.atlas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.AtlasDeviceWrapper;
import com.velvadex.android.device.atlas.AtlasFirmwareUpdateManager;
import com.velvadex.android.sensor.events.AtlasFirmwareUpdateFinishedEvent;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.premium.user.UserManager;

import javax.inject.Inject;

/**
 * This fragment is displayed whenever a new firmware update is available for a particular atlas
 * device.
 */
public class AtlasFirmwareUpdateRequiredFragment extends BaseFragment {

	/**
	 * These bundle keys are shared by createArgs and onCreateViewSafe, and the two must match or
	 * the address reads back as null.
	 */
	private static final String DEVICE_ADDRESS = "DEVICE_ADDRESS";
	private static final String REQUIRED_UPDATE = "REQUIRED_UPDATE";

	@Inject UserManager userManager;
	@Inject DeviceManagerWrapper deviceManagerWrapper;
	@Inject AtlasFirmwareUpdateManager atlasFirmwareUpdateManager;

	private String deviceAddress;
	private RelativeLayout updateNowLayout;
	private RelativeLayout downloadFailedLayout;
	private boolean requiredUpdate;

	@Override
	public String getAnalyticsKey() {
		return "atlas_firmware_update";
	}

	public static Bundle createArgs(String deviceAddress, boolean required){
		Bundle args = new Bundle();
		args.putString(DEVICE_ADDRESS, deviceAddress);
		args.putBoolean(REQUIRED_UPDATE, required);
		return args;
	}

	@Override
	public boolean onBackPressed() {
		analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS, "Cancel Firmware Update",
				null);
		return false;
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		getHostActivity().setContentTitle(R.string.update);
		View view = inflater.inflate(R.layout.fragment_atlas_firmware_update_required, container, false);
		Button vUpdateNowBtn = (Button)view.findViewById(R.id.updateNowButton);
		vUpdateNowBtn.setOnClickListener(new MyOnUpdateFirmwareListener());
		updateNowLayout = (RelativeLayout)view.findViewById(R.id.updateNowLayout);

		downloadFailedLayout = (RelativeLayout)view.findViewById(R.id.downloadFailedLayout);
		Button vTryAgainBtn = (Button)view.findViewById(R.id.tryAgainButton);
		vTryAgainBtn.setOnClickListener(new MyOnUpdateFirmwareListener());

		// Arguments are read here, so deviceAddress and requiredUpdate are set only once the view
		// has been created, and onStopSafe and the listener rely on them.
		deviceAddress = getArguments().getString(DEVICE_ADDRESS);
		requiredUpdate = getArguments().getBoolean(REQUIRED_UPDATE);
		return view;
	}

	@Override
	public void onStartSafe() {
		// Paired with the unregister in onStopSafe, so update-finished events reach this fragment
		// only between start and stop.
		eventBus.register(this);
	}

	@Override
	public void onStopSafe() {
		eventBus.unregister(this);
		// With no update in progress, a required update was not taken, so drop the device connection.
		if (!atlasFirmwareUpdateManager.isDownloading() && !atlasFirmwareUpdateManager.isUpdating() ) {
			// The lookup may return null and the device may have no live connection, so disconnect
			// runs only when both exist and the update was marked required.
			AtlasDeviceWrapper device = deviceManagerWrapper.getRememberedAtlasDevice(deviceAddress);
			if (requiredUpdate && device != null && device.getDeviceConnection() != null) {
				device.disconnect();
			}
		}
	}

	@Subscribe
	public void onAtlasFirmwareUpdateFinished(AtlasFirmwareUpdateFinishedEvent atlasFirmwareUpdateFinishedEvent) {
		// A successful finish changes nothing here; only a failure switches the screen.
		if (!atlasFirmwareUpdateFinishedEvent.isSuccessful()) {
			showUpdateFailed();
		}
	}

	private void showUpdateFailed() {
		// INVISIBLE hides the update layout while keeping its space in the layout.
		updateNowLayout.setVisibility(View.INVISIBLE);
		downloadFailedLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * When this button is clicked, the firmware update for the device is started and the
	 * installing screen is shown.
	 */
	private class MyOnUpdateFirmwareListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The update is started before this fragment is replaced, so the installing screen
			// opens with the update already running for the same address.
			atlasFirmwareUpdateManager.updateFirmwareLocal(deviceAddress);
			getHostActivity().show(AtlasFirmwareUpdateInstallingFragment.class,
					AtlasFirmwareUpdateInstallingFragment.createArgs(deviceAddress));
			finish();
			analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS, "Begin Firmware Update",
					null);
		}
	}
}
