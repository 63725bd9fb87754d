package com.velvadex.android.sensor.events;

/**
 * Posted on the event bus when a sensor connects or disconnects; the sensor bar then reads each
 * sensor's state again (HwSensorController.isSensorActive).
 */
public class SensorConnectEvent
{
}
