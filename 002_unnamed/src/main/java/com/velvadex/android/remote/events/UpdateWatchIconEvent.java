package com.velvadex.android.remote.events;

/**
 * Posted on the event bus when the watch connects or disconnects; the sensor bar's watch icon then
 * reads RemoteManager.isWatchConnected again.
 */
public class UpdateWatchIconEvent
{
}
