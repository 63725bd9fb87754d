package com.ua.dalnelia.ui.connection;

/**
 * Tells the shoe screens the connection state of a device; the app hands its implementation to
 * AtlasUiManager.
 */
public interface ConnectionStateProvider {
}
