/*
 * Opens the device library's SQLite file at schema version 6 and brings older files up to it.
 * SQLiteOpenHelper calls onCreate for a new file and onUpgrade when the stored version is lower.
 * Both paths end in onCreate's CREATE TABLE IF NOT EXISTS statements, so the tables come out the
 * same either way.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The device library's database: the remembered devices (device), their discovered services
 * (devicedetail) and their pending action items (deviceactionitems), in the schema of version 6.
 * Versions before 4 had no serial number and are dropped and recreated, as their upgrades did.
 */
public final class DeviceSdkDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "device_sdk.db";
    public static final int VERSION = 6;

    public DeviceSdkDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    public int getVersion() {
        return VERSION;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS device (name TEXT, address TEXT PRIMARY KEY, platform INTEGER, serialNumber TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS devicedetail (deviceFk TEXT, name TEXT, manufacturerid TEXT, serviceuuid TEXT, overflowserviceid TEXT, solicitedserviceid TEXT, PRIMARY KEY (deviceFk,serviceuuid));");
        db.execSQL("CREATE TABLE IF NOT EXISTS deviceactionitems (address TEXT, domain TEXT, code INTEGER,PRIMARY KEY (address, domain, code));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // From versions 1 to 3 the device rows are lost. onCreate then makes all three tables and
        // leaves an existing deviceactionitems as it was.
        if (oldVersion < 4) {
            db.execSQL("DROP TABLE IF EXISTS device");
            db.execSQL("DROP TABLE IF EXISTS devicedetail");
            onCreate(db);
            return;
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS deviceactionitems (address TEXT, domain TEXT, code INTEGER,PRIMARY KEY (address, domain, code));");
        if (oldVersion < 6) {
            // From version 4 or 5 the old tables are renamed aside so onCreate can make them fresh
            // with the version 6 keys. Their rows are then copied over, with DISTINCT folding rows
            // that match in every column, and the old copies are dropped.
            db.execSQL("ALTER TABLE device RENAME TO device_previous");
            db.execSQL("ALTER TABLE devicedetail RENAME TO devicedetail_previous");
            onCreate(db);
            db.execSQL("INSERT INTO device SELECT DISTINCT name,address,platform,serialNumber FROM device_previous");
            db.execSQL("INSERT INTO devicedetail SELECT DISTINCT deviceFk,name,manufacturerid,serviceuuid,overflowserviceid,solicitedserviceid FROM devicedetail_previous");
            db.execSQL("DROP TABLE device_previous");
            db.execSQL("DROP TABLE devicedetail_previous");
        }
    }
}
