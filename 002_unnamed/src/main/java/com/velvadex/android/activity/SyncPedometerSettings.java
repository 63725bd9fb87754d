/*
 * Pairs or unpairs an activity tracker that syncs through the wired headset jack. A serializable
 * Model holds the user summary and the stored pedometer settings. MyLoadTask fills the model off
 * the UI thread, then updateView labels the button "Pair" or "Unpair". A tap needs a wired
 * headset, then connects or disconnects through PedometerManager. Both handlers finish by running
 * MyLoadTask again, which is the only place inProgress is cleared. A successful connect compares
 * the device weight with the app weight in kilograms, either warning when they differ by more than
 * 5 or going straight to the workouts screen.
 */
package com.velvadex.android.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velvadex.android.activity.format.WeightFormat;
import com.velvadex.android.activity.workout.Workouts;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.settings.sensor.PedometerSettings;
import com.velvadex.android.dal.settings.sensor.PedometerType;
import com.velvadex.android.dal.settings.sensor.SensorSettingsDao;
import com.velvadex.android.dal.user.UserManager;
import com.velvadex.android.dal.user.UserSummary;
import com.velvadex.android.sensor.sync.PedometerManager;
import com.velvadex.android.storage.UserInfo;
import com.milenex.android2.R;

import java.io.Serializable;

import javax.inject.Inject;

public class SyncPedometerSettings extends BaseFragment
{
    @Inject PedometerManager pedometerManager;
    @Inject WeightFormat weightFormat;
    @Inject UserManager userManager;

	/**
	 * The only state saved across recreation; its fields are written by MyLoadTask and read by
	 * updateView and the connect handler.
	 */
	private Model model;
	private Button connectButton;
	private AudioManager audioManager;
	/**
	 * Set by a tap or a load start, and cleared only when MyLoadTask completes, so every connect
	 * or disconnect ends with a reload.
	 */
	private boolean inProgress;
    private SensorSettingsDao sensorSettingsDao = new SensorSettingsDao();

	public static Bundle createArgs()
	{
		Bundle answer = new Bundle();
		return answer;
	}

