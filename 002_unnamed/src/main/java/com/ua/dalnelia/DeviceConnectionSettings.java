package com.ua.dalnelia;

import android.content.Context;

import java.util.concurrent.Executor;

import unnamed.ConnectStrategy;
import unnamed.MenuActionHandler;

/**
 * What a device needs to make its connection: the context, the connect strategy, the first
 * callback, the executor the callbacks run on and the adapter that makes the GATT client.
 */
public class DeviceConnectionSettings {
    public Context context;
    public ConnectStrategy options;
    public DeviceCallback callback;
    public Executor executor;
    public MenuActionHandler connectionManager;

    public Context getContext() {
        return context;
    }

    public ConnectStrategy getConnectStrategy() {
        return options;
    }

    public DeviceCallback getDeviceCallback() {
        return callback;
    }

    public Executor getCallbackExecutor() {
        return executor;
    }

    public MenuActionHandler getProvider() {
        return connectionManager;
    }
}
