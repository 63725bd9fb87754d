/*
 * Background task that deletes the device row whose address is the first execute argument, and
 * returns the number of rows removed. It returns -1 when the address is null or no writable
 * database can be opened. It returns 0 when nothing matched or the delete call threw.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.os.Looper;

import com.ua.dalnelia.DeviceLog;

public final class DeleteDeviceTask extends AsyncTask<String, Void, Integer> {
    public final DeviceStore databaseHolder;

    public DeleteDeviceTask(DeviceStore databaseHolder, String address) {
        this.databaseHolder = databaseHolder;
    }

    @Override
    public final Integer doInBackground(String... params) {
        DeviceStore store = this.databaseHolder;
        int deleted = 0;
        String address = params[0];
        int result;
        // Locking the store serializes deletes that share it; the main-thread check runs inside
        // the lock and throws before any database work starts.
        synchronized (store) {
            if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
                throw new RuntimeException("Can not be executed on the main thread.");
            }
            result = -1;
            if (address == null) {
                DeviceLog.error("%s Cannot delete device without address", "u83");
            } else {
                SQLiteDatabase db;
                try {
                    db = store.openHelper.getWritableDatabase();
                } catch (SQLiteException e) {
                    DeviceLog.error("u83".concat(" Could not get Writable Database"), e);
                    return result;
                }
                // A match count of zero is only logged, and the transaction is still committed.
                db.beginTransaction();
                try {
                    deleted = db.delete("device", "address = ?", new String[]{address});
                    if (deleted == 0) {
                        DeviceLog.warn("%s failed to delete device %s may not be in database", "u83", address);
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    // On this path setTransactionSuccessful was skipped, so endTransaction rolls
                    // the delete back; if delete itself threw, deleted stays 0.
                    DeviceLog.error("Error deleting device with address: " + address + " from device table", "u83");
                } finally {
                    // The database is closed after every delete.
                    if (db.isOpen()) {
                        // endTransaction and close run only on a handle that is still open; a
                        // handle that is already closed is logged instead.
                        db.endTransaction();
                        db.close();
                    } else {
                        DeviceLog.error("Device DB already closed after delete blocking", "u83");
                    }
                }
                result = deleted;
            }
        }
        return result;
    }

    @Override
    public final void onPostExecute(Integer result) {
        super.onPostExecute(result);
    }
}
