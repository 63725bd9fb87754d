/*
 * Base for the watch activities. On creation it notifies the shared connection of a peer. When the
 * subclass supports ambient mode, it enables that mode and prepares a PendingIntent that
 * relaunches this same activity class with the .UpdateAmbientMode action. Entering ambient posts
 * AmbientEnterEvent and arms an exact wake-up alarm; the alarm's intent arrives in onNewIntent,
 * which posts the event again and re-arms, giving a refresh about every 10 seconds until ambient
 * ends. Leaving ambient or being destroyed posts AmbientExitEvent and cancels the alarm. Between
 * onStart and onStop the activity is registered on the bus, and on each start it sends its
 * analytics key unless that key is null.
 */
package com.velvadex.android.view;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.text.format.DateUtils;
import android.util.Log;

import com.velvadex.android.WearApplication;
import com.velvadex.android.event.AmbientEnterEvent;
import com.velvadex.android.event.AmbientExitEvent;
import com.velvadex.android.event.AmbientUpdateEvent;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.remote.WearConnection;
import com.velvadex.android.remote.transport.ClientMessageTO;

/**
 * Base activity type: registers with the event bus, handles ambient mode and sends its AnalyticsKey on start,
 * returns null if not applicable
 */
public abstract class AmbientActivity extends WearableActivity {

	public static final String LOG_TAG = AmbientActivity.class.getName();
	/**
	 * Stays null when supportsAmbient is false, and the null checks in the alarm helpers rely on
	 * that.
	 */
	private AlarmManager alarmManager;
	private PendingIntent ambientIntent;
	protected EventBus eventBus = WearApplication.bus;
	private WearConnection remoteService = WearApplication.remoteService;

	/**
	 * Cancels any pending alarm before setting a new one so only one refresh is queued; for
	 * example, at now=1000 ms the alarm fires at 11000 ms.
	 */
	private void scheduleAmbientRefresh() {
		if (isAmbient() && alarmManager != null) {
			cancelAmbientRefresh();
			alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (10 * DateUtils.SECOND_IN_MILLIS), ambientIntent);
		}
	}

	private void cancelAmbientRefresh() {
		if (alarmManager != null) {
			alarmManager.cancel(ambientIntent);
		}
	}

	private void startAmbientUpdates() {
		eventBus.post(new AmbientEnterEvent());
		scheduleAmbientRefresh();
	}

	private void stopAmbientUpdates() {
		eventBus.post(new AmbientExitEvent());
		cancelAmbientRefresh();
	}

	public abstract ClientMessageTO.AnalyticsKey getAnalyticsKey();

	public abstract boolean supportsAmbient();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		remoteService.onPeerConnected();
		if (supportsAmbient()) {
			Log.i(LOG_TAG, "enabling ambient mode.");
			setAmbientEnabled();
			alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			// Hook up an intent to help us refresh the ambient views
			Intent ambientIntent = new Intent(this, getClass());
			// Must equal the action tested in onNewIntent, or alarm deliveries would be ignored.
			ambientIntent.setAction(".UpdateAmbientMode");
			this.ambientIntent = PendingIntent.getActivity(this, 0, ambientIntent, 0);

			if (isAmbient()) {
				startAmbientUpdates();
			} else {
				stopAmbientUpdates();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs even without ambient support; the cancel is then skipped because alarmManager is
		// null.
		stopAmbientUpdates();
	}

	@Override
	public void onEnterAmbient(Bundle ambientDetails) {
		super.onEnterAmbient(ambientDetails);
		startAmbientUpdates();
	}

	@Override
	public void onExitAmbient() {
		super.onExitAmbient();
		stopAmbientUpdates();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		if (intent.getAction() != null && intent.getAction().equals(".UpdateAmbientMode")) {
			startAmbientUpdates();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isAmbient()) {
			eventBus.post(new AmbientUpdateEvent());
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		eventBus.register(this);
		if (getAnalyticsKey() != null) {
			remoteService.sendAnalytics(getAnalyticsKey());
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		eventBus.unregister(this);
	}

	/**
	 * Update the ambient views.
	 */
	@Override
	public void onUpdateAmbient() {
		super.onUpdateAmbient();
		eventBus.post(new AmbientUpdateEvent());
	}
}
