/*
 * Carries one playback status through the event system. The status is set at construction and read
 * back through its getter, and the event always reports the same name string.
 */
package com.velvadex.android.event.type;

import androidx.annotation.NonNull;

public class StudioPlaybackEvent extends AbstractEvent {

    private PlaybackStatus playbackStatus;

    public StudioPlaybackEvent(@NonNull PlaybackStatus playbackStatus) {
        this.playbackStatus = playbackStatus;
    }

    public PlaybackStatus getPlaybackStatus() {
        return playbackStatus;
    }

    @Override
    public String getEventName() {
        return "StudioPlaybackEvent";
    }

    public enum PlaybackStatus {
        IS_STARTED,
        IS_FINISHED,
        FAILED
    }
}
