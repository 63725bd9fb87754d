package com.ua.zenvenix.internal.workout.template.session;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.internal.AbstractEntityList;
import com.ua.zenvenix.internal.LinkListRef;
import com.ua.zenvenix.internal.workout.template.segment.SegmentTemplate;
import com.ua.zenvenix.internal.workout.template.Parameter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import unnamed.ColumnType;
import unnamed.EntityTableBase;
import unnamed.FileHelper;
import unnamed.GsonProvider;
import unnamed.LongColumn;
import unnamed.Logger;
import unnamed.TextColumn;

/**
 * Stores session templates. The id and name go in SQLite, while the parameters and segment
 * templates go in per-row JSON files named after the local id.
 */
public class SessionTemplateDatabase extends EntityTableBase<SessionTemplate, LinkListRef> {

    // database and table names
    private static final String SESSION_TEMPLATE_DATABASE_NAME = "uasdk_session_template";
    private static final String ENTITY_NAME = "session_template";

    // database file directory
    private static final String SESSION_TEMPLATE_DIR_PATH = ENTITY_NAME;
    // file templates
    private static final String SESSION_TEMPLATE_SEGMENT_TEMPLATE_FILE = "%d_segment_template.json";
    /**
     * With localId 7, the files are 7_parameters.json and 7_segment_template.json.
     */
    private static final String SESSION_TEMPLATE_PARAMETERS_FILE = "%d_parameters.json";

    // database version
    private static final int SESSION_TEMPLATE_DATABASE_VERSION = 1;

    // local id
    public static final ColumnType<Long> LOCAL_ID = new LongColumn(0, "_id");
    /**
     * REMOTE_ID is passed to the base class as the key column.
     */
    public static final ColumnType<String> REMOTE_ID = new TextColumn(1, "remote_id");
    // non-file data
    public static final ColumnType<String> NAME = new TextColumn(2, "name");

    /**
     * The column order must match the indexes given to each Column (0, 1, 2).
     */
    private static final ColumnType[] ALL_COLUMNS = new ColumnType[] {
        LOCAL_ID,
        REMOTE_ID,
        NAME
    };

    private static SessionTemplateDatabase instance;

    /**
     * Created lazily on first use and shared across instances.
     */
    private static Gson gson = null;

    public SessionTemplateDatabase(Context context) {
        super(context, ENTITY_NAME, SESSION_TEMPLATE_DATABASE_NAME, columnList(ALL_COLUMNS),
                REMOTE_ID.getName(), SESSION_TEMPLATE_DATABASE_VERSION);
    }

    @Override
    public AbstractEntityList createEntityList(int type, long cursorId, String href) {
        // Entity lists are not supported here; this always returns null.
        return null;
    }

    @Override
    public void writeFiles(long localId, Entity entity) {
        SessionTemplate sessionTemplate = (SessionTemplate) entity;

        FileOutputStream templateOutput = null;

        // session template parameters
        try {
            templateOutput = FileHelper.openOutput(mContext, SESSION_TEMPLATE_DIR_PATH,
                    String.format(SESSION_TEMPLATE_PARAMETERS_FILE, localId));

            if (gson == null) {
                gson = GsonProvider.createSessionTemplateGson();
            }
            final SessionTemplateImpl sessionTemplateImpl = (SessionTemplateImpl) sessionTemplate;
            // A null list is replaced with an empty one, so the file holds "[]" and the entity
            // itself is modified.
            if (sessionTemplateImpl.parameters == null) {
                sessionTemplateImpl.parameters = new ArrayList<>();
            }

            templateOutput.write(gson.toJson(sessionTemplateImpl.parameters).getBytes());
        } catch (IOException e) {
            // Any IOException, including a write failure, is logged with this message.
            Logger.warn("Didn't find parameters for session template with localId=" + localId);
        } finally {
            if (templateOutput != null) {
                try {
                    // Flushing and closing happen in finally so the handle is released even when
                    // the write fails.
                    templateOutput.flush();
                    templateOutput.close();
                } catch (IOException e) {
                    Logger.error("Caught exception closing FileOutputStream!", e);
                }
            }
        }

        // session template segments
        try {
            // templateOutput is reassigned here; the first stream was already closed above.
            templateOutput = FileHelper.openOutput(mContext, SESSION_TEMPLATE_DIR_PATH,
                    String.format(SESSION_TEMPLATE_SEGMENT_TEMPLATE_FILE, localId));

            if (gson == null) {
                gson = GsonProvider.createSessionTemplateGson();
            }
            final SessionTemplateImpl sessionTemplateImpl = (SessionTemplateImpl) sessionTemplate;
            if (sessionTemplateImpl.segmentTemplates == null) {
                sessionTemplateImpl.segmentTemplates = new ArrayList<>();
            }

            templateOutput.write(gson.toJson(sessionTemplateImpl.segmentTemplates).getBytes());
        } catch (IOException e) {
            Logger.warn("Didn't find segment templates for session template with localId=" + localId);
        } finally {
            if (templateOutput != null) {
                try {
                    templateOutput.flush();
                    templateOutput.close();
                } catch (IOException e) {
                    Logger.error("Caught exception closing FileOutputStream!", e);
                }
            }
        }
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        String error = "Fatal error, unable to initialize entity tables for "
                + ENTITY_NAME + " database.";
        String file = "cache/workout/template/1_session_template_create_table.sql";
        this.runScript(db, file, error);
    }

