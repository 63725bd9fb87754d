/*
 * Common base for the activity-specific sections of a MAM_Packet, holding only the activity type
 * that each subclass passes to this constructor.
 */
package com.ralrevio.connector.packets.mam;

import com.ralrevio.connector.capabilities.ActivityType;

public abstract class MAM_ActivityInfo {

	private final ActivityType activityType;

	protected MAM_ActivityInfo(ActivityType activityType) {
		this.activityType = activityType;
	}
	
	public ActivityType getActivityType() {
		return activityType;
	}

}
