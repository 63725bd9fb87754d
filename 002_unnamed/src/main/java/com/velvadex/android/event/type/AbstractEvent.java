package com.velvadex.android.event.type;

/** An event posted on the app's bus under a fixed name. */
public abstract class AbstractEvent {
    public abstract String getEventName();
}
