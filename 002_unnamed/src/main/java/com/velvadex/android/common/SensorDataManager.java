/*
 * Turns sensor update events from the event bus into record statistics. Each subscribed handler
 * writes the event's values into the shared RecordStatsStorage and then posts one or more events
 * asynchronously so displays can refresh. Handlers receive events only between
 * startSensorDataRegistration and stopSensorDataRegistration, and both calls reset the stats to
 * placeholder values. Distance from a total-distance sensor is kept relative to an offset stored
 * in the storage, and the pause and resume handlers grow that offset so distance covered while
 * paused is not counted. Speed-derived values also feed the record timer's auto-pause check.
 */
package com.velvadex.android.common;

import android.content.Context;

import com.velvadex.android.R;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.Armour39IntensityEvent;
import com.velvadex.android.event.type.Armour39WillpowerEvent;
import com.velvadex.android.event.type.BikeCadenceEvent;
import com.velvadex.android.event.type.BikePowerEvent;
import com.velvadex.android.event.type.DeviceStateConnectionChangedEvent;
import com.velvadex.android.event.type.DistanceEvent;
import com.velvadex.android.event.type.HeartRateEvent;
import com.velvadex.android.event.type.PaceSpeedEvent;
import com.velvadex.android.event.type.RecordPausedEvent;
import com.velvadex.android.event.type.RecordResumedEvent;
import com.velvadex.android.event.type.RunCadenceEvent;
import com.velvadex.android.event.type.RunStepsEvent;
import com.velvadex.android.sensor.HwSensor;
import com.velvadex.android.sensor.HwSensorData;
import com.velvadex.android.sensor.events.SensorUpdateArmour39;
import com.velvadex.android.sensor.events.SensorUpdateCyclingCadence;
import com.velvadex.android.sensor.events.SensorUpdateDistance;
import com.velvadex.android.sensor.events.SensorUpdateHeartRate;
import com.velvadex.android.sensor.events.SensorUpdatePower;
import com.velvadex.android.sensor.events.SensorUpdateSpeed;
import com.velvadex.android.sensor.events.SensorUpdateStride;
import com.velvadex.android.sensor.events.SensorUpdateStrideCadence;
import com.velvadex.android.sensor.events.SensorUpdateTotalDistance;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * As a singleton, one instance per injector holds the registration flag and does every storage
 * write in this class.
 */
@Singleton
public class SensorDataManager extends DataManager {
	@Inject EventBus eventBus;
	@Inject RecordTimer recordTimer;
	@Inject RecordStatsStorage recordStatsStorage;

	private HwSensor a39Sensor = null;
	private HwSensor heartRateSensor = null;
	private HwSensor bikeSpeedSensor = null;
	private HwSensor bikeCadenceSensor = null;
	private HwSensor bikeSpeedCadenceSensor = null;
	private HwSensor bikePowerSensor = null;
	private HwSensor strideSensor = null;
	
	private boolean registered = false;
	/**
	 * Placeholder text from the enDash string resource, written into string stats that have no
	 * reading yet.
	 */
	private String dashText;
	
	
	@Inject
	public SensorDataManager(@ForApplication Context context) {
		dashText = context.getString(R.string.enDash);
	}
	
	
	/**
	 * Behaves exactly like starting, so it also clears the stored stats and the sensor state
	 * before making sure this object is registered.
	 */
	public void recoverSensorDataRegistration(){
		startSensorDataRegistration();
	}
	
	/**
	 * The reset runs on every call, but the registered flag means repeated calls register this
	 * object with the bus only once.
	 */
	public void startSensorDataRegistration() {
		resetSensors();
		resetLocalStats();
		if (!registered) {
			eventBus.register(this);
			registered = true;
		}
	}
	
	/**
	 * Unregisters before resetting, so the handlers stop writing before the stats go back to
	 * placeholders; like start, the reset runs even when this object was not registered.
	 */
	public void stopSensorDataRegistration() {
		if (registered) {
			eventBus.unregister(this);
			registered = false;
		}

		
		resetSensors();
		resetLocalStats();
	}	
	
	/**
	 * Cadence is stored as ints and is cleared to 0, while heart rate and power get the dash
	 * placeholder. Steps go through updateStepsMemory, which turns the dash into 0. Each update
	 * call also posts its refresh events.
	 */
	private void resetLocalStats(){
		updateHeartMemory(dashText, dashText, dashText, dashText);
		updateCadenceMemory(0, 0, 0, 0);
		updatePowerMemory(dashText, dashText, dashText, dashText);
		updateStepsMemory(dashText);
	}
	
	/**
	 * Only sensors that have been assigned are reset; null fields are skipped.
	 */
	private void resetSensors(){
		if (a39Sensor != null){
			a39Sensor.reset();
		}
		if (heartRateSensor != null){
			heartRateSensor.reset();
		}
		if (bikeSpeedSensor != null){
			bikeSpeedSensor.reset();
		}
		if (bikeCadenceSensor != null){
			bikeCadenceSensor.reset();
		}
		if (bikeSpeedCadenceSensor != null){
			bikeSpeedCadenceSensor.reset();
		}
		if (bikePowerSensor != null){
			bikePowerSensor.reset();
		}
		if (strideSensor != null){
			strideSensor.reset();
		}
	}
	
