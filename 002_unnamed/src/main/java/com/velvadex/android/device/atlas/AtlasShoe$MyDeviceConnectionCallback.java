/*
 * Reacts to connection events for the shoe the wrapper owns. On feature discovery it disconnects
 * from a failed or unusable connection; otherwise it first stores each feature on the wrapper and
 * only then starts the firmware, lifetime stats and today's steps reads, in that order. Each
 * status change that arrives before cancel adjusts the wrapper's waitingConnectStatusResponse flag
 * and is republished through deviceDataEmitter.
 */
package com.velvadex.android.device.atlas;

import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnection;
import com.ua.dalnelia.exception.DeviceCallbackException;
import com.velvadex.android.common.MmfLogger;

import unnamed.AtlasCalibrationWriter;
import unnamed.AtlasDeviceConnection;
import unnamed.AtlasLifetimeStatsApi;
import unnamed.AtlasV2WorkoutReader;
import unnamed.AtlasWriteTarget;
import unnamed.BleDeviceConnection;
import unnamed.DistanceResetFeature;
import unnamed.SensorReading;

/**
 * The shoe's connection callback (AtlasDeviceWrapper.getDeviceCallback): once the pod's features are
 * discovered, it keeps the connection and the features it finds there on the wrapper, applies the
 * RSC setting asked for before the connection, and reads the firmware, lifetime stats and today's
 * steps; every status change is published as a sensor reading.
 */
public final class AtlasShoe$MyDeviceConnectionCallback implements DeviceCallback {
    private final AtlasDeviceWrapper wrapper;
    /**
     * Starts false and is never cleared once cancel sets it, so from then on both callbacks return
     * at once and nothing reaches the wrapper.
     */
    private boolean cancelled;

    public AtlasShoe$MyDeviceConnectionCallback(AtlasDeviceWrapper wrapper, int unused) {
        this.wrapper = wrapper;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void onFeaturesDiscovered(DeviceConnection deviceConnection, DeviceCallbackException e) {
        if (cancelled) {
            return;
        }
        // Any of the three conditions ends in a disconnect; the cast is evaluated only after
        // instanceof has passed, because || stops at the first true operand.
        if (e != null || !(deviceConnection instanceof AtlasDeviceConnection) || ((BleDeviceConnection) deviceConnection).closed) {
            MmfLogger.warn("AtlasDeviceWrapper onFeaturesDiscovered with an error or a closed connection", e);
            wrapper.disconnect();
            return;
        }
        AtlasDeviceConnection connection = (AtlasDeviceConnection) deviceConnection;
        AtlasDeviceWrapper.setAtlasFeatureSet(wrapper, connection);
        wrapper.bleDeviceInfoFeature = connection.getDeviceInfoFeature();
        wrapper.atlasCalibrationFeature = connection.getFeature(AtlasCalibrationWriter.class);
        wrapper.atlasLifetimeStatsFeature = connection.getFeature(AtlasLifetimeStatsApi.class);
        wrapper.atlasWorkoutFeature = connection.getFeature(AtlasV2WorkoutReader.class);
        wrapper.rscFeature = (DistanceResetFeature) connection.getHandler(AtlasWriteTarget.class);
        wrapper.hasPreviouslyConnected = true;

        // Null means no setting was asked for, so nothing is written; a true or false is applied
        // only now, after rscFeature has been stored above.
        Boolean rscMeasurement = AtlasDeviceWrapper.getRscMeasurement(wrapper);
        if (rscMeasurement != null) {
            wrapper.setRscMeasurementEnabled(rscMeasurement);
        }
        // Only a non-null revision updates the cache and is emitted; a null one is dropped without
        // a log.
        wrapper.readSoftwareRevision((revision, result) -> {
            if (revision != null) {
                wrapper.getDeviceWrapperCache().updateFromFirmwareRead(revision);
                wrapper.atlasDataEmitter.updateFirmwareRead(new FirmwareRead(wrapper, revision));
            }
        });
        wrapper.requestShoeLifeStatsFromShoe();
        wrapper.requestShoeTodaysStepsFromShoe();
    }

    @Override
    public void onStatusChanged(DeviceConnection connection, int status, DeviceCallbackException e) {
        if (cancelled) {
            return;
        }
        // Error code 77 resets the callbacks and the connection and skips the status checks below,
        // so waitingConnectStatusResponse keeps its previous value.
        if (e != null && e.getCode() == 77) {
            wrapper.resetDeviceConnectionCallbacks();
            wrapper.resetDeviceConnection();
        } else if (status == 2) {
            wrapper.waitingConnectStatusResponse = false;
        } else if (status == 1) {
            wrapper.waitingConnectStatusResponse = true;
        }
        // A status without an exception is reported with error 0; a failure with code 77 is
        // reported as 77.
        int error = e != null ? e.getCode() : 0;
        wrapper.deviceDataEmitter.emit(new SensorReading(status, wrapper.getType().getId(), wrapper.getDeviceAddress(), wrapper.getSerialNumber(), error));
    }
}
