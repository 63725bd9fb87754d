package com.velvadex.android.remote.events.remote;

/**
 * Asks the remote controls to send the remote the phone's recording state again.
 */
public class SendToRemoteAppStateEvent {
}
