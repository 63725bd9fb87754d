/*
 * Supplies Room's database plumbing for the activity feed. createOpenHelper wires a
 * RoomOpenHelper, fed by RoomSchemaDelegate's hashes, into the SQLite open helper factory from the
 * configuration. The delegate's onOpen calls back into internalInitInvalidationTracker, which
 * stores the opened database before Room's tracker starts. The tracker watches feed_story and
 * feed_tab, the same two tables that clearAllTables empties. No type converters, auto-migration
 * specs or auto-migrations are declared, so those three getters return empty collections.
 */
package com.pelritor.activityfeed.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.RoomSchemaDelegate;

/**
 * Room's generated implementation of {@link ActivityFeedDatabase}, written by hand (no annotation
 * processing here). Its DAOs and entities are not in the tree; the schema is RoomSchemaDelegate's
 * feed branch.
 */
public final class ActivityFeedDatabase_Impl extends ActivityFeedDatabase {

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The schema is created, migrated and validated by the feed branch of RoomSchemaDelegate.
        final RoomSchemaDelegate _delegate = new RoomSchemaDelegate(this);
        // On open, RoomOpenHelper compares the delegate's identity hash with the one stored in
        // room_master_table, and it also accepts the legacy hash as a match.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, _delegate, _delegate.identityHash, _delegate.legacyHash);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        // The helper is named after config.name, which is activity_feed.db when the database is
        // built through ActivityFeedDatabase.create.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /** Called by RoomSchemaDelegate.onOpen, which lives in another package. */
    @Override
    public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
        // Sets Room's protected mDatabase field before the tracker initialises, so any code that
        // reads mDatabase from then on finds the opened database.
        mDatabase = db;
        super.internalInitInvalidationTracker(db);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the database has no FTS shadow tables and no views, so the
        // tracker follows only the two named tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "feed_story", "feed_tab");
    }

    @Override
    public void clearAllTables() {
        // This throws on the main thread unless main-thread queries were allowed;
        // ClearActivityFeedUseCase calls it from Dispatchers.IO.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables end up empty or neither
            // does.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `feed_story`");
            _db.execSQL("DELETE FROM `feed_tab`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, the checkpoint writes the WAL contents into the main
            // database file, so the VACUUM that follows shrinks a file that holds everything.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so if an enclosing transaction is still
            // open the rows are gone but the file is not shrunk.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new HashMap<>();
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }
}
