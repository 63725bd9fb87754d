package unnamed;

import com.ua.zenvenix.remoteconnection.RemoteConnectionType;

/**
 * What the connection intro screen tells the screen that holds it.
 */
public interface ConnectIntroCallback {
    void onInit();

    void onConnectClicked(RemoteConnectionType remoteConnectionType);
}
