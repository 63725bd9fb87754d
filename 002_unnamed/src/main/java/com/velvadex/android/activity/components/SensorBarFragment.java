/*
 * Shows a bar of status icons for live tracking, paired sensors, the stride sensor, GPS signal and
 * a connected watch, and opens ConnectionFragment when the bar is tapped. The parent fragment must
 * implement BinderProvider, because attach casts it. Between resume and pause, a GPS handler sits
 * on the legacy data bus and the fragment itself sits on the subscriber bus. Each incoming event
 * refreshes only its own icon, while updateView refreshes all of them on resume. GPS updates fetch
 * the selected activity type in an ExecutorTask and set the meter in onPostExecute.
 */
package com.velvadex.android.activity.components;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.device.connection.ConnectionFragment;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.DataEventBus;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.DeviceStateConnectionChangedEvent;
import com.velvadex.android.remote.RemoteManager;
import com.velvadex.android.remote.events.UpdateWatchIconEvent;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.HwSensorEnum;
import com.velvadex.android.sensor.events.LiveTrackingEvent;
import com.velvadex.android.sensor.events.SensorConnectEvent;
import com.velvadex.android.sensor.gps.GpsStatusData;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import unnamed.AccuracyLevel;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.storage.UserInfo;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.activitytype.ActivityType;

import java.util.EnumSet;

import javax.inject.Inject;

public class SensorBarFragment extends BaseFragment
{
	/**
	 * Covers every HwSensorEnum constant; updateSensorIcons walks this whole set on each refresh.
	 */
	private EnumSet<HwSensorEnum> supportedItems = EnumSet.allOf(HwSensorEnum.class);
	
	private RelativeLayout sensorBarLayout;
	private ImageView liveIconView;
	private ImageView watchIconView;
	private ImageView gpsMeter = null;
	private ProgressBar gpsSpinner = null;

	private boolean isGpsUsable;

	protected SocialManager.SocialActivityRegistration socialActivityRegistration;
	private GpsStatusDataHandler gpsStatusEventHandler;

	private Binder binder;

	@Inject
	RemoteManager remoteManager;

	@Inject
	EventBus eventBus;

	@Inject
	DataEventBus legacyEventBus;

	@Inject
	HwSensorController hwSensorController;

	@Inject
	DeviceManagerWrapper deviceManagerWrapper;

	@Inject
	GpsStatusManager gpsStatusManager;

	@Inject
	ActivityTypeManagerHelper activityTypeManagerHelper;

	@Inject
	SystemFeatures systemFeatures;

	@Override
	public String getAnalyticsKey()
	{
		return null;
	}

	@Override
	public void onAttachSafe(Context activity)
	{
		// Throws ClassCastException if the parent fragment does not implement BinderProvider, and
		// NullPointerException if there is no parent fragment.
		binder = ((BinderProvider)getParentFragment()).createBinder(this);
	}

	@Override
	public View onCreateViewSafe(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_sensor_bar, container, false);

		sensorBarLayout = (RelativeLayout) view.findViewById(R.id.lSensorsWrapper);
		// The whole wrapper layout is one click target, so tapping any icon opens the connection
		// screen.
		sensorBarLayout.setOnClickListener(new MySensorClickListener());

		//GPS
		gpsMeter = (ImageView) view.findViewById(R.id.ivGpsMeter);
		gpsSpinner = (ProgressBar) view.findViewById(R.id.pbGpsSpin);

		liveIconView = (ImageView) view.findViewById(R.id.ivMmfLiveIcon);
		watchIconView = (ImageView) view.findViewById(R.id.ivMmfWatchIcon);

