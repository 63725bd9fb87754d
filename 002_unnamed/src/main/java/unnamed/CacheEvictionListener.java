/*
 * Restarts tracked requests when connectivity comes back, holding the RequestHost monitor while it
 * walks a snapshot of the checker's request set. Each request that is neither complete nor cleared
 * is cleared first. It is then begun at once, or added to pendingRequests when the checker is
 * paused.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class CacheEvictionListener implements ConnectivityCallback {
    public final RequestHost lock;
    public final NetworkConnectivityChecker state;

    public CacheEvictionListener(RequestHost host, NetworkConnectivityChecker state) {
        this.lock = host;
        this.state = state;
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        // A false value does nothing; only a change to connected starts the restart pass.
        if (isConnected) {
            RequestHost monitor = this.lock;
            synchronized (monitor) {
                NetworkConnectivityChecker tracker = this.state;
                ArrayList<TrackedRequest> snapshot = (ArrayList<TrackedRequest>) DiffCalculator.snapshot((Set) tracker.requests);
                for (TrackedRequest request : snapshot) {
                    if (!request.isComplete() && !request.isCleared()) {
                        request.clear();
                        if (!tracker.paused) {
                            request.begin();
                        } else {
                            ((HashSet) tracker.pendingRequests).add(request);
                        }
                    }
                }
            }
        }
    }
}
