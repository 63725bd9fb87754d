/*
 * Location source that never delivers a location: subscribe and unsubscribe ignore their callback,
 * it never reports subscribers, and the last location is null.
 */
package unnamed;

import android.location.Location;

import kotlin.Unit;

// A no-op location source that does nothing.
public final class NoOpLocationSource implements LocationSource2 {

    @Override
    public boolean getHasSubscribers() { return false; }

    public void subscribe(LocationListener2 callback) { /* no-op */ }

    public void unsubscribe(LocationListener2 callback) { /* no-op */ }

    @Override
    public Object start(Continuation2<? super Boolean> continuation) {
        // Returns FALSE at once without suspending, so start always reports false.
        return Boolean.FALSE;
    }

    @Override
    public Object stop(Continuation2<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Location getLastLocation() { return null; }

    /**
     * The untyped overloads cast to LocationListener2, so any other argument type throws
     * ClassCastException.
     */
    @Override public void subscribe(Object callback) {
        subscribe(((LocationListener2)callback));
    }

    @Override public void unsubscribe(Object callback) {
        unsubscribe(((LocationListener2)callback));
    }
}
