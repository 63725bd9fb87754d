/*
 * Lists the one-time and recurring options with their display string and analytics label;
 * getAllValues orders labels by declaration, so position i maps back through getType(i).
 */
package com.velvadex.android.activity.challenge.friendchallenge.model;

import android.content.Context;

import com.velvadex.android.R;

public enum Recurrence {
	ONE_TIME(R.string.one_time, "One Time"),
	RECURRING(R.string.recurring_label, "Recurring");

	public static String[] getAllValues(Context context){
		int size = values().length;
		String[] allValues = new String[size];
		for(int i = 0; i< size; i++){
			allValues[i] = values()[i].getString(context);
		}
		return allValues;
	}

	/**
	 * Only 0 (ONE_TIME) and 1 (RECURRING) are valid; other indexes throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Recurrence getType(int index) {
		return values()[index];
	}
	private String eventLabel;
	private int resourceId;

	Recurrence(int resourceId, String eventLabel) {
		this.resourceId = resourceId;
		this.eventLabel = eventLabel;
	}

	public String getEventLabel() {
		return eventLabel;
	}

	public String getString(Context context) {
		return context.getString(resourceId);
	}
}
