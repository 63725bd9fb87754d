package com.velvadex.android.remote.events.remote;

/**
 * The phone paused the recording; the remote is told.
 */
public class SendToRemotePauseEvent {
}
