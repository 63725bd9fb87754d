/*
 * Stores user gear in a SQLite table and keeps each entry's nested Gear object in a separate JSON
 * file named after the row's local id. The ColumnType constants map table columns to fields:
 * toContentValues writes them into a row, and fromCursor reads them back and then loads the JSON
 * file. writeGearFile writes that file under the same local-id name that fromCursor later opens.
 * The schema comes from a bundled SQL script and is migrated one step at a time in onUpgrade. One
 * lazily created instance is shared through getInstance.
 */
package com.ua.zenvenix.gear.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.gear.Gear;
import com.ua.zenvenix.gear.GearJsonParser;
import com.ua.zenvenix.gear.GearJsonWriter;
import com.ua.zenvenix.internal.AbstractEntityList;
import com.ua.zenvenix.internal.Link;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BooleanColumn;
import unnamed.ColumnType;
import unnamed.DoubleColumn;
import unnamed.EntityDatabase;
import unnamed.FileStorage;
import unnamed.IntegerColumnAdapter;
import unnamed.JsonBodyWriter;
import unnamed.JsonModelAdapter;
import unnamed.LocalDateColumn;
import unnamed.Logger;
import unnamed.LongPrimaryKeyColumn;
import unnamed.StringColumn;

public class UserGearDatabase extends EntityDatabase<UserGear,UserGearListRef> {

    private static final String ENTITY_NAME = "user_gear";
	/**
	 * Name of the SQLite database file, public so other code can refer to it.
	 */
	public static final String USERGEAR_DATABASE_NAME = "mmdk_user_gear";
	/**
	 * onUpgrade has a case for each old version from 0 to 5, so raising this number needs a
	 * matching new case there.
	 */
	private static final int USERGEAR_DATABASE_VERSION = 6;
	/**
	 * Directory used by FileStorage for the per-entry gear JSON files, for example
	 * usergear/42.json for local id 42.
	 */
	private static final String USERGEAR_DIR_PATH = "usergear";

	/**
	 * Created on the first getInstance call and reused for every later call.
	 */
	private static UserGearDatabase mInstance;

	/**
	 * The first constructor argument runs 0 to 19 in the same order as ALL_COLUMNS. Adding a
	 * column means a new constant, an entry in ALL_COLUMNS, a write in toContentValues, a read in
	 * fromCursor and an ALTER step in onUpgrade.
	 */
	public static final ColumnType<Long> LOCAL_ID = new LongPrimaryKeyColumn(0, "_id");
	public static final ColumnType<String> REMOTE_ID = new StringColumn(1, "remote_id");

	public static final ColumnType<String> NAME = new StringColumn(2, "name");
	public static final ColumnType<Double> INITIAL_DISTANCE = new DoubleColumn(3, "initial_distance");
	public static final ColumnType<Double> TARGET_DISTANCE = new DoubleColumn(4, "target_distance");
	public static final ColumnType<LocalDate> PURCHASE_DATE = new LocalDateColumn(5, "purchase_date");

	public static final ColumnType<Double> CURRENT_DISTANCE = new DoubleColumn(6, "current_distance");
	public static final ColumnType<Integer> TOTAL_TIME_SECONDS = new IntegerColumnAdapter(7, "total_time_seconds");
	public static final ColumnType<Integer> CURRENT_TIME_SECONDS = new IntegerColumnAdapter(8, "current_time_seconds");
	public static final ColumnType<Integer> TOTAL_STEPS = new IntegerColumnAdapter(9, "total_steps");
	public static final ColumnType<Boolean> RETIRED = new BooleanColumn(10, "retired");
	public static final ColumnType<String> SERIAL_NUMBER = new StringColumn(11, "serial_number");
	public static final ColumnType<String> ADVERTISED_NAME = new StringColumn(12, "advertised_name");
	public static final ColumnType<String> DEVICE_ADDRESS = new StringColumn(13, "device_address");
	public static final ColumnType<String> FIRMWARE_VERSION = new StringColumn(14, "firmware_version");

	public static final ColumnType<Integer> TOTAL_ACTIVITY_TIME = new IntegerColumnAdapter(15, "active_mode_time");
	public static final ColumnType<Integer> WORKOUT_ACTIVITY_TIME = new IntegerColumnAdapter(16, "workout_mode_time");
	public static final ColumnType<Integer> WORKOUT_STEPS = new IntegerColumnAdapter(17, "workout_mode_steps");
	public static final ColumnType<Double> WORKOUT_DISTANCE = new DoubleColumn(18, "workout_mode_distance");
	public static final ColumnType<Double> TOTAL_DISTANCE = new DoubleColumn(19, "total_distance");

