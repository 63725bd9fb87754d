package unnamed;

import com.ua.dalnelia.DeviceManager;

import io.uacf.core.interfaces.UacfClientEventsCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives an event name with an untyped attributes map.
 */
public interface EventTracker {
    void track(String eventName, Map attributes);

    /**
     * Opens a timed event under its name; attributes are added to it until it is finished.
     */
    static TimedEvent startEvent(String eventName) {
        TimedEvent event = new TimedEvent(eventName);
        synchronized (TimedEvent.OPEN) {
            TimedEvent.OPEN.put(eventName, event);
        }
        return event;
    }

    /**
     * Closes the event opened under the name, reports it with its attributes through the device
     * library's events callback (the app's analytics) and returns it, or null when none is open.
     */
    static TimedEvent finishEvent(String eventName) {
        TimedEvent event;
        synchronized (TimedEvent.OPEN) {
            event = TimedEvent.OPEN.remove(eventName);
        }
        UacfClientEventsCallback callback = DeviceManager.getUacfClientEventsCallback();
        if (event != null && callback != null) {
            callback.reportEvent(eventName, new HashMap<>(event.attributes));
        }
        return event;
    }

    /**
     * An event opened by {@link #startEvent}: its name and attributes.
     */
    final class TimedEvent {
        static final Map<String, TimedEvent> OPEN = new HashMap<>();

        public final String name;
        public final Map<String, String> attributes = new HashMap<>();

        TimedEvent(String name) {
            this.name = name;
        }

        /** The value comes first, then its key (the callers' order). */
        public TimedEvent addAttribute(String value, String key) {
            attributes.put(key, value);
            return this;
        }
    }
}
