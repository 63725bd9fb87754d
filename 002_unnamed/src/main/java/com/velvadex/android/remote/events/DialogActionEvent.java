package com.velvadex.android.remote.events;

/**
 * A remote's answer to the phone's start dialog (no GPS fix yet): start without GPS, or cancel the start.
 */
public class DialogActionEvent {

    public enum Action {
        START_WITHOUT_GPS,
        CANCEL_START
    }

    private final Action action;

    public DialogActionEvent(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }
}
