/*
 * Keeps the activity type list in SQLite. Each type is parceled into a blob keyed by its remote
 * id, and a metadata row records when the full list was marked cached plus the etag,
 * last-modified, due date and app version of its last refresh. storeList nulls the cached date, so
 * setCachedDate must follow it before isCached and getList report the list. Callers reach the
 * database through synchronized methods on this helper, and the unsynchronized overrides delegate
 * to them.
 */
package com.ua.zenvenix.activitytype;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;
import unnamed.ResourceDiskCache;

/**
 * The activity type list on disk: one row per activity type (kept as its parcel) and one metadata
 * row with the date the list was cached and the refresh state of its last download.
 */
public class ActivityTypeCache extends SQLiteOpenHelper implements ResourceDiskCache<ActivityType> {

    private static final String DATABASE_NAME = "activity_types.db";
    /**
     * A higher version makes SQLiteOpenHelper call onUpgrade, which drops both tables. Every
     * stored type and the refresh state are then lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_TYPES = "activity_type";
    private static final String TABLE_METADATA = "activity_type_metadata";

    public ActivityTypeCache(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // remote_id is UNIQUE, so insert's CONFLICT_REPLACE deletes the old row for that id and
        // adds a new one with a fresh AUTOINCREMENT _id. A replaced type therefore moves to the
        // end of getEntities' _id order. SQLite lets many NULL remote ids coexist, so those rows
        // never conflict.
        db.execSQL("CREATE TABLE " + TABLE_TYPES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, remote_id TEXT UNIQUE, data BLOB NOT NULL)");
        // The table has no key. writeMetadata keeps it at one row by updating every row and
        // inserting only when the update touched none.
        db.execSQL("CREATE TABLE " + TABLE_METADATA + " (cached_date INTEGER, etag TEXT, last_modified TEXT,"
                + " refresh_due_date INTEGER, validators_cached_date INTEGER, app_version TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TYPES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_METADATA);
        onCreate(db);
    }

    /** The metadata row, if any (cached_date, etag, last_modified, refresh_due_date, validators_cached_date, app_version). */
    public Cursor queryMetadata(SQLiteDatabase db) {
        // The "1" limit returns at most one row. The cursor belongs to the caller, who must close
        // it.
        return db.query(TABLE_METADATA, null, null, null, null, null, null, "1");
    }

    /** A list was stored and marked cached with {@link #setCachedDate(long)}. */
    public synchronized boolean isCached() {
        // False when no metadata row exists, and false after storeList until setCachedDate writes
        // a date.
        Cursor cursor = getReadableDatabase().query(TABLE_METADATA, new String[]{"cached_date"}, "cached_date IS NOT NULL", null, null, null, null);
        try {
            return cursor.moveToNext();
        } finally {
            cursor.close();
        }
    }

