/*
 * Callbacks for initialization and for a connect click with a given connection type.
 */
package unnamed;

import com.ua.zenvenix.remoteconnection.RemoteConnectionType;

public interface RemoteConnectionListener {
    void onConnectClicked(RemoteConnectionType remoteConnectionType);

    void onInit();
}
