/*
 * Holds one running speed and cadence measurement: instantaneous speed, cadence, stride length,
 * total distance, accumulated steps and a running flag, each paired with a flag saying whether it
 * was supplied. Values come in one of three ways: parsed from the raw measurement bytes, passed as
 * nullable boxed arguments (null means absent), or filled after the timed constructor through
 * chained setters that each return this. Getters and setters are synchronized on the instance, so
 * values written through setters on one thread are seen by getters on another. Accumulated steps
 * are never read from bytes; only setAccumulatedSteps supplies them.
 */
package com.ralrevio.connector.packets;

import com.ralrevio.common.codecs.Decode;

/**
 * Represents Bluetooth SIG RUNNING SPEED AND CADENCE service MEASUREMENT packet.
 */
public class RSCM_Packet extends Packet {

	/**
	 * Mask applied in setAccumulatedSteps, so only the low 32 bits of the count are kept.
	 */
	public static final long ROLLOVER_ACCUMULATED_STEPS = 0xffffffffl;
	
	/**
	 * Mask applied in setTotalDistance_1_10m, so the distance wraps at 32 bits like the field in
	 * the measurement.
	 */
	public static final long ROLLOVER_TOTAL_DISTANCE 	= 0xffffffffl;
	
	private boolean cadenceSet = false;
	
	private boolean distanceSet = false;
	
	private boolean accumulatedStepsSet = false;
	
	private boolean speedSet = false;
	
	private boolean strideLengthSet = false;
	
	private boolean isRunningSet = false;
	
	// data	
	
	private int cadenceRpm;
	
	/**
	 * Tenths of a metre, e.g. 420 means 42 m.
	 */
	private long totalDistance_1_10m;
	
	private double speedMps;
	
	private double strideLengthMeters;
	
	private boolean running;

	private long accumulatedSteps;

	/**
	 * Leaves every has-flag false, so each value counts as absent until its setter is called.
	 */
	public RSCM_Packet(long receptionTimeMsSinceRef) {
		super(Type.RSCM_Packet, receptionTimeMsSinceRef);
	}

	public RSCM_Packet(Integer instantaneousCadenceRpm, 
			           Integer totalDistanceMeters,
			           Float instantaneousSpeedMps, 
			           Float instantaneousStrideLengthMeters, 
			           Boolean isRunning) {
		super(Type.RSCM_Packet);
		
		if (instantaneousCadenceRpm != null) {
			this.cadenceSet = true;
			this.cadenceRpm = instantaneousCadenceRpm.intValue();
		}
		else {
			this.cadenceSet = false;
			instantaneousCadenceRpm = Integer.valueOf(0);
		}
		
		if (totalDistanceMeters != null) {
			this.distanceSet = true;
			// Whole metres become tenths, e.g. 42 becomes 420.
			this.totalDistance_1_10m = 10 * totalDistanceMeters.intValue();
		}
		else {
			this.distanceSet = false;
			this.totalDistance_1_10m = 0;
		}
		
		if (instantaneousSpeedMps != null) {
			this.speedSet = true;
			this.speedMps = instantaneousSpeedMps;
		}
		else {
			this.speedSet = false;
			this.speedMps = 0.0;
		}
		
		if (instantaneousStrideLengthMeters != null) {
			this.strideLengthSet = true;
			this.strideLengthMeters = instantaneousStrideLengthMeters.floatValue();
		}
		else {
			this.strideLengthSet = false;
			this.strideLengthMeters = 0.0;
		}
		
		if (isRunning != null) {
			this.isRunningSet = true;
			this.running = isRunning;
		}
		else {
			this.isRunningSet = false;
			this.running = false;
		}
	}
	
