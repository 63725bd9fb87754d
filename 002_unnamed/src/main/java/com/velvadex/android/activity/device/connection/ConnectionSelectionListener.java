/*
 * Receives a selection from the connection list through one callback for each kind of source: a
 * hardware sensor, either health platform, or a remote connection type together with its
 * connection.
 */
package com.velvadex.android.activity.device.connection;

import com.ua.zenvenix.remoteconnection.RemoteConnection;
import com.ua.zenvenix.remoteconnection.RemoteConnectionType;

public interface ConnectionSelectionListener {
    void onHwSensorSelected(ConnectionAdapter.HwSensorItem hwSensorItem);
    void onSHealthSelected();
    void onHealthConnectSelected();
    void onRemoteConnectionTypeSelected(RemoteConnectionType remoteConnectionType, RemoteConnection remoteConnection);
}
