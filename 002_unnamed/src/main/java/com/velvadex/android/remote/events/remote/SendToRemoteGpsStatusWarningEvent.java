package com.velvadex.android.remote.events.remote;

/**
 * Whether the phone has a GPS fix to record with.
 */
public class SendToRemoteGpsStatusWarningEvent {
    private final boolean available;

    public SendToRemoteGpsStatusWarningEvent(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
