package com.velvadex.android.remote.events.remote;

/**
 * The phone discarded the finished workout; the remote is told.
 */
public class SendToRemoteDiscardEvent {
}
