package com.ralrevio.connector.util;

import com.ralrevio.common.log.Logger;

/**
 * Tracks a device timestamp derived from a 16-bit tick counter.
 */
public class WFTimestamp {
	
	/** tick count since logging started	 */
	private long accumDeviceTimeTicks;
	
	/** time corresponding to when deviceTimeTicks were zeroed */
	private long baseSystemTimeMs;
	
	/** the calculated device time in ms, based on elapsed ticks and baseSystemTime */
	private long currentDeviceTimeMs;
	
	/** device ticks per second (as constructor arg) */
	private final int ticksPerSecond;
	
	/** the maximum system time between event updates before the timebase is reset */
	private final int rolloverTimeMs;
	
	/** change of the calculated device time at the last update, in ms */
	private long lastDeviceTimeDeltaMs;
	
	/** Set to true when the last update reset the timebase */
	private boolean rolloverOverflow;
	
	/** Keeps track of the last time event, in ticks, used to calculate device time delta */
	private int lastDeviceTimeTicks;
	
	/** Keeps track of the last time event, in ms, used to calculate large system time delta */
	private long lastSystemTimeMs;
	
	/** set to system time on first event, used to calculate the device time period. */
	private long initialSystemTimeMs;
	
	/** the number of rollover overflows that have occurred */
	private long overflowCount;
	
	private final Logger log;
	
	public WFTimestamp(int rolloverTimeMs, int ticksPerSecond, String logTag) {
		accumDeviceTimeTicks = 0L;
		baseSystemTimeMs = 0L;
		currentDeviceTimeMs = 0L;
		lastDeviceTimeTicks = 0;
		lastSystemTimeMs = 0L;
		overflowCount = 0L;
		
		// Assume overflow until the first update.
		rolloverOverflow = true;
		
		this.rolloverTimeMs = rolloverTimeMs;
		this.ticksPerSecond = ticksPerSecond;
		log = new Logger("WFTimestamp3 " + logTag);
	}
	
	public long getCurrentDeviceTimeMs() {
		return currentDeviceTimeMs;
	}
	
	public long getCurrentDeviceTimePeriodMs() {
		return currentDeviceTimeMs - initialSystemTimeMs;
	}
	
	public long getAccumDeviceTimeTicks() {
		return accumDeviceTimeTicks;
	}
	
	public boolean hasRolloverOverflow() {
		return rolloverOverflow;
	}

	/**
	 * Updates the device time from the tick counter. The timebase is reset on the first event
	 * or when the system time since the last event exceeds the rollover time.
	 * @return true if the device ticks differ from the last ticks
	 */
	public boolean updateTimestamp(int currentDeviceTimeTicks, long currentSystemTimeMs) {
		boolean result = false;

		// lastSystemTimeMs starts at 0, so the first event is detected through initialSystemTimeMs
		// rather than this delta.
		long systemMsDelta = currentSystemTimeMs - lastSystemTimeMs;
		
		// A first event at system time 0 would leave initialSystemTimeMs at 0, and the next event
		// would be treated as first again.
		boolean isFirstEvent = initialSystemTimeMs == 0; //initialSystemTimeMs initialized on first even to non-zero value
		boolean isSystemRollover = systemMsDelta > rolloverTimeMs;
		
		if (isFirstEvent || isSystemRollover) {
			// ok, update to current system time
			baseSystemTimeMs = currentSystemTimeMs;
			currentDeviceTimeMs = currentSystemTimeMs;
			accumDeviceTimeTicks = 0L;
			// The tick baseline is zeroed, so the next delta counts from tick 0, not from the
			// ticks seen on this event.
			lastDeviceTimeTicks = 0;
			rolloverOverflow = true;
			overflowCount++;
			
			// track total time
			if (isFirstEvent) {
				initialSystemTimeMs = currentSystemTimeMs;
			}
		}
		
		else {
			// The & 0xFFFF handles 16-bit counter wrap: last 65530, current 4 gives 10. Gaps of
			// 65536 ticks or more are lost, which is why long gaps reset the timebase.
			int deviceTicksDelta = (currentDeviceTimeTicks - lastDeviceTimeTicks)  & 0xFFFF;
			accumDeviceTimeTicks += deviceTicksDelta;
			// The offset is derived from the total ticks rather than summed per update, so
			// rounding does not drift: 1024 ticks at 1024/s give 1000 ms.
			long offset = Math.round(1000.0 * accumDeviceTimeTicks / ticksPerSecond);
			long deviceTimeMs = offset + baseSystemTimeMs;
			lastDeviceTimeDeltaMs = deviceTimeMs - currentDeviceTimeMs;
			currentDeviceTimeMs = deviceTimeMs;
			rolloverOverflow = false;
		}
		
		// Compared before lastDeviceTimeTicks is overwritten; after a reset it compares against 0,
		// not against the previous ticks.
		boolean newDeviceTime = currentDeviceTimeTicks != lastDeviceTimeTicks;		
		lastSystemTimeMs = currentSystemTimeMs;
		lastDeviceTimeTicks = currentDeviceTimeTicks;

		if (newDeviceTime) {
			result = true;
		}
		return result;
	}

