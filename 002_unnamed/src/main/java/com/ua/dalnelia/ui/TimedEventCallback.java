package com.ua.dalnelia.ui;

/**
 * Told each time a {@link TimedEventController} interval runs out.
 */
public interface TimedEventCallback {
    void timerEventTriggered();
}
