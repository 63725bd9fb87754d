/*
 * A LiveData that listens to other LiveData sources. addSource keeps one VersionChangeObserver per
 * source in observers. Sources are only observed while this object has active observers: onActive
 * subscribes every stored wrapper with observeForever, and onInactive unsubscribes each one again.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class MediatorLiveData extends DefaultWrapper {

    public final ObserverMap observers;

    public MediatorLiveData() {
        this.observers = new ObserverMap();
    }

    public MediatorLiveData(final Object o) {
        super(o);
        this.observers = new ObserverMap();
    }

    @Override
    public void onActive() {
        final Iterator iterator = this.observers.iterator();
        while (true) {
            final EntryIterator entryIterator = (EntryIterator) iterator;
            if (!entryIterator.hasNext()) {
                break;
            }
            final VersionChangeObserver versionChangeObserver = (VersionChangeObserver) ((Map.Entry) entryIterator.next()).getValue();
            versionChangeObserver.source.observeForever(versionChangeObserver);
        }
    }

    @Override
    public void onInactive() {
        final Iterator iterator = this.observers.iterator();
        while (true) {
            final EntryIterator entryIterator = (EntryIterator) iterator;
            if (!entryIterator.hasNext()) {
                break;
            }
            final VersionChangeObserver versionChangeObserver = (VersionChangeObserver) ((Map.Entry) entryIterator.next()).getValue();
            versionChangeObserver.source.removeObserver(versionChangeObserver);
        }
    }

    /**
     * A null source fails. Adding the same source again with the same observer does nothing, and
     * adding it with a different observer fails. A new source is subscribed at once only if this
     * object is already active; otherwise onActive subscribes it later.
     */
    public final void addSource(final LiveData liveData, final Observer observer) {
        if (liveData == null) {
            BindingFailures.fail("source cannot be null");
            return;
        }
        final VersionChangeObserver versionChangeObserver = new VersionChangeObserver(liveData, observer);
        // putIfAbsent keeps the first wrapper for a source, so a repeated call never replaces it
        // or subscribes twice.
        final VersionChangeObserver existing = (VersionChangeObserver) this.observers.putIfAbsent(liveData, versionChangeObserver);
        if (existing != null && existing.observer != observer) {
            Checks.failArgument("This source was already added with the different observer");
            return;
        }
        if (existing == null && this.hasActiveObservers()) {
            liveData.observeForever(versionChangeObserver);
        }
    }
}
