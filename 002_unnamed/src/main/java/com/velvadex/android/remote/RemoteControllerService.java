/*
 * Bound Android service that links the phone's workout recording with remote-control clients over
 * Messenger IPC. Clients bind to get the inbound Messenger, register their replyTo messenger, and
 * then send numeric what codes. Those codes become RemoteManager calls or dialog events, and
 * registration answers at once with the phone version and the current app state. In the other
 * direction, @Subscribe handlers turn phone events into Bundles sent to the registered messengers
 * through sendToRemoteControl. Stat events only update the shared mRecordingStatsWrapper, which
 * goes out as one message each time a time event arrives; a start event clears it.
 */
package com.velvadex.android.remote;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseService;
import com.velvadex.android.dal.workouts.pending.PendingWorkout;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.remote.events.DialogActionEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteAppStateEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteCadenceEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteCaloriesEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteConfigEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteDiscardEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteDistanceEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteGpsStatusWarningEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteHeartRateEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteNonTrackEvent;
import com.velvadex.android.remote.events.remote.SendToRemotePauseEvent;
import com.velvadex.android.remote.events.remote.SendToRemotePowerEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteResumeEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteSaveEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteSpeedEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteStartEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteStopEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteTimeEvent;
import com.velvadex.core.di.scope.ForApplication;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.premium.user.UserManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ForApplication
public class RemoteControllerService extends BaseService {

    // Command received from the MMF app running on the remote device
    protected static final int REMOTE_CONTROLLER_CLIENT_COMMAND_START = 3;
    protected static final int REMOTE_CONTROLLER_CLIENT_COMMAND_PAUSE = 4;
    protected static final int REMOTE_CONTROLLER_CLIENT_COMMAND_RESUME = 5;
    protected static final int REMOTE_CONTROLLER_CLIENT_COMMAND_STOP = 6;
    protected static final int REMOTE_CONTROLLER_CLIENT_COMMAND_DISCARD = 7;
    protected static final int REMOTE_CONTROLLER_CLIENT_COMMAND_SAVE = 8;
    protected static final int REMOTE_CONTROLLER_CLIENT_COMMAND_START_WITHOUT_GPS = 10;
    protected static final int REMOTE_CONTROLLER_CLIENT_COMMAND_CANCEL_WORKOUT_START = 11;
    protected static final int REMOTE_CONTROLLER_CLIENT_COMMAND_CHECK_VERSION = 12;
    protected static final int REMOTE_CONTROLLER_CLIENT_FORCE_UPGRADE = 13;
    /**
     * This code is out of numeric order but still distinct; Java rejects duplicate case labels, so
     * reusing a value here would stop handleInboundMessage from compiling.
     */
    protected static final int REMOTE_CONTROLLER_CLIENT_CURRENT_STATE = 9;

    /**
     * These share the what space with the commands above: a client registers by sending 1 with
     * replyTo set, and stops receiving by sending 2 with the same messenger.
     */
    protected static final int REGISTER_REMOTE_CONTROLLER_CLIENT = 1;
    protected static final int UNREGISTER_REMOTE_CONTROLLER_CLIENT = 2;

    // Command sent to the MMF App running on the remote device
    private static final String RECORDING = "recording";
    private static final String RECORDING_PAUSED = "recording_paused";
    private static final String POST_RECORDING = "post_recording";
    private static final String NOT_RECORDING = "not_recording";
    private static final String NOT_LOGGED_IN = "not_logged_in";

    /**
     * Reported remote versions below this trigger a force-upgrade message that also carries this
     * number as the required minimum; for example 999999 triggers it and 1000000 does not.
     */
    private static final int MINIMUM_REMOTE_CONTROL_VERSION_NUMBER = 1000000;

    /**
     * Key under which every outbound command value is sent (start, pause, save, GPS status and so
     * on); each value string must match what the remote side reads.
     */
    private static final String COMMAND_FROM_MMF_APP = "command_from_mmf_app";
    private static final String COMMAND_CONFIGURE = "addAuthentication";
    private static final String COMMAND_START = "start";
    private static final String COMMAND_PAUSE = "pause";
    private static final String COMMAND_RESUME = "resume";
    private static final String COMMAND_STOP = "stop";
    private static final String COMMAND_SAVE = "save";
    private static final String COMMAND_DISCARD = "discard";
    private static final String COMMAND_CHECK_PHONE_VERSION = "check_phone_version";
    private static final String COMMAND_FORCE_UPGRADE = "force_upgrade";
    private static final String CURRENT_STATE = "current_state";

