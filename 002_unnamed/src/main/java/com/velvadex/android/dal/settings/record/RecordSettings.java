/*
 * Holds the recording settings record that ORMLite maps to the recordSettings table: a start delay
 * in milliseconds and a screen-on flag, both nullable wrapper types.
 */
package com.velvadex.android.dal.settings.record;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velvadex.android.dal.AbstractEntity;

import java.io.Serializable;

@DatabaseTable(tableName = "recordSettings")
public class RecordSettings extends AbstractEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * These column names must match those in RecordSettingsDao's hand-written CREATE TABLE, or the
	 * mapping and the upgraded schema would disagree.
	 */
	protected static final String COLUMN_DELAY_START_MS = "delayStartMs";
	protected static final String COLUMN_SCREEN_ON = "screenOn";

	@DatabaseField(columnName = COLUMN_DELAY_START_MS)
	private Long delayStartMs;
	
	@DatabaseField(columnName = COLUMN_SCREEN_ON)
	private Boolean screenOn;

	public Long getDelayStartMs() {
		return delayStartMs;
	}

	public void setDelayStartMs(Long delayStartMs) {
		this.delayStartMs = delayStartMs;
	}

	public boolean isScreenOn() {
		return screenOn;
	}

	public void setScreenOn(boolean screenOn) {
		this.screenOn = screenOn;
	}
	
}
