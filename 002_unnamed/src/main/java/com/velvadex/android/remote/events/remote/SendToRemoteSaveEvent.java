package com.velvadex.android.remote.events.remote;

/**
 * The phone saved the finished workout; the remote is told.
 */
public class SendToRemoteSaveEvent {
}
