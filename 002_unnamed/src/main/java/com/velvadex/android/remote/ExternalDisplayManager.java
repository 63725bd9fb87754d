package com.velvadex.android.remote;

import android.content.Context;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.SensorDataManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.ExternalDisplayConnectedEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteCadenceEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteCaloriesEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteDistanceEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteHeartRateEvent;
import com.velvadex.android.remote.events.remote.SendToRemotePowerEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteSpeedEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteTimeEvent;
import com.velvadex.android.sensor.HwExternalDisplayEnum;
import com.velvadex.android.sensor.HwSensorManager;
import com.squareup.otto.Subscribe;
import com.ralrevio.connector.conn.connections.SensorConnection;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ExternalDisplayManager {

    private static final String TAG = "ExternalDisplayManager";

    @Inject
    ExternalDisplayController externalDisplayController;

    ExternalDisplay externalDisplay;

    @ForApplication
    @Inject
    Context mContext;

    @Inject
    RemoteManager mRemoteManager;

    @Inject
    EventBus eventBus;

    @Inject
    AppConfig mAppConfig;

    @Inject
    SensorDataManager sensorDataManager;

    private SensorConnection sensorConnection;

    private boolean watchInstalled = false;

    private boolean isRegistered = false;

    protected ExternalDisplayManager() {
    }

    /**
     * The display is chosen fresh on each call and replaces any one remembered by
     * reinitializeConnections.
     */
    public void startExternalDisplay(HwExternalDisplayEnum hwExternalDisplayEnum) {
        externalDisplay = externalDisplayController.getExternalDisplay(hwExternalDisplayEnum);
        // sensorConnection holds the value from the last externalDisplayConnected call, or null
        // before one or after stopExternalDisplay.
        externalDisplay.connectHardware(this, sensorConnection);
    }

    public void externalDisplayConnected(SensorConnection sensorConnection) {
        this.sensorConnection = sensorConnection;
        MmfLogger.debug(TAG + " ++ init ++ watchInstalled = " + watchInstalled);

        // watchInstalled makes bus registration, remote setup and sensor registration run once per
        // connect and stop cycle; repeat calls only refresh the connection and repost the event.
        if (!watchInstalled) {

            watchInstalled = true;

            eventBus.registerAsync(this);
            isRegistered = true;

            mRemoteManager.init();
            mRemoteManager.remoteDeviceConnected();

            sensorDataManager.startSensorDataRegistration();
        }

        // Posted on every call, including repeats that skip the one-time setup.
        eventBus.post(new ExternalDisplayConnectedEvent(HwSensorManager.ConnectionState.CONNECTED));
    }

    /**
     * Looks the display up by type rather than using the stored field, so it answers for the
     * requested type only.
     */
    public boolean isExternalDisplayConnected(HwExternalDisplayEnum externalDisplayEnum) {
        ExternalDisplay externalDisplay = externalDisplayController.getExternalDisplay(externalDisplayEnum);
        return externalDisplay != null && externalDisplay.isConnected();
    }

    public void stopExternalDisplay() {
        // Teardown runs only when the guarded setup in externalDisplayConnected, or a true
        // reinitialize result, set watchInstalled.
        if (watchInstalled) {
            watchInstalled = false;
            if (isRegistered) {
                eventBus.unregister(this);
                sensorDataManager.stopSensorDataRegistration();
            }
            mRemoteManager.remoteDeviceDisconnected();
        }

        // Runs even when watchInstalled was false, so a display set only by
        // reinitializeConnections is still stopped.
        if (externalDisplay != null) {
            externalDisplay.stop();
        }

        sensorConnection = null;
    }

    /**
     * Subscribe to SendToRemoteCaloriesEvent
     * @param event SendToRemoteCaloriesEvent
     */
    @Subscribe
    public void onPhoneSendCaloriesEvent(SendToRemoteCaloriesEvent event) {
        externalDisplay.sendCaloriesToExternalDisplay(event.getCalories());
    }

    /**
     * Subscribe to SendToRemoteCadenceEvent
     * @param event SendToRemoteCadenceEvent
     */
    @Subscribe
    public void onPhoneSendCadenceEvent(SendToRemoteCadenceEvent event) {
        externalDisplay.sendCadenceToExternalDisplay(event.getCadence());
    }

    /**
     * Subscribe to SendToRemotePowerEvent
     * @param event SendToRemotePowerEvent
     */
    @Subscribe
    public void onPhoneSendPowerEvent(SendToRemotePowerEvent event) {
        externalDisplay.sendPowerToExternalDisplay(event.getPower());
    }

    /**
     * Take the time from the SendToRemoteTimeEvent and send it in seconds to the external display
     * @param event SendToRemoteTimeEvent taken from subscription of event
     */
    @Subscribe
    public void onSendToRemoteTimeEvent(SendToRemoteTimeEvent event) {
        // Milliseconds are truncated to whole seconds, for example 90500 ms becomes 90 s.
        externalDisplay.sendTimeToExternalDisplay(TimeUnit.MILLISECONDS.toSeconds(event.getMilliseconds()));
    }

    /**
     * Take the distance from the SendToRemoteDistanceEvent and send it to the external display
     * @param event SendToRemoteDistanceEvent taken from subscription of event
     */
    @Subscribe
    public void onSendToRemoteDistanceEvent(SendToRemoteDistanceEvent event) {
        externalDisplay.sendDistanceToExternalDisplay(event.getDistance());
    }

    /**
     * Take the Heart Rate from the SendToRemoteHeartRateEvent and send it to the external display
     * @param event SendToRemoteHeartRateEvent taken from subscription of event
     */
    @Subscribe
    public void onSendToRemoteHeartRateEvent(SendToRemoteHeartRateEvent event) {
        externalDisplay.sendHeartRateToExternalDisplay(event.getHeartRate());
    }

    /**
     * Take the Speed from the SendToRemoteSpeedEvent and send it as pace to the external display
     * @param event SendToRemoteSpeedEvent taken from subscription of event
     */
    @Subscribe
    public void onSendToRemoteSpeedEvent(SendToRemoteSpeedEvent event) {
        // The speed value is passed on unchanged under the pace method name.
        externalDisplay.sendPaceToExternalDisplay(event.getSpeed());
    }

    public void reinitializeConnections(HwExternalDisplayEnum hwExternalDisplayEnum) {

        ExternalDisplay externalDisplay = externalDisplayController.getExternalDisplay(hwExternalDisplayEnum);

        // Only a known display that is not already connected is reinitialized; otherwise state is
        // left as is.
        if (externalDisplay != null && !externalDisplay.isConnected()) {
            // A true result makes a later externalDisplayConnected skip its one-time setup and a
            // later stopExternalDisplay run its teardown.
            watchInstalled = externalDisplay.reinitialize();

            // Remember this display if none is set yet, even when it is not connected
            if (this.externalDisplay == null) {
                this.externalDisplay = externalDisplay;
            }
        }

    }
}
