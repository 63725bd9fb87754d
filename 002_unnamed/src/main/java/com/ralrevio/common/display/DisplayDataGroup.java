/*
 * Eight plain display data group constants, with no codes or behavior.
 */
package com.ralrevio.common.display;

public enum DisplayDataGroup {
	BIKE_CAD,
	DIST,
	HR,
	LAP,
	SPEED,
	TIME,
	BIKE_POWER,
	OTHER
}
