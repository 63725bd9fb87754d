/*
 * Turns running speed and cadence packets into five separate outputs: step rate, speed, stride,
 * distance and step count. Each optional field of a packet is handled on its own, so a packet
 * carrying only some fields updates only those. The first appearance of a rate or total field
 * creates its Integrator or CodedValueAccumulator and registers the matching capability.
 * Instantaneous rates are integrated over time for averages and totals, and running totals go
 * through accumulators. Everything lives in one RscmState object used as the lock, and results are
 * kept for the getters and posted to listeners through mCallbackHandler.
 */
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.datatypes.Distance;
import com.ralrevio.common.datatypes.Rate;
import com.ralrevio.common.datatypes.Speed;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.RunDistance;
import com.ralrevio.connector.capabilities.RunSpeed;
import com.ralrevio.connector.capabilities.RunStepRate;
import com.ralrevio.connector.capabilities.RunSteps;
import com.ralrevio.connector.capabilities.RunStride;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.RSCM_Packet;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class RSCM_Helper extends CharacteristicHelper implements RunDistance, RunSpeed, RunStepRate, RunSteps, RunStride {
	
	private static final Logger logger = new Logger("RSCM_Helper");
	
	/**
	 * Lock for every state read and write, getters included.
	 */
	private final RscmState state = new RscmState();
	
	/**
	 * Copy-on-write sets let posted Runnables iterate while listeners change on other threads.
	 */
	private final Set<RunDistance.Listener> distanceListeners = new CopyOnWriteArraySet<RunDistance.Listener>();
	
	private final Set<RunSpeed.Listener> speedListeners = new CopyOnWriteArraySet<RunSpeed.Listener>();
	
	private final Set<RunStepRate.Listener> stepRateListeners = new CopyOnWriteArraySet<RunStepRate.Listener>();
	
	private final Set<RunSteps.Listener> stepsListeners = new CopyOnWriteArraySet<RunSteps.Listener>();
	
	private final Set<RunStride.Listener> strideListeners = new CopyOnWriteArraySet<RunStride.Listener>();
	
	public RSCM_Helper(Observer observer) {
		super(observer);
	}
	
	@Override
	public void addListener(RunDistance.Listener listener) {
		distanceListeners.add(listener);
	}
	
	@Override
	public void addListener(RunSpeed.Listener listener) {
		speedListeners.add(listener);
	}
	
	@Override
	public void addListener(RunStepRate.Listener listener) {
		stepRateListeners.add(listener);
	}
	
	@Override
	public void addListener(RunSteps.Listener listener) {
		stepsListeners.add(listener);
	}
	
	@Override
	public void addListener(RunStride.Listener listener) {
		strideListeners.add(listener);
	}
	
	/**
	 * This getter and the four below return null until their field has arrived at least once; the
	 * reset methods do not clear them.
	 */
	@Override
	public RunDistance.Data getRunDistanceData() {
		synchronized (state) {
			return state.distanceData;
		}
	}
	
	@Override
	public RunSpeed.Data getRunSpeedData() {
		synchronized (state) {
			return state.speedData;
		}
	}
	
	@Override
	public RunStepRate.Data getRunStepRateData() {
		synchronized (state) {
			return state.stepRateData;
		}
	}
	
	@Override
	public RunSteps.Data getRunStepsData() {
		synchronized (state) {
			return state.stepsData;
		}
	}
	
	@Override
	public RunStride.Data getRunStrideData() {
		synchronized (state) {
			return state.strideData;
		}
	}
	
	/**
	 * Other packet types are ignored.
	 */
	@Override
	public void processPacket(Packet packet) {
		if (packet.isType(Packet.Type.RSCM_Packet)) {
			processRscmPacket((RSCM_Packet)packet);
		}
	}

	@Override
	public void removeListener(RunDistance.Listener listener) {
		distanceListeners.remove(listener);
	}

	@Override
	public void removeListener(RunSpeed.Listener listener) {
		speedListeners.remove(listener);
	}

	@Override
	public void removeListener(RunStepRate.Listener listener) {
		stepRateListeners.remove(listener);
	}

	@Override
	public void removeListener(RunSteps.Listener listener) {
		stepsListeners.remove(listener);
	}

	@Override
	public void removeListener(RunStride.Listener listener) {
		strideListeners.remove(listener);
	}
	
	@Override
	public void resetRunDistanceData() {
		synchronized (state) {
			// distanceAccumulator is null until a packet with total distance has arrived, so a
			// reset before then has nothing to clear.
			if (state.distanceAccumulator != null) state.distanceAccumulator.reset();
		}
		
		if (!distanceListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override public void run() {
					for (RunDistance.Listener listener : distanceListeners) {
						listener.onRunDistanceDataReset();
					}
				}
			});
		} 
	}

	/**
	 * Resets the integrator but keeps speedData, so getRunSpeedData returns the pre-reset values
	 * until the next speed field arrives.
	 */
	@Override
	public void resetRunSpeedData() {
		synchronized (state) {
			if (state.speedIntegrator != null) state.speedIntegrator.reset();
		}
		
		if (!speedListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override public void run() {
					for (RunSpeed.Listener listener : speedListeners) {
						listener.onRunSpeedDataReset();
					}
				}
			});
		} 
	}

	/**
	 * Like the speed reset, stepRateData keeps its last value until the next cadence field.
	 */
	@Override
	public void resetRunStepRateData() {
		synchronized (state) {
			if (state.stepRateIntegrator != null) state.stepRateIntegrator.reset();
		}
		
		if (!stepRateListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override public void run() {
					for (RunStepRate.Listener listener : stepRateListeners) {
						listener.onRunStepRateDataReset();
					}
				}
			});
		} 
	}

	/**
	 * stepsData is kept until the next accumulated-steps field arrives.
	 */
	@Override
	public void resetRunStepsData() {
		synchronized (state) {
			if (state.stepsAccumulator != null) state.stepsAccumulator.reset();
		}
		
		if (!stepsListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override public void run() {
					for (RunSteps.Listener listener : stepsListeners) {
						listener.onRunStepsDataReset();
					}
				}
			});
		} 
	}

	/**
	 * Each integrator or accumulator stays null until its field first appears. The reset methods
	 * skip those that are still null.
	 */
	private class RscmState {
		/**
		 * Each is created from its first value and that packet's reception time; later values go
		 * through registerRate.
		 */
		Integrator stepRateIntegrator;
		Integrator speedIntegrator;
		
		RunDistance.Data distanceData;

		/**
		 * Fed the raw total in 1/10 m units; it is converted to meters only when distanceData is
		 * built.
		 */
		CodedValueAccumulator distanceAccumulator;
		
		RunSpeed.Data speedData; 
		
		RunStepRate.Data stepRateData; 
		
		CodedValueAccumulator stepsAccumulator;
		RunSteps.Data stepsData; 
		
		RunStride.Data strideData;
	}
	
	/**
	 * Posted rather than called inline from the synchronized block in processRscmPacket; the data
	 * object is captured when posted.
	 */
	private void notifyRunDistanceData(final RunDistance.Data data) {
		logger.d("notifyRunDistanceData", data);
		if (!distanceListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override public void run() {
					for (RunDistance.Listener listener : distanceListeners) {
						listener.onRunDistanceData(data);
					}
				}
			});
		} 
	}
	
	private void notifyRunSpeedData(final RunSpeed.Data data) {
		logger.d("notifyRunSpeedData", data);
		if (!speedListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override public void run() {
					for (RunSpeed.Listener listener : speedListeners) {
						listener.onRunSpeedData(data);
					}
				}
			});
		}
	}
	
	private void notifyRunStepRateData(final RunStepRate.Data data) {
		logger.d("notifyRunStepRateData", data);
		if (!stepRateListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override public void run() {
					for (RunStepRate.Listener listener : stepRateListeners) {
						listener.onRunStepRateData(data);
					}
				}
			});
		}
	}
	
	private void notifyRunStepsData(final RunSteps.Data data) {
		logger.d("notifyRunStepsData", data);
		if (!stepsListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override public void run() {
					for (RunSteps.Listener listener : stepsListeners) {
						listener.onRunStepsData(data);
					}
				}
			});
		}
	}
	
	private void notifyRunStrideData(final RunStride.Data data) {
		logger.d("notifyRunStrideData", data);
		if (!strideListeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override public void run() {
					for (RunStride.Listener listener : strideListeners) {
						listener.onRunStrideData(data);
					}
				}
			});
		}
	}
	
	private void processRscmPacket(RSCM_Packet packet) {
		synchronized (state) {
			// One reception time stamps every data object from this packet and drives all
			// integrators and accumulators.
			long referenceTime = packet.getReceptionTimeMsSinceRef();
			TimeInstant timestamp = TimeInstant.fromMillisecondsSinceRef(referenceTime);
			
			if (packet.hasInstantaneousCadence()) {
				int runningRateRpm = packet.getInstantaneousCadenceRpm();
				if (state.stepRateIntegrator == null) {
					// The capability is registered only here, when the integrator is created, so
					// once per helper.
					state.stepRateIntegrator = new Integrator(Integrator.RateType.PER_MINUTE, runningRateRpm, referenceTime);
					registerCapability(Capability.CapabilityType.RunStepRate);
				} else {
					state.stepRateIntegrator.registerRate(runningRateRpm, referenceTime);
				}
				
				Rate stepRate = Rate.fromEventsPerMinute(state.stepRateIntegrator.getLastRate());
				Rate avgStepRate = Rate.fromEventsPerMinute(state.stepRateIntegrator.getAvgRate());
				// A per-minute cadence integrates to a step estimate kept as a double, separate
				// from the counted steps in stepsAccumulator.
				double steps = state.stepRateIntegrator.getAccumulatedEvents();
				TimePeriod timeDelta = TimePeriod.fromMilliseconds(state.stepRateIntegrator.getAccumulationTimeMs());
				state.stepRateData = new RunStepRate.Data(timestamp, stepRate, avgStepRate, steps, timeDelta); 
				notifyRunStepRateData(state.stepRateData);
			}
			
			if (packet.hasInstantaneousSpeed()) {
				double runningSpeedMps = packet.getInstantaneousSpeedMps();
				if (state.speedIntegrator == null) {
					// PER_SECOND with meters per second, so accumulated events read as meters.
					state.speedIntegrator = new Integrator(Integrator.RateType.PER_SECOND, runningSpeedMps, referenceTime);
					registerCapability(Capability.CapabilityType.RunSpeed);
				} else {
					state.speedIntegrator.registerRate(runningSpeedMps, referenceTime);
				}
				
				Speed speed = Speed.fromMetersPerSecond(state.speedIntegrator.getLastRate());
				Speed avgSpeed = Speed.fromMetersPerSecond(state.speedIntegrator.getAvgRate());
				Distance distance = Distance.fromMeters(state.speedIntegrator.getAccumulatedEvents());
				TimePeriod timePeriod = TimePeriod.fromMilliseconds(state.speedIntegrator.getAccumulationTimeMs());
				state.speedData = new RunSpeed.Data(timestamp, speed, avgSpeed, distance, timePeriod);
				notifyRunSpeedData(state.speedData);
			}
			
			// Stride has no history: each value replaces the last, and the capability is
			// registered on every stride packet, after the notification is posted.
			if (packet.hasInstantaneousStrideLength()) {
				Distance strideDistance = Distance.fromMeters(packet.getInstantaneousStrideLengthMeters());
				
				state.strideData = new RunStride.Data(timestamp, strideDistance);
				notifyRunStrideData(state.strideData);
				registerCapability(Capability.CapabilityType.RunStride);
			}
			
			if (packet.hasTotalDistance()) {
				long totalDistance_1_10m = packet.getTotalDistance_1_10m();
				if (state.distanceAccumulator == null) {
					state.distanceAccumulator = new CodedValueAccumulator(totalDistance_1_10m, referenceTime, 0xFFFFFFFFL);
					registerCapability(Capability.CapabilityType.RunDistance);
				} else {
					state.distanceAccumulator.registerValue(totalDistance_1_10m, referenceTime);
				}
				// Example: an accumulated coded value of 12345 gives 12345 / 10.0 = 1234.5 m.
				Distance distance = Distance.fromMeters(state.distanceAccumulator.getAccumulatedValue() / 10.0);
				TimePeriod timePeriod = TimePeriod.fromMilliseconds(state.distanceAccumulator.getAccumulationPeriodMs());
				state.distanceData = new RunDistance.Data(timestamp, distance, timePeriod);
				notifyRunDistanceData(state.distanceData);
			} 
			
			if (packet.hasAccumulatedSteps()) {
				long accumulatedSteps = packet.getAccumulatedSteps();
				if (state.stepsAccumulator == null) {
					state.stepsAccumulator = new CodedValueAccumulator(accumulatedSteps, referenceTime, 0xFFFFFFFFL);
					registerCapability(Capability.CapabilityType.RunSteps);
				} else {
					state.stepsAccumulator.registerValue(accumulatedSteps, referenceTime);
				}
				// Counted steps stay a whole-number long, unlike the cadence-based estimate.
				long steps = state.stepsAccumulator.getAccumulatedValue();
				TimePeriod timePeriod = TimePeriod.fromMilliseconds(state.stepsAccumulator.getAccumulationPeriodMs());
				state.stepsData = new RunSteps.Data(timestamp, steps, timePeriod);
				notifyRunStepsData(state.stepsData);
			}
		}
	}

	/**
	 * Only the listener sets are cleared; integrators, accumulators and the last data remain.
	 */
	@Override
	protected void clearListeners() {
		distanceListeners.clear();
		speedListeners.clear();
		stepRateListeners.clear();
		stepsListeners.clear();
		strideListeners.clear();
	}
}
