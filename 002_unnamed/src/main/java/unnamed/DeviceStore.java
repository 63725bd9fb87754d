/*
 * Keeps known devices in an SQLite table named device and in an in-memory map keyed by address.
 * loadDevices builds its SELECT with buildSelectQuery, runs it and turns the rows into
 * StoredDevice objects through readDevices. ensureDeviceCache fills devicesByAddress from that
 * load once. rememberDevice updates the map before starting an InsertDeviceTask. The helper's
 * database version decides whether serialNumber is read or written, since that column exists only
 * from version 4.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import com.ua.dalnelia.DeviceLog;

public final class DeviceStore {
    private static final String[] deviceColumns = {"name", "address", "platform", "serialNumber"};
    public final DeviceSdkDatabaseHelper openHelper;
    public LinkedHashMap devicesByAddress;
    
    public DeviceStore(DeviceSdkDatabaseHelper databaseHelper) {
        this.openHelper = databaseHelper;
    }
    
    /**
     * Example: version 4 or later gives "SELECT name, address, platform, serialNumber ". An older
     * version drops the trailing comma at the fourth column and stops, giving "SELECT name,
     * address, platform ".
     */
    public final synchronized StringBuilder buildSelectQuery() {
        StringBuilder builder = new StringBuilder("SELECT ");
        
        for (int i = 0; i < 4; i++) {
            if (i == 3 && openHelper.getVersion() < 4) {
                // the fourth column is missing before database version 4
                builder.deleteCharAt(builder.lastIndexOf(","));
                return builder;
            }
            builder.append(deviceColumns[i]);
            if (i < 3) {
                builder.append(",");
            }
            builder.append(" ");
        }
        return builder;
    }
    
    /**
     * Null strings are stored with putNull; below version 4 serialNumber is left out entirely.
     */
    public final ContentValues buildDeviceValues(int platform, String name, String address, String serialNumber) {
        ContentValues values = new ContentValues();
        if (name == null) {
            values.putNull("name");
        } else {
            values.put("name", name);
        }
        if (address == null) {
            values.putNull("address");
        } else {
            values.put("address", address);
        }
        values.put("platform", platform);
        
        // Databases before version 4 have no serial number column
        if (openHelper.getVersion() >= 4) {
            if (serialNumber == null) {
                values.putNull("serialNumber");
            } else {
                values.put("serialNumber", serialNumber);
            }
        }
        return values;
    }
    

    /**
     * Columns are read by position in select order, and a null platform becomes 0. With no rows
     * the shared immutable empty list is returned, so callers must not add to the result. The
     * cursor is closed here.
     */
    public final synchronized List readDevices(Cursor cursor) {
        List devices = Collections.EMPTY_LIST;
        while (cursor.moveToNext()) {
            String name = cursor.isNull(0) ? null : cursor.getString(0);
            String address = cursor.isNull(1) ? null : cursor.getString(1);
            Integer platform = cursor.isNull(2) ? null : cursor.getInt(2);
            String serialNumber = cursor.isNull(3) ? null : cursor.getString(3);
            StoredDevice device = new StoredDevice(name, address, platform != null ? platform : 0, serialNumber);
            if (devices == Collections.EMPTY_LIST) {
                devices = new ArrayList();
            }
            devices.add(device);
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return devices;
    }

    public final void ensureDeviceCache() {
        synchronized (this) {
            if (devicesByAddress != null) {
                return;
            }
            synchronized (this) {
                // The map is set before loading, so a failed or empty load leaves an empty map
                // that is never reloaded. Duplicate addresses keep the last row's device.
                devicesByAddress = new LinkedHashMap();
            }
            Iterator iterator = loadDevices().iterator();
            while (iterator.hasNext()) {
                StoredDevice device = (StoredDevice) iterator.next();
                devicesByAddress.put(device.address, device);
            }
        }
    }

    /**
     * A device without an address is only logged; it is neither cached nor passed to the insert
     * task.
     */
    public final void rememberDevice(StoredDevice device) {
        if (device.address == null) {
            DeviceLog.warn("Cannot remember device without address");
            return;
        }
        synchronized (this) {
            ensureDeviceCache();
            devicesByAddress.put(device.address, device);
        }
        (new InsertDeviceTask(this, device)).execute(new Void[0]);
    }
    
    public final List loadDevices() {
        Cursor cursor = null;
        SQLiteDatabase readableDatabase = null;
        try {
            readableDatabase = openHelper.getReadableDatabase();
        } catch (SQLiteException e) {
            // If the database cannot be opened the empty list is returned, which also leaves the
            // cache empty.
            DeviceLog.error("Could Not Get Readable Database");
            return Collections.EMPTY_LIST;
        }
        try {
            cursor = readableDatabase.rawQuery(buildSelectQuery().append("FROM device").toString(), null);
            return cursor != null ? readDevices(cursor) : Collections.EMPTY_LIST;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // The database is closed after every query, whether reading succeeded or not.
            readableDatabase.close();
        }
    }
}
