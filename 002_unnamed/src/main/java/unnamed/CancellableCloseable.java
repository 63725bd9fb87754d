/*
 * Routes both cancel and close to one handler, tagging each call with code 0 or 1.
 */
package unnamed;

import kotlin.Unit;

public final class CancellableCloseable implements Closeable2 {
    public final CloseHandler handler;

    public CancellableCloseable(CloseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void cancel() {
        Object result = this.handler.call(this, 0, new Object[0]);
        // Throws on a null result; the cast below throws unless it is Unit.
        result.getClass();
        Unit unit = (Unit) result;
    }

    @Override
    public final void close() {
        Object result = this.handler.call(this, 1, new Object[0]);
        result.getClass();
        Unit unit = (Unit) result;
    }
}
