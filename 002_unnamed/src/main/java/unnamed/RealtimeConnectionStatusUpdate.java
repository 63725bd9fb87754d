package unnamed;

/**
 * ApiRequest carrying a single SessionPayload.
 */
public final class RealtimeConnectionStatusUpdate extends ApiRequest {
    public final SessionPayload connectionStatus;

    public RealtimeConnectionStatusUpdate(SessionPayload connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RealtimeConnectionStatusUpdate) {
                RealtimeConnectionStatusUpdate other = (RealtimeConnectionStatusUpdate) obj;
                // Payloads are compared by reference, so two equal but distinct payload objects
                // make the requests unequal. hashCode still delegates to the payload.
                if (this.connectionStatus == other.connectionStatus) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the request was built with a null payload.
        return this.connectionStatus.hashCode();
    }

    @Override
    public final String toString() {
        return "RealtimeConnectionStatusUpdate(connectionStatus=" + this.connectionStatus + ")";
    }
}
