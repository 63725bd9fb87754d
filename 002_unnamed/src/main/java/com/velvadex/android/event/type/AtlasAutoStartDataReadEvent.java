package com.velvadex.android.event.type;

/**
 * Posted on the event bus once a shoe's auto start state has been read (AtlasDeviceWrapper keeps
 * it in its auto start cache).
 */
public class AtlasAutoStartDataReadEvent extends AbstractEvent {

    @Override
    public String getEventName() {
        return "AtlasAutoStartDataReadEvent";
    }
}
