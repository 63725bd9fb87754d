package unnamed;

/**
 * The GATT connection state of one connection (BluetoothProfile: 0 disconnected, 1 connecting,
 * 2 connected, 3 disconnecting), its strategy and the attempts made since it last connected.
 * Readers lock on the tracker.
 */
public final class ConnectionStateTracker {
    public ConnectStrategy config;
    public int attemptCount;
    public int state;

    /**
     * Sets the state and answers it; a connected state starts the attempt count over.
     */
    public synchronized int updateState(int newState) {
        this.state = newState;
        if (newState == 2) {
            this.attemptCount = 0;
        }
        return newState;
    }

    public synchronized void setState(int newState) {
        this.state = newState;
    }

    public synchronized int nextAttempt() {
        return ++this.attemptCount;
    }
}
