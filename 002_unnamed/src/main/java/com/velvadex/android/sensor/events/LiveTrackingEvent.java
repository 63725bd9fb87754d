package com.velvadex.android.sensor.events;

/**
 * Posted on the event bus when live tracking is switched on or off (UserInfo.getLiveTracking).
 */
public class LiveTrackingEvent
{
}