    public synchronized List<ActivityType> getEntities() {
        List<ActivityType> entities = new ArrayList<>();
        // Ordering by _id returns the types in insertion order; a replaced row counts as newly
        // inserted.
        Cursor cursor = getReadableDatabase().query(TABLE_TYPES, new String[]{"data"}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                entities.add(unmarshall(cursor.getBlob(0)));
            }
        } finally {
            cursor.close();
        }
        return entities;
    }

    /**
     * Replaces the stored activity types with the list's; with {@code keepExisting} the stored
     * ones that the list lacks stay. The cached date is cleared until it is set again.
     */
    public synchronized boolean storeList(EntityList list, boolean keepExisting) {
        if (list == null) {
            return false;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // The old rows are deleted inside the same transaction, so an exception during the
            // inserts rolls the delete back and the previous list stays.
            if (!keepExisting) {
                db.delete(TABLE_TYPES, null, null);
            }
            for (Object entity : list.getAll()) {
                // A non-ActivityType entry makes the cast throw ClassCastException. That
                // RuntimeException is caught below, the transaction ends unsuccessful and nothing
                // is kept.
                insert(db, (ActivityType) entity);
            }
            ContentValues values = new ContentValues();
            // This update affects no row when the metadata row does not exist yet, and isCached
            // stays false either way.
            values.putNull("cached_date");
            db.update(TABLE_METADATA, values, null, null);
            db.setTransactionSuccessful();
            return true;
        } catch (RuntimeException e) {
            Logger.error("Could not store the activity type list", e);
            return false;
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void setCachedDate(long cachedDate) {
        ContentValues values = new ContentValues();
        values.put("cached_date", cachedDate);
        writeMetadata(values);
    }

    /**
     * Returns false instead of throwing when the metadata write fails with a RuntimeException.
     */
    public synchronized boolean saveRefreshState(String etag, String lastModified, long refreshDueDate, long validatorsCachedDate, String appVersion) {
        ContentValues values = new ContentValues();
        values.put("etag", etag);
        values.put("last_modified", lastModified);
        values.put("refresh_due_date", refreshDueDate);
        values.put("validators_cached_date", validatorsCachedDate);
        values.put("app_version", appVersion);
        try {
            writeMetadata(values);
            return true;
        } catch (RuntimeException e) {
            Logger.error("Could not store the activity type refresh state", e);
            return false;
        }
    }

    public synchronized void clear() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_TYPES, null, null);
        db.delete(TABLE_METADATA, null, null);
    }

    @Override
    public synchronized Resource fetch(Reference reference) {
        Cursor cursor = getReadableDatabase().query(TABLE_TYPES, new String[]{"data"}, "remote_id = ?", new String[]{reference.getId()}, null, null, null);
        try {
            // Null when no stored row has the reference's id.
            return cursor.moveToNext() ? unmarshall(cursor.getBlob(0)) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public synchronized void save(Resource resource) {
        insert(getWritableDatabase(), (ActivityType) resource);
    }

    @Override
    public void update(Resource resource) {
        save(resource);
    }

    @Override
    public synchronized void delete(Reference reference) {
        getWritableDatabase().delete(TABLE_TYPES, "remote_id = ?", new String[]{reference.getId()});
    }

    @Override
    public void evict(Reference reference) {
        delete(reference);
    }

    @Override
    public void remove(Resource resource) {
        delete(resource.getRef());
    }

    @Override
    public synchronized long resolveId(Reference reference) {
        Cursor cursor = getReadableDatabase().query(TABLE_TYPES, new String[]{"_id"}, "remote_id = ?", new String[]{reference.getId()}, null, null, null);
        try {
            // -1 when no row has the reference's id.
            return cursor.moveToNext() ? cursor.getLong(0) : -1L;
        } finally {
            cursor.close();
        }
    }

    @Override
    public long idOf(Resource resource) {
        return resolveId(resource.getRef());
    }

    @Override
    public synchronized void bindId(long id, Resource resource) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        // Moves the row for the resource's remote id to the given local _id. An _id already held
        // by another row breaks the primary key, and SQLite rejects the update.
        getWritableDatabase().update(TABLE_TYPES, values, "remote_id = ?", new String[]{resource.getRef().getId()});
    }

    @Override
    public EntityList getList(EntityListRef entityListRef) {
        // Null until setCachedDate has run after the last storeList. The list ref is not used, and
        // the whole table comes back in _id order.
        return isCached() ? new AllActivityTypesList(getEntities()) : null;
    }

    @Override
    public void saveList(EntityListRef entityListRef, EntityList entityList, boolean keepExisting) {
        storeList(entityList, keepExisting);
    }

    private void writeMetadata(ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        // update returns the number of rows changed, and 0 means the table is still empty.
        if (db.update(TABLE_METADATA, values, null, null) == 0) {
            db.insertOrThrow(TABLE_METADATA, null, values);
        }
    }

    private static void insert(SQLiteDatabase db, ActivityType activityType) {
        Parcel parcel = Parcel.obtain();
        try {
            // writeParcelable writes the class name ahead of the data, which lets unmarshall
            // rebuild the object with readParcelable. The cast needs the ActivityType to be
            // Parcelable.
            parcel.writeParcelable((Parcelable) activityType, 0);
            ContentValues values = new ContentValues();
            // A type with no ref is stored with a NULL remote_id. fetch, resolveId and delete,
            // which all match on remote_id, cannot find it.
            values.put("remote_id", activityType.getRef() == null ? null : activityType.getRef().getId());
            values.put("data", parcel.marshall());
            db.insertWithOnConflict(TABLE_TYPES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            parcel.recycle();
        }
    }

    private static ActivityType unmarshall(byte[] data) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            // unmarshall leaves the read position at the end of the data, so it must go back to 0
            // before reading.
            parcel.setDataPosition(0);
            return parcel.readParcelable(ActivityTypeImpl.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
