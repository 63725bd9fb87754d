/*
 * SQLite store for TrainingPlanDynamic entities, each kept as one row holding a local id, a plan
 * id and the whole entity serialised as JSON. The overridden hooks convert between entities and
 * rows: toContentValues writes the plan id taken from the entity's self link plus the Gson JSON,
 * and fromCursor rebuilds the entity from the JSON and sets the local id from the row. The
 * dynamic_plan_id column name is handed to the base constructor alongside the column list and
 * version.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.internal.AbstractEntityList;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicImpl;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicList;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicListRef;

public class TrainingPlanDynamicDatabase extends EntityDatabase<TrainingPlanDynamic, TrainingPlanDynamicListRef>
{
    //region Columns

    private final static ColumnType<Long> LOCAL_ID = new LongPrimaryKeyColumn(0, "_id");
    private final static ColumnType<String> DYNAMIC_PLAN_ID = new StringColumn(1, "dynamic_plan_id");
    private final static ColumnType<String> JSON = new StringColumn(2, "json");

    /**
     * Array order matches the indexes given to each column, 0 to 2, and createTables builds the
     * table from this array.
     */
    private final static ColumnType[] ALL_COLUMNS = {
            LOCAL_ID,
            DYNAMIC_PLAN_ID,
            JSON
    };

    //endregion

    //region Database

    private final static String DATABASE_NAME = "training_plan_dynamic.db";

    private static final int DATABASE_VERSION = 1;

    private static TrainingPlanDynamicDatabase mInstance;

    //endregion

    //region Table

    private final static String TABLE_NAME = "training_plan_dynamic_entity";
    private final static String ENTITY_NAME = "training_plan_dynamic";

    //endregion

    public TrainingPlanDynamicDatabase(Context context)
    {
        super(context, ENTITY_NAME, DATABASE_NAME, columnsOf(ALL_COLUMNS), DYNAMIC_PLAN_ID.getName(), DATABASE_VERSION);
    }

    /**
     * Lazily creates one shared instance bound to the application context rather than the caller's
     * context, then returns it on later calls.
     */
    public static TrainingPlanDynamicDatabase getInstance(final Context context)
    {
        if(null == mInstance)
        {
            mInstance = new TrainingPlanDynamicDatabase(context.getApplicationContext());
        }
        return mInstance;
    }



    @Override
    public final void createTables(SQLiteDatabase db)
    {
        db.execSQL(EntityDatabase.createTableSql(TABLE_NAME, ALL_COLUMNS));
    }

    @Override
    public final void upgradeTables(SQLiteDatabase db, int oldVersion)
    {
    }



    @Override
    public final ContentValues toContentValues(final Entity entity)
    {
        TrainingPlanDynamic dynamic = (TrainingPlanDynamic)entity;
        ContentValues contentValues = new ContentValues();

        // Any exception while reading the self link id, including the cast to
        // TrainingPlanDynamicImpl, stores "-1" as the plan id so the JSON is still written.
        try
        {
            DYNAMIC_PLAN_ID.writeValue(
                    String.valueOf(Long.valueOf(((TrainingPlanDynamicImpl)dynamic).getLink("self").getId())),
                    contentValues
            );
        }
        catch (Exception e)
        {
            DYNAMIC_PLAN_ID.writeValue(String.valueOf(-1),contentValues);
        }


        JSON.writeValue(GsonProvider.trainingPlanDynamicGson().toJson((TrainingPlanDynamicImpl) dynamic), contentValues);

        return contentValues;
    }


    @Override
    public final TrainingPlanDynamic fromCursor(Cursor c)
    {
        // Only the local id and JSON columns are read; the entity's other fields come entirely
        // from the JSON.
        long localId = (Long) LOCAL_ID.readValue(c);
        String json = (String) JSON.readValue(c);
        TrainingPlanDynamicImpl dynamic = GsonProvider.trainingPlanDynamicGson().fromJson(json, TrainingPlanDynamicImpl.class);
        dynamic.setLocalId(localId);
        return dynamic;
    }


    @Override
    public final AbstractEntityList<TrainingPlanDynamic, TrainingPlanDynamicListRef> createEntityList(int pageSize, long offset, String id)
    {
        // Returns an empty list with just the page size set; offset and id do not affect the
        // result.
        TrainingPlanDynamicList trainingPlanDynamicList = new TrainingPlanDynamicList();
        trainingPlanDynamicList.setPageSize(pageSize);
        return trainingPlanDynamicList;
    }



}
