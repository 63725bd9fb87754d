package com.velvadex.android.remote.events.remote;

/**
 * The phone resumed the recording; the remote is told.
 */
public class SendToRemoteResumeEvent {
}
