/*
 * Specialises DeviceWrapper for heart rate monitors: once connected, it finds the heart rate
 * handler on the connection, subscribes to its measurements and republishes each one as SensorData
 * and as a heart rate sample. MyDeviceConnectionCallback drives the flow by handling status
 * changes and feature discovery. MyHeartRateCallback receives the measurements, and
 * MyDeviceInfoCallback reads the model and manufacturer for analytics. The cached connection
 * callback and heartRateFeature are shared with the base class's connect and teardown paths. Those
 * paths call resetDeviceConnectionCallbacks, which cancels the old callback so that it ignores any
 * later event.
 */
package com.velvadex.android.device.data;

import android.content.res.Resources;

import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.Aggregates;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sensor.HwSensorEnum;
import com.velvadex.android.sensor.SensorData;
import com.velvadex.android.sensor.SensorDataEmitter;
import com.ua.dalnelia.Device;

import javax.inject.Inject;

import unnamed.BleDeviceConnection;
import unnamed.BleHeartRateFeature;
import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnection;
import com.ua.dalnelia.exception.DeviceCallbackException;
import unnamed.DeviceInfoFeature;
import unnamed.DeviceInfoReader;
import unnamed.HeartRateFeature;
import unnamed.HeartRateFlowHolder;
import unnamed.HeartRateListener;
import unnamed.HeartRateMeasurement;
import unnamed.ManufacturerNameListener;
import unnamed.ModelNumberListener;
import unnamed.ReadResult;
import unnamed.SensorReading;

public class HeartRateDeviceWrapper extends DeviceWrapper
{

    /**
     * Set during feature discovery and cleared by resetDeviceConnectionCallbacks; null means no
     * heart rate handler is attached.
     */
    protected HeartRateFeature heartRateFeature;
    /**
     * Cached by getDeviceCallback and replaced only after resetDeviceConnectionCallbacks has
     * cleared it.
     */
    protected MyDeviceConnectionCallback deviceConnectionCallback;

    @Inject
    Resources res;

    @Inject
    RecordTimer recordTimer;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    HeartRateFlowHolder heartRateDataEmitter;

    @Inject
    SensorDataEmitter sensorDataEmitter;

    /**
     * The fields are empty after construction; HeartRateDeviceWrapper_Factory fills them before it
     * returns the instance.
     */
    @Inject
    public HeartRateDeviceWrapper()
    {

    }


    @Override
    public HwSensorEnum getType()
    {
        return HwSensorEnum.HEART_RATE;
    }



    @Override
    public DeviceCallback getDeviceCallback()
    {
        // Created lazily, so repeated calls without a reset return the same instance the
        // connection already holds.
        if (deviceConnectionCallback == null)
        {
            deviceConnectionCallback = new MyDeviceConnectionCallback();
        }

        return deviceConnectionCallback;
    }

    @Override
    public void resetDeviceConnectionCallbacks()
    {
        // Removes the callback from the connection, then cancels it so that any event still
        // delivered to it returns early; cancel also reports the features as undiscovered for this
        // address.
        if (deviceConnectionCallback != null)
        {
            if (deviceConnection != null)
            {
                ((BleDeviceConnection) deviceConnection).removeCallback(deviceConnectionCallback);
            }

            deviceConnectionCallback.cancel();
            deviceConnectionCallback = null;
        }

        if (heartRateFeature != null)
        {
            heartRateFeature = null;
        }
    }


    /**
     * Respond to Device Connection Callbacks
     */
    public class MyDeviceConnectionCallback implements DeviceCallback
    {
        /**
         * Never reset: once cancelled, this instance ignores every event, and the next connection
         * needs a new instance.
         */
        private boolean cancelled;

        private MyDeviceConnectionCallback()
        {
        }

        /**
         * Marks the callback cancelled and reports features as undiscovered, so the cancelled
         * checks in the handlers return early.
         */
        public void cancel()
        {
            cancelled = true;
            sensorDataEmitter.updateDeviceFeaturesDiscovered(false, getDeviceAddress());
        }