	private void updateHeartStats(){
		eventBus.postAsync(new HeartRateEvent());		
	}
	
	/**
	 * Both Armour39 values are written together, so both display events are posted.
	 */
	private void updateArmour39Stats(){
		eventBus.postAsync(new Armour39IntensityEvent());
		eventBus.postAsync(new Armour39WillpowerEvent());		
	}
	
	private void updatePowerStats(){
		eventBus.postAsync(new BikePowerEvent());	
	}
	
	private void updateSpeedStats(){
		eventBus.postAsync(new PaceSpeedEvent());		
	}

	private void updateStepsStats(){
		eventBus.postAsync(new RunStepsEvent());
	}
	
	/**
	 * Sensor speed is used only when shouldUseSensorSpeed allows it, and currentSpeedAvg is then
	 * passed to the timer's auto-pause check. updateSpeedMemory already posts a PaceSpeedEvent, so
	 * each accepted update posts that event twice.
	 */
	@Subscribe
	public void onSensorUpdateSpeed(SensorUpdateSpeed event){		
		if (shouldUseSensorSpeed()){
			updateSpeedMemory(event.getInitSpeed(), event.getAvgSpeed(), event.getMaxSpeed());
			
			recordTimer.updateAutoPause(currentSpeedAvg);
			eventBus.postAsync(new PaceSpeedEvent());
		}
	}	
	
	private void updateSpeedMemory(float initSpeed, float avgSpeed, float maxSpeed){
		recordStatsStorage.setCurSpeedMetersPerSec(initSpeed);
		recordStatsStorage.setAvgSpeedMetersPerSec(avgSpeed);
		recordStatsStorage.setMaxSpeedMetersPerSec(maxSpeed);
		
		updateSpeedStats();
	}
	
	
	@Subscribe
	public void onSensorUpdateHeartRate(SensorUpdateHeartRate event){
		updateHeartMemory(event.getInitHr(), event.getAvgHr(), event.getMaxHr(), event.getMinHr());
	}
	
	private void updateHeartMemory(String initHr, String avgHr, String maxHr, String minHr){
		recordStatsStorage.setHeartRateInit(initHr);
		recordStatsStorage.setHeartRateMax(maxHr);
		recordStatsStorage.setHeartRateAvg(avgHr);
		recordStatsStorage.setHeartRateMin(minHr);

		updateHeartStats();
	}
	
	
	/**
	 * One Armour39 update carries steps, heart rate, intensity and willpower together, so it fans
	 * out to three memory updates, each posting its own events.
	 */
	@Subscribe
	public void onSensorUpdateArmour39(SensorUpdateArmour39 event){
		updateStepsMemory(event.getSteps());
		updateHeartMemory(event.getInitHr(), event.getAvgHr(), event.getMaxHr(), event.getMinHr());
		updateArmour39Memory(event.getIntensity(), event.getWillpower());
	}
	
	private void updateArmour39Memory(String intensity, String willPower){
		recordStatsStorage.setIntensityPercentage(intensity);
		recordStatsStorage.setWillPower(willPower);
		
		updateArmour39Stats();
	}
	
	
	@Subscribe
	public void onSensorUpdateCyclingCadence(SensorUpdateCyclingCadence event){
		updateCadenceMemory(event.getInitCad(), event.getAvgCad(), event.getMaxCad(), event.getMinCad());
	}
	
	@Subscribe
	public void onSensorUpdateStrideCadence(SensorUpdateStrideCadence event){
		updateCadenceMemory(event.getInitCad(), event.getAvgCad(), event.getMaxCad(), event.getMinCad());
	}

	/**
	 * Bike and run cadence share the same stored fields, so both display events are posted
	 * whichever sensor sent the update.
	 */
	private void updateCadenceMemory(int initCad, int avgCad, int maxCad, int minCad){
		recordStatsStorage.setCadenceInit(initCad);
		recordStatsStorage.setCadenceAvg(avgCad);
		recordStatsStorage.setCadenceMin(minCad);
		recordStatsStorage.setCadenceMax(maxCad);
		
		eventBus.postAsync(new BikeCadenceEvent());
		eventBus.postAsync(new RunCadenceEvent());
	}
	
	@Subscribe
	public void onSensorUpdatePower(SensorUpdatePower event){
		updatePowerMemory(event.getInitPower(), event.getAvgPower(), event.getMaxPower(), event.getMinPower());
	}
	
	private void updatePowerMemory(String initPower, String avgPower, String maxPower, String minPower){
		recordStatsStorage.setPowerInit(initPower);
		recordStatsStorage.setPowerAvg(avgPower);
		recordStatsStorage.setPowerMin(minPower);
		recordStatsStorage.setPowerMax(maxPower);
		
		updatePowerStats();
	}
	
	
	@Subscribe
	public void onSensorUpdateStride(SensorUpdateStride event){
		updateStepsMemory(event.getTotalSteps());
	}
	
