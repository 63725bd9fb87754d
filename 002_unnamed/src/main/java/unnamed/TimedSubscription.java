/*
 * A Subscribable that also reports a start time as a long, alongside its subscriber management.
 */
package unnamed;

public interface TimedSubscription extends Subscribable {
    @Override // unnamed.Subscribable
    boolean getHasSubscribers();

    long getStartTime();

    @Override // unnamed.Subscribable
    void subscribe(Object obj);

    @Override // unnamed.Subscribable
    void unsubscribe(Object obj);
}
