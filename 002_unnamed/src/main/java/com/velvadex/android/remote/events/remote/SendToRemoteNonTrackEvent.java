package com.velvadex.android.remote.events.remote;

/**
 * The recorded activity tracks no location; the remote is told.
 */
public class SendToRemoteNonTrackEvent {
}
