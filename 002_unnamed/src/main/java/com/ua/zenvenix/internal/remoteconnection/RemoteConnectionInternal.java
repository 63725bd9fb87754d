package com.ua.zenvenix.internal.remoteconnection;

import com.ua.zenvenix.remoteconnection.RemoteConnection;

/**
 * Represents an internal interface to a remote connection object.
 */
public interface RemoteConnectionInternal extends RemoteConnection {

}
