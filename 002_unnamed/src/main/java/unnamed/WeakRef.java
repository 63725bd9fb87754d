/*
 * Pairs a SubscriptionOwner with an int index, both fixed at construction.
 */
package unnamed;

public class WeakRef {
    public final SubscriptionOwner key;
    public final int index;

    public WeakRef(SubscriptionOwner key, int index) {
        this.key = key;
        this.index = index;
    }
}
