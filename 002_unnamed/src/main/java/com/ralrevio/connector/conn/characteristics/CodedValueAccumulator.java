package com.ralrevio.connector.conn.characteristics;

import java.util.Arrays;
import java.util.Collection;

/**
 * This class accumulates a value that has numbering rollover makes it possible by supplying a cumulative value which rolls over.
 */
public class CodedValueAccumulator {

	public static final int ROLLOVER_ONE_BYTE	= 0xFF;
	public static final int ROLLOVER_TWO_BYTES  = 0xFFFF;
	public static final int ROLLOVER_THREE_BYTES  = 0xFFFFFF;	
	public static final long ROLLOVER_FOUR_BYTES = 0xFFFFFFFFL;

    /**
     * Only these four masks are accepted, so -1 never reaches the check against initValue below.
     */
    private final static Collection<Long> validRollovers = Arrays.asList(Long.valueOf(ROLLOVER_ONE_BYTE)
								    		, Long.valueOf(ROLLOVER_TWO_BYTES)
											, Long.valueOf(ROLLOVER_THREE_BYTES)
								    		, Long.valueOf(ROLLOVER_FOUR_BYTES)
								    		);
	
	public CodedValueAccumulator(long initValue, long timeMs, long rollover) {
		
		// -1 is accepted as "no value yet" and starts from zero; any other negative value is
		// rejected.
		if (initValue == -1L) { 
			initValue = 0; 
		} else if (initValue < 0) {
			throw new IllegalArgumentException("CodedValueAccumulator initValue cannot be negative " + initValue);
		}
		
		if (!validRollovers.contains(Long.valueOf(rollover))) {
			throw new IllegalArgumentException("CodedValueAccumulator illegal rollover  " + rollover);
		}
		
		if ((rollover != -1L) && (initValue > rollover)) {
			throw new IllegalArgumentException("CodedValueAccumulator initValue already greater than rollover " + initValue + " " + rollover);
		}
		
		// The accumulated value starts at zero, and initValue is only the reference that the first
		// delta is measured from.
		this.accumulatedValue = 0;
		this.lastValue = initValue;
		this.initTimeMs = timeMs;
		this.lastTimeMs = timeMs;
		this.rollover = rollover;
	}
	
	public long getAccumulatedValue() { return accumulatedValue; }
	
	/**
	 * get the period covered by the accumulation
	 * @return time between creation of the collector and last update
	 */
	public long getAccumulationPeriodMs() { return lastTimeMs - initTimeMs; }
	
	public long getInitTimeMs() { return initTimeMs; }
	
	public long getLastTimeMs() { return lastTimeMs; }
	public long getLastValue() { return lastValue; }
		
	/**
	 * register a newly extracted value into the accumulated value. The accumulated value will be adjusted to allow for numbering rollover
	 * of one byte, two bytes, three bytes, or four bytes
	 * @param newValue
	 * @param timeMs
	 * @return true if a change was detected with this update 
	 */
	public boolean registerValue(long newValue, long timeMs) {
		// Masking with the rollover turns a wrapped counter into its forward distance; with two
		// bytes, going from 65530 to 4 gives (4 - 65530) & 0xFFFF = 10. A backward step is treated
		// as a near-full wrap.
		lastDelta = (newValue - lastValue) & rollover;
		this.accumulatedValue += lastDelta;
		this.lastValue = newValue;
		this.lastTimeMs = timeMs;
		return (lastDelta != 0);
	}
	
	/**
	 * The last value is kept, so the next delta is still measured across the reset and the new
	 * period starts at the last update.
	 */
	public void reset() {
		this.accumulatedValue = 0;
		this.initTimeMs = this.lastTimeMs;		
	}
	
	public long getLastDelta() { return lastDelta; }
	
	/**
	 * Moves the reference point without adding to the total, so a jump in the counter is dropped
	 * rather than counted.
	 */
	public void adjust(long value, long timeMs) {
		this.lastValue = value;
		this.lastTimeMs = timeMs;
	}
	
	private long accumulatedValue;
	private long lastValue;
	private long initTimeMs;
	private long lastTimeMs;
	private long lastDelta; 
	private final long rollover;
	
}
