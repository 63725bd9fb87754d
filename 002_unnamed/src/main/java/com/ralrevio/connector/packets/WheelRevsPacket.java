package com.ralrevio.connector.packets;

/**
 * A WheelRevsPacket contains measurements of cumulative wheel revolutions, typically produced by a Cycling Speed Sensor.
 */
public interface WheelRevsPacket {

	/**
	 * Cumulative wheel revolutions wrap at 32 bits, and the tick counter wraps at 65535.
	 */
	public static final long ROLLOVER_WHEEL_REVS = 0xffffffffl;
	
	public static final int ROLLOVER_WHEEL_REVS_TICKS = 65535;
	
	public int getWheelRevsTickRolloverMs();
	
	public long getWheelRevs();
	
	public int getWheelRevsTicks();

	public int getWheelRevsTicksPerSecond();
	
	public boolean hasWheelRevs();
}