    private static final String HAS_HEART_RATE_MONITOR = "has_heart_rate_monitor";
    private static final String HAS_CALORIES = "has_calories";
    private static final String IS_METRIC = "is_metric";
    private static final String IS_SPEED = "is_speed";

    /**
     * PHONE_VERSION_NUMBER and REMOTE_CONTROL_REQUIRED_MINIMUM_VERSION are written by this
     * service; the other two keys are read from inbound CHECK_VERSION and FORCE_UPGRADE messages.
     */
    private static final String PHONE_VERSION_NUMBER = "phone_version_number";
    private static final String REMOTE_CONTROL_VERSION_NUMBER = "remote_control_version_number";
    private static final String PHONE_REQUIRED_MINIMUM_VERSION = "phone_required_minimum_version";
    private static final String REMOTE_CONTROL_REQUIRED_MINIMUM_VERSION = "remote_control_required_minimum_version";

    /**
     * Keys in mRecordingStatsWrapper: ints for cadence, calories, heart rate and power, doubles
     * for distance and speed, and a long for duration.
     */
    private static final String DISTANCE = "distance";
    private static final String DURATION = "duration";
    private static final String SPEED = "speed";
    private static final String SPEED_AVG = "average_speed";
    private static final String SPEED_MAX = "max_speed";
    private static final String HEART_RATE = "heart_rate";
    private static final String HEART_RATE_AVG = "average_heart_rate";
    private static final String HEART_RATE_MAX = "max_heart_rate";
    private static final String HEART_RATE_ZONE = "heart_rate_zone";
    private static final String CADENCE = "cadence";
    private static final String CADENCE_AVG = "cadence_avg";
    private static final String CADENCE_MAX = "cadence_max";
    private static final String CALORIES = "calories";
    private static final String POWER = "power";
    private static final String POWER_AVG = "power_avg";
    private static final String POWER_MAX = "power_max";

    private static final String GPS_AVAILABLE = "gps_available";
    private static final String GPS_NOT_AVAILABLE = "gps_not_available";
    private static final String GPS_NON_TRACKABLE = "gps_non_trackable";

    @Inject
    RecordTimer mRecordTimer;
    @Inject
    RemoteManager mRemoteManager;
    @Inject
    PendingWorkoutManager mPendingWorkoutManager;
    @ForApplication
    @Inject
    UserManager mUserManager;
    @Inject
    EventBus mEventBus;
    @Inject
    AppConfig mAppConfig;

    /**
     * Accumulates the latest value of every stat across events; keys are overwritten and cleared
     * when a workout starts, so a stat once sent keeps being resent until a newer value replaces it.
     */
    private Bundle mRecordingStatsWrapper;

    /**
     * Holds the replyTo messengers of registered clients in registration order; duplicates are
     * kept, and an entry leaves only through unregister or a RemoteException during a send.
     */
    private final List<Messenger> mOutboundMessengers = new ArrayList<>();
    /**
     * Built at construction, so the no-argument Handler attaches to the looper of the thread
     * creating the service; onBind hands out its binder to every client.
     */
    private final Messenger mInboundMessenger = new Messenger(new InboundHandler(this));

    /**
     * Static, so it keeps no implicit reference to the service. The weak reference lets the
     * service be collected while clients still hold the binder, and after that incoming messages
     * are silently dropped.
     */
    public static class InboundHandler extends Handler {

        private WeakReference<RemoteControllerService> ownerRef;

        public InboundHandler(RemoteControllerService owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            RemoteControllerService owner = ownerRef.get();
            if (owner != null) {
                owner.handleInboundMessage(msg);
            }
        }
    }

