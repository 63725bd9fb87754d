/*
 * Reads and writes the recording settings row through an injected ORMLite RuntimeExceptionDao and
 * announces each save on the EventBus. getRecordSettings reads only the first row, so the table is
 * used as a single settings record. onUpgrade from a schema version below 9 rebuilds the table and
 * inserts a default row with zero delay and the screen off, so that read finds a row after such an
 * upgrade. save stamps the dates, writes the row, then posts the event.
 */
package com.velvadex.android.dal.settings.record;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.support.ConnectionSource;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.AbstractDao;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.RecordSettingsUpdatedEvent;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RecordSettingsDao extends AbstractDao {
	private RuntimeExceptionDao<RecordSettings, Long> recordSettingsOrm;
	private EventBus eventBus;

	@Inject
	public RecordSettingsDao(RuntimeExceptionDao<RecordSettings, Long> recordSettingsOrm, EventBus eventBus) {
		this.recordSettingsOrm = recordSettingsOrm;
		this.eventBus = eventBus;
	}

	/**
	 * Returns the first stored record settings row, or null if there is none.
	 */
	public RecordSettings getRecordSettings() {
		try {
			// There is no where clause or ordering, so queryForFirst returns whichever row the
			// database yields first, or null on an empty table.
			PreparedQuery<RecordSettings> query = recordSettingsOrm.queryBuilder().prepare();
			return recordSettingsOrm.queryForFirst(query);
		} catch (SQLException e) {
			// prepare declares SQLException; it is rethrown unchecked, in the same style as the
			// RuntimeExceptionDao calls elsewhere.
			throw new RuntimeException(e);
		}
	}
	
	public void refresh(RecordSettings recordSettings) {
		recordSettingsOrm.refresh(recordSettings);
	}

	/**
	 * Stores the given settings and posts a RecordSettingsUpdatedEvent.
	 * 
	 * @param recordSettings
	 */
	public void save(RecordSettings recordSettings) {
		updateCreateAndUpdateDate(recordSettings);
		// createOrUpdate inserts a new row or updates the one with the same id; the dates are
		// stamped first so they are written in the same call.
		recordSettingsOrm.createOrUpdate(recordSettings);

		RecordSettingsUpdatedEvent event = new RecordSettingsUpdatedEvent(recordSettings);
		// The event is posted only after the write, and postAsync means save returns without
		// waiting for listeners.
		eventBus.postAsync(event);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		MmfLogger.info("RecordSettingsDao onUpgrade: "+oldVersion+"->"+newVersion);
		// Example: upgrading from 8 to 9 drops and recreates the table, discarding stored settings
		// and leaving only the default row; upgrades starting at 9 or above change nothing.
		if (oldVersion < 9) {
			try {
				recordSettingsOrm.executeRawNoArgs("DROP TABLE IF EXISTS `recordSettings` ");
				recordSettingsOrm.executeRawNoArgs("CREATE TABLE `recordSettings` (`delayStartMs` INTEGER, `screenOn` BOOLEAN, " + " `_id` INTEGER PRIMARY KEY AUTOINCREMENT , "
						+ "`createDate` BIGINT , `updateDate` BIGINT ) ");
				RecordSettings defaultRecord = new RecordSettings();
				defaultRecord.setDelayStartMs(0L);
				defaultRecord.setScreenOn(false);
				updateCreateAndUpdateDate(defaultRecord);
				recordSettingsOrm.create(defaultRecord); 
			} catch (Exception e) {
				// A failure in the drop, create or insert is rethrown unchecked, so the upgrade
				// does not carry on past it.
				throw new RuntimeException("RecordSettingsDao onUpgrade failed", e);
			}
		}
	}
}
