/*
 * Lists the challenge lengths with their display string, analytics label and time period;
 * getAllValues builds labels in declaration order, so list position i maps back through
 * getType(i).
 */
package com.velvadex.android.activity.challenge.friendchallenge.model;

import android.content.Context;

import com.velvadex.android.R;
import com.ua.zenvenix.internal.Period;

public enum Duration {
	DAY(R.string.dayChallenge, "Day"),
	WEEK(R.string.week, "Week"),
	MONTH(R.string.month, "Month"),
	CUSTOM(R.string.custom, "Custom");

	public static String[] getAllValues(Context context){
		int size = values().length;
		String[] allValues = new String[size];
		for(int i = 0; i< size; i++){
			allValues[i] = values()[i].getString(context);
		}
		return allValues;
	}

	/**
	 * Valid indexes are 0 to 3; any other index throws ArrayIndexOutOfBoundsException.
	 */
	public static Duration getType(int index) {
		return values()[index];
	}

	private int resourceId;
	private String eventLabel;

	Duration(int resourceId, String eventLabel) {
		this.resourceId = resourceId;
		this.eventLabel = eventLabel;
	}

	public String getEventLabel() {
		return eventLabel;
	}

	public String getString(Context context) {
		return context.getString(resourceId);
	}

	public Period getPeriod() {
		switch(this){
			case DAY:
				return Period.ONE_DAY;
			case WEEK:
				return Period.ONE_WEEK;
			case MONTH:
				return Period.ONE_MONTH;
			case CUSTOM:
				// CUSTOM has no fixed period, so callers must handle a null result.
				return null;
			default:
				return null;
		}
	}
}