    @Override
    public void inject() {
        // Fills the @Inject fields through the application component. This must run before
        // onCreate touches mEventBus, mRemoteManager or mUserManager, because none of them is
        // null-checked.
        getApplicationComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder; binding alone does not register a client for outbound
        // messages, which needs a REGISTER message with replyTo set.
        return mInboundMessenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here lets the @Subscribe handlers below receive phone events until onDestroy
        // unregisters the service.
        mEventBus.register(this);
        mRecordingStatsWrapper = new Bundle();

        // Start the recording service only when the user is logged in,
        // then report the remote device as connected.
        mRemoteManager.init();
        if (mUserManager.isAuthenticated()) {
            startRecordingService();
        }

        mRemoteManager.remoteDeviceConnected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRemoteManager.remoteDeviceDisconnected();
        mEventBus.unregister(this);
    }

    /**
     * Sends a force-upgrade command to the remote device when its version
     * is below the required minimum.
     */
    private void checkVersionAndTriggerWarning(int remoteControlVersion) {
        MmfLogger.debug(RemoteControllerService.class, "checkVersionAndTriggerWarning : version : " + remoteControlVersion);

        // Check to see if the version number of the remote device is too low.
        if (remoteControlVersion < MINIMUM_REMOTE_CONTROL_VERSION_NUMBER) {
            // Inform the user in order to get them to upgrade the companion app.
            sendForceUpgradeCommandToRemoteControl();
        }
    }

    /**
     * Handles every client message on the InboundHandler's looper; msg.what selects the action,
     * and only CHECK_VERSION and FORCE_UPGRADE read the message data.
     */
    private void handleInboundMessage(Message msg) {
        switch (msg.what) {
            case REGISTER_REMOTE_CONTROLLER_CLIENT:
                // Registering the same messenger twice stores it twice, so it receives every
                // outbound message twice until one copy is removed.
                mOutboundMessengers.add(msg.replyTo);

                // Send the phone version and the current state to the new client
                sendPhoneVersionToRemoteControl();
                sendAppState();
                break;
            case UNREGISTER_REMOTE_CONTROLLER_CLIENT:
                // List.remove(Object) drops only the first entry equal to replyTo, and does
                // nothing if that messenger was never registered.
                mOutboundMessengers.remove(msg.replyTo);
                break;
            case REMOTE_CONTROLLER_CLIENT_COMMAND_START:
                MmfLogger.debug(RemoteControllerService.class, "START");
                mRemoteManager.remoteStartedWorkout();
                break;
            case REMOTE_CONTROLLER_CLIENT_COMMAND_PAUSE:
                MmfLogger.debug(RemoteControllerService.class, "PAUSE");
                mRemoteManager.remotePausedWorkout();
                break;
            case REMOTE_CONTROLLER_CLIENT_COMMAND_RESUME:
                MmfLogger.debug(RemoteControllerService.class, "RESUME");
                mRemoteManager.remoteResumedWorkout();
                break;
            case REMOTE_CONTROLLER_CLIENT_COMMAND_STOP:
                MmfLogger.debug(RemoteControllerService.class, "STOP");
                mRemoteManager.remoteStoppedWorkout();
                break;
            case REMOTE_CONTROLLER_CLIENT_COMMAND_DISCARD:
                MmfLogger.debug(RemoteControllerService.class, "DISCARD");
                mRemoteManager.remoteDiscardedWorkout();
                break;
            case REMOTE_CONTROLLER_CLIENT_COMMAND_SAVE:
                MmfLogger.debug(RemoteControllerService.class, "SAVE");
                mRemoteManager.remoteSavedWorkout();
                break;
            case REMOTE_CONTROLLER_CLIENT_CURRENT_STATE:
                // send the current state to the remote
                MmfLogger.debug(RemoteControllerService.class, "Checking the recording state");
                sendAppState();
                break;
            case REMOTE_CONTROLLER_CLIENT_COMMAND_START_WITHOUT_GPS:
                MmfLogger.debug(RemoteControllerService.class, "COMMAND_START_WITHOUT_GPS");
                // The dialog action is posted asynchronously, so it may be handled after
                // remoteStartWithOrWithoutGps has already returned.
                mEventBus.postAsync(new DialogActionEvent(DialogActionEvent.Action.START_WITHOUT_GPS));
                mRemoteManager.remoteStartWithOrWithoutGps();
                break;
            case REMOTE_CONTROLLER_CLIENT_COMMAND_CANCEL_WORKOUT_START:
                // Only the dialog is told about the cancel; RemoteManager gets no call here.
                mEventBus.postAsync(new DialogActionEvent(DialogActionEvent.Action.CANCEL_START));
                break;
            case REMOTE_CONTROLLER_CLIENT_COMMAND_CHECK_VERSION:
                // The client must put an Integer under REMOTE_CONTROL_VERSION_NUMBER; if the key
                // is missing, get returns null and the unboxing throws a NullPointerException
                // inside the handler.
                int version = (Integer) msg.getData().get(REMOTE_CONTROL_VERSION_NUMBER);
                checkVersionAndTriggerWarning(version);
                break;
            case REMOTE_CONTROLLER_CLIENT_FORCE_UPGRADE:
                // The value stays an Integer, so a missing key reaches forceUpgrade as null
                // instead of failing here.
                Integer requiredVersion = (Integer) msg.getData().get(PHONE_REQUIRED_MINIMUM_VERSION);
                mRemoteManager.forceUpgrade(requiredVersion);
                break;
            default:
                // Unknown codes are only logged, and nothing is sent back to the client.
                int what = msg.what;

                MmfLogger.warn(RemoteControllerService.class, "IncomingHandler got unknown eventType. " + what);
                break;
        }

    }

