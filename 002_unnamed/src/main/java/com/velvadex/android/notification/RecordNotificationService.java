/*
 * Android service that keeps one ongoing workout notification, id 1, in step with the shared
 * workout state. While it exists it is registered on the application event bus, and each workout,
 * record or app-state event calls updateNotification, which either rebuilds the notification from
 * the WorkoutState taken from the wear connection or cancels it. A peer disconnect cancels the
 * notification directly. The notification's actions open RecordActivity and send pause, resume and
 * stop broadcasts to NotificationReceiver.
 */
package com.velvadex.android.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import androidx.core.app.NotificationManagerCompat;

import com.velvadex.android.WearApplication;
import com.velvadex.android.event.AppStateEvent;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.PeerConnectedEvent;
import com.velvadex.android.event.RecordDiscardedEvent;
import com.velvadex.android.event.RecordPausedEvent;
import com.velvadex.android.event.RecordResumedEvent;
import com.velvadex.android.event.RecordSavedEvent;
import com.velvadex.android.event.WorkoutStartedEvent;
import com.velvadex.android.event.WorkoutStoppedEvent;
import com.velvadex.android.remote.WearConnection;
import com.velvadex.android.view.RecordActivity;
import com.velvadex.android.workout.WorkoutState;
import com.milenex.android2.R;
import com.squareup.otto.Subscribe;

public class RecordNotificationService extends Service
{
	private EventBus eventBus = WearApplication.eventBus;
	private WearConnection remoteClient = WearApplication.wearConnection;
    /**
     * Read once, when the service object is constructed; later updates show up only if they are
     * made on this same object.
     */
    private WorkoutState workoutState = remoteClient.getWorkoutState();

	protected void updateNotification()
	{
        Context context = getApplicationContext();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        // The notification exists only while the workout is paused and has activity info; any null
        // flag or a running workout cancels it instead.
        if (workoutState == null || workoutState.getPaused() == null || workoutState.getInfo() == null || !workoutState.getPaused())
        {
            notificationManager.cancel(1);
            return;
        }

        // Click intent
        Intent clickIntent = new Intent(context, RecordActivity.class);
        // Starting an activity from a service context needs NEW_TASK, and CLEAR_TASK makes
        // RecordActivity the root of a fresh task.
        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent clickPendingIntent = PendingIntent.getActivity(context, 0, clickIntent, 0);

        Notification.Action clickAction = new Notification.Action(
                R.drawable.stats_icon,
                context.getString(R.string.view_stats),
                clickPendingIntent);

        Intent broadcastIntent = new Intent(context, NotificationReceiver.class);

        // Pause/play icon action
        Notification.Action pauseAction;

        // Unboxing requires resumable to be set, because the check above does not cover it.
        if (workoutState.getResumable())
        {
            // The pending intent captures the action set at creation, so reusing broadcastIntent
            // below with another action still yields a separate pending intent.
            broadcastIntent.setAction(".ResumeWorkout");

            PendingIntent pausePendingIntent = PendingIntent.getBroadcast(context, 0, broadcastIntent, 0);

            pauseAction = new Notification.Action(
                    R.drawable.play_icon,
                    context.getString(R.string.resume),
                    pausePendingIntent);
        }
        else
        {
            broadcastIntent.setAction(".PauseWorkout");
            PendingIntent pausePendingIntent = PendingIntent.getBroadcast(context, 0, broadcastIntent, 0);

            pauseAction = new Notification.Action(
                    R.drawable.pause_icon,
                    context.getString(R.string.pause),
                    pausePendingIntent);
        }

        // Finish icon action
        broadcastIntent.setAction(".StopWorkout");
        // This uses the same request code 0 as the pause or resume intent, but the different
        // action keeps the two pending intents distinct.
        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(context, 0, broadcastIntent, 0);

        Notification.Action stopAction = new Notification.Action(
                R.drawable.finish_icon,
                context.getString(R.string.stop),
                stopPendingIntent);

        // Background image for notification
        Bitmap backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.mmf_blur);

        // Create a new "Display" intent
        PendingIntent displayIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, NotificationActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        // setOngoing keeps the user from swiping it away, setLocalOnly keeps it off bridged
        // devices, and the wearable extender adds the background and the NotificationActivity
        // display intent.
        notificationManager
                .notify(1, new Notification.Builder(context)
                .setSmallIcon(R.drawable.common_logo_notification)
                .setContentTitle(workoutState.getInfo() != null ? capitalizeWords(workoutState.getInfo().getActivityName()) : getString(R.string.title_tracking))
                .setOngoing(true)
                .setLocalOnly(true)
                .extend(new Notification
                        .WearableExtender()
                        .setBackground(backgroundImage)
                        .setHintHideIcon(false)
                        .setDisplayIntent(displayIntent))
                .addAction(clickAction)
                .addAction(pauseAction)
                .addAction(stopAction)
                .build());
	}

    /**
     * Upper-cases the first character and each character that follows a space; e.g. "trail run"
     * becomes "Trail Run". The input must be non-empty.
     */
    private String capitalizeWords(String str){
        char[] chArray = str.toCharArray();

        chArray[0] =  Character.toUpperCase(chArray[0]);

        for (int i = 1; i < chArray.length; i++) {

            // The bound check stops a trailing space from indexing past the end of the array.
            if (chArray[i] == ' ' && i < chArray.length - 1) {

                chArray[i + 1] = Character.toUpperCase(chArray[i + 1]);
            }
        }

        return new String(chArray);
    }

	@Override
	public IBinder onBind(Intent intent)
	{
		// Returning null gives clients no binder to bind with.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// START_STICKY asks the system to recreate the service after it is killed, and onCreate
		// then registers it on the bus again.
		return Service.START_STICKY;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Registration pairs with the unregister in onDestroy, so a destroyed service receives no
		// more events.
		eventBus.register(this);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		eventBus.unregister(this);
	}

	@Subscribe
	public void onPeerConnectionEvent(PeerConnectedEvent event)
	{
		// A lost peer removes the notification without consulting the workout state.
		if(!event.isConnected())
		{
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.cancel(1);
		}
	}

    @Subscribe
	public void onWorkoutStartedEvent(WorkoutStartedEvent event)
	{
        // Otto calls each subscriber by event type; this and every workout event handler below
        // just recompute the notification from the current state.
        updateNotification();
	}

    @Subscribe
    public void onWorkoutResumedEvent(RecordResumedEvent event)
    {
        updateNotification();
    }

    @Subscribe
	public void onWorkoutPausedEvent(RecordPausedEvent event)
	{
        updateNotification();
	}

    @Subscribe
    public void onWorkoutDiscarded(RecordDiscardedEvent event)
    {
        updateNotification();
    }

    @Subscribe
    public void onWorkoutSaved(RecordSavedEvent event)
    {
        updateNotification();
    }

    @Subscribe
	public void onAppStateEvent(AppStateEvent event)
	{
        updateNotification();
	}

    @Subscribe
    public void onWorkoutStoppedEvent(WorkoutStoppedEvent event)
    {
        updateNotification();
    }
}
