/*
 * Keeps workouts locally in one SQLite table behind the ResourceDiskCache interface. Every write
 * serializes the workout as WorkoutImpl JSON with the workout Gson and upserts it under its href
 * with any query stripped, so the same workout fetched with different query strings shares one
 * row. Fetch, delete and id lookup use that same key. Each row carries a pending flag:
 * storePending sets it, while store, save, update and saveList clear it. The methods that touch
 * the database synchronize on the instance, so one helper can be shared across threads.
 */
package com.ua.zenvenix.workout;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import unnamed.ResourceDiskCache;

/**
 * The SDK's local copy of workouts: one row a workout, keyed by its href, holding its JSON and
 * whether it still waits to be sent (pending). Lists are not kept.
 */
public class WorkoutDatabase extends SQLiteOpenHelper implements ResourceDiskCache<Workout> {

    private static final String DATABASE_NAME = "uasdk_workout.db";
    /**
     * Raising this number makes onUpgrade run, which drops every stored row.
     */
    private static final int VERSION = 1;
    private static final String TABLE = "workout";

    private final Gson gson = ApiGsonFactory.createWorkoutGson();

    public WorkoutDatabase(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, href TEXT UNIQUE, "
                + "json TEXT NOT NULL, pending INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade keeps no data: every row, pending ones included, is discarded and the table
        // is recreated empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Keeps the workout as waiting to be sent.
     */
    public void storePending(Workout workout) {
        write(workout, true);
    }

    /**
     * Keeps the workout as the service has it.
     */
    public void store(Workout workout) {
        write(workout, false);
    }

    private synchronized void write(Resource workout, boolean pending) {
        String href = hrefOf(workout);
        // A workout whose ref or href is null is silently not stored.
        if (href == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("href", href);
        values.put("json", gson.toJson(workout, WorkoutImpl.class));
        values.put("pending", pending ? 1 : 0);
        // On an href conflict SQLite deletes the existing row and inserts a new one, so the row's
        // _id changes. Ids returned by resolveId before a rewrite no longer match.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static String hrefOf(Resource resource) {
        return resource == null ? null : keyOf(resource.getRef());
    }

    /**
     * The href without its query, so that an expanded ref finds the same row.
     */
    private static String keyOf(Reference reference) {
        if (reference == null || reference.getHref() == null) {
            return null;
        }
        String href = reference.getHref();
        int query = href.indexOf('?');
        // Cuts the href at the first '?'. For example, "/workout/42/?field_set=time_series"
        // becomes "/workout/42/", and an href without '?' is returned unchanged.
        return query < 0 ? href : href.substring(0, query);
    }

    @Override
    public synchronized void bindId(long id, Resource t) {
        ContentValues values = new ContentValues();
        values.put("href", hrefOf(t));
        values.put("json", gson.toJson(t, WorkoutImpl.class));
        // Overwrites the href and JSON of row id but leaves its pending flag as it was.
        getWritableDatabase().update(TABLE, values, "_id = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public synchronized Resource fetch(Reference reference) {
        String key = keyOf(reference);
        if (key == null) {
            return null;
        }
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"json"}, "href = ?",
                new String[]{key}, null, null, null)) {
            // href is UNIQUE, so at most one row can match; with no match the result is null.
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), WorkoutImpl.class) : null;
        }
    }

    @Override
    public synchronized void delete(Reference reference) {
        String key = keyOf(reference);
        if (key != null) {
            getWritableDatabase().delete(TABLE, "href = ?", new String[]{key});
        }
    }

    @Override
    public long idOf(Resource t) {
        return t == null ? -1 : resolveId(t.getRef());
    }

    @Override
    public void evict(Reference reference) {
        delete(reference);
    }

    @Override
    public void save(Resource t) {
        write(t, false);
    }

    @Override
    public EntityList getList(EntityListRef entityListRef) {
        // Lists are never cached, so every list lookup here misses.
        return null;
    }

    @Override
    public void saveList(EntityListRef entityListRef, EntityList entityList, boolean z) {
        // Only the list's entities are written, each as not pending; the list reference and the
        // flag play no part.
        for (int i = 0; i < entityList.getSize(); i++) {
            write((Resource) entityList.get(i), false);
        }
    }

    @Override
    public void remove(Resource t) {
        delete(t == null ? null : t.getRef());
    }

    @Override
    public synchronized long resolveId(Reference reference) {
        String key = keyOf(reference);
        if (key == null) {
            return -1;
        }
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"_id"}, "href = ?",
                new String[]{key}, null, null, null)) {
            // -1 means no row, the same result as a reference without an href.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    @Override
    public void update(Resource t) {
        write(t, false);
    }
}