	private void updateStepsMemory(String totalSteps){
		// Null or the dash placeholder stores 0 steps, a numeric string such as "1234" stores
		// 1234, and anything unparsable, including an empty string, stores 0 and logs a warning.
		// The steps event is posted in every case.
		if (totalSteps != null && !totalSteps.equals(context.getString(R.string.enDash))){
			try{
				recordStatsStorage.setTotalSteps(Integer.valueOf(totalSteps));				
			} catch(NumberFormatException e){					
				recordStatsStorage.setTotalSteps(0);
				MmfLogger.warn("SensorDataManager failed to parse steps count." + 
				" value=" + totalSteps);
			}			
		} else {
			recordStatsStorage.setTotalSteps(0);
		}
		
		updateStepsStats();
	}
	
	
	@Subscribe
	public void onSensorUpdateDistance(SensorUpdateDistance event){	
		updateDistanceBySensor(event.getSensor(), event.getTime());
	}
	
	@Subscribe
	public void onSensorUpdateTotalDistance(SensorUpdateTotalDistance event){
		if (shouldUseSensorDistance()){			
			//	If it's the first update event set the offset.
			float distanceOffset = recordStatsStorage.getTotalDistanceMetersOffset();
			// An offset of 0 means no offset has been set yet, so the first reading becomes the
			// offset. A first total of 1200 m stores offset 1200 and shows 0, and a later 1500
			// shows 300. If the first reading is 0, the offset stays 0 and the next nonzero
			// reading becomes the offset instead.
			if (distanceOffset == 0){
				distanceOffset = event.getTotalDistanceMeters();
				recordStatsStorage.setTotalDistanceMetersOffset(distanceOffset);
			}
			MmfLogger.debug("on total Distance offset " + distanceOffset);
			//Store the last known total distance
			recordStatsStorage.setTotalDistanceMetersRaw(event.getTotalDistanceMeters());
					
			//Don't update ui if user has paused.					
			if(!recordTimer.isPaused()){
								
				// The raw total above is stored even while paused, so resume can measure the
				// distance covered during the pause. The shown distance changes only while running
				// and equals the raw total minus the offset.
				recordStatsStorage.setTotalDistanceMeters(event.getTotalDistanceMeters() - distanceOffset);

				eventBus.postAsync(new DistanceEvent());
			}
		}
	}
	
	/**
	 * Adds the sensor's last distance increment to the distance stat and derives speed from that
	 * increment, the event's elapsed time and the timer's total time; auto-pause is then checked
	 * against currentSpeedAvg. Unlike the total-distance path, this one posts DistanceEvent
	 * without checking whether the timer is paused.
	 */
	private void updateDistanceBySensor(HwSensor sensor, long additionalTimeMs){
		long totalTimeMs = recordTimer.getTotalMsec();
		
		float additionalDistanceMeters = sensor.getValue(0, HwSensorData.DataType.LAST_DISTANCE);
				
		//update the distance
		updateDistanceStat(additionalDistanceMeters);
		
		updateSpeedStat(additionalDistanceMeters, additionalTimeMs, totalTimeMs);
		
		recordTimer.updateAutoPause(currentSpeedAvg);
		
		eventBus.postAsync(new DistanceEvent());
	}
	
	
	@Subscribe
	public void onDeviceStateConnectionChangedEvent(DeviceStateConnectionChangedEvent event) {
		// Status 0 zeroes cadence and speed, and each of these posts its refresh events. Heart
		// rate, power and distance keep their values.
		if (event.getStatus() == 0){
			// status 0: clear speed and cadence values
			updateCadenceMemory(0, 0, 0, 0);
			updateSpeedMemory(0, 0, 0);
		}
	}
	
	
	/**
	 * Remembers the raw total at the moment of pausing, for use by onRecordResumedEvent.
	 */
	@Subscribe
	public void onRecordPausedEvent(RecordPausedEvent recordPausedEvent){
		float totalDistanceMetersRaw = recordStatsStorage.getTotalDistanceMetersRaw();
		recordStatsStorage.setTotalDistanceMetersOnPause(totalDistanceMetersRaw);
	}
	
	/**
	 * Example: paused at raw 1500 with offset 1200, resumed when the raw total is 1650. The offset
	 * becomes 1350, so a next reading of 1700 shows 350 instead of 500.
	 */
	@Subscribe
	public void onRecordResumedEvent(RecordResumedEvent recordResumedEvent){
		// Distance covered while paused is added to the offset
		float totalDistanceMetersRaw = recordStatsStorage.getTotalDistanceMetersRaw(); // New distance
		float totalDistanceMetersOnPause = recordStatsStorage.getTotalDistanceMetersOnPause(); // Old distance
		
		// Get last offset
		float distanceMetersOffset = recordStatsStorage.getTotalDistanceMetersOffset();
		// Add new offset
		distanceMetersOffset = distanceMetersOffset + (totalDistanceMetersRaw - totalDistanceMetersOnPause);
		// Store new offset.
		recordStatsStorage.setTotalDistanceMetersOffset(distanceMetersOffset);
	}
}
