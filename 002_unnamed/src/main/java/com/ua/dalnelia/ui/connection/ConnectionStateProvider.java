package com.ua.dalnelia.ui.connection;

import androidx.lifecycle.LiveData;

import com.ua.dalnelia.ConnectionState;

/**
 * Tells the shoe screens the connection state of a device; the app hands its implementation to
 * AtlasUiManager.
 */
public interface ConnectionStateProvider {

    /**
     * The connection state of the device with this address, updated as it changes.
     */
    LiveData<ConnectionState> connectionState(String deviceAddress);
}