    /**
     * Wraps one string value under COMMAND_FROM_MMF_APP, for commands that carry no other data.
     */
    private void sendCommandToRemoteControl(String command) {
        Bundle bundle = new Bundle();

        bundle.putString(COMMAND_FROM_MMF_APP, command);
        sendToRemoteControl(bundle);
    }

    /**
     * Example: a remote that reports 950000 gets force_upgrade with a required minimum of 1000000.
     */
    private void sendForceUpgradeCommandToRemoteControl() {
        Bundle bundle = new Bundle();

        bundle.putString(COMMAND_FROM_MMF_APP, COMMAND_FORCE_UPGRADE);
        bundle.putInt(REMOTE_CONTROL_REQUIRED_MINIMUM_VERSION, MINIMUM_REMOTE_CONTROL_VERSION_NUMBER);
        sendToRemoteControl(bundle);
    }

    /**
     * On registration this message goes out before sendAppState, so a new client sees the phone
     * version first; every client already registered receives it again.
     */
    private void sendPhoneVersionToRemoteControl() {
        Bundle bundle = new Bundle();

        bundle.putString(COMMAND_FROM_MMF_APP, COMMAND_CHECK_PHONE_VERSION);
        bundle.putInt(PHONE_VERSION_NUMBER, mAppConfig.getVersionCode());
        sendToRemoteControl(bundle);
    }

    /**
     * Sends one bundle to the registered messengers; if none are registered, nothing is sent. A
     * null entry, such as one stored from a REGISTER message without replyTo, throws a
     * NullPointerException. That exception is caught outside the loop and logged, so the clients
     * not yet reached in that pass miss this message.
     */
    private void sendToRemoteControl(Bundle bundle) {
        Message msg = Message.obtain();
        msg.setData(bundle);

        try {
            for (int i = mOutboundMessengers.size() - 1; i >= 0; i--) {
                try {
                    mOutboundMessengers.get(i).send(msg);
                } catch (RemoteException e) {
                    // The client is dead - remove it from the list;
                    // proceed in reverse order to allow removing
                    // entries
                    mOutboundMessengers.remove(i);
                }
            }
        } catch (NullPointerException e) {
            MmfLogger.error(RemoteControllerService.class, "Remote Control is null!");
        }
    }

    /**
     * Sends exactly one state: NOT_LOGGED_IN, RECORDING_PAUSED or RECORDING, or, through the
     * pending-workout callback, NOT_RECORDING or POST_RECORDING. Every path then calls
     * onConfigured, and on the callback path that call may come after this method returns.
     */
    public void sendAppState() {
        Bundle bundle = new Bundle();

        if (mUserManager.isAuthenticated()) {
            // Workout In Progress
            if (mRecordTimer.isRecordingWorkout() && mRecordTimer.isPaused()) {
                // The paused test must come before the plain recording test, because a paused
                // workout is also recording. For example, recording=true and paused=true sends
                // RECORDING_PAUSED, while recording=true and paused=false sends RECORDING.
                bundle.putString(CURRENT_STATE, RECORDING_PAUSED);
                sendToRemoteControl(bundle);
                mRemoteManager.onConfigured();
            } else if (mRecordTimer.isRecordingWorkout()) {
                bundle.putString(CURRENT_STATE, RECORDING);
                sendToRemoteControl(bundle);
                mRemoteManager.onConfigured();
            } else {
                // Check for a pending workout
                mPendingWorkoutManager.getNotReadyPendingWorkout(new MyNotReadyPendingWorkoutCallback());
            }
        } else {
            // Logged-out users get NOT_LOGGED_IN under CURRENT_STATE, and the recording timer is
            // not consulted.
            bundle.putString(CURRENT_STATE, NOT_LOGGED_IN);
            sendToRemoteControl(bundle);
            mRemoteManager.onConfigured();
        }
    }

