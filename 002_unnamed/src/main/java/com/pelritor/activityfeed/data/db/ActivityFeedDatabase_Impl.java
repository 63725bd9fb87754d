package com.pelritor.activityfeed.data.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The activity feed database's generated implementation. Its tables, DAOs and entities are not in
 * the tree; only the member that RoomSchemaDelegate's feed branch calls stands here.
 */
public abstract class ActivityFeedDatabase_Impl extends RoomDatabase {

    /** Called by RoomSchemaDelegate.onOpen, which lives in another package. */
    @Override
    public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        super.internalInitInvalidationTracker(db);
    }
}
