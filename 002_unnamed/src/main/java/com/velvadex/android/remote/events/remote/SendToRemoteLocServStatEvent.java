package com.velvadex.android.remote.events.remote;

/**
 * The phone's location services are off; the remote is told.
 */
public class SendToRemoteLocServStatEvent {
}
