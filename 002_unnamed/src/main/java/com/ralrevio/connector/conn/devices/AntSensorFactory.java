/*
 * Builds the ANT+ sensor object that matches an ANT sensor type and starts its connection before
 * returning it. Each of the six handled types is built from the same context, params and observer.
 * Every ANT sensor that reaches the caller has therefore already had connect called with the
 * context it was built with.
 */
package com.ralrevio.connector.conn.devices;

import android.content.Context;

import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.antplus.sensor.AntPlusBikeCadenceSensor;
import com.ralrevio.connector.conn.devices.antplus.sensor.AntPlusBikePowerSensor;
import com.ralrevio.connector.conn.devices.antplus.sensor.AntPlusBikeSpeedSensor;
import com.ralrevio.connector.conn.devices.antplus.sensor.AntPlusCombinedBikeSpeedCadenceSensor;
import com.ralrevio.connector.conn.devices.antplus.sensor.AntPlusHeartRateSensor;
import com.ralrevio.connector.conn.devices.antplus.sensor.AntPlusSensor;
import com.ralrevio.connector.conn.devices.antplus.sensor.AntPlusStrideSpeedDistanceMonitor;

public class AntSensorFactory {

    public static GenericDevice create(Context context, ANTSensorConnectionParams antSensorConnectionParams, GenericDevice.Observer observer) {
        // Typed as AntPlusSensor rather than GenericDevice, because connect(Context) is called on
        // it below and GenericDevice declares no such method.
        AntPlusSensor device = null;

        switch (antSensorConnectionParams.getAntSensorType()) {
            case ANTPLUS_HEART_RATE_SENSOR:
                device = new AntPlusHeartRateSensor(context, antSensorConnectionParams, observer);
                break;
            case ANTPLUS_BIKE_CADENCE_SENSOR:
                device = new AntPlusBikeCadenceSensor(context, antSensorConnectionParams, observer);
                break;
            case ANTPLUS_BIKE_SPEED_SENSOR:
                device = new AntPlusBikeSpeedSensor(context, antSensorConnectionParams, observer);
                break;
            case ANTPLUS_BIKE_POWER_SENSOR:
                device = new AntPlusBikePowerSensor(context, antSensorConnectionParams, observer);
                break;
            case ANTPLUS_COMBINED_BIKE_SPEED_CADENCE_SENSOR:
                device = new AntPlusCombinedBikeSpeedCadenceSensor(context, antSensorConnectionParams, observer);
                break;
            case ANTPLUS_STRIDE_SPEED_DISTANCE_MONITOR:
                device = new AntPlusStrideSpeedDistanceMonitor(context, antSensorConnectionParams, observer);
                break;
            default:
                break;
        }

        // Any sensor type not listed above falls through to default, leaves device null and is
        // reported here as an AssertionError naming that type.
        if (device == null)
            throw new AssertionError("Unrecognized ANT sensor type " + antSensorConnectionParams.getAntSensorType());

        // The connection is started inside the factory, before the caller gets the device, and
        // uses the same context that was passed to the sensor's constructor.
        device.connect(context);

        return device;
    }

}
