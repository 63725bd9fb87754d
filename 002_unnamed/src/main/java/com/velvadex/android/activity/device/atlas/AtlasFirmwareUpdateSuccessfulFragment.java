/*
 * Shows the success screen after an atlas firmware update and lets the user either reconnect the
 * device or skip to its detail screen, both keyed by the address that createArgs stores.
 * Connecting first checks location permissions. When they are granted it opens
 * AtlasConnectFragment directly; otherwise it requests them, and a later RequestPermissionsEvent
 * leads to the same connect screen. Each path finishes this fragment after showing the next one.
 */
package com.velvadex.android.activity.device.atlas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.event.type.RequestPermissionsEvent;
import com.velvadex.android.ui.widget.Button;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.premium.user.UserManager;

import javax.inject.Inject;

/**
 * Fragment which displays after a successful firmware update, and prompts the user to re-connect.
 */
public class AtlasFirmwareUpdateSuccessfulFragment extends BaseFragment {

	private static final String DEVICE_ADDRESS = "DEVICE_ADDRESS";

	@Inject UserManager userManager;
	@Inject PermissionsManager permissionsManager;

	private String deviceAddress;

	@Override
	public String getAnalyticsKey() {
		return "atlas_firmware_update_complete";
	}

	public static Bundle createArgs(String deviceAddress){
		Bundle args = new Bundle();
		args.putString(DEVICE_ADDRESS, deviceAddress);
		return args;
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		getHostActivity().setContentTitle(R.string.update);
		View view = inflater.inflate(R.layout.fragment_atlas_firmware_update_successful, container, false);
		Button vConnectBtn = (Button) view.findViewById(R.id.connectButton);
		vConnectBtn.setOnClickListener(new MyOnConnectListener());

		TextView vSkipConnectBtn = (TextView)view.findViewById(R.id.connectLaterText);
		vSkipConnectBtn.setOnClickListener(new MyOnSkipConnectListener());
		// A missing address yields null, which is passed on unchanged to the connect and detail
		// screens.
		deviceAddress = getArguments().getString(DEVICE_ADDRESS, null);
		return view;
	}

	@Override
	public void onStartSafe() {
		// We are done now, allow the device to go to sleep
		getHostActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Subscribe
	public void onRequestPermissionsEvent(RequestPermissionsEvent event) {
		// Nothing happens unless the grant results pass areResultsGranted, and even then only
		// request code 0 opens the connect screen.
		if (permissionsManager.areResultsGranted(event.getGrantResults())) {
			int requestCode = event.getRequestCode();
			switch (requestCode) {
				case 0 : {
					getHostActivity().show(AtlasConnectFragment.class,
								AtlasConnectFragment.createArgs(
										deviceAddress, true), true);
					finish();
				}
				default : break;
			}
		}
	}

	private class MyOnConnectListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (!permissionsManager.areLocationPermissionsGranted()) {
				// Navigation is not done here; opening the connect screen is left to
				// onRequestPermissionsEvent once the result arrives.
				permissionsManager.requestLocationPermissions(getActivity());
			} else {
				getHostActivity().show(AtlasConnectFragment.class,
						AtlasConnectFragment.createArgs(deviceAddress, true), true);
				finish();
			}
		}
	}

	private class MyOnSkipConnectListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			getHostActivity().show(AtlasDetailFragment.class,
					AtlasDetailFragment.createArgs(deviceAddress, null), true);
			finish();
		}
	}
}