	/**
	 * Same as updateTimestamp.
	 * @return true if the device ticks differ from the last ticks
	 */
	public boolean updateTimestampMurraySpecialEdition(int currentDeviceTimeTicks, long currentSystemTimeMs) {
		return updateTimestamp(currentDeviceTimeTicks, currentSystemTimeMs);
	}

	// Also resets the timebase when the system time delta exceeds the tick delta by more than 3 ms.
	@Deprecated
	public boolean updateTimestampMurraySpecialEdition_old(int currentDeviceTimeTicks, long currentSystemTimeMs) {
		boolean result = false;

		long systemMsDelta = currentSystemTimeMs - lastSystemTimeMs;
		int deviceCounts = (currentDeviceTimeTicks - lastDeviceTimeTicks) & 0xFFFF;
		double deviceMsDelta = deviceCounts;
		deviceMsDelta = 1000.0 * deviceMsDelta / ticksPerSecond;
		long roundedDelta = Math.round(deviceMsDelta);

		// Check for device rollover time or problem
		boolean isFirstEvent = initialSystemTimeMs == 0; //initialSystemTimeMs initialized on first even to non-zero value
		boolean isSystemRollover = systemMsDelta > rolloverTimeMs;
		// A reset happens when the system clock advanced more than 3 ms beyond the time the ticks
		// account for.
		boolean isTimingError = systemMsDelta > roundedDelta+3;
		
		if (isFirstEvent || isSystemRollover || isTimingError) {
			// ok, update to current system time
			accumDeviceTimeTicks = 0L;
			baseSystemTimeMs = currentSystemTimeMs;
			currentDeviceTimeMs = currentSystemTimeMs;
			lastDeviceTimeTicks = 0;
			rolloverOverflow = true;
			overflowCount++;
			
			// track total time
			if (isFirstEvent) {
				initialSystemTimeMs = currentSystemTimeMs;
			}
		}
		
		else {
			int dd = (currentDeviceTimeTicks - lastDeviceTimeTicks)  & 0xFFFF;
			accumDeviceTimeTicks += dd;
			long offset = Math.round(1000.0 * accumDeviceTimeTicks / ticksPerSecond);
			long deviceTimeMs = offset + baseSystemTimeMs;
			lastDeviceTimeDeltaMs = deviceTimeMs - currentDeviceTimeMs;
			currentDeviceTimeMs = deviceTimeMs;
			rolloverOverflow = false;
		}
		
		boolean newDeviceTime = currentDeviceTimeTicks != lastDeviceTimeTicks;
		
		lastSystemTimeMs = currentSystemTimeMs;
		lastDeviceTimeTicks = currentDeviceTimeTicks;

		if (newDeviceTime) {
			result = true;
		}
		return result;
	}
	
	public long getLastDeviceTimeDeltaMs() {
		return lastDeviceTimeDeltaMs;
	}

	/**
	 * Get the last ingested device time ticks
	 * @return lastDeviceTimeTicks
	 */
	public int getLastDeviceTimeTicks() {
		return lastDeviceTimeTicks;
	}
	
	@Override
	public String toString() {
		return "WFTimestamp3 [currentDeviceTimeMs=" + currentDeviceTimeMs + ", overflowCount=" + overflowCount + "]";
	}

}