	/**
	 * Passed through getColumnNames to the base constructor as the table's column list, so it must
	 * list every constant above.
	 */
	private static final ColumnType[] ALL_COLUMNS = {
		LOCAL_ID,
		REMOTE_ID,
		NAME,
		INITIAL_DISTANCE,
		TARGET_DISTANCE,
		PURCHASE_DATE,
		CURRENT_DISTANCE,
		TOTAL_TIME_SECONDS,
		CURRENT_TIME_SECONDS,
		TOTAL_STEPS,
		RETIRED,
		SERIAL_NUMBER,
		ADVERTISED_NAME,
		DEVICE_ADDRESS,
		FIRMWARE_VERSION,
		TOTAL_ACTIVITY_TIME,
		WORKOUT_ACTIVITY_TIME,
		WORKOUT_STEPS,
		WORKOUT_DISTANCE,
		TOTAL_DISTANCE
	};

	/**
	 * Passes the remote_id column name to the base class alongside the entity name, database name,
	 * column names and schema version.
	 */
	public UserGearDatabase(Context context) {
		super(context,
				ENTITY_NAME,
				USERGEAR_DATABASE_NAME,
				getColumnNames(ALL_COLUMNS),
				REMOTE_ID.getColumnName(),
				USERGEAR_DATABASE_VERSION);
	}

	/**
	 * The application context is kept instead of the caller's context, so the shared instance does
	 * not hold on to a short-lived Activity.
	 */
	public static UserGearDatabase getInstance(Context context) {
		if(mInstance == null){
			mInstance = new UserGearDatabase(context.getApplicationContext());
		}
		return mInstance;
	}

	@Override
	public final AbstractEntityList newEntityList(int version, long lastRefresh, String representation) {
		UserGearList userGearList = new UserGearList();
		userGearList.setVersion(version);
		userGearList.setLastRefresh(lastRefresh);
		userGearList.setLink("self", new Link(representation));
		return userGearList;
	}

	@Override
	public final void createTables(SQLiteDatabase db) {
		// The message is the one used when the bundled create script cannot be run.
		executeSqlScript(db, "cache/userGear/1_user_gear_create_table.sql", "Fatal error, unable to initialize entity tables for " + ENTITY_NAME + " database.");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion) {
        // The cases fall through on purpose, so every step from the stored version onward runs in
        // order. For example, upgrading from version 2 adds firmware_version, then the four mode
        // columns, then total_distance, and finally deletes rows with no remote id.
        switch (oldVersion) {

			case 0:
				// Version 0 drops the table and rebuilds it from the create script, then continues
				// into the column additions below.
				db.execSQL("DROP TABLE IF EXISTS " + mEntityTable);
				createTables(db);
			case 1:
				db.execSQL("ALTER TABLE " + mEntityTable +  " ADD COLUMN device_address TEXT;");
			case 2:
			    db.execSQL("ALTER TABLE " + mEntityTable +  " ADD COLUMN firmware_version TEXT;");
            case 3:
                db.execSQL("ALTER TABLE " + mEntityTable + " ADD COLUMN  active_mode_time INTEGER");
                db.execSQL("ALTER TABLE " + mEntityTable + " ADD COLUMN  workout_mode_time INTEGER");
                db.execSQL("ALTER TABLE " + mEntityTable + " ADD COLUMN  workout_mode_steps INTEGER");
                db.execSQL("ALTER TABLE " + mEntityTable + " ADD COLUMN  workout_mode_distance REAL");
            case 4:
                db.execSQL("ALTER TABLE " + mEntityTable + " ADD COLUMN  total_distance REAL");
            case 5:
                // Rows whose remote_id is NULL are removed.
                db.execSQL("DELETE FROM " + mEntityTable + " WHERE remote_id IS NULL");
		}
	}