    /**
     * Unlike sendAppState, this sends NOT_LOGGED_IN under COMMAND_FROM_MMF_APP instead of
     * CURRENT_STATE, and it does not call onConfigured.
     */
    public void sendNotLoggedInStatusEvent() {
        sendCommandToRemoteControl(NOT_LOGGED_IN);
    }

    public void startRecordingService() {
        mRemoteManager.startRecordingService();
    }

    /**
     * A non-static inner class, so it can use the service's send method and manager fields; it
     * completes the not-recording branch of sendAppState whenever PendingWorkoutManager reports
     * back.
     */
    public class MyNotReadyPendingWorkoutCallback implements PendingWorkoutManager.GetNotReadyPendingWorkoutCallback {
        @Override
        public void onDataError(int errorCode) {
            // An error while reading pending workouts is reported the same way as having none:
            // NOT_RECORDING.
            Bundle bundle = new Bundle();
            bundle.putString(CURRENT_STATE, NOT_RECORDING);
            sendToRemoteControl(bundle);
            mRemoteManager.onConfigured();
        }

        @Override
        public void onDataReceived(PendingWorkout pendingWorkout) {
            if (pendingWorkout == null) {
                Bundle bundle = new Bundle();
                bundle.putString(CURRENT_STATE, NOT_RECORDING);
                sendToRemoteControl(bundle);
                mRemoteManager.onConfigured();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(CURRENT_STATE, POST_RECORDING);
                sendToRemoteControl(bundle);
                mRemoteManager.onConfigured();
                // Only the post-recording state asks RemoteManager for a full data update, and it
                // does so after onConfigured.
                mRemoteManager.updateAllData();
            }
        }
    }

    /**
     * Events from the Phone
     */
    @Subscribe
    public void onPhoneSendGpsStatusWarningEvent(SendToRemoteGpsStatusWarningEvent event) {
        // Maps the event's availability to one of two command values; nothing else is attached to
        // the message.
        if (event.isAvailable()) {
            sendCommandToRemoteControl(GPS_AVAILABLE);
        } else {
            sendCommandToRemoteControl(GPS_NOT_AVAILABLE);
        }
    }

    @Subscribe
    public void onSendToRemoteAppStateEvent(SendToRemoteAppStateEvent event) {
        sendAppState();
    }

    @Subscribe
    public void onSendToRemoteStartEvent(SendToRemoteStartEvent event) {
        // Without this clear, keys left from the previous workout, such as power or cadence, would
        // ride along with the new workout's stat messages.
        mRecordingStatsWrapper.clear();
        Bundle bundle = new Bundle();
        bundle.putString(COMMAND_FROM_MMF_APP, COMMAND_START);
        bundle.putBoolean(IS_METRIC, event.isMetric());
        bundle.putBoolean(HAS_CALORIES, event.isCalculateCalories());
        bundle.putBoolean(HAS_HEART_RATE_MONITOR, event.isHasHeartRate());
        bundle.putBoolean(IS_SPEED, event.isSpeed());
        sendToRemoteControl(bundle);
    }

    @Subscribe
    public void onSendToRemoteStopEvent(SendToRemoteStopEvent event) {
        // Stop sends only the command; accumulated stats stay in the bundle until the next start
        // clears them.
        Bundle bundle = new Bundle();
        bundle.putString(COMMAND_FROM_MMF_APP, COMMAND_STOP);

        sendToRemoteControl(bundle);
    }

