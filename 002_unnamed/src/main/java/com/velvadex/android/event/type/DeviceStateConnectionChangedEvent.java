package com.velvadex.android.event.type;

/**
 * Posted on the event bus when a connected device (a shoe) connects or disconnects; the sensor bar
 * then reads the state again.
 */
public class DeviceStateConnectionChangedEvent
{
}
