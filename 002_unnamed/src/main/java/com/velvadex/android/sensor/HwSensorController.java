package com.velvadex.android.sensor;

import android.content.Context;

import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.sensor.btle.BleSensorHeartRate;
import com.velvadex.android.sensor.btle.BtleSensorHeartRate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Keeps the app's hardware sensors by id: creates a sensor for the radio the phone has, and counts a sensor as
 * active while it is connected, that is while the data types it updates are registered here.
 */
@Singleton
public class HwSensorController {

    public enum SensorState {
        SENSOR_DISCONNECTED, SENSOR_CONNECTING, SENSOR_PAIRING, SENSOR_CONNECTED, SENSOR_DISCONNECTING, SENSOR_PAUSED
    }

    public enum HardwareState {
        HARDWARE_DISABLED, HARDWARE_READY
    }

    /** The feature the Motorola phones' Bluetooth LE heart rate service (before Android's own BLE) declares. */
    private static final String MOTOROLA_BLE_FEATURE = "com.motorola.bluetoothle";

    @Inject
    Context context;

    @Inject
    SystemFeatures systemFeatures;

    @Inject
    Provider<BleSensorHeartRate> bleSensorHeartRateProvider;

    @Inject
    Provider<BtleSensorHeartRate> btleSensorHeartRateProvider;

    private final Map<Integer, HwSensor> sensors = new HashMap<>();
    private final Map<Integer, HwSensorType[]> dataUpdateTypes = new LinkedHashMap<>();

    @Inject
    public HwSensorController() {
    }

    public boolean hasNativeBLESupport() {
        return systemFeatures.hasBleSupport();
    }

    public boolean hasMotoBTLESupport() {
        return context.getPackageManager().hasSystemFeature(MOTOROLA_BLE_FEATURE);
    }

    public boolean hasBTLESupport() {
        return hasNativeBLESupport() || hasMotoBTLESupport();
    }

    /**
     * The sensor kept for this id, or null when none was made.
     */
    public HwSensor getSensor(int sensorId, Context context) {
        return sensors.get(sensorId);
    }

    /**
     * Makes a new heart rate sensor with this id over the network, on Android's Bluetooth LE or, without it, on the
     * Motorola service, and keeps it in place of the one before.
     */
    public HwSensor getSensor(int sensorId, Context context, HwSensorNetwork network) {
        HwSensorEnum type = HwSensorEnum.getHwSensorEnum(sensorId);
        HwSensor sensor;
        if (hasNativeBLESupport()) {
            BleSensorHeartRate bleSensor = bleSensorHeartRateProvider.get();
            bleSensor.setHwSensorType(type);
            bleSensor.setHwSensorController(this);
            sensor = bleSensor;
        } else {
            BtleSensorHeartRate btleSensor = btleSensorHeartRateProvider.get();
            btleSensor.setHwSensorType(type);
            btleSensor.setHwSensorController(this);
            sensor = btleSensor;
        }
        sensor.init();
        sensors.put(sensorId, sensor);
        return sensor;
    }

    /**
     * The sensor as it is saved to reconnect it later: "id|device address".
     */
    public String serializeSensor(HwSensor sensor) {
        return sensor.getId() + "|" + sensor.getDeviceId();
    }

    public void addDataUpdateTypes(int sensorId, HwSensorType[] types) {
        dataUpdateTypes.put(sensorId, types);
    }

    public void removeDataUpdateTypes(int sensorId, HwSensorType[] types) {
        dataUpdateTypes.remove(sensorId);
    }

    public boolean isSensorActive(int sensorId) {
        return dataUpdateTypes.containsKey(sensorId);
    }

    public List<Integer> getActiveSensorsIds() {
        return new ArrayList<>(dataUpdateTypes.keySet());
    }

    /**
     * The analytics keys of the active sensors.
     */
    public List<String> getActiveSensorsAnalytics() {
        List<String> keys = new ArrayList<>();
        for (int sensorId : dataUpdateTypes.keySet()) {
            HwSensorEnum sensor = HwSensorEnum.getHwSensorEnum(sensorId);
            if (sensor != null) {
                keys.add(sensor.getAnalyticsKey());
            }
        }
        return keys;
    }
}
