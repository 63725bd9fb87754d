/*
 * Key-value store whose keys, getValue and close calls each forward to the close handler's
 * dispatch, passing this store, a numeric selector and an argument array, and then cast the reply.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;

public final class DelegatingStore implements KeyValueStore, ErrorSink {
    public final CloseHandler proxy;

    public DelegatingStore(final CloseHandler closeHandler) {
        this.proxy = closeHandler;
    }

    @Override
    public final Set keys() {
        // The selectors are 3 for keys, 1 for getValue and 2 for close; a reply of the wrong type
        // throws ClassCastException.
        Object inv = this.proxy.dispatch(this, 3, new Object[0]);
        return (Set) inv;
    }

    @Override
    public final StoreValue getValue(String key) {
        Object[] args = new Object[]{key};
        StoreValue inv = (StoreValue) this.proxy.dispatch(this, 1, args);
        return inv;
    }

    @Override
    public final void close() {
        Object inv = this.proxy.dispatch(this, 2, new Object[0]);
        Unit result = (Unit) inv;
    }
}
