package unnamed;

import java.util.Map;

/**
 * Receives an event name with an untyped attributes map.
 */
public interface EventTracker {
    void track(String eventName, Map attributes);
}
