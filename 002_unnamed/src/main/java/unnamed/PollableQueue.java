/*
 * Minimal queue contract: offer, poll, clear and an emptiness check.
 */
package unnamed;

public interface PollableQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object e);

    Object poll();
}
