package unnamed;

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
     * Closes the event opened under the name and returns it, or null when none is open.
     */
    static TimedEvent finishEvent(String eventName) {
        synchronized (TimedEvent.OPEN) {
            return TimedEvent.OPEN.remove(eventName);
        }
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

        public TimedEvent addAttribute(String key, String value) {
            attributes.put(key, value);
            return this;
        }
    }
}
