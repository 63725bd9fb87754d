/*
 * Repository for attachment compositions that keeps them in the local database and hands them to
 * the remote store inherited from ResourceRepository. saveComposition replaces whatever is stored
 * for a workout with the given composition. fetchComposition later reads the newest stored
 * composition back for sending. Both methods reach the database through the shared
 * AttachmentCompositionDatabase instance.
 */
package com.ua.zenvenix.activitystory.attachmentcomposition;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;

import unnamed.ActivityStoryMapper;
import unnamed.ActivityStoryObserver;
import unnamed.ActivityTypeException;
import unnamed.AttachmentComposer;
import unnamed.ResourceRepository;
import unnamed.ResourceDiskCache;
import unnamed.ResourceStore;

public class AttachmentCompositionStore extends ResourceRepository<AttachmentComposition> implements AttachmentComposer {

    public AttachmentCompositionStore(ActivityStoryMapper mapper,
                                      ResourceStore store,
                                      ResourceDiskCache<AttachmentComposition> defaultStore,
                                      ActivityStoryObserver<AttachmentComposition> observer,
                                      ExecutorService service) {
        super(mapper, store, defaultStore, observer, service);
    }

    /**
     * Posts the composition stored for workoutRef to the web API. Nothing is delivered when no
     * composition is stored for workoutRef.
     */
    public void fetchComposition(Context context, String workoutRef, String workoutId) throws ActivityTypeException {
        final AttachmentCompositionDatabase db = AttachmentCompositionDatabase.getInstance(context);
        AttachmentComposition composition = db.loadComposition(workoutRef, workoutId);
        if (composition != null) {
            remoteStore.create(composition);
        }
    }

    public void saveComposition(Context context, AttachmentComposition composition, String workoutRef) {
        // The workout reference passed in overrides any value already on the composition and
        // becomes the key it is stored under.
        composition.setWorkoutRef(workoutRef);
        final AttachmentCompositionDatabase db = AttachmentCompositionDatabase.getInstance(context);
        final SQLiteDatabase sqldb = db.getWritableDatabase();
        // The delete and the inserts run in one transaction. If any step throws, endTransaction
        // rolls back because setTransactionSuccessful was never reached, and the previous
        // composition stays intact.
        sqldb.beginTransaction();
        try {
            AttachmentCompositionDatabase.deleteByWorkout(sqldb, composition.getWorkoutRef());
            ContentValues contentValues = new ContentValues();
            contentValues.put("composition_index", 0);
            contentValues.put("composition_workout", composition.getWorkoutRef());
            // insert returns the new row id, and each layer row stores it in entity_id; the loader
            // later finds the layers through that id.
            int entityId = (int) sqldb.insert("attachment_composition_entity", null, contentValues);
            for (AttachmentCompositionLayer layer : composition.layers) {
                contentValues = new ContentValues();
                contentValues.put("layer_type", layer.getType().toString());
                contentValues.put("layer_key", layer.key.toString());
                // Values are joined by their enum names: for example, [DISTANCE, CALORIES] becomes
                // "DISTANCE,CALORIES", the form the loader splits on commas.
                contentValues.put("layer_values", TextUtils.join(",", layer.getValues()));
                contentValues.put("entity_id", entityId);
                sqldb.insert("attachment_layer_entity", null, contentValues);
            }
            sqldb.setTransactionSuccessful();
        } finally {
            sqldb.endTransaction();
        }
    }
}
