/*
 * Sends code 2 to the host's event sink only when the host is ready; otherwise it does nothing.
 */
package unnamed;

public final class StatePublisher {
    public final StateHost owner;

    public StatePublisher(StateHost host) {
        this.owner = host;
    }

    public final void publishIfReady() {
        final StateHost host = this.owner;
        if (host.ready) {
            host.eventSink.send(2);
        }
    }
}