    /**
     * Carries the same four flags as a start message under a different command, and unlike
     * onSendToRemoteStartEvent it leaves mRecordingStatsWrapper untouched.
     */
    @Subscribe
    public void onPhoneSendConfigurationEvent(SendToRemoteConfigEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString(COMMAND_FROM_MMF_APP, COMMAND_CONFIGURE);
        bundle.putBoolean(IS_METRIC, event.isMetric());
        bundle.putBoolean(HAS_CALORIES, event.isCalculateCalories());
        bundle.putBoolean(HAS_HEART_RATE_MONITOR, event.isHasHeartRate());
        bundle.putBoolean(IS_SPEED, event.isSpeed());
        sendToRemoteControl(bundle);
    }

    @Subscribe
    public void onSendToRemoteSaveEvent(SendToRemoteSaveEvent event) {
        sendCommandToRemoteControl(COMMAND_SAVE);
    }

    @Subscribe
    public void onSendToRemoteDiscardEvent(SendToRemoteDiscardEvent event) {
        sendCommandToRemoteControl(COMMAND_DISCARD);
    }

    @Subscribe
    public void onSendToRemotePauseEvent(SendToRemotePauseEvent event) {
        sendCommandToRemoteControl(COMMAND_PAUSE);
    }

    @Subscribe
    public void onSendToRemoteResumeEvent(SendToRemoteResumeEvent event) {
        sendCommandToRemoteControl(COMMAND_RESUME);
    }

    @Subscribe
    public void onPhoneSendNonTrackEvent(SendToRemoteNonTrackEvent event) {
        sendCommandToRemoteControl(GPS_NON_TRACKABLE);
    }

    // bundle the stats event so that we can send them in one message
    @Subscribe
    public void onPhoneSendCadenceEvent(SendToRemoteCadenceEvent event) {
        // The stat handlers only write into the shared bundle; nothing reaches the remote until
        // onPhoneTimeEvent sends it.
        mRecordingStatsWrapper.putInt(CADENCE, event.getCadence());
        mRecordingStatsWrapper.putInt(CADENCE_AVG, event.getCadenceAverage());
        mRecordingStatsWrapper.putInt(CADENCE_MAX, event.getCadenceMax());
    }

    @Subscribe
    public void onPhoneSendCaloriesEvent(SendToRemoteCaloriesEvent event) {
        mRecordingStatsWrapper.putInt(CALORIES, event.getCalories());
    }

    @Subscribe
    public void onPhoneSendDistanceEvent(SendToRemoteDistanceEvent event) {
        mRecordingStatsWrapper.putDouble(DISTANCE, event.getDistance());
    }

    @Subscribe
    public void onPhoneSendHeartRateEvent(SendToRemoteHeartRateEvent event) {
        mRecordingStatsWrapper.putInt(HEART_RATE, event.getHeartRate());
        mRecordingStatsWrapper.putInt(HEART_RATE_AVG, event.getHeartRate());
        mRecordingStatsWrapper.putInt(HEART_RATE_MAX, event.getHeartRate());
        mRecordingStatsWrapper.putInt(HEART_RATE_ZONE, event.getHeartRateZone());
    }

    @Subscribe
    public void onPhoneSendPowerEvent(SendToRemotePowerEvent event) {
        mRecordingStatsWrapper.putInt(POWER, event.getPower());
        mRecordingStatsWrapper.putInt(POWER_AVG, event.getPowerAverage());
        mRecordingStatsWrapper.putInt(POWER_MAX, event.getPowerMax());
    }

    @Subscribe
    public void onPhoneSendSpeedEvent(SendToRemoteSpeedEvent event) {
        mRecordingStatsWrapper.putDouble(SPEED, event.getSpeed());
        mRecordingStatsWrapper.putDouble(SPEED_AVG, event.getSpeedAverage());
        mRecordingStatsWrapper.putDouble(SPEED_MAX, event.getSpeedMax());
    }

    @Subscribe
    public void onPhoneTimeEvent(SendToRemoteTimeEvent event) {
        // Example: after a distance event of 1200.0 and a time event of 60000 ms, one message
        // carries distance 1200.0 and duration 60000, plus any other stats stored earlier.
        mRecordingStatsWrapper.putLong(DURATION, event.getMilliseconds());

        // Each time event triggers one send, so the rate at which stats go out follows the rate of
        // time events.
        sendToRemoteControl(mRecordingStatsWrapper);
    }
}
