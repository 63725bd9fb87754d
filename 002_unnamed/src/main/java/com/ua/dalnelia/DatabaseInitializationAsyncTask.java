/*
 * Reads the device list from DeviceConfigurationDatabase on AsyncTask's background thread.
 * onPostExecute then passes the list to the callback on the main thread. setCallback returns the
 * task, so the call can be chained before execute.
 */
package com.ua.dalnelia;

import android.os.AsyncTask;

import com.ua.dalnelia.core.database.DeviceConfigurationDatabase;
import com.ua.dalnelia.core.database.DeviceSpec;

import java.util.List;

public class DatabaseInitializationAsyncTask extends AsyncTask<Void, Void, List<DeviceSpec>> {

    private DeviceConfigurationDatabase database;
    private DatabaseInitializationCallback callback;

    public DatabaseInitializationAsyncTask(DeviceConfigurationDatabase database) {
        this.database = database;
    }

    @Override
    protected List<DeviceSpec> doInBackground(Void... params) {
        return database.getDevices();
    }

    @Override
    protected void onPostExecute(List<DeviceSpec> deviceSpecs) {
        // Set a callback before the task completes, because it is used here without a check.
        callback.onDatabaseInitialized(deviceSpecs);
    }

    public DatabaseInitializationAsyncTask setCallback(DatabaseInitializationCallback callback) {
        this.callback = callback;
        return this;
    }
}
