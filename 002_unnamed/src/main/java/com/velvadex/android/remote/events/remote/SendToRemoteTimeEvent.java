package com.velvadex.android.remote.events.remote;

/**
 * The recording's duration so far: a remote sends its gathered stats with it.
 */
public class SendToRemoteTimeEvent {
    private final long milliseconds;

    public SendToRemoteTimeEvent(long milliseconds) {
        this.milliseconds = milliseconds;
    }

    public long getMilliseconds() {
        return milliseconds;
    }
}
