/*
 * Maps each friend-challenge metric to its string, icon and suggested-name resources, an analytics
 * label, and the data field and data type that measure it. getType(int) looks up a constant by
 * position, while getType(String) walks the constants and matches a category against the id of
 * each one's getDataField.
 */
package com.velvadex.android.activity.challenge.friendchallenge.model;

import android.content.Context;

import com.velvadex.android.R;
import com.ua.zenvenix.datapoint.DataField;
import com.ua.zenvenix.datapoint.DataFieldImpl;
import com.ua.zenvenix.datapoint.DataType;

import unnamed.BindingFailures;
import com.ua.zenvenix.datapoint.BaseDataTypes;

public enum ChallengeType {
	/**
	 * STEPS passes 0 as its suggested-name id where the other constants pass a string resource.
	 */
	STEPS(R.string.most_steps, R.drawable.ic_steps_purple, 0, "Most Steps"),
	WORKOUTS(R.string.most_workouts, R.drawable.ic_workouts_blue, R.string.most_workouts_suggestion, "Most Workouts"),
	DISTANCE(R.string.most_distance, R.drawable.ic_distance_teal, R.string.most_distance_suggestion, "Most Distance"),
	CALORIES(R.string.most_calories, R.drawable.ic_cal_orange, R.string.most_calories_suggestion, "Most Calories Burned"),
	WORKOUT_TIME(R.string.most_workout_time, R.drawable.ic_duration_green, R.string.most_workouts_suggestion, "Most Workout Time");

	private String eventLabel;
	private int resourceId;
	private int imageId;
	private int suggestedNameId;
	/**
	 * Indexes values() in declaration order, so 0 gives STEPS and 4 gives WORKOUT_TIME; a negative
	 * or larger index throws ArrayIndexOutOfBoundsException.
	 */
	public static ChallengeType getType(int index) {
		return values()[index];
	}

	ChallengeType(int resourceId, int imageId, int suggestedNameId, String eventLabel){
		this.resourceId = resourceId;
		this.imageId = imageId;
		this.suggestedNameId = suggestedNameId;
		this.eventLabel = eventLabel;
	}

	public static ChallengeType getType(String challengeCategory) {
		for(ChallengeType challengeType : ChallengeType.values()) {
			DataField field = challengeType.getDataField();
			// The cast assumes every field from getDataField is a DataFieldImpl; any other
			// implementation throws ClassCastException.
			DataFieldImpl fieldImpl = (DataFieldImpl)field;
			String id = fieldImpl.getId();
			// The first match in declaration order wins; a null or unknown category matches no id
			// and yields null.
			if(id.equals(challengeCategory)) {
				return challengeType;
			}
		}

		return null;
	}

	public DataField getDataField() {
		switch (this) {
			case STEPS:
				return BaseDataTypes.FIELD_STEPS_SUM;
			case CALORIES:
				return BaseDataTypes.FIELD_ENERGY_EXPENDED_SUM;
			case WORKOUTS:
				return BaseDataTypes.FIELD_SESSIONS_SUM;
			case WORKOUT_TIME:
				return BaseDataTypes.FIELD_SESSIONS_DURATION_SUM;
			case DISTANCE:
				return BaseDataTypes.FIELD_SESSIONS_DISTANCE_SUM;

		}
		BindingFailures.fail("Unable to find data type.");
		return null;
	}

	public DataType getDataType() {
		switch (this) {
			case STEPS:
				return BaseDataTypes.TYPE_STEPS_SUMMARY;
			case CALORIES:
				return BaseDataTypes.TYPE_ENERGY_EXPENDED_SUMMARY;
			case WORKOUTS:
				return BaseDataTypes.TYPE_SESSIONS_SUMMARY;
			case WORKOUT_TIME:
				return BaseDataTypes.TYPE_SESSIONS_SUMMARY;
			// WORKOUTS, WORKOUT_TIME and DISTANCE all share TYPE_SESSIONS_SUMMARY, so only their
			// data fields tell them apart.
			case DISTANCE:
				return BaseDataTypes.TYPE_SESSIONS_SUMMARY;
		}
		BindingFailures.fail("Unable to find data type.");
		return null;
	}
	public String getString(Context context) {
		return context.getString(resourceId);
	}
}