	@Override
	public String getAnalyticsKey()
	{
		return "Sensor_Connect_Sync_Activity_Tracker";
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		Context context = getActivity();
		View view = inflater.inflate(R.layout.sync_pedometer_settings, container, false);
		
		getHostActivity().setContentTitle(com.velvadex.android.R.string.syncActivityTracker);
	
		audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		// A restored model skips the initial load and labels the button from the saved settings.
		if (savedInstanceState != null)
		{
			model = (Model) savedInstanceState.getSerializable("model");
		}
		else
		{
			model = new Model();
            MyLoadTask task = new MyLoadTask();
            task.execute();
		}
		
		connectButton = (Button) view.findViewById(R.id.connectButton);
		connectButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (!inProgress)
				{
					// Without a wired headset the tap only shows an explanation, leaving
					// inProgress and the progress indicator untouched.
					if (!audioManager.isWiredHeadsetOn())
					{
						AlertDialog dialog = new AlertDialog.Builder(getActivity())
						.setMessage(com.velvadex.android.R.string.syncActivityTrackerAudioJackFailed)
						.setPositiveButton(com.velvadex.android.R.string.ok, null)
						.create();
						getHostActivity().showDialogNowOrOnResume(dialog);
					}
					else
					{
						inProgress = true;
						getHostActivity().setSupportProgressBarIndeterminateVisibility(true);
		
						// Enabled settings mean a device is already paired, so the tap unpairs;
						// otherwise it pairs.
						if (model.pedometerSettings.getEnabled())
						{
							pedometerManager.disconnect(new MyPedometerDisconnectHandler());
						}
						else
						{
							pedometerManager.connect(new MyPedometerConnectHandler());
						}
					}
				}
			}
		});
		connectButton.setSoundEffectsEnabled(false);
		
		// On a fresh start this runs before MyLoadTask has filled the model, so the label keeps
		// its layout default until the task completes.
		updateView();
		
		return view;
	}

	@Override
	public void onSaveInstanceStateSafe(Bundle outState)
	{
		if (model != null)
		{
			outState.putSerializable("model", model);
		}
	}

	private void updateView()
	{
		MmfLogger.debug("updateView");

		// Null settings leave the label unchanged.
		if (model.pedometerSettings != null)
		{
			if (model.pedometerSettings.getEnabled())
			{
				connectButton.setText("Unpair");
			}
			else
			{		
				connectButton.setText("Pair");
			}
		}
	}

	/**
	 * Converts the app weight to kilograms, then treats the pairing as successful.
	 */
	private void correctDeviceWeight()
    {
     
        double weightApp = Utils.lbsToKilos(model.userSummary.getWeight());
	
		// Finishes the same way as a matching weight.
		handlePairSuccess();
	}
	
	private void handlePairSuccess()
	{
		// Return back to the activities screen.
    	getHostActivity().show(Workouts.class, Workouts.createArgs(true));
    	// Closes this screen after asking the host to show the workouts list.
    	finish();
	}
	
	protected class MyPedometerDisconnectHandler implements PedometerManager.PedometerDisconnectHandler
	{
		@Override
		public void onSuccess()
		{
			// Success and failure both just reload, so the label reflects whatever settings are
			// now stored.
			onFinally();
		}
	
		@Override
		public void onFailure(PedometerManager.PedometerError error)
		{
			onFinally();
		}
		
		private void onFinally()
		{
            MyLoadTask task = new MyLoadTask();
            task.execute();
		}		
	}
	
	protected class MyPedometerConnectHandler implements PedometerManager.PedometerConnectHandler
	{
		@Override
		public void onSuccess(PedometerManager.SyncConnectResult result)
		{
			MmfLogger.debug("MyPedometerConnectHandler.onSuccess");
	
			// Compare the device weight with the app weight, both in kilograms.
			PedometerManager.SyncDeviceInfo deviceInfo = result.getDeviceInfo();
			// Device weight is reported either in metric or in pounds; pounds are converted so
			// both sides are compared in kilograms.
			double weightDevice = deviceInfo.getWeight();
			if (!deviceInfo.isUnitInMetric())
			{
				weightDevice = Utils.lbsToKilos(weightDevice);
			}
	        double weightApp = Utils.lbsToKilos(model.userSummary.getWeight());
	        // Example: an app weight of 80 kg and a device weight of 74 kg differ by 6, which
	        // prompts the user; 78 kg differs by 2 and pairs straight away.
	        if (Math.abs(weightApp - weightDevice) > 5.0)
			{
	        	// Tell the user the weights differ and let them pick one.
				String message = getString(com.velvadex.android.R.string.syncActivityTrackerWeightIssue,
						appConfig.getAppName(),
						weightFormat.format(weightApp),
						weightFormat.format(weightDevice));
				
	        	// The app-name button accepts the pairing through correctDeviceWeight. The
	        	// tracker-name button has no listener, so it just closes the dialog and the screen
	        	// stays open.
	        	AlertDialog dialog = new AlertDialog.Builder(getActivity())
					.setMessage(message)
					.setPositiveButton(appConfig.getAppName(), new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							correctDeviceWeight();
						}
					})
					.setNegativeButton(com.velvadex.android.R.string.syncActivityTracker, null)
					.create();
	        	getHostActivity().showDialogNowOrOnResume(dialog);
			}
			else
	        {
				handlePairSuccess();
	        }
	        // The reload runs in every branch, right after the dialog is shown or navigation
	        // starts.
	        onFinally();
		}
	
		@Override
		public void onFailure(PedometerManager.PedometerError error)
		{
			AlertDialog dialog = new AlertDialog.Builder(getActivity())
			.setMessage(com.velvadex.android.R.string.syncActivityTrackerPairFail)
			.setPositiveButton(com.velvadex.android.R.string.ok, null)
			.create();
			getHostActivity().showDialogNowOrOnResume(dialog);
			// After the failure dialog is shown, the reload clears inProgress so the user can
			// retry.
			onFinally();
		}
		
		private void onFinally()
		{
            MyLoadTask task = new MyLoadTask();
            task.execute();
		}		
	}
	
	protected class MyLoadTask extends ExecutorTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			inProgress = true;
			getHostActivity().setSupportProgressBarIndeterminateVisibility(true);
		}
	
		@Override
		protected Void onExecute(Void... params)
		{
			MmfLogger.debug("MyLoadTask.onExecute");
	
			// Runs on the executor and writes the model fields that updateView reads in
			// onPostExecute.
			model.userSummary = userManager.getUserSummaryCached(UserInfo.getUserIdAsLong());

			// Get if we are already paired to a device.
			model.pedometerSettings = sensorSettingsDao.getPedometerSettingsByType(PedometerType.SYNC_PEDOMETER);			
			return null;
		}
	
		@Override
		protected void onPostExecute(Void result)
		{
			updateView();
			getHostActivity().setSupportProgressBarIndeterminateVisibility(false);
			// The only place inProgress is reset.
			inProgress = false;			
		}
	}
	
	/**
	 * Serializable so it can be stored in the saved-state bundle; serialization also requires both
	 * field types to be serializable.
	 */
	protected static class Model implements Serializable
	{
		private UserSummary userSummary;
		private PedometerSettings pedometerSettings;
	}
}
