/*
 * Tracks a Bluetooth LE heart-rate sensor and turns its broadcasts into displayed readings. init
 * builds a single HwSensorData holding instant, average, minimum and maximum beats per minute, and
 * installs the inner receiver as gattUpdateReceiver. The receiver reacts to connect, disconnect,
 * service discovery, bond changes and new data. On new data it updates a running count, min, max
 * and mean kept in this object, which reset() clears. The controller is not injected, so
 * setHwSensorController must be called before any connect or disconnect broadcast reaches the
 * receiver.
 */
package com.velvadex.android.sensor.btle;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.HwSensorData;
import com.velvadex.android.sensor.HwSensorEnum;
import com.velvadex.android.sensor.HwSensorType;
import com.velvadex.android.time.NtpSystemTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import javax.inject.Inject;

public class BleSensorHeartRate extends BleSensor {
    /**
     * Registered with the controller under this sensor's id on connect, and removed on disconnect.
     */
    public static final HwSensorType[] DATA_UPDATE_TYPES = {HwSensorType.HEART_RATE};
    @Inject
    AnalyticsManager analytics;
    @Inject
    Context context;
    private HwSensorController hwSensorController;
    @Inject
    NtpSystemTime ntpSystemTime;
    @Inject
    RecordTimer recordTimer;
    private BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * The location is restored to this value on every disconnect.
     */
    private byte cachedSensorLocation = -4;
    private int bpmCount = 0;
    /**
     * A zero in bpmMin or bpmMax means no sample has been counted yet. The data handler relies on
     * this to take the first sample as both extremes.
     */
    private int bpmMin = 0;
    private int bpmMax = 0;
    /**
     * Mean of the bpmCount samples so far, kept as an unrounded double. It is rounded only for
     * display.
     */
    private double bpmCumulativeAverage = 0.0d;
    private HwSensorEnum hwSensorType = HwSensorEnum.HEART_RATE;

    @Inject
    public BleSensorHeartRate() {
    }

    public void setHwSensorType(HwSensorEnum type) {
        this.hwSensorType = type;
    }

    @Override
    public HwSensorEnum getHwSensorType() {
        return this.hwSensorType;
    }

    public void setHwSensorController(HwSensorController controller) {
        this.hwSensorController = controller;
    }

    @Override
    public void init() {
        super.init();
        // Replaces any previous list. The data handler reads data.get(0), so init must run before
        // any data broadcast arrives.
        this.data = new ArrayList();
        HwSensorData hrData = new HwSensorData();
        hrData.addDataValue(HwSensorData.DataType.INSTANT, hrData.new DataValue(R.string.sensorNameHeartRate, R.string.instant, HwSensorData.UnitsValue.BEATS_PER_MIN));
        hrData.addDataValue(HwSensorData.DataType.AVERAGE, hrData.new DataValue(R.string.sensorNameHeartRate, R.string.avg, HwSensorData.UnitsValue.BEATS_PER_MIN));
        hrData.addDataValue(HwSensorData.DataType.MIN, hrData.new DataValue(R.string.sensorNameHeartRate, R.string.minimum, HwSensorData.UnitsValue.BEATS_PER_MIN));
        hrData.addDataValue(HwSensorData.DataType.MAX, hrData.new DataValue(R.string.sensorNameHeartRate, R.string.maximum, HwSensorData.UnitsValue.BEATS_PER_MIN));
        // Every reading starts as the not-available text until the sensor connects or reports.
        hrData.setAllReadings(this.naText);
        this.data.add(hrData);
        this.gattUpdateReceiver = new HeartRateBroadcastReceiver();
    }

    @Override
    public void reset() {
        // The bpm counters are cleared with the displayed aggregates, so they start over.
        this.bpmCount = 0;
        this.bpmMin = 0;
        this.bpmMax = 0;
        this.bpmCumulativeAverage = 0.0d;
        super.reset();
    }

