/*
 * Closes a set of registrations once. The first close copies and empties the set, then unregisters
 * each handler from its registry and closes what unregister returns; later calls do nothing.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class RegistrationCloser implements AutoCloseable {

    public final LinkedHashSet registrations = new LinkedHashSet<CloseHandler>();
    public boolean closed;

    @Override
    public final void close() throws Exception {
        if (closed) return;
        this.closed = true;
        // Copying before clearing keeps the loop off the set while it is emptied.
        CloseHandler[] toClose = (CloseHandler[]) this.registrations.toArray(new CloseHandler[0]);
        this.registrations.clear();

        for (CloseHandler closeHandler : toClose) {
            closeHandler.registry
                    .unregister(closeHandler)
                    .close();
        }
    }
}