	/**
	 * Byte layout read in order: flags (1 byte), speed (2), cadence (1), then stride length (2) if
	 * flag bit 0 is set and total distance (4) if bit 1 is set. That makes 4 to 10 bytes.
	 */
	public RSCM_Packet(byte[] pData) {
		super(Type.RSCM_Packet);
		
		int index = 0;
		
		int flags = Decode.uint8(pData[index++]);
		
		this.strideLengthSet = (flags & 0x01) > 0;
		this.distanceSet = (flags & 0x02) > 0;
		// Bit 2 gives the running flag itself, so isRunningSet is true on every parse.
		this.running = (flags & 0x04) > 0;
		this.isRunningSet = true;
		int instantaneousSpeed_1_256mps = Decode.uint16(pData[index], pData[index + 1]);
		// Speed arrives in 1/256 m/s units, e.g. 768 becomes 3.0.
		this.speedMps = (double)instantaneousSpeed_1_256mps / 256.0;
		// Speed and cadence have no flag bit and are always present, so their has-flags are set
		// unconditionally.
		this.speedSet = true;
		index += 2;
		
		this.cadenceRpm = Decode.uint8(pData[index++]);
		this.cadenceSet = true;
		
		if (this.strideLengthSet) {
			int mm = Decode.uint16(pData[index], pData[index + 1]);
			// The raw value is divided by 100, e.g. 150 becomes 1.5.
			this.strideLengthMeters = (double)mm / 100.0;
			index += 2;
		}
		
		if (this.distanceSet) {
			// Stored as raw tenths of a metre with no scaling, matching the field's unit.
			this.totalDistance_1_10m = Decode.uint32(pData[ index], 
					                                 pData[ index + 1], 
					                                 pData[index + 2], 
					                                 pData[index + 3]);
			index += 4;
		}		
	}
	
	public synchronized int getInstantaneousCadenceRpm() {
		return this.cadenceRpm;
	}

	public synchronized double getInstantaneousSpeedMps() {
		return this.speedMps;
	}

	public synchronized double getInstantaneousStrideLengthMeters() {
		return this.strideLengthMeters;
	}

	public synchronized long getTotalDistance_1_10m() {
		return this.totalDistance_1_10m;
	}
	
	public synchronized long getAccumulatedSteps() {
		return this.accumulatedSteps;
	}

	public synchronized boolean hasInstantaneousCadence() {
		return this.cadenceSet;
	}

	public synchronized boolean hasInstantaneousSpeed() {
		return this.speedSet;
	}

	public synchronized boolean hasInstantaneousStrideLength() {
		return this.strideLengthSet;
	}

	public synchronized boolean hasIsRunning() {
		return this.isRunningSet;
	}

	public synchronized boolean hasTotalDistance() {
		return this.distanceSet;
	}

	public synchronized boolean hasAccumulatedSteps() {
		return this.accumulatedStepsSet;
	}

	public synchronized boolean isRunning() {
		return this.running;
	}
	
	// Setters
	
	public synchronized RSCM_Packet setInstantaneousCadenceRpm(int instantaneousCadenceRpm) {
		this.cadenceRpm = instantaneousCadenceRpm;
		this.cadenceSet = true;
		return this;
	}
	
	public synchronized RSCM_Packet setInstantaneousSpeedMps(double instantaneousSpeedMps) {
		this.speedMps = instantaneousSpeedMps;
		this.speedSet = true;
		return this;
	}
	
	public synchronized RSCM_Packet setInstantaneousStrideLengthMeters(double instantaneousStrideLengthMeters) {
		this.strideLengthMeters = instantaneousStrideLengthMeters;
		this.strideLengthSet = true;
		return this;
	}
	
	public synchronized RSCM_Packet setIsRunning(boolean isRunning) {
		this.running = isRunning;
		this.isRunningSet = true;
		return this;
	}
	
	public synchronized RSCM_Packet setTotalDistance_1_10m(long totalDistance_1_10m) {
		// The mask keeps only the low 32 bits, e.g. 0x1_0000_0005 becomes 5.
		this.totalDistance_1_10m = totalDistance_1_10m & ROLLOVER_TOTAL_DISTANCE;
		this.distanceSet = true;
		return this;
	}

	public synchronized RSCM_Packet setAccumulatedSteps(long accumulatedSteps) {
		this.accumulatedSteps = accumulatedSteps & ROLLOVER_ACCUMULATED_STEPS;
		this.accumulatedStepsSet = true;
		return this;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RSCM_Packet [hasInstantaneousStrideLength=");
		builder.append(this.strideLengthSet);
		builder.append(", hasTotalDistance=");
		builder.append(this.distanceSet);
		builder.append(", instantaneousCadenceRpm=");
		builder.append(this.cadenceRpm);
		builder.append(", instantaneousSpeedMps=");
		builder.append(this.speedMps);
		builder.append(", instantaneousStrideLengthMeters=");
		builder.append(this.strideLengthMeters);
		builder.append(", isRunning=");
		builder.append(this.running);
		builder.append(", totalDistance_1_10m=");
		builder.append(this.totalDistance_1_10m);
		builder.append("]");
		return builder.toString();
	}
}