    public class HeartRateBroadcastReceiver extends BroadcastReceiver {
        private HeartRateBroadcastReceiver() {
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.velvadex.android.sensor.btle.ACTION_GATT_CONNECTED".equals(action)) {
                BleSensorHeartRate.this.sensorState = HwSensorController.SensorState.SENSOR_CONNECTED;
                BleSensorHeartRate.this.hwSensorController.addDataUpdateTypes(BleSensorHeartRate.this.getId(), BleSensorHeartRate.DATA_UPDATE_TYPES);
                for (HwSensorData hr : BleSensorHeartRate.this.data) {
                    // On connect, the instant reading shows dashes instead of the not-available
                    // text until the first measurement arrives.
                    hr.setReading(HwSensorData.DataType.INSTANT, BleSensorHeartRate.this.dashText);
                    hr.setReading(HwSensorData.DataType.COUNT, BleSensorHeartRate.this.dashText);
                }
                BleSensorHeartRate.this.notifyConnectionStateChange(false);
            } else if ("com.velvadex.android.sensor.btle.ACTION_GATT_DISCONNECTED".equals(action)) {
                BleSensorHeartRate.this.sensorState = HwSensorController.SensorState.SENSOR_DISCONNECTED;
                // Disconnect resets only the instant reading and the location here. The manager's
                // reset() then starts min, max, count and average over.
                BleSensorHeartRate.this.cachedSensorLocation = (byte) -4;
                for (HwSensorData hr2 : BleSensorHeartRate.this.data) {
                    hr2.setReading(HwSensorData.DataType.INSTANT, BleSensorHeartRate.this.naText);
                }
                BleSensorHeartRate.this.hwSensorController.removeDataUpdateTypes(BleSensorHeartRate.this.getId(), BleSensorHeartRate.DATA_UPDATE_TYPES);
                BleSensorHeartRate.this.notifyDataUpdate(false);
                BleSensorHeartRate.this.notifyConnectionStateChange(false);
            } else if ("com.velvadex.android.sensor.btle.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // Scans every characteristic of every supported service for the heart-rate
                // measurement UUID.
                Iterator<BluetoothGattService> it = BleSensorHeartRate.this.bluetoothService.getSupportedGattServices().iterator();
                while (it.hasNext()) {
                    for (BluetoothGattCharacteristic characteristicChild : it.next().getCharacteristics()) {
                        if (characteristicChild.getUuid().equals(UUID.fromString(BleGattAttributes.HEART_RATE_MEASUREMENT))) {
                            int characteristicProperties = characteristicChild.getProperties();
                            // Bit 0x02 is PROPERTY_READ and 0x10 is PROPERTY_NOTIFY of
                            // BluetoothGattCharacteristic. A readable characteristic first turns
                            // off notifications on any earlier one and clears it, then requests a
                            // one-time read. If it also notifies, it becomes the new notify
                            // characteristic. For properties 0x12 both branches run, so
                            // notifications end up enabled on this characteristic.
                            if ((characteristicProperties & 2) > 0) {
                                if (BleSensorHeartRate.this.notifyCharacteristic != null) {
                                    BleSensorHeartRate.this.bluetoothService.setCharacteristicNotification(BleSensorHeartRate.this.notifyCharacteristic, false);
                                    BleSensorHeartRate.this.notifyCharacteristic = null;
                                }
                                BleSensorHeartRate.this.bluetoothService.readCharacteristic(characteristicChild);
                            }
                            if ((characteristicProperties & 16) > 0) {
                                BleSensorHeartRate.this.notifyCharacteristic = characteristicChild;
                                BleSensorHeartRate.this.bluetoothService.setCharacteristicNotification(BleSensorHeartRate.this.notifyCharacteristic, true);
                            }
                        }
                    }
                }
                MmfLogger.debug("GattServices");
            } else if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(action)) {
                // A missing bond-state extra arrives as Integer.MIN_VALUE and is passed on
                // unchanged.
                int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                BleSensorHeartRate.this.handleBondStateChange(bondState, device);
            } else if ("com.velvadex.android.sensor.btle.ACTION_DATA_AVAILABLE".equals(action)) {
                String data = intent.getStringExtra("com.velvadex.android.sensor.btle.EXTRA_DATA");
                try {
                    // A null or non-numeric extra makes parseInt throw NumberFormatException. The
                    // exception is logged below and the sample is dropped without changing any
                    // reading.
                    int sensorHeartRate = Integer.parseInt(data);
                    // While paused, samples are parsed but ignored completely, including the
                    // instant reading, so pauses do not affect min, max or average.
                    if (BleSensorHeartRate.this.sensorState != HwSensorController.SensorState.SENSOR_PAUSED) {
                        // The new mean uses the count before it is incremented. With a mean of 70
                        // over 2 samples and a new reading of 76, the result is (70 * 2 + 76) / 3
                        // = 72. The double operand keeps the division from being integer division.
                        double newCumulativeAverage = ((BleSensorHeartRate.this.bpmCumulativeAverage * BleSensorHeartRate.this.bpmCount) + sensorHeartRate) / (BleSensorHeartRate.this.bpmCount + 1);
                        // The first sample after a reset sets both minimum and maximum. For
                        // samples 80 then 75, the minimum goes from 80 to 75 while the maximum
                        // stays 80. Min and max readings are rewritten only when they change.
                        if (BleSensorHeartRate.this.bpmMin == 0 || BleSensorHeartRate.this.bpmMin > sensorHeartRate) {
                            BleSensorHeartRate.this.bpmMin = sensorHeartRate;
                            BleSensorHeartRate.this.data.get(0).setReading(HwSensorData.DataType.MIN, Long.toString(BleSensorHeartRate.this.bpmMin));
                        }
                        if (BleSensorHeartRate.this.bpmMax == 0 || BleSensorHeartRate.this.bpmMax < sensorHeartRate) {
                            BleSensorHeartRate.this.bpmMax = sensorHeartRate;
                            BleSensorHeartRate.this.data.get(0).setReading(HwSensorData.DataType.MAX, Long.toString(BleSensorHeartRate.this.bpmMax));
                        }
                        BleSensorHeartRate.this.bpmCount++;
                        BleSensorHeartRate.this.bpmCumulativeAverage = newCumulativeAverage;
                        // Math.round rounds halves up, so a mean of 72.5 shows as 73.
                        long avg = Math.round(BleSensorHeartRate.this.bpmCumulativeAverage);
                        BleSensorHeartRate.this.data.get(0).setReading(HwSensorData.DataType.INSTANT, Integer.toString(sensorHeartRate));
                        BleSensorHeartRate.this.data.get(0).setReading(HwSensorData.DataType.AVERAGE, Long.toString(avg));
                        // Instant and average are refreshed on every accepted sample, followed by
                        // a single data-update notification.
                        BleSensorHeartRate.this.notifyDataUpdate(false);
                    }
                } catch (NumberFormatException nfe) {
                    MmfLogger.error("BleSensorHeartRate cannot parse bpm.", nfe);
                }
            }
        }
    }
}
