/*
 * Bridges a Samsung Gear watch client and the phone's workout recording through an Android bound
 * service. A client binds, gets the binder of mMessenger, and sends Messages whose what codes
 * IncomingHandler turns into RemoteManager calls or DialogActionEvents. In the other direction,
 * @Subscribe handlers on the EventBus turn phone events into Bundles that sendToWatch delivers to
 * mGearWatch, the reply Messenger captured at registration. Running stats pile up in
 * mRecordingStatsWrapper and go out whenever a time event arrives. The wrapper is replaced after a
 * save or discard.
 */
package com.velvadex.android.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseService;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.remote.events.DialogActionEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteAppStateEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteAvgSpeedEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteCaloriesEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteConfigEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteDiscardEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteDistanceEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteGpsStatusWarningEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteHeartRateEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteLocServStatEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteNonTrackEvent;
import com.velvadex.android.remote.events.remote.SendToRemotePauseEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteResumeEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteSaveEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteSpeedEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteStartEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteStopEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteTimeEvent;
import com.velvadex.core.di.scope.ForApplication;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.premium.user.UserManager;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SamsungGearManagerService extends BaseService
{
    /**
     * Prefix added to every log line written by this service.
     */
    private static final String TAG = "SamsungGearManagerService";

    /**
     * Codes that the switch in IncomingHandler matches against msg.what. A code with no matching
     * case falls through to Handler's default handling.
     */
    protected static final int REGISTER_GEAR_CLIENT = 1;
    protected static final int UNREGISTER_GEAR_CLIENT = 2;
    protected static final int GEAR_CLIENT_COMMAND_START = 3;
    protected static final int GEAR_CLIENT_COMMAND_PAUSE = 4;
    protected static final int GEAR_CLIENT_COMMAND_RESUME = 5;
    protected static final int GEAR_CLIENT_COMMAND_STOP = 6;
    protected static final int GEAR_CLIENT_COMMAND_DISCARD = 7;
    protected static final int GEAR_CLIENT_COMMAND_SAVE = 8;
    protected static final int GEAR_CLIENT_CURRENT_STATE = 9;
    protected static final int GEAR_CLIENT_COMMAND_START_WITHOUT_GPS = 10;
    protected static final int GEAR_CLIENT_COMMAND_CANCEL_WORKOUT_START = 11;
    protected static final int GEAR_CLIENT_COMMAND_CHECK_VERSION = 12;
    protected static final int GEAR_CLIENT_COMMAND_LOG_ERROR = 13;
    protected static final int GEAR_CLIENT_COMMAND_REPORT_ERROR = 14;
    /**
     * String keys and values for the Bundles exchanged with the watch. COMMAND_FROM_MMF_APP is the
     * key under which an outgoing command name is stored.
     */
    private static final String COMMAND_FROM_MMF_APP = "command_from_mmf_app";
    private static final String COMMAND_FROM_REMOTE = "command_from_remote";
    private static final String COMMAND_START = "start";
    private static final String COMMAND_CONFIGURE = "configure";
    private static final String COMMAND_PAUSE = "pause";
    private static final String COMMAND_RESUME = "resume";
    private static final String COMMAND_SAVE = "save";
    private static final String COMMAND_STOP = "stop";
    private static final String COMMAND_DISCARD = "discard";
    private static final String COMMAND_FORCE_UPGRADE = "force_upgrade";
    private static final String COMMAND_START_WITHOUT_GPS = "start_without_gps";
    private static final String COMMAND_CANCEL_WORKOUT_START = "cancel_workout_start";
    private static final String COMMAND_REPORT_ERROR = "report_error";
    private static final String COMMAND_LOG_ERROR = "log_error";
    /**
     * Key read from the data bundle of an incoming check-version message.
     */
    private static final String WATCH_VERSION_NUMBER = "watch_version_number";
    /**
     * Stat keys shared by the running stats bundle, the stop summary and clearStats.
     */
    private static final String DISTANCE = "distance";
    private static final String SPEED = "speed";
    private static final String DURATION = "duration";
    private static final String SPEED_AVG = "average_speed";
    private static final String IS_METRIC = "is_metric";
    private static final String HAS_CALORIES = "has_calories";
    private static final String CALORIES = "calories";
    private static final String HAS_HEART_RATE_MONITOR = "has_heart_rate_monitor";
    private static final String IS_SPEED = "is_speed";
    private static final String HEART_RATE_AVG = "average_heart_rate";
    private static final String HEART_RATE = "heart_rate";
    private static final String HEART_RATE_ZONE = "heart_rate_zone";
    /**
     * CURRENT_STATE is the key sendAppState writes. The next five constants are its possible
     * values, and NOT_LOGGED_IN is also sent as a plain command.
     */
    private static final String CURRENT_STATE = "current_state";
    private static final String NOT_LOGGED_IN = "not_logged_in";
    private static final String NOT_RECORDING = "not_recording";
    private static final String RECORDING = "recording";
    private static final String RECORDING_PAUSED = "recording_paused";
    private static final String POST_RECORDING = "post_recording";
    /**
     * These GPS values are sent as commands through sendCommandToWatch.
     */
    private static final String GPS_NON_TRACKABLE = "gps_non_trackable";
    private static final String GPS_AVAILABLE = "gps_available";
    private static final String GPS_NOT_AVAILABLE = "gps_not_available";
    private static final String GPS_LOC_SERVICES = "gps_loc_services";

    
    /**
     * Application context used for the connection Toast and its string lookup.
     */
    @ForApplication
    @Inject
    Context mContext;
    
    @Inject
    EventBus mEventBus;
    
    /**
     * Queried by sendAppState to tell whether a workout is being recorded or is paused.
     */
    @Inject
    RecordTimer mRecordTimer;

    /**
     * Receives every workout command that comes from the watch, and is told when the device
     * connects, disconnects or is configured.
     */
    @Inject
    RemoteManager mRemoteManager;

    @Inject
    AnalyticsManager mAnalytics;

    /**
     * Its authentication check decides whether onCreate starts the recording service and whether
     * sendAppState reports not_logged_in.
     */
    @Inject
    UserManager mUserManager;

    /**
     * Reply Messenger of the most recently registered client. It is null before any registration
     * and after an unregister message. In that state sendToWatch catches the resulting
     * NullPointerException, so outgoing data is dropped and logged.
     */
    private Messenger mGearWatch;
    
    /**
     * Its binder is what onBind returns, so clients send their Messages here. The Handler is
     * created without an explicit Looper, so it uses the looper of the thread that constructs the
     * service.
     */
    private final Messenger mMessenger = new Messenger(new IncomingHandler());
	/**
	 * Holds the latest value of each live stat. Most stat handlers only store into it, and
	 * onPhoneTimeEvent sends the whole bundle. It is created in onCreate and replaced after a save
	 * or discard so old values are not carried into the next workout.
	 */
	private Bundle mRecordingStatsWrapper;
    
    public SamsungGearManagerService()
    {
        super();
    }

    /**
     * A non-static inner class, so each message handled can reach the service's fields directly.
     */
    @SuppressLint("HandlerLeak")
	public class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case REGISTER_GEAR_CLIENT:
                    // Registering replaces any earlier client, so only one watch receives messages
                    // at a time. The app state is sent right away so the new client learns the
                    // current state.
                    mGearWatch = msg.replyTo;
                    sendAppState();
                    break;
                case UNREGISTER_GEAR_CLIENT:
                    mGearWatch = null;
                    break;
                case GEAR_CLIENT_CURRENT_STATE:
                    MmfLogger.debug(TAG + " Checking the recording state");
                    sendAppState();
                    break;
                case GEAR_CLIENT_COMMAND_START:
                    MmfLogger.debug(TAG + " START");
                    mRemoteManager.remoteStartedWorkout();
                    break;
                case GEAR_CLIENT_COMMAND_PAUSE:
                    MmfLogger.debug(TAG + " PAUSE");
                    mRemoteManager.remotePausedWorkout();
                    break;
                case GEAR_CLIENT_COMMAND_RESUME:
                    MmfLogger.debug(TAG + " RESUME");
                    mRemoteManager.remoteResumedWorkout();
                    break;
                case GEAR_CLIENT_COMMAND_STOP:
                    MmfLogger.debug(TAG + " STOP");
                    mRemoteManager.remoteStoppedWorkout();
                    break;
                case GEAR_CLIENT_COMMAND_DISCARD:
                    MmfLogger.debug(TAG + " DISCARD");
                    mRemoteManager.remoteDiscardedWorkout();
                    break;
                case GEAR_CLIENT_COMMAND_SAVE:
                    MmfLogger.debug(TAG + " SAVE");
                    mRemoteManager.remoteSavedWorkout();
                    break;
                case GEAR_CLIENT_COMMAND_START_WITHOUT_GPS:
                    MmfLogger.debug(TAG + " COMMAND_START_WITHOUT_GPS");
                    // The dialog action is posted asynchronously, and RemoteManager is also told
                    // to start with or without GPS.
                    mEventBus.postAsync(new DialogActionEvent(DialogActionEvent.Action.START_WITHOUT_GPS));
                    mRemoteManager.remoteStartWithOrWithoutGps();
                    break;
                case GEAR_CLIENT_COMMAND_CANCEL_WORKOUT_START:
                    // Cancelling only posts the dialog event; RemoteManager is not called.
                    mEventBus.postAsync(new DialogActionEvent(DialogActionEvent.Action.CANCEL_START));
                    break;
                case GEAR_CLIENT_COMMAND_CHECK_VERSION:
                    Bundle bundle = msg.getData();
                    // The version arrives as an Integer under WATCH_VERSION_NUMBER and is passed
                    // on to checkVersionAndTriggerWarning.
                    Integer version = (Integer) bundle.get(WATCH_VERSION_NUMBER);
                    checkVersionAndTriggerWarning(version);
                    break;
                case GEAR_CLIENT_COMMAND_REPORT_ERROR:
                    Bundle errorBundle = msg.getData();
                    // The text is read from a key with the same name as the report_error command.
                    // It is wrapped in a RuntimeException so the error reporter gets an exception
                    // object.
                    String errorMessage = (String) errorBundle.get(COMMAND_REPORT_ERROR);
                    MmfLogger.reportError("Error from watch", new RuntimeException(errorMessage));
                    break;
                case GEAR_CLIENT_COMMAND_LOG_ERROR:
                    Bundle logErrorBundle = msg.getData();
                    String logErrorMessage = (String) logErrorBundle.get(COMMAND_LOG_ERROR);
                    MmfLogger.error(logErrorMessage);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }
    
    @Override
    public void inject() {
        // Fills the @Inject fields through the application component.
        getApplicationComponent().inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering with the bus is what lets the @Subscribe handlers below receive phone
        // events.
        mEventBus.register(this);

        // The stats bundle must exist before any stat event writes into it.
        mRecordingStatsWrapper = new Bundle();
        mRemoteManager.init();

        // The recording service is started only for an authenticated user. The device-connected
        // call, the Toast and the analytics event happen either way.
        if (mUserManager.isAuthenticated()) {
            startRecordingService();
        }

        mRemoteManager.remoteDeviceConnected();
        Toast.makeText(mContext, mContext.getString(R.string.gearAppConnected), Toast.LENGTH_LONG).show();
        mAnalytics.trackSensorConnected(buildTrackSensorDimensions(), getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the disconnect, then unregisters so the bus stops calling this instance.
        mRemoteManager.remoteDeviceDisconnected();
        mEventBus.unregister(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same Messenger binder, so all clients share one IncomingHandler.
        return mMessenger.getBinder();
    }

    public void startRecordingService() {
        mRemoteManager.startRecordingService();
    }

    private void checkVersionAndTriggerWarning(int version) {
        // Only logs the version; no warning is raised here.
        MmfLogger.debug(TAG + " checkVersionAndTriggerWarning : version : " + version);
    }


    /************************************ Events from phone to watch ***********************************************/

    // Ping from phone to watch with time
    @Subscribe
    public void onPhoneTimeEvent(SendToRemoteTimeEvent event) {
        // The event's millisecond value is stored as DURATION. This is the one stat handler that
        // sends, so each time event delivers every stat collected since the last one.
        long seconds = event.getMilliseconds();
        mRecordingStatsWrapper.putLong(DURATION, seconds);
        sendToWatch(mRecordingStatsWrapper);
    }

    @Subscribe
    public void onPhoneSendCaloriesEvent(SendToRemoteCaloriesEvent event) {
        // Only stored; it reaches the watch with the next time event.
        int calories = event.getCalories();
        mRecordingStatsWrapper.putInt(CALORIES, calories);
    }

    @Subscribe
    public void onPhoneSendDistanceEvent(SendToRemoteDistanceEvent event) {
        float distance = event.getDistance();
        mRecordingStatsWrapper.putFloat(DISTANCE, distance);
    }

    @Subscribe
    public void onPhoneSendSpeedEvent(SendToRemoteSpeedEvent event) {
        float speed = event.getSpeed();
        mRecordingStatsWrapper.putFloat(SPEED, speed);
    }

    @Subscribe
    public void onPhoneSendAvgSpeedEvent(SendToRemoteAvgSpeedEvent event) {
        float avgSpeed = event.getAvgSpeed();
        mRecordingStatsWrapper.putFloat(SPEED_AVG, avgSpeed);
    }

    @Subscribe
    public void onPhoneSendHeartRateEvent(SendToRemoteHeartRateEvent event) {
        int hr = event.getHeartRate();
        // The heart rate and its zone are stored together under two keys.
        mRecordingStatsWrapper.putInt(HEART_RATE, hr);
        int hrZone = event.getHeartRateZone();
        mRecordingStatsWrapper.putInt(HEART_RATE_ZONE, hrZone);
    }

    @Subscribe
    public void onSendToRemoteStartEvent(SendToRemoteStartEvent event) {
        Bundle startState = new Bundle();
        // Carries the start command along with the four display flags from the event.
        startState.putString(COMMAND_FROM_MMF_APP, COMMAND_START);
        startState.putBoolean(IS_METRIC, event.isMetric());
        startState.putBoolean(HAS_CALORIES, event.isCalculateCalories());
        startState.putBoolean(HAS_HEART_RATE_MONITOR, event.isHasHeartRate());
        startState.putBoolean(IS_SPEED, event.isSpeed());
        sendToWatch(startState);
    }

    @Subscribe
    public void onPhoneSendConfigurationEvent(SendToRemoteConfigEvent event) {
        Bundle stats = new Bundle();
        // Same flags as the start bundle, but with the configure command so the watch does not
        // treat it as a workout start.
        stats.putString(COMMAND_FROM_MMF_APP, COMMAND_CONFIGURE);
        stats.putBoolean(IS_METRIC, event.isMetric());
        stats.putBoolean(HAS_CALORIES, event.isCalculateCalories());
        stats.putBoolean(HAS_HEART_RATE_MONITOR, event.isHasHeartRate());
        stats.putBoolean(IS_SPEED, event.isSpeed());
        sendToWatch(stats);
    }

    @Subscribe
    public void onSendToRemotePauseEvent(SendToRemotePauseEvent event) {
        // Pause carries no data, only the command name.
        sendCommandToWatch(COMMAND_PAUSE);
    }

    @Subscribe
    public void onSendToRemoteResumeEvent(SendToRemoteResumeEvent event) {
        sendCommandToWatch(COMMAND_RESUME);
    }

    @Subscribe
    public void onSendToRemoteStopEvent(SendToRemoteStopEvent event) {
        Bundle stats = new Bundle();
        stats.putString(COMMAND_FROM_MMF_APP, COMMAND_STOP);
        // Average heart rate and calories are added only when the event says they apply. Distance
        // and average speed are written as doubles here but as floats in the running stats bundle,
        // under the same keys.
        if (event.isHasHeartRate()) {
            stats.putInt(HEART_RATE_AVG, event.getAvgHeartRate());
        }
        stats.putDouble(DISTANCE, event.getDistanceMeters());
        if (event.isCalculatesCalories()) {
            stats.putInt(CALORIES, event.getTotalCalories());
        }
        stats.putLong(DURATION, event.getTimeInMillies());
        stats.putDouble(SPEED_AVG, event.getAvgSpeedMetersPerSec());
        
        sendToWatch(stats);
    }
    
    @Subscribe
    public void onSendToRemoteDiscardEvent(SendToRemoteDiscardEvent event) {
    	// Three steps in order: send the discard command, send zeroed stats so the watch display
    	// resets, then start a fresh local bundle.
    	sendCommandToWatch(COMMAND_DISCARD);
        clearStats();
        mRecordingStatsWrapper = new Bundle();
    }
    
    @Subscribe
    public void onSendToRemoteSaveEvent(SendToRemoteSaveEvent event) {
    	// Same three steps as discard, but with the save command.
    	sendCommandToWatch(COMMAND_SAVE);
        clearStats();
        mRecordingStatsWrapper = new Bundle();
    }

    private void clearStats() {
        Bundle stats = new Bundle();
        // Every value resets to 0 except the heart-rate zone, which resets to 1. Average speed is
        // not included.
        stats.putInt(CALORIES, 0);
        stats.putLong(DURATION, 0);
        stats.putFloat(DISTANCE, 0);
        stats.putFloat(SPEED, 0);
        stats.putInt(HEART_RATE, 0);
        stats.putInt(HEART_RATE_ZONE, 1);
        sendToWatch(stats);
    }

    @Subscribe
    public void onSendToRemoteAppStateEvent(SendToRemoteAppStateEvent event) {
    	sendAppState();
    }
    
    public void sendAppState() {
    	MmfLogger.debug(TAG + " sendAppState");
        Bundle stats = new Bundle();
        // The checks run in priority order: not logged in, recording but paused, recording, not
        // recording. The last branch is reached only when no workout is recording, so exactly one
        // state is written. For example, an authenticated user with a paused recording gets
        // recording_paused.
        if (!mUserManager.isAuthenticated()) {
        	stats.putString(CURRENT_STATE, NOT_LOGGED_IN);
        }
        else if(mRecordTimer.isRecordingWorkout() && mRecordTimer.isPaused()) {
        	stats.putString(CURRENT_STATE, RECORDING_PAUSED);
        }
        else if(mRecordTimer.isRecordingWorkout()) { // Not paused, activity is being recorded
        	stats.putString(CURRENT_STATE, RECORDING);
        }
        else if(!mRecordTimer.isRecordingWorkout()) {
        	stats.putString(CURRENT_STATE, NOT_RECORDING);
        }
        
        sendToWatch(stats);
        // RemoteManager is told it is configured only after the state has been sent.
        mRemoteManager.onConfigured();
    }
    
    @Subscribe
    public void onPhoneSendGpsStatusWarningEvent(SendToRemoteGpsStatusWarningEvent event) {
        // The command sent depends on the event's availability flag.
        if (event.isAvailable()) {
            sendCommandToWatch(GPS_AVAILABLE);
        } else {
            sendCommandToWatch(GPS_NOT_AVAILABLE);
        }
    }

    @Subscribe
    public void onPhoneSendLocServStatEvent(SendToRemoteLocServStatEvent event) {
        sendCommandToWatch(GPS_LOC_SERVICES);
    }

    @Subscribe
    public void onPhoneSendNonTrackEvent(SendToRemoteNonTrackEvent event) {
        sendCommandToWatch(GPS_NON_TRACKABLE);
    }

    public void sendNotLoggedInStatusEvent() {
        // Unlike sendAppState, this sends not_logged_in as a command under COMMAND_FROM_MMF_APP
        // rather than under CURRENT_STATE.
        sendCommandToWatch(NOT_LOGGED_IN);
    }
    
    // Called from above methods in the cases that we're just trying to send a command and not data
    private void sendCommandToWatch(String command) {
    	Bundle stats = new Bundle();
        stats.putString(COMMAND_FROM_MMF_APP, command);
        sendToWatch(stats);
    }
    
    // Called from above methods in all cases
    private void sendToWatch(Bundle stats) {
    	try {
            // Each call builds a new Message whose data is the given bundle.
            Message msg = new Message();
            msg.setData(stats);
            try {
            	// With no registered client, mGearWatch is null. The resulting
            	// NullPointerException is caught and logged, so the message is dropped without
            	// reaching the caller.
            	mGearWatch.send(msg);
            }
            catch (NullPointerException npe) {
                MmfLogger.error(TAG + " GearWatch is null!");
            }
        } catch (RemoteException e) {
            MmfLogger.error(TAG + " Tried to send command to watch but got an error!", e);
        }
    }

    private HashMap<String, Object> buildTrackSensorDimensions() {
        // Fixed dimensions describing the watch connection, passed to trackSensorConnected in
        // onCreate.
        HashMap<String, Object> dimensions = new HashMap<String, Object>();

        // Device info
        dimensions.put("label", "Gear App");
        dimensions.put("sensor-connection-status", true);
        dimensions.put("sensor-connection-type", "Bluetooth");
        dimensions.put("sensor-manufacturer", "Samsung");
        dimensions.put("sensor-model", "");

        return dimensions;
    }
    
}
