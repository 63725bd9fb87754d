/*
 * Shows firmware-update progress for a device and moves to the success or failure screen when the
 * update ends. The device address arrives in the Bundle built by createArgs and is forwarded to
 * the success screen. Between onStartSafe and onStopSafe the fragment is registered on the Otto
 * event bus, keeps the screen on, and has a delayed header change pending. Sensor events drive the
 * progress bar, and the finish event picks the next screen.
 */
package com.velvadex.android.activity.device.atlas;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.sensor.events.AtlasFirmwareUpdateFinishedEvent;
import com.velvadex.android.sensor.events.AtlasFirmwareUpdatePercentageUploadedEvent;
import com.velvadex.android.sensor.events.AtlasFirmwareUpdateStepStartedEvent;
import com.velvadex.android.sensor.events.AtlasFirmwareUpdateStepSuccessfulEvent;
import com.velvadex.android.ui.widget.TextView;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.premium.user.UserManager;

import javax.inject.Inject;

public class AtlasFirmwareUpdateInstallingFragment extends BaseFragment
{
	private static final String DEVICE_ADDRESS = "DEVICE_ADDRESS";

	private ProgressBar progressBar;
	private TextView headerText;

	private String deviceAddress;

	private Handler uiHandler;
	private SwitchToInstallingFirmwareRunnable switchToInstallingFirmwareRunnable;

	@Inject UserManager userManager;

	@Override
	public String getAnalyticsKey() {
		return "atlas_firmware_update_in_progress";
	}

	public static Bundle createArgs(String deviceAddress)
	{
		Bundle args = new Bundle();
		args.putString(DEVICE_ADDRESS, deviceAddress);

		return args;
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getHostActivity().setContentTitle(R.string.update);
		View view = inflater.inflate(R.layout.fragment_atlas_firmware_update_installing, container, false);

		progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
		headerText = (TextView)view.findViewById(R.id.headerText);

		// getArguments returns null if the fragment was created without createArgs, and this line
		// would then throw.
		deviceAddress = getArguments().getString(DEVICE_ADDRESS);

		return view;
	}

	@Override public void onStartSafe() {
		// Registration is undone in onStopSafe, so the bus delivers events only while the fragment
		// is started.
		eventBus.register(this);
		getHostActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// A new Handler and Runnable are built on every start, so each restart schedules a fresh
		// 10000 ms delay. The Handler binds to the calling lifecycle thread, so the runnable may
		// touch views.
		uiHandler = new Handler();
		switchToInstallingFirmwareRunnable = new SwitchToInstallingFirmwareRunnable();
		// switch the header to the installing firmware step after 10 seconds
		uiHandler.postDelayed(switchToInstallingFirmwareRunnable, 10000);
	}

	@Override public void onStopSafe() {
		eventBus.unregister(this);
		getHostActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Cancelling the pending runnable keeps the header from changing after stop. If the
		// runnable already ran, this does nothing.
		uiHandler.removeCallbacks(switchToInstallingFirmwareRunnable);
	}

	private void switchToInstallingFirmware() {
		headerText.setText(R.string.keep_your_right_shoe_near_your_phone);
	}

	@Subscribe public void onFirmwareUpdateStepStartedEvent(AtlasFirmwareUpdateStepStartedEvent e)
	{
		// Step start and step success events each add one unit, while a percentage event
		// overwrites the value. For example, 42 followed by two step events gives 44, and a later
		// 10 percent event sets it to 10.
		progressBar.setProgress(progressBar.getProgress() + 1);
	}

	@Subscribe public void onFirmwareUpdateStepSuccessfulEvent(AtlasFirmwareUpdateStepSuccessfulEvent e)
	{
		progressBar.setProgress(progressBar.getProgress() + 1);
	}

	@Subscribe
	public void onFirmwareUpdatePercentageUploaded(AtlasFirmwareUpdatePercentageUploadedEvent event) {
		progressBar.setProgress(event.getPercentUploaded());
	}

	@Subscribe public void onFirmwareUpdateFinished(AtlasFirmwareUpdateFinishedEvent e)
	{
		// only navigate while this fragment is attached to its activity
		if (isAdded()) {
			// On success the device address goes to the success screen; on failure the failed
			// screen opens with no arguments. Both paths log the outcome under ATLAS_SETTINGS and
			// then finish.
			if (e.isSuccessful()) {
				analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS,
				                            "Firmware Update Success",
				                            null);
				getHostActivity().show(AtlasFirmwareUpdateSuccessfulFragment.class,
				                       AtlasFirmwareUpdateSuccessfulFragment.createArgs(deviceAddress));
			} else {
				analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_SETTINGS,
				                            "Firmware Update Fail",
				                            null);
				getHostActivity().show(AtlasFirmwareUpdateFailedFragment.class,
				                       AtlasFirmwareUpdateFailedFragment.createArgs());
			}
			finish();
		}
	}

	/**
	 * When a fade animation ends, this listener sets the image to VISIBLE or INVISIBLE as chosen
	 * at construction. INVISIBLE keeps the view's layout space.
	 */
	private class FadeAnimationListener implements Animation.AnimationListener {
		private final ImageView imageView;
		private final boolean imageViewVisibleAfterAnimation;

		public FadeAnimationListener(ImageView imageView, boolean imageViewVisibleAfterAnimation) {
			this.imageView = imageView;
			this.imageViewVisibleAfterAnimation = imageViewVisibleAfterAnimation;
		}

		@Override public void onAnimationStart(Animation anim) {
		}
		@Override public void onAnimationEnd(Animation anim) {
			imageView.setVisibility(imageViewVisibleAfterAnimation ? View.VISIBLE : View.INVISIBLE);
		}
		@Override public void onAnimationRepeat(Animation anim) {
		}
	}

	private class SwitchToInstallingFirmwareRunnable implements Runnable {
		@Override public void run() {
			switchToInstallingFirmware();
		}
	}
}
