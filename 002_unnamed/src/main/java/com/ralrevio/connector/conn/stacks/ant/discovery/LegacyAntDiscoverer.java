/*
 * Runs discovery as five plugin access requests started together, one per sensor type, all with
 * the search proximity from the settings. The lock guards the discovering flag and two lists:
 * handles for the pending requests and connected for each granted plugin, both emptied by cancel.
 * Receivers check the flag under the lock, so a grant arriving after cancel is released at once
 * rather than kept.
 */
package com.ralrevio.connector.conn.stacks.ant.discovery;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeCadencePcc;
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc;
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeSpeedDistancePcc;
import com.dsi.ant.plugins.antplus.pcc.AntPlusHeartRatePcc;
import com.dsi.ant.plugins.antplus.pcc.AntPlusStrideSdmPcc;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.dsi.ant.plugins.antplus.pccbase.PccReleaseHandle;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.connections.params.ANTConnectionParams;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams.AntSensorType;
import com.ralrevio.connector.conn.stacks.ant.AntSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds ANT+ sensors through the ANT+ plugin service, for phones whose ANT radio service is too
 * old to scan: one wildcard (device number 0) access request per sensor type; each sensor that
 * answers is reported, and its access released again.
 */
class LegacyAntDiscoverer extends AntDiscoverer {

    private static final Logger log = new Logger("LegacyAntDiscoverer");

    private final Object lock = new Object();
    private boolean discovering = false;
    /**
     * Granted connections kept until cancel releases them; added to only while discovering is
     * true.
     */
    private final List<AntPluginPcc> connected = new ArrayList<>();
    /**
     * Handles of the access requests, closed by cancel to stop searches that have not answered
     * yet.
     */
    private final List<PccReleaseHandle<?>> handles = new ArrayList<>();

    LegacyAntDiscoverer(Context context, AntDiscoveryCallback callback) {
        super(context, callback);
    }

    /**
     * One receiver is built per sensor type, so the type reported comes from which request
     * answered, not from the device.
     */
    private <T extends AntPluginPcc> AntPluginPcc.IPluginAccessResultReceiver<T> receiver(final AntSensorType sensorType) {
        return new AntPluginPcc.IPluginAccessResultReceiver<T>() {
            @Override
            public void onResultReceived(T result, RequestAccessResult resultCode, DeviceState initialDeviceState) {
                log.v("onResultReceived", sensorType, resultCode);
                // Any result other than success, or a missing plugin, is ignored.
                if (resultCode != RequestAccessResult.SUCCESS || result == null) {
                    return;
                }
                synchronized (lock) {
                    // Discovery was cancelled while this request was pending, so the access just
                    // granted is given back.
                    if (!discovering) {
                        result.releaseAccess();
                        return;
                    }
                    connected.add(result);
                }
                // Reported outside the lock, so callback code does not run while the lock is held.
                callback.onDeviceDiscovered(ANTConnectionParams.AntNetworkType.ANT_PLUS, sensorType,
                        result.getAntDeviceNumber(), false, result.getDeviceName());
            }
        };
    }

    private final AntPluginPcc.IDeviceStateChangeReceiver stateReceiver = new AntPluginPcc.IDeviceStateChangeReceiver() {
        @Override
        public void onDeviceStateChange(DeviceState newDeviceState) {
            log.v("onDeviceStateChange", newDeviceState);
        }
    };

    @Override
    boolean start() {
        synchronized (lock) {
            // Set before any request goes out, so a result that arrives before start returns is
            // already accepted.
            discovering = true;
        }
        int proximity = AntSettings.getSearchProximityThreshold(context);
        // Handles are gathered in a local list and added under the lock in one step, keeping the
        // plugin calls outside the lock.
        List<PccReleaseHandle<?>> started = new ArrayList<>();
        started.add(AntPlusHeartRatePcc.requestAccess(context, 0, proximity,
                this.<AntPlusHeartRatePcc>receiver(AntSensorType.ANTPLUS_HEART_RATE_SENSOR), stateReceiver));
        started.add(AntPlusBikePowerPcc.requestAccess(context, 0, proximity,
                this.<AntPlusBikePowerPcc>receiver(AntSensorType.ANTPLUS_BIKE_POWER_SENSOR), stateReceiver));
        started.add(AntPlusBikeSpeedDistancePcc.requestAccess(context, 0, proximity, false,
                this.<AntPlusBikeSpeedDistancePcc>receiver(AntSensorType.ANTPLUS_BIKE_SPEED_SENSOR), stateReceiver));
        started.add(AntPlusBikeCadencePcc.requestAccess(context, 0, proximity, false,
                this.<AntPlusBikeCadencePcc>receiver(AntSensorType.ANTPLUS_BIKE_CADENCE_SENSOR), stateReceiver));
        started.add(AntPlusStrideSdmPcc.requestAccess(context, 0, proximity,
                this.<AntPlusStrideSdmPcc>receiver(AntSensorType.ANTPLUS_STRIDE_SPEED_DISTANCE_MONITOR), stateReceiver));
        synchronized (lock) {
            handles.addAll(started);
        }
        // Always reports success; failures show up only as unsuccessful results in the receivers.
        return true;
    }

    @Override
    void cancel() {
        List<AntPluginPcc> toRelease;
        List<PccReleaseHandle<?>> toClose;
        // Flag and lists are swapped out under the lock, then closed and released outside it; a
        // receiver racing with cancel either sees the flag false and releases its own grant, or is
        // already in the copy.
        synchronized (lock) {
            discovering = false;
            toRelease = new ArrayList<>(connected);
            connected.clear();
            toClose = new ArrayList<>(handles);
            handles.clear();
        }
        for (PccReleaseHandle<?> handle : toClose) {
            handle.close();
        }
        for (AntPluginPcc pcc : toRelease) {
            pcc.releaseAccess();
        }
    }

    @Override
    boolean isDiscovering() {
        synchronized (lock) {
            return discovering;
        }
    }
}