    @Override
    public void upgradeTable(SQLiteDatabase db, int oldVersion) {
        // An upgrade drops the table and recreates it, losing the cached rows. The JSON side files
        // are not removed.
        db.execSQL("DROP TABLE IF EXISTS " + mEntityTable);
        createTable(db);
    }

    @Override
    public ContentValues toContentValues(Entity entity) {
        SessionTemplate sessionTemplate = (SessionTemplate) entity;
        // non-file data
        ContentValues values = new ContentValues();
        // getEntityRef() can return null when there is no "self" link, which makes this throw.
        REMOTE_ID.writeValue(sessionTemplate.getRef().getId(), values);
        NAME.writeValue(((SessionTemplateImpl)sessionTemplate).name, values);
        return values;
    }

    @Override
    public Entity toEntity(Cursor cursor) {
        // get the local id for reading the files
        long localId = (Long) LOCAL_ID.readValue(cursor);
        final SessionTemplateImpl sessionTemplate = new SessionTemplateImpl();
        sessionTemplate.setLocalId(localId);

        // non-file data
        sessionTemplate.name = (String) NAME.readValue(cursor);

        FileInputStream is = null;
        InputStreamReader isr = null;

        List<Parameter> parameters = null;
        // parameters
        try {
            is = FileHelper.openInput(mContext, SESSION_TEMPLATE_DIR_PATH,
                    String.format(SESSION_TEMPLATE_PARAMETERS_FILE, localId));
            // Only FileNotFoundException is caught. Parse errors from gson propagate to the caller
            // after finally closes the reader.
            isr = new InputStreamReader(is);
            if (gson == null) {
                gson = GsonProvider.createSessionTemplateGson();
            }
            // The element type is the Parameter interface, so Gson relies on an adapter registered
            // by GsonProvider.
            Type type = new TypeToken<ArrayList<Parameter>>(){}.getType();
            parameters = gson.fromJson(isr, type);
        } catch (FileNotFoundException e) {
            Logger.warn("Didn't find parameters for session template with localId=" + localId);
        } finally {
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    Logger.error("Caught exception closing InputStreamReader!", e);
                }
            }
        }
        if (sessionTemplate.parameters == null) {
            sessionTemplate.parameters = new ArrayList<>();
        }
        // The list is replaced wholesale, so the file content becomes the whole list.
        sessionTemplate.parameters.clear();
        if (parameters != null) {
            sessionTemplate.parameters.addAll(parameters);
        }

        List<SegmentTemplate> segmentTemplates = null;
        // segment templates
        try {
            is = FileHelper.openInput(mContext, SESSION_TEMPLATE_DIR_PATH,
                    String.format(SESSION_TEMPLATE_SEGMENT_TEMPLATE_FILE, localId));
            // isr is reassigned; the previous reader was already closed in the finally block
            // above.
            isr = new InputStreamReader(is);
            if (gson == null) {
                gson = GsonProvider.createSessionTemplateGson();
            }
            // SegmentTemplate is an interface, so SegmentTemplateAdapter must be registered in
            // GsonProvider.
            Type type = new TypeToken<ArrayList<SegmentTemplate>>(){}.getType();
            segmentTemplates = gson.fromJson(isr, type);
        } catch (FileNotFoundException e) {
            Logger.warn("Didn't find segment templates for session template with localId=" + localId);
        } finally {
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    Logger.error("Caught exception closing InputStreamReader!", e);
                }
            }
        }
        if (sessionTemplate.segmentTemplates == null) {
            sessionTemplate.segmentTemplates = new ArrayList<>();
        }
        sessionTemplate.segmentTemplates.clear();
        if (segmentTemplates != null) {
            sessionTemplate.segmentTemplates.addAll(segmentTemplates);
        }

        return sessionTemplate;
    }
}
