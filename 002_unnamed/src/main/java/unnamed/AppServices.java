/*
 * Stores training plan sessions in one SQLite table, one row per session, with the session id as
 * text and the whole session as JSON from the Gson instance GsonProvider supplies. The
 * EntityDatabase base class gets the column list and session_id as its key column, and calls back
 * into createTables, toContentValues and fromCursor to build the schema and map rows. getInstance
 * shares one instance built on the application context. refreshTrainingPlans empties the table, so
 * no stored session is read until rows are written again.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.internal.AbstractEntityList;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionList;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionListRef;

public class AppServices extends EntityDatabase<TrainingPlanSession, TrainingPlanSessionListRef> {

    private static final String DATABASE_NAME = "training_plan_session.db";
    private static final String ENTITY_NAME = "training_plan_session";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "training_plan_session_entity";

    /**
     * Positions 0 to 2 follow the order of ALL_COLUMNS, which is also the order the table is
     * created in.
     */
    private static final ColumnType<Long> LOCAL_ID           = new LongPrimaryKeyColumn(0, "_id");

    private static final ColumnType<String> SESSION_ID       = new TextColumn(1, "session_id");
    private static final ColumnType<String> JSON_BLOB        = new TextColumn(2, "json_blob");

    private static final ColumnType[] ALL_COLUMNS = {LOCAL_ID, SESSION_ID, JSON_BLOB};

    /**
     * Shared instance, created on the first getInstance call and returned by every later one.
     */
    private static AppServices mInstance = null;

    public AppServices(Context context) {
        super(context, ENTITY_NAME, DATABASE_NAME, EntityDatabase.columnsOf(ALL_COLUMNS), SESSION_ID.getName(), DATABASE_VERSION);
    }

    public static AppServices getInstance(Context context) {
        if (mInstance == null) {
            // Holding the application context keeps this long-lived object from keeping an
            // Activity or other short-lived context alive.
            mInstance = new AppServices(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * The three arguments are not used; every call returns a new TrainingPlanSessionList.
     */
    @Override
    public final AbstractEntityList<TrainingPlanSession, TrainingPlanSessionListRef> createEntityList(int i, long j, String str) {
        // The list starts empty.
        return new TrainingPlanSessionList();
    }

    @Override
    public final void createTables(SQLiteDatabase sQLiteDatabase) {
        // The CREATE TABLE statement is built from ALL_COLUMNS, so a column added to that array
        // reaches only databases created from then on.
        sQLiteDatabase.execSQL(EntityDatabase.createTableSql(TABLE_NAME, ALL_COLUMNS));
    }

    /**
     * Empty at version 1, so raising DATABASE_VERSION without adding steps here leaves existing
     * tables as they are.
     */
    @Override
    public final void upgradeTables(SQLiteDatabase sQLiteDatabase, int i) {
    }

    @Override
    public final ContentValues toContentValues(Entity entity) {
        TrainingPlanSession trainingPlanSession = (TrainingPlanSession) entity;
        ContentValues contentValues = new ContentValues();
        // If the cast or getSelfId() throws, the row is still written with session id "-1". A
        // non-TrainingPlanSessionImpl entity still fails at the JSON cast below.
        try {
            SESSION_ID.writeValue(String.valueOf(((TrainingPlanSessionImpl) trainingPlanSession).getSelfId()), contentValues);
        } catch (Exception e) {
            SESSION_ID.writeValue(String.valueOf(-1), contentValues);
        }
        // fromCursor parses this column back with the same Gson setup, so both sides must keep a
        // matching configuration or stored rows stop parsing.
        JSON_BLOB.writeValue(GsonProvider.trainingPlanDynamicGson().toJson((TrainingPlanSessionImpl) trainingPlanSession), contentValues);

        return contentValues;
    }

    @Override
    public final TrainingPlanSession fromCursor(Cursor cursor) {
        // The row's _id is set on the parsed session through setLocalId(), so the returned object carries
        // its local row id.
        long longValue = (Long) LOCAL_ID.readValue(cursor);
        String json = (String) JSON_BLOB.readValue(cursor);
        TrainingPlanSessionImpl session = GsonProvider.trainingPlanDynamicGson().fromJson(json, TrainingPlanSessionImpl.class);
        session.setLocalId(longValue);
        return session;
    }

    /**
     * Drops the stored sessions, so the training plans (a new one just made, say) are read from the
     * web API again.
     */
    public final synchronized void refreshTrainingPlans() {
        // A null where clause deletes every row; synchronized stops two refresh calls on this
        // instance from overlapping.
        getWritableDatabase().delete(TABLE_NAME, null, null);
    }
}
