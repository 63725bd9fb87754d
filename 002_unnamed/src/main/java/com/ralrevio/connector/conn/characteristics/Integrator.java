package com.ralrevio.connector.conn.characteristics;

/**
 * Accumulates events from a rate that is sampled now and then: each rate holds from its sample
 * time until the next sample. For example, 60 bpm for a minute then 120 bpm for a minute give 180
 * events over two minutes, an average of 90.
 */
public class Integrator {

	public enum RateType {
		PER_SECOND(1000.0),
		PER_MINUTE(60000.0);

		private final double msPerUnit;

		private RateType(double msPerUnit) {
			this.msPerUnit = msPerUnit;
		}
	}

	private final RateType rateType;
	private double lastRate;
	private long lastTimeMs;
	private double accumulatedEvents = 0;
	private long accumulationTimeMs = 0;

	public Integrator(RateType rateType, double rate, long timeMs) {
		this.rateType = rateType;
		this.lastRate = rate;
		this.lastTimeMs = timeMs;
	}

	/** Adds the events of the previous rate up to timeMs; a sample older than the last is only kept as the rate. */
	public void registerRate(double rate, long timeMs) {
		long deltaMs = timeMs - lastTimeMs;
		if (deltaMs > 0) {
			accumulatedEvents += lastRate * deltaMs / rateType.msPerUnit;
			accumulationTimeMs += deltaMs;
			lastTimeMs = timeMs;
		}
		lastRate = rate;
	}

	public double getLastRate() {
		return lastRate;
	}

	/** Events per unit over the accumulated time; the last rate until any time has passed. */
	public double getAvgRate() {
		return accumulationTimeMs > 0 ? accumulatedEvents * rateType.msPerUnit / accumulationTimeMs : lastRate;
	}

	public double getAccumulatedEvents() {
		return accumulatedEvents;
	}

	public long getAccumulationTimeMs() {
		return accumulationTimeMs;
	}

	/** Starts counting again from the last sample. */
	public void reset() {
		accumulatedEvents = 0;
		accumulationTimeMs = 0;
	}
}
