package unnamed;

/**
 * Receives the events the pending workout processor posts (processing begun and ended, workout
 * updated), on the main thread.
 */
public interface EventPostedListener {

    void eventPosted(Object event);
}