        @Override
        public void onFeaturesDiscovered(DeviceConnection connection, DeviceCallbackException e)
        {

            MmfLogger.debug("HeartRateDeviceWrapper onFeaturesDiscovered. Device address is "+((BleDeviceConnection) connection).device.getAddress());

            if (cancelled)
            {
                MmfLogger.warn("HeartRateDeviceWrapper onFeaturesDiscovered was called after being cancelled. WTF?");
                return;
            }


            // A mismatch is only logged, and handling continues with the connection that was
            // passed in.
            if (connection != deviceConnection)
            {
                MmfLogger.warn("HeartRateDeviceWrapper onFeaturesDiscovered was called for a different DeviceConnection. WTF?");
            }

            // An error, or a closed current connection, triggers disconnect instead of
            // subscribing.
            if (e != null || ((BleDeviceConnection) deviceConnection).closed)
            {
                String message = "";
                if (e != null)
                {
                    message = e.getMessage();
                }

                MmfLogger.warn("HeartRateDeviceWrapper onFeaturesDiscovered was called with an error status or with a closed connection. Bailing out. WTF?" + message, e);

                disconnect();
                return;
            }

            BleDeviceConnection bleDeviceConnection = (BleDeviceConnection) connection;

            Device device = bleDeviceConnection.device;

            // Without a heart rate handler the device cannot be used, so it is disconnected,
            // forgotten by the manager and reported as lacking features.
            heartRateFeature = (HeartRateFeature) bleDeviceConnection.getHandler(BleHeartRateFeature.class);
            if (heartRateFeature == null)
            {
                MmfLogger.warn(HeartRateDeviceWrapper.class, "onFeaturesDiscovered returned null BleHeartRate feature. device is unsupported.");
                disconnect();
                baseDeviceManager.forgetDevice(device);
                sensorDataEmitter.updateDeviceFeaturesDiscovered(false, getDeviceAddress());
                return;
            }
            // Each discovery adds a new listener with its own aggregates; the listener is
            // registered before notifications are enabled.
            MyHeartRateCallback callback = new MyHeartRateCallback();
            ((BleHeartRateFeature)heartRateFeature).callbacks.add(callback);
            ((BleHeartRateFeature)heartRateFeature).enableNotifications();
            sensorDataEmitter.updateDeviceFeaturesDiscovered(true, getDeviceAddress());

            // Publishes a placeholder with the not-available string in every value field, so the
            // sensor appears before its first measurement arrives.
            String na = res.getString(R.string.NA);
            SensorData newData = new SensorData(1, "100",
                    device.getAddress(), device.getName(), res.getString(R.string.sensorDialogBTLESensor),
                    na, na, na, res.getString(R.string.beatsPerMinute), null );
            sensorDataEmitter.updateSensorData(newData);

            //Get device info for analytics
            DeviceInfoFeature deviceInfoFeature = (DeviceInfoFeature)bleDeviceConnection.getHandler(DeviceInfoReader.class);
            // When a device info reader exists, analytics waits for both the model and the
            // manufacturer; otherwise it is tracked at once with an empty manufacturer and the
            // name of the heart rate sensor type.
            if (deviceInfoFeature != null)
            {
                MyDeviceInfoCallback deviceInfoCallback = new MyDeviceInfoCallback();
                ((DeviceInfoReader)deviceInfoFeature).readDeviceInfo(deviceInfoCallback);
            }
            else
            {
                analyticsManager.trackDeviceConnected("", HwSensorEnum.HEART_RATE.getName(appContext));
            }
        }

