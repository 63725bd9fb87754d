/*
 * Saves one device as a row of the device table on an AsyncTask background thread. doInBackground
 * runs the synchronous insert and returns its outcome as a Boolean. That insert locks the
 * DeviceStore, throws on the main thread, and skips devices with no address. It then inserts or
 * replaces the row inside a transaction.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.os.Looper;

import com.ua.dalnelia.DeviceLog;

public final class InsertDeviceTask extends AsyncTask {

    public final DeviceStore helper;
    public final StoredDevice device;

    public InsertDeviceTask(DeviceStore helper, StoredDevice device) {

        super();

        this.helper = helper;
        this.device = device;
    }

    @Override
    public final Object doInBackground(Object[] params) {

        Void[] ignored = (Void[]) params;

        return Boolean.valueOf(this.rememberDeviceSynchronous());

    }

    @Override
    public final void onPostExecute(Object result) {

        Boolean success = (Boolean) result;

        super.onPostExecute(success);

    }

    private boolean rememberDeviceSynchronous() {

        // Locking on the store instance serializes this insert with any other task that locks the
        // same DeviceStore.
        synchronized(this.helper) {

            DeviceStore helper = this.helper;

            StoredDevice device = this.device;

            // Calling from the main looper throws rather than returning false, so it counts as a
            // caller error. A thread that has no looper passes the check.
            if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {

                throw new RuntimeException("Can not be executed on the main thread.");
            } else if (device.address == null) {
                DeviceLog.warn("Cannot remember device without address");
                return false;
            } else {

                boolean rememberDeviceSynchronous = false;

                SQLiteDatabase writableDatabase;

                // If the database cannot be opened, the method returns false before any
                // transaction starts, so nothing has to be ended or closed.
                try {
                    writableDatabase = helper.openHelper.getWritableDatabase();

                } catch (SQLiteException e) {

                    DeviceLog.error("u83".concat(" Could not get Writable Database"), e);
                    return false;
                }

                writableDatabase.beginTransaction();

                try {

                    String name = device.name;

                    String address = device.address;

                    ContentValues values = helper.buildDeviceValues(device.type, name, address, device.details);

                    // conflict algorithm 5 replaces an existing row
                    if (writableDatabase.insertWithOnConflict("device", null, values, 5) != -1L) {
                        writableDatabase.setTransactionSuccessful();
                        rememberDeviceSynchronous = true;
                    } else {
                        DeviceLog.log(" %s Unable to insert entry for %s", "u83", device.name);
                    }
                } finally {

                    // Runs on every path, including an exception from buildDeviceValues. Ending
                    // the transaction before closing means it commits or rolls back before the
                    // database is released.
                    writableDatabase.endTransaction();
                    writableDatabase.close();
                }

                return rememberDeviceSynchronous;
            }
        }
    }
}
