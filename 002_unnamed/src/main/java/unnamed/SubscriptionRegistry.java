/*
 * Tracks disposable entries by string key for a feed ad provider. disposeExcept disposes every
 * entry whose key is not in a given keep set and removes it from the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SubscriptionRegistry {
    public final FeedAdProvider owner;
    public final HashMap disposables;

    public final void disposeExcept(Set set) {
        set.getClass();
        Iterator iterator = this.disposables.entrySet().iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            next.getClass();
            Map.Entry entry = (Map.Entry) next;
            Object key = entry.getKey();
            key.getClass();
            String str = (String) key;
            Object value = entry.getValue();
            value.getClass();
            DisposableEntry disposable = (DisposableEntry) value;
            // Entries whose keys are in the set are kept untouched. Removal goes through the
            // iterator, which lets entries be dropped from the HashMap during the loop without a
            // ConcurrentModificationException.
            if (!set.contains(str)) {
                disposable.dispose();
                iterator.remove();
            }
        }
    }

    public SubscriptionRegistry(FeedAdProvider owner) {
        owner.getClass();
        this.owner = owner;
        this.disposables = new HashMap();
    }
}
