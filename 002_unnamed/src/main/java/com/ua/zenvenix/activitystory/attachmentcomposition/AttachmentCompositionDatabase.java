/*
 * Stores attachment compositions in a local SQLite database with two tables: one row per
 * composition, keyed by workout, and one row per layer that points back to its composition through
 * entity_id. Callers share one helper obtained with getInstance. deleteByWorkout clears a
 * workout's rows inside the caller's transaction, and loadComposition rebuilds the newest
 * composition for a workout together with its layers. Layer type, key and values are stored as
 * enum constant names, so the writer and the loader must agree on those names.
 */
package com.ua.zenvenix.activitystory.attachmentcomposition;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;

import java.util.ArrayList;

public class AttachmentCompositionDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "AttachmentComposition";

    private static final String TABLE_ATTACHMENT_LAYER = "attachment_layer_entity";

    private static final String TABLE_ATTACHMENT_COMPOSITION = "attachment_composition_entity";

    private static final int DATABASE_VERSION = 1;

    /**
     * These column names also appear as literals in AttachmentCompositionStore.saveComposition, so
     * renaming one here means changing both.
     */
    private static final String COMPOSITION_INDEX = "composition_index";
    private static final String COMPOSITION_WORKOUT = "composition_workout";

    private static final String LAYER_TYPE = "layer_type";
    private static final String LAYER_KEY = "layer_key";
    private static final String LAYER_VALUES = "layer_values";
    private static final String ENTITY_ID = "entity_id";

    private static AttachmentCompositionDatabase mInstance;

    private static final String CREATE_ATTACHMENT_COMPOSITION =
            "CREATE TABLE " + TABLE_ATTACHMENT_COMPOSITION + "("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COMPOSITION_INDEX + " INTEGER,"
                    + COMPOSITION_WORKOUT + " TEXT"
                    + ")";

    private static final String CREATE_ATTACHMENT_LAYER =
            "CREATE TABLE " + TABLE_ATTACHMENT_LAYER + "("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + LAYER_TYPE + " TEXT,"
                    + LAYER_KEY + " INTEGER,"
                    + LAYER_VALUES + " TEXT,"
                    + ENTITY_ID + " INTEGER,"
                    + "FOREIGN KEY(" + ENTITY_ID + ") REFERENCES " + TABLE_ATTACHMENT_COMPOSITION + "(_id) ON DELETE CASCADE" + ")";

    public static AttachmentCompositionDatabase getInstance(Context context) {
        if (mInstance == null) {
            // The application context is kept so that the shared instance does not hold on to
            // whichever component first asked for it.
            mInstance = new AttachmentCompositionDatabase(context.getApplicationContext());
        }
        return mInstance;
    }

    public AttachmentCompositionDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_ATTACHMENT_COMPOSITION);
        db.execSQL(CREATE_ATTACHMENT_LAYER);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards all stored compositions and layers and recreates the empty schema.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ATTACHMENT_COMPOSITION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ATTACHMENT_LAYER);
        onCreate(db);
    }

    // Removes every composition stored for the workout together with its layers.
    public static void deleteByWorkout(SQLiteDatabase db, String workout) {
        // Takes the caller's open database, so the deletes join the caller's transaction, as
        // saveComposition relies on; a null workout deletes nothing.
        if (workout == null) {
            return;
        }
        // Layer rows are removed explicitly for each matching composition id before the
        // composition rows themselves, so the cleanup does not depend on the cascade clause being
        // enforced.
        Cursor entityCursor = db.query(TABLE_ATTACHMENT_COMPOSITION,
                new String[]{"_id"},
                COMPOSITION_WORKOUT + " =?",
                new String[]{workout},
                null, null, null);

        try {
            while (entityCursor.moveToNext()) {
                int id = entityCursor.getInt(entityCursor.getColumnIndex("_id"));
                db.delete(TABLE_ATTACHMENT_LAYER,
                        ENTITY_ID + " =?",
                        new String[]{Integer.toString(id)});
            }

        } finally {
            entityCursor.close();
        }
        db.delete(TABLE_ATTACHMENT_COMPOSITION,
                COMPOSITION_WORKOUT + " =?",
                new String[]{workout});

    }

    public AttachmentComposition loadComposition(String workoutRef, String workoutId) {
        // -1 marks "not found": AUTOINCREMENT ids start at 1, so any real row passes the check
        // below.
        int entityId = -1;
        final SQLiteDatabase db = getReadableDatabase();
        final Cursor entityCursor;

        SQLiteQueryBuilder entityBuilder = new SQLiteQueryBuilder();
        entityBuilder.setTables(TABLE_ATTACHMENT_COMPOSITION);
        entityBuilder.appendWhere(COMPOSITION_WORKOUT + " =?");

        // Matches composition_workout against workoutRef, not workoutId, and keeps only the row
        // with the highest _id, which is the most recently inserted composition for that workout.
        entityCursor = entityBuilder.query(db,
                new String[]{"_id"},
                null,
                new String[]{workoutRef},
                null,
                null,
                "_id DESC",
                "1");

        try {

            if (entityCursor.moveToFirst()) {
                entityId = entityCursor.getInt(entityCursor.getColumnIndex("_id"));
            }
        } finally {
            entityCursor.close();
        }

        if (entityId > -1) {
            // workoutId only builds the returned object's reference; it plays no part in either
            // query.
            AttachmentComposition composition = new AttachmentComposition(workoutRef, workoutId);

            Cursor layerCursor;
            SQLiteQueryBuilder layerBuilder = new SQLiteQueryBuilder();
            layerBuilder.setTables(TABLE_ATTACHMENT_LAYER);
            layerBuilder.appendWhere(ENTITY_ID + " =?");
            layerCursor = layerBuilder.query(db,
                    null,
                    null,
                    new String[]{Integer.toString(entityId)},
                    null, null, null);
            try {
                while (layerCursor.moveToNext()) {
                    AttachmentCompositionLayer layer = new AttachmentCompositionLayer();
                    // valueOf throws IllegalArgumentException if a stored name no longer matches a
                    // constant, and that aborts the whole load.
                    layer.key = AttachmentCompositionLayer.LayerKey.valueOf(layerCursor.getString(layerCursor.getColumnIndex(LAYER_KEY)));
                    layer.type = AttachmentCompositionLayer.LayerType.valueOf(layerCursor.getString(layerCursor.getColumnIndex(LAYER_TYPE)));

                    String values = layerCursor.getString(layerCursor.getColumnIndex(LAYER_VALUES));
                    // Values are stored in comma-joined form: for example, "DISTANCE,AVG_PACE"
                    // splits into two strings, which map to DISTANCE and AVG_PACE.
                    String[] valuesArray = TextUtils.split(values, ",");
                    ArrayList<AttachmentCompositionLayer.LayerValue> layerValues = new ArrayList<>();
                    for (String value : valuesArray) {
                        AttachmentCompositionLayer.LayerValue layerValue = AttachmentCompositionLayer.LayerValue.valueOf(value);
                        layerValues.add(layerValue);
                    }
                    layer.values = layerValues;
                    composition.layers.add(layer);
                }

            } finally {
                layerCursor.close();
            }
            return composition;
        }
        // Null tells the caller that no composition is stored for workoutRef.
        return null;
    }

}