		return view;
	}

	@Override
	public void onResumeSafe()
	{
		// A fresh handler is made on each resume, and onPauseSafe removes that same instance, so
		// this field must keep the one that was registered.
		gpsStatusEventHandler = new GpsStatusDataHandler();
		legacyEventBus.register(gpsStatusEventHandler);

		// Registering here activates the @Subscribe methods below, and only while resumed;
		// updateView then catches up on any state changes missed while paused.
		eventBus.register(this);

		updateView();
	}

	@Override
	public void onPauseSafe()
	{
		legacyEventBus.remove(gpsStatusEventHandler);

		eventBus.unregister(this);
	}

	public void updateView()
	{
		// set all the sensors icons based on supported sensors
		updateLiveIcon();
		updateSensorIcons();
		updateAtlasIcon();
		updateGpsIcon();
		updateWatchIcon();
	}

	public void updateGpsIcon()
	{
		updateGpsIcon(null);
	}

	public void updateLiveIcon()
	{
		// Guards against bus events arriving when the fragment is not attached to an activity.
		if(isAdded())
		{
			boolean liveTrackingEnabled = UserInfo.getLiveTracking();

			if(liveTrackingEnabled)
			{
				//set active icon
				liveIconView.setImageResource(R.drawable.social_icon_live);
			}
			else
			{
				//set inactive icon
				liveIconView.setImageResource(R.drawable.social_icon_live_inactive);
			}
		}
	}

	private void updateSensorIcons()
	{
		if(isAdded())
		{
			// For each sensor, the active check picks the active or the inactive drawable. The
			// bike speed/cadence entry drives two separate icons, and any other entry whose
			// getResId is 0 has no icon and is skipped.
			for(HwSensorEnum item : supportedItems)
			{
				if(hwSensorController.isSensorActive(item.getId()))
				{
					if(item.getId() == R.string.sensorNameBikeSpeedCadence)
					{
						// Views are looked up in the activity's hierarchy rather than this
						// fragment's view, so a layout without these ids would give null and crash
						// on setImageResource.
						ImageView imageCandence = (ImageView) getActivity().findViewById(R.id.ivMmfBikeCandenceIcon);
						ImageView imageSpeed = (ImageView) getActivity().findViewById(R.id.ivMmfBikeSpeedIcon);
							
						imageCandence.setImageResource(R.drawable.sensor_icon_cadence);
						imageSpeed.setImageResource(R.drawable.sensor_icon_speed);	
					}
					else
					{
						if (item.getResId() != 0)
						{
							ImageView imageView = (ImageView) getActivity().findViewById(item.getResId());
							imageView.setImageResource(item.getResActiveIcon());
						}
					}
				}
				else
				{
					if(item.getId() == R.string.sensorNameBikeSpeedCadence)
					{
						ImageView imageCandence = (ImageView) getActivity().findViewById(R.id.ivMmfBikeCandenceIcon);
						ImageView imageSpeed = (ImageView) getActivity().findViewById(R.id.ivMmfBikeSpeedIcon);
							
						imageCandence.setImageResource(R.drawable.sensor_icon_cadence_inactive);
						imageSpeed.setImageResource(R.drawable.sensor_icon_speed_inactive);
					}
					else
					{
						if (item.getResId() != 0)
						{
							ImageView imageView = (ImageView) getActivity().findViewById(item.getResId());
							imageView.setImageResource(item.getResInactiveIcon());
						}
					}
				}
			}
		}
	}

	private void updateAtlasIcon()
	{
		// if BLE is supported, then show the shoe.
		if(systemFeatures.hasBleSupport())
		{
			if(isAdded())
			{
				boolean atlasConnected = deviceManagerWrapper.isAtlasConnected();
	
				if(atlasConnected)
				{
					((ImageView) getActivity().findViewById(R.id.ivMmfStrideIcon)).setImageResource(R.drawable.sensor_icon_stride);
				}
				else
				{
					((ImageView) getActivity().findViewById(R.id.ivMmfStrideIcon)).setImageResource(R.drawable.sensor_icon_stride_inactive);
				}
			}
		}
	}

	private void updateGpsIcon(GpsStatusData event)
	{		
		// gpsMeter is null until onCreateViewSafe runs, so calls made before the view exists do
		// nothing.
		if(isAdded() && gpsMeter!=null)
		{
			new MyGetActivityTypeTask(event).execute();
		}
	}

	private class MyGetActivityTypeTask extends ExecutorTask<Void, Void, ActivityType>
	{
		/**
		 * A null event means no status was pushed, and onPostExecute then asks gpsStatusManager
		 * for the current status.
		 */
		private GpsStatusData event;
		
		private MyGetActivityTypeTask(GpsStatusData event)
		{
			super();
			this.event = event;
		}
		
		@Override
		protected ActivityType onExecute(Void... params)
		{
			return activityTypeManagerHelper.getSelectedRecordActivityType();
		}

		@Override
		protected void onPostExecute(ActivityType activityType)
		{			
			// With GPS disabled, or with a selected activity type that is not location aware, the
			// spinner is hidden and the empty meter (bar00) is shown.
			if(gpsStatusManager.isGpsEnabled() && activityType.isLocationAware())
			{
				if(event == null)
					event = gpsStatusManager.getGpsStatus();
							
				if (event != null)
				{
					if (event.getGpsFix())
					{
						// The grade checks run from best to worst. For example, FAIR fails the
						// GOOD check, passes the FAIR check and shows bar03, while a null grade
						// falls through to bar01.
						AccuracyLevel grade = event.getGrade();
						
						if((grade != null) && grade.isBetterOrEqual(AccuracyLevel.GOOD))
						{
							gpsMeter.setImageResource(R.drawable.gps_bar04);
						}
						else if ((grade != null) && grade.isBetterOrEqual(AccuracyLevel.FAIR))
						{
							gpsMeter.setImageResource(R.drawable.gps_bar03);
						}
						else if ((grade != null) && grade.isBetterOrEqual(AccuracyLevel.POOR))
						{
							gpsMeter.setImageResource(R.drawable.gps_bar02);
						}
						else
						{
							gpsMeter.setImageResource(R.drawable.gps_bar01);
						}
						
						setGpsProgress(false);
					}
					else
					{
						// Without a fix, the spinner replaces the meter; bar00 is still set so the
						// meter is empty when it reappears.
						setGpsProgress(true);
						gpsMeter.setImageResource(R.drawable.gps_bar00);
					}
				}
				else
				{					
					setGpsProgress(true);
					gpsMeter.setImageResource(R.drawable.gps_bar00);
				}
			}
			else
			{
				setGpsProgress(false);
				gpsMeter.setImageResource(R.drawable.gps_bar00);
			}
		}
	}
	
	/**
	 * Keeps the meter and the spinner mutually exclusive: exactly one of them is visible.
	 */
	private void setGpsProgress(boolean inProgress)
	{
		if(isAdded())
		{
			if(gpsMeter != null && gpsSpinner != null)
			{
				if (inProgress)
				{
					gpsMeter.setVisibility(View.GONE);
					gpsSpinner.setVisibility(View.VISIBLE);
				}
				else
				{
					gpsMeter.setVisibility(View.VISIBLE);
					gpsSpinner.setVisibility(View.GONE);
				}
			}
		}
	}

	private void updateWatchIcon()
	{
		if(isAdded())
		{
			boolean watchConnected = remoteManager.isWatchConnected();

			if(watchConnected)
			{
				//set active icon
				watchIconView.setImageResource(R.drawable.remote_icon_watch);
			}
			else
			{
				//set inactive icon
				watchIconView.setImageResource(R.drawable.remote_icon_watch_inactive);
			}
		}
	}

	/**
	 * Bridges GpsStatusData from the legacy bus into updateGpsIcon, passing the status so it is
	 * not fetched again.
	 */
	private class GpsStatusDataHandler implements DataEventBus.DataEventHandler<GpsStatusData>
	{
		@Override
		public Class<GpsStatusData> getEventType()
		{
			return GpsStatusData.class;
		}
		
		@Override
		public void handleEvent(GpsStatusData gpsStatusEvent)
		{		
			updateGpsIcon(gpsStatusEvent);
		}
	}

	/**
	 * Each subscriber refreshes only the one icon its event concerns, rather than calling
	 * updateView.
	 */
	@Subscribe
	public void onLiveTrackingEvent(LiveTrackingEvent event)
	{
		updateLiveIcon();
	}

	@Subscribe
	public void onUpdateWatchIconEvent(UpdateWatchIconEvent event)
	{
		updateWatchIcon();
	}

	@Subscribe
	public void onSensorConnectEvent(SensorConnectEvent event)
	{
		updateSensorIcons();
	}

	@Subscribe
	public void onDeviceStateConnectionChangedEvent(DeviceStateConnectionChangedEvent event)
	{
		updateAtlasIcon();
	}

	/**
	 * Created through the parent's BinderProvider on attach.
	 */
	public interface Binder
	{
		void onInit();
	}

	/**
	 * Must be implemented by the parent fragment that hosts this fragment.
	 */
	public interface BinderProvider
	{
		Binder createBinder(SensorBarFragment fragment);
	}

	private class MySensorClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// Opens the connection screen through the host activity, with ConnectionFragment's
			// default arguments.
			getHostActivity().show(ConnectionFragment.class, ConnectionFragment.createArgs());
		}
	}
}