	@Override
	public final ContentValues toContentValues(Entity entity) {
		// The cast means any entity that is not a UserGearImpl throws ClassCastException.
		UserGearImpl userGear = (UserGearImpl) entity;
		// Neither the local id nor the remote id is put into these values. The nested gear is also
		// left out, because writeGearFile stores it in its own file.
		ContentValues cv = new ContentValues();
		NAME.write(userGear.name, cv);
		INITIAL_DISTANCE.write(userGear.initialDistance, cv);
		TARGET_DISTANCE.write(userGear.targetDistance, cv);
		PURCHASE_DATE.write(userGear.purchaseDate, cv);
		CURRENT_DISTANCE.write(userGear.currentDistance, cv);
		TOTAL_TIME_SECONDS.write(userGear.totalTimeSeconds, cv);
		CURRENT_TIME_SECONDS.write(userGear.currentTimeSeconds, cv);
		TOTAL_STEPS.write(userGear.totalSteps, cv);
		RETIRED.write(userGear.isRetired, cv);
		SERIAL_NUMBER.write(userGear.serialNumber, cv);
		ADVERTISED_NAME.write(userGear.advertisedName, cv);
		DEVICE_ADDRESS.write(userGear.deviceAddress, cv);

		FIRMWARE_VERSION.write(userGear.firmwareVersion, cv);

		TOTAL_ACTIVITY_TIME.write(userGear.activeModeTime, cv);
		WORKOUT_ACTIVITY_TIME.write(userGear.workoutModeTime, cv);
		WORKOUT_STEPS.write(userGear.workoutModeSteps, cv);
		WORKOUT_DISTANCE.write(userGear.workoutModeDistance, cv);
		TOTAL_DISTANCE.write(userGear.totalDistance, cv);

		return cv;
	}

	@Override
	public final UserGearImpl fromCursor(Cursor cursor) {
		// Reads the first fourteen mapped columns, then loads the gear from its JSON file, then
		// reads the five activity and distance columns.
		UserGearImpl userGear = new UserGearImpl();
		userGear.setLocalId(LOCAL_ID.read(cursor));
		userGear.name = NAME.read(cursor);
		userGear.initialDistance = INITIAL_DISTANCE.read(cursor);
		userGear.targetDistance = TARGET_DISTANCE.read(cursor);
		userGear.purchaseDate = PURCHASE_DATE.read(cursor);
		userGear.currentDistance = CURRENT_DISTANCE.read(cursor);
		userGear.totalTimeSeconds = TOTAL_TIME_SECONDS.read(cursor);
		userGear.currentTimeSeconds = CURRENT_TIME_SECONDS.read(cursor);
		userGear.totalSteps = TOTAL_STEPS.read(cursor);
		userGear.isRetired = RETIRED.read(cursor);
		userGear.serialNumber = SERIAL_NUMBER.read(cursor);
		userGear.advertisedName = ADVERTISED_NAME.read(cursor);
		userGear.deviceAddress = DEVICE_ADDRESS.read(cursor);
		userGear.firmwareVersion = FIRMWARE_VERSION.read(cursor);

		// The local id names the JSON file, so a row with local id 42 reads usergear/42.json.
		long localId = userGear.getLocalId();

		// Read from file
		FileInputStream in = null;
		JsonModelAdapter<Gear> parser = new GearJsonParser();
		Gear gear = null;
		try {
			in = FileStorage.openInput(mContext, USERGEAR_DIR_PATH, localId + ".json");
			gear = parser.parse(in);
		} catch (FileNotFoundException e) {
			Logger.warn("Didn't find gear for user gear with localId=" + localId);
		} catch (IOException e) {
			Logger.error("Failed to read UserGear file.", e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Logger.error("Caught exception closing in", e);
				}
			}
		}

		// Null whenever the file was missing or could not be read.
		userGear.gear = gear;

		userGear.activeModeTime = TOTAL_ACTIVITY_TIME.read(cursor);
        userGear.workoutModeTime = WORKOUT_ACTIVITY_TIME.read(cursor);
        userGear.workoutModeSteps = WORKOUT_STEPS.read(cursor);
        userGear.workoutModeDistance = WORKOUT_DISTANCE.read(cursor);
        userGear.totalDistance = TOTAL_DISTANCE.read(cursor);

		return userGear;
	}

	@Override
	public final void writeGearFile(long localId, UserGear userGear) {
		Gear gear = ((UserGearImpl)userGear).gear;
		JsonBodyWriter<Gear> writer = new GearJsonWriter();
		FileOutputStream out = null;
		try {
			out = FileStorage.openOutput(mContext, USERGEAR_DIR_PATH, localId + ".json");
			writer.writeTo(gear, out);
		} catch (FileNotFoundException e){
			throw new RuntimeException("Fatal error! Unable to open file to write JSON for userGear with localId=" + localId + ".");
		} catch (IOException e){
			throw new RuntimeException("Fatal error! Unable to write JSON for userGear with localId=" + localId + ".");
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Logger.error("Caught exception closing out", e);
				}
			}
		}
	}
}
