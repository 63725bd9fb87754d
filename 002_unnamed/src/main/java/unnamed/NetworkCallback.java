/*
 * One ConnectivityManager callback whose kind selects both the target type and the reaction. Kind
 * 0 marks a network state holder online or offline and launches work on availability. Kind 1 sets
 * a connection state to CONNECTED or DISCONNECTED, and kind 2 re-reads connectivity on loss and on
 * capability changes. Kind 3 forwards to a lifecycle dispatcher, and kind 4 posts events to the
 * main handler. The target is cast for each kind, so it must match.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
    public final byte kind;
    /**
     * For kinds 0 to 3 the target is a Constraints, NetworkMonitor, NetworkStateReceiver or
     * LifecycleDispatcher; the posting kinds hand this callback to the runnable instead.
     */
    public final Object target;

    public NetworkCallback(byte b, Object obj) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                network.getClass();
                FilterPredicate bucketId = ((Constraints) this.target).listener;
                // With no listener the event is dropped.
                if (bucketId != null) {
                    NetworkStateHolder networkStateHolder = (NetworkStateHolder) bucketId.owner;
                    networkStateHolder.logger.log("AndroidNetworkListener, onNetworkAvailable.");
                    networkStateHolder.state.offline = Boolean.FALSE;
                    // After clearing offline, a coroutine is launched on the holder's scope and
                    // dispatcher.
                    CoroutineLaunchers.launch(networkStateHolder.scope, networkStateHolder.dispatcher, null, new NimbusInitBlock((byte) 1, null, networkStateHolder), 2);
                }
                break;
            case 1: {
                network.getClass();
                MutableStateHolder cursor = (MutableStateHolder) ((NetworkMonitor) this.target).connectionState;
                Object bucket;
                // Retries until compareAndSet succeeds, so a concurrent change cannot be
                // overwritten by a stale read. The old value itself is never used.
                do {
                    bucket = cursor.getValue();
                } while (!cursor.compareAndSet(bucket, SessionPayload.CONNECTED));
                break;
            }
            case 2:
            default:
                // Kind 2 and any kind above 4 leave availability to the base class.
                super.onAvailable(network);
                break;
            case 3:
                ((LifecycleDispatcher) this.target).onNetworkChanged(network, true);
                break;
            case 4:
                // The event is handed to the main thread handler instead of running on the
                // callback thread.
                DiffCalculator.mainHandler().post(new NetworkEventRunnable(this, true));
                break;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                network.getClass();
                FilterPredicate bucketId = ((Constraints) this.target).listener;
                if (bucketId != null) {
                    NetworkStateHolder networkStateHolder = (NetworkStateHolder) bucketId.owner;
                    networkStateHolder.logger.log("AndroidNetworkListener, onNetworkUnavailable.");
                    networkStateHolder.state.offline = Boolean.TRUE;
                }
                break;
            case 1: {
                network.getClass();
                MutableStateHolder cursor = (MutableStateHolder) ((NetworkMonitor) this.target).connectionState;
                Object bucket;
                do {
                    bucket = cursor.getValue();
                } while (!cursor.compareAndSet(bucket, SessionPayload.DISCONNECTED));
                break;
            }
            case 2:
                network.getClass();
                LogWriter.get().debug(NetworkStateTracker.TAG, "Network connection lost");
                NetworkStateReceiver receiver = (NetworkStateReceiver) this.target;
                // State is re-read from the ConnectivityManager instead of being derived from the
                // lost network.
                receiver.setState(NetworkStateTracker.readState(receiver.connectivityManager));
                break;
            case 3:
                ((LifecycleDispatcher) this.target).onNetworkChanged(network, false);
                break;
            // Every kind above 3 posts the lost event, while onAvailable posts only for kind 4.
            default:
                DiffCalculator.mainHandler().post(new NetworkEventRunnable(this, false));
                break;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Only kind 2 reacts to capability changes. Every other kind defers to the base class.
        switch (this.kind) {
            case 2:
                network.getClass();
                networkCapabilities.getClass();
                LogWriter.get().debug(NetworkStateTracker.TAG, "Network capabilities changed: " + networkCapabilities);
                NetworkStateReceiver receiver = (NetworkStateReceiver) this.target;
                receiver.setState(NetworkStateTracker.readState(receiver.connectivityManager));
                break;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                break;
        }
    }
}
