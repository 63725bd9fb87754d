/*
 * Read access to crank revolution counts, event ticks, tick rate and rollover period.
 */
package com.ralrevio.connector.packets;

public interface CrankRevsPacket {

	public static final int ROLLOVER_CRANK_REVS = 0xFFFF;

	int getCrankRevs();

	int getCrankRevsTickRolloverMs();

	int getCrankRevsTicks();

	int getCrankRevsTicksPerSecond();

	boolean hasCrankRevs();

}
