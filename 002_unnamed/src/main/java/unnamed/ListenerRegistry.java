/*
 * Holds a listener list, a closed flag and a private lock object; a new registry starts with an
 * empty list and closed set to false.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerRegistry {
    public final ArrayList listeners;
    public boolean closed;
    public final Object lock;

    public ListenerRegistry(RegistryOwner registryOwner, ActivityInitializer activityInitializer) {
        Object obj = new Object();
        this.lock = obj;
        this.listeners = new ArrayList();
    }
}