        /**
         * Unless cancelled, updates the waiting flag from the status and ends by emitting a
         * SensorReading with the status and the exception's code, or 0 when there is no exception.
         */
        @Override
        public void onStatusChanged(DeviceConnection connection, int status, DeviceCallbackException e)
        {
                    MmfLogger.info("HeartRateDeviceWrapper onStatusChanged. Device status changed for "+((BleDeviceConnection) connection).device.getAddress() + "  " + convertDeviceStatusToDebug(status));

            if (cancelled)
            {
                MmfLogger.warn("HeartRateDeviceWrapper onStatusChanged was called after being cancelled. WTF?");
                return;
            }

            if (connection != deviceConnection)
            {
                MmfLogger.warn("HeartRateDeviceWrapper onStatusChanged was called for a different DeviceConnection. WFT?");
            }

            // Error code 77 tears down the callbacks and the connection instead of doing the
            // status handling; the callbacks go first because removing them needs deviceConnection
            // to still be set.
            if (e != null && e.getCode() == 77) {
                resetDeviceConnectionCallbacks();
                resetDeviceConnection();
            } else {
                // Status 2, connected, asks the connection for its features (onFeaturesDiscovered).
                if (status == 2) {
                    // Status 2 is STATE_CONNECTED, so the connection is no longer pending.
                    waitingConnectStatusResponse = false;
                    ((BleDeviceConnection) deviceConnection).queueDisconnect();

                } else if (status == 1) {
                    // Status 1, STATE_CONNECTING, marks the connection as pending again; other
                    // statuses leave the flag unchanged.
                    waitingConnectStatusResponse = true;
                }
            }

            // The reading is emitted on the code 77 path as well, after the connection reference
            // has been dropped; for example, status 0 with no exception emits status 0 with error
            // 0.
            int error = e != null ? e.getCode() : 0;
            SensorReading reading = new SensorReading(status, getType().getId(), getDeviceAddress(), getSerialNumber(), error);
            deviceDataEmitter.emit(reading);
        }
    }

    /**
     * Receives heart rate measurements and publishes them as sensor data
     */
    public class MyHeartRateCallback implements HeartRateListener
    {

        /**
         * Collects values only while a workout is recording; it belongs to this listener, so it
         * starts empty after each feature discovery.
         */
        private Aggregates<Integer> heartRateAggregates = new Aggregates<Integer>();


        @Override
        public void onHeartRateMeasurementChanged(HeartRateMeasurement heartRateFeatureRead)
        {
            // Every measurement is forwarded to the heart rate flow, whether or not a workout is
            // recording.
            heartRateDataEmitter.startHeartRateCollection( heartRateFeatureRead.heartRate,
                    getType().getId(), heartRateFeatureRead.locationTime, heartRateFeatureRead.deviceTime);

            int heartRateValue = heartRateFeatureRead.heartRate;

            if (recordTimer.isRecordingWorkout())
            {
                heartRateAggregates.addValue(heartRateValue);
            }

            String na = res.getString(R.string.NA);
            // Same layout as the placeholder published during feature discovery, but with the
            // value field filled in; for example, a measurement of 72 gives "72".
            SensorData newData = new SensorData(
                    1,
                    "100",
                    getDevice().getAddress(),
                    getDevice().getName(),
                    res.getString(R.string.sensorDialogBTLESensor),
                    String.valueOf(heartRateValue),
                    na,
                    na,
                    res.getString(R.string.beatsPerMinute),
                    null );
            sensorDataEmitter.updateSensorData(newData);
        }
    }

    /**
     * Callback class specific to device information of heart rate
     */

    public class MyDeviceInfoCallback implements ModelNumberListener, ManufacturerNameListener
    {
        /**
         * Each field holds its result until the other one arrives, and analytics fires from
         * whichever read completes second.
         */
        String modelNumber;
        String manufacturerName;

        private MyDeviceInfoCallback()
        {
        }

        @Override
        public void onModelNumberRead(String modelNumber, ReadResult result)
        {
            this.modelNumber = modelNumber;
            // For example, if the manufacturer is read first, it is stored and nothing is tracked;
            // the model read then finds it and tracks both. A null result leaves its field null,
            // so that pair is never tracked.
            if (manufacturerName != null)
            {
                analyticsManager.trackDeviceConnected(manufacturerName, modelNumber);
            }
        }

        @Override
        public void onManufacturerNameRead(String manufacturerName, ReadResult result)
        {
            this.manufacturerName = manufacturerName;
            if (modelNumber != null)
            {
                analyticsManager.trackDeviceConnected(manufacturerName, modelNumber);
            }
        }
    }
}
