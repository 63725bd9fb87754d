/*
 * Exposes a trainer's control-point characteristic as the BikeTrainer capability. Send methods
 * encode a request, pass it to executeWriteCommand together with the type of reply they expect,
 * and stage the requested value in State. processPacket later receives the decoded reply, commits
 * staged values or stores the reply packet, and fans the outcome out to listeners through
 * mCallbackHandler. Getters read State under its monitor and return MIN_VALUE markers or null
 * until a matching reply has been stored. Once both a serial number and calibration info are
 * known, the calibration values go to a remote form once per serial number, tracked in
 * SharedPreferences; a spindown result is reported to analytics and a spindown form before
 * listeners hear of it.
 */
package com.ralrevio.connector.conn.characteristics;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.BikeTrainer;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.cpmcpw.CPMCPW_SpindownResultPacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_AssignDeviceInfoPacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_EnableAntRadioPacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_FactoryCalibratePacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_InitSpindownPacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_ReadAcceleromoterPacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_ReadCalibrationPacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_ReadDeviceCapabilitiesPacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_ReadDeviceInfoPacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_ReadModePacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_ReadTemperaturePacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_SetErgModePacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_SetGradePacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_SetResistanceModePacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_SetRollingResistancePacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_SetSimModePacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_SetSlopePacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_SetStandardModePacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_SetTempSlopePacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_SetWheelCircumferencePacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_SetWindResistancePacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_SetWindSpeedPacket;
import com.ralrevio.connector.packets.cpmcpw.response.CPMCPWR_TestOpPacket;
import com.ralrevio.connector.packets.device.SerialNumberPacket;
import com.ralrevio.connector.util.log.GoogleAnalytics;
import com.ralrevio.connector.util.net.GoogleDocsFormSubmitter;
import com.ralrevio.connector.util.net.KICKRCalibrationFormSubmitter;
import com.ralrevio.connector.util.net.KICKRSpindownFormSubmitter;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A bridge between the BTLE connection and the Bike Trainer capability.
 */
public class CPMCPW_Helper extends ControlPointHelper implements BikeTrainer {
	
    /**
     * Tag for this class's log calls; every send and notify method logs its own name and arguments
     * through it.
     */
    private static final Logger log = new Logger("CPMCPW_Helper");
    
    //
    // Listeners
    // CopyOnWriteArraySet allows iterating while listeners are added or removed
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<BikeTrainer.Listener>();
    
    /**
     * Single lock and holder for everything learned from the trainer: processPacket writes it,
     * getters read it and send methods stage into it, all inside synchronized (state).
     */
    private final State state = new State();
  
    /**
     * Used by the constructor to open the preferences and later by the spindown analytics call in
     * notifySpindownComplete.
     */
    private final Context context;
    
    /**
     * Keyed by serial number; a present key means that unit's calibration data was found remotely
     * or submitted successfully, so checkSubmitCalibrationData skips it on later triggers.
     */
    private final SharedPreferences preferences;
	
	/**
	 * Registers the BikeTrainer capability with the superclass and opens a private preferences
	 * file under a fixed name, so every instance of this helper shares one record of handled
	 * serial numbers.
	 */
	public CPMCPW_Helper(Observer observer, BTLECharacteristic characteristic, Context context) {
		super(observer, characteristic);
		this.context = context;
		registerCapability(Capability.CapabilityType.BikeTrainer);
		this.preferences =  context.getSharedPreferences("CPMCPW_Helper-KickrCalibration", Context.MODE_PRIVATE);
	}
	
	//
	// BikeTrainer implementation
	//
	
	@Override
	public void addListener(Listener listener) {
		// The set is already concurrent; taking the state lock as well orders a registration
		// against a reply being processed, since processPacket tests listeners.isEmpty() under the
		// same lock. Adding a listener twice leaves one entry, so it is called once per event.
		synchronized (state) {
			listeners.add(listener);
		}
	}

	/**
	 * Returns the last successful accelerometer reply packet itself, or null until one arrives; a
	 * failed reply does not clear an earlier value.
	 */
	@Override
	public AccelerometerInfo getAccelerometerInfo() {
		synchronized (state) {
			return state.accelerometerInfo;	
		}
	}

	/**
	 * Null until a mode read succeeds or a set-mode reply for ERG, RESISTANCE, SIM or STANDARD
	 * confirms a switch; every mode-specific getter below keys off this field.
	 */
	@Override
	public BikeTrainerMode getBikeTrainerMode() {
		synchronized (state) {
			return state.mode;	
		}
	}

	/**
	 * Returns the stored calibration reply, the same packet whose dpot and slope values
	 * checkSubmitCalibrationData sends.
	 */
	@Override
	public CalibrationInfo getCalibrationInfo() {
		synchronized (state) {
			return state.calibrationInfo;	
		}
	}

	/**
	 * Integer.MIN_VALUE marks that no successful capabilities reply has arrived yet; callers must
	 * test for it before reading the value as flags.
	 */
	@Override
	public int getDeviceCapabilities() {
		synchronized (state) {
			return state.deviceCapabilities != null ? state.deviceCapabilities.getDeviceCapabilities() : Integer.MIN_VALUE;			
		}
	}

	@Override
	public DeviceInfo getDeviceInfo() {
		synchronized (state) {
			return state.deviceInfo;	
		}
	}

	/**
	 * Two conditions must hold: mode is ERG and an ERG value was committed. Example:
	 * sendSetErgMode(150) followed by a successful reply gives 150; a later successful SIM mode
	 * reply changes mode, so this returns Integer.MIN_VALUE while 150 is still held.
	 */
	@Override
	public int getErgModePower() {
		synchronized (state) {
			if (state.mode == BikeTrainerMode.ERG && state.ergPower.hasValue()) {
				return state.ergPower.getCurrent();	
			}	else {
				return Integer.MIN_VALUE;
			}
		}
	}

	/**
	 * Strain ticks from the last successful factory calibrate reply, or Integer.MIN_VALUE before
	 * one.
	 */
	@Override
	public int getFactoryCalibrateStrainTicks() {
		synchronized (state) {
			return state.factoryCalibration != null ? state.factoryCalibration.getStrainTicks() : Integer.MIN_VALUE;			
		}
	}

	/**
	 * Holds the latest spindown result packet, which processPacket records without checking a
	 * success flag; null until the first result arrives.
	 */
	@Override
	public SpinDownResult getLastSpinDownResult() {
		synchronized (state) {
			return state.spindownResult != null ? state.spindownResult : null;			
		}
	}

	/**
	 * Same pattern as getErgModePower: Float.MIN_VALUE unless mode is RESISTANCE and a resistance
	 * value was committed by a successful reply.
	 */
	@Override
	public float getResistanceModeResistance() {
		synchronized (state) {
			if (state.mode == BikeTrainerMode.RESISTANCE && state.resistance.hasValue()) {
				return state.resistance.getCurrent();	
			}	else {
				return Float.MIN_VALUE;
			}
		}
	}

	/**
	 * Each SIM getter requires mode SIM plus its own committed value; grade and wind speed are
	 * committed only by their own replies, while weight, rolling and wind resistance are committed
	 * together by a successful SIM mode reply.
	 */
	@Override
	public float getSimModeGrade() {
		synchronized (state) {
			if (state.mode == BikeTrainerMode.SIM && state.simGrade.hasValue()) {
				return state.simGrade.getCurrent();	
			}	else {
				return Float.MIN_VALUE;
			}
		}
	}

	@Override
	public float getSimModeRollingResistanceCoefficient() {
		synchronized (state) {
			if (state.mode == BikeTrainerMode.SIM && state.simRollingResistance.hasValue()) {
				return state.simRollingResistance.getCurrent();	
			}	else {
				return Float.MIN_VALUE;
			}
		}
	}

	/**
	 * Weight is staged only by sendSetSimMode, so it changes only when a successful SIM mode reply
	 * commits it.
	 */
	@Override
	public float getSimModeWeight() {
		synchronized (state) {
			if (state.mode == BikeTrainerMode.SIM && state.simWeight.hasValue()) {
				return state.simWeight.getCurrent();	
			}	else {
				return Float.MIN_VALUE;
			}
		}
	}

	@Override
	public float getSimModeWindResistanceCoefficient() {
		synchronized (state) {
			if (state.mode == BikeTrainerMode.SIM && state.simWindResistance.hasValue()) {
				return state.simWindResistance.getCurrent();	
			}	else {
				return Float.MIN_VALUE;
			}
		}
	}

	/**
	 * Wind speed is not part of the SIM mode request; it is staged by sendSetSimModeWindSpeed and
	 * committed only by the wind speed reply.
	 */
	@Override
	public float getSimModeWindSpeed() {
		synchronized (state) {
			if (state.mode == BikeTrainerMode.SIM && state.simWindSpeed.hasValue()) {
				return state.simWindSpeed.getCurrent();	
			}	else {
				return Float.MIN_VALUE;
			}
		}
	}

	/**
	 * Unlike the SIM getters, this is not gated on mode: any committed slope is returned whatever
	 * mode the trainer is in.
	 */
	public float getSlope() {
		synchronized (state) {
			return state.slope.hasValue() ? state.slope.getCurrent() : Float.MIN_VALUE;
		}
	}

	/**
	 * Returns the committed level, limited to 0 through 9 by sendSetStandardMode, only while mode
	 * is STANDARD.
	 */
	@Override
	public int getStandardModeLevel() {
		synchronized (state) {
			if (state.mode == BikeTrainerMode.STANDARD && state.standardLevel.hasValue()) {
				return state.standardLevel.getCurrent();	
			}	else {
				return Integer.MIN_VALUE;
			}
		}
	}

	/**
	 * Reads the stored packet, so each call returns the value from the latest successful
	 * temperature reply, or Integer.MIN_VALUE before one.
	 */
	@Override
	public int getTemperature() {
		synchronized (state) {
			return state.temperature != null ? state.temperature.getTemperature() : Integer.MIN_VALUE;			
		}
	}

	/**
	 * Like getSlope, independent of the trainer mode.
	 */
	public float getTempSlope() {
		synchronized (state) {
			return state.tempSlope.hasValue() ? state.tempSlope.getCurrent() : Float.MIN_VALUE;
		}
	}

	/**
	 * Also independent of mode; the value is whatever was committed, which
	 * sendSetWheelCircumference takes in millimeters.
	 */
	@Override
	public float getWheelCircumference() {
		synchronized (state) {
			return state.wheelCircumference.hasValue() ? state.wheelCircumference.getCurrent() : Float.MIN_VALUE;
		}
	}

	/**
	 * True from a successful spindown start reply until a spindown result packet arrives; a failed
	 * start reply sets it false.
	 */
	@Override
	public boolean isSpindownInProgress() {
		synchronized (state) {		
			return state.spindownInProgress;			
		}
	}

	/**
	 * The whole dispatch runs with the state lock held, so notify methods and
	 * checkSubmitCalibrationData execute under it; the notify methods hand listener calls to
	 * mCallbackHandler rather than calling listeners directly.
	 */
	@Override
	public void processPacket(Packet packet) {
		synchronized (state) {		
			switch (packet.getType()) {		
			// The serial number may arrive before or after the calibration reply; checking here
			// and after a successful calibration read means whichever arrives second triggers the
			// submission check.
			case SerialNumberPacket:
				state.serialNumber = (SerialNumberPacket) packet;
				checkSubmitCalibrationData();
				break;
			// On success the packet is kept for getDeviceCapabilities; on failure the previous
			// value stays and listeners receive Integer.MIN_VALUE.
			case CPMCPWR_ReadDeviceCapabilitiesPacket:			{
				CPMCPWR_ReadDeviceCapabilitiesPacket typedPacket = (CPMCPWR_ReadDeviceCapabilitiesPacket) packet;
				if (typedPacket.success()) {
					state.deviceCapabilities = typedPacket;
					notifyDeviceCapabilitiesResponse(true, typedPacket.getDeviceCapabilities());					
				} else {
					notifyDeviceCapabilitiesResponse(false, Integer.MIN_VALUE);						
				}
			}
				break;
			// This reply and the ANT radio reply only reach the log; their notify methods call no
			// listener.
			case CPMCPWR_AssignDeviceInfoPacket:	{
				CPMCPWR_AssignDeviceInfoPacket typedPacket = (CPMCPWR_AssignDeviceInfoPacket) packet;
				notifyAssignDeviceInfoResponse(typedPacket.success());
			}
				break;
			case CPMCPWR_EnableAntRadioPacket:	{
				CPMCPWR_EnableAntRadioPacket typedPacket = (CPMCPWR_EnableAntRadioPacket) packet;
				notifyEnableAntRadioResponse(typedPacket.success());
			}
				break;
			// Stored for getFactoryCalibrateStrainTicks; listeners are not told, as
			// notifyFactoryCalibrateResponse only logs.
			case CPMCPWR_FactoryCalibratePacket:	{
				CPMCPWR_FactoryCalibratePacket typedPacket = (CPMCPWR_FactoryCalibratePacket) packet;				
				if (typedPacket.success()) {
					state.factoryCalibration = typedPacket;
					notifyFactoryCalibrateResponse(true, typedPacket.getStrainTicks());						
				} else {
					notifyFactoryCalibrateResponse(false, Integer.MIN_VALUE);	
				}
			}
				break;
			// The success flag decides both the in-progress flag and which listener event fires;
			// the measured result comes later as a separate spindown result packet.
			case CPMCPWR_InitSpindownPacket:	{
				CPMCPWR_InitSpindownPacket typedPacket = (CPMCPWR_InitSpindownPacket) packet;
				state.spindownInProgress = typedPacket.success();
				if (state.spindownInProgress) {
					notifySpindownStarted();	
				}	else {
					notifySpindownFailed();	
				}
			}
				break;
			// The packet object itself is cached and passed to listeners as the AccelerometerInfo;
			// on failure listeners get null and the cached value is kept.
			case CPMCPWR_ReadAccelerometerPacket:	{
				CPMCPWR_ReadAcceleromoterPacket typedPacket = (CPMCPWR_ReadAcceleromoterPacket) packet;
				if (typedPacket.success()) {
					state.accelerometerInfo = typedPacket;
					notifyAccelerometerInfoResponse(true, typedPacket);						
				} else {
					notifyAccelerometerInfoResponse(false, (AccelerometerInfo)null);						
				}
			}
				break;
			// A successful calibration read is the second input checkSubmitCalibrationData needs
			// besides the serial number.
			case CPMCPWR_ReadCalibrationPacket:	{
				CPMCPWR_ReadCalibrationPacket typedPacket = (CPMCPWR_ReadCalibrationPacket) packet;
				if (typedPacket.success()) {
					state.calibrationInfo = typedPacket;
					notifyCalibrationInfoResponse(true, typedPacket);
					checkSubmitCalibrationData();
				} else {
					notifyCalibrationInfoResponse(false, (CalibrationInfo)null);						
				}
			}
				break;
			case CPMCPWR_ReadDeviceInfoPacket:	{
				CPMCPWR_ReadDeviceInfoPacket typedPacket = (CPMCPWR_ReadDeviceInfoPacket) packet;
				if (typedPacket.success()) {
					state.deviceInfo = typedPacket;
					notifyDeviceInfoResponse(true, typedPacket);
				} else {
					notifyDeviceInfoResponse(false, (DeviceInfo)null);						
				}
			}
				break;
			// A mode read overwrites the cached mode, which changes which mode-specific getters
			// return values.
			case CPMCPWR_ReadModePacket:	{
				CPMCPWR_ReadModePacket typedPacket = (CPMCPWR_ReadModePacket) packet;
				if (typedPacket.success()) {
					state.mode = typedPacket.getBikeTrainerMode();
					notifyBikeTrainerModeResponse(true, state.mode);						
				} else {
					notifyBikeTrainerModeResponse(false, (BikeTrainerMode)null);						
				}
			}		
				break;
			// The stored packet backs getTemperature; on failure listeners receive
			// Integer.MIN_VALUE and the old packet stays.
			case CPMCPWR_ReadTemperaturePacket:	{
				CPMCPWR_ReadTemperaturePacket typedPacket = (CPMCPWR_ReadTemperaturePacket) packet;
				if (typedPacket.success()) {
					state.temperature = typedPacket;
					notifyTemperatureResponse(true, state.temperature.getTemperature());						
				} else {
					notifyTemperatureResponse(false, Integer.MIN_VALUE);						
				}
			}
				break;
			// Mode switch and commit happen together on success, so getErgModePower returns the
			// new watts only after the trainer confirms; on failure mode and current value are
			// left as they were.
			case CPMCPWR_SetErgModePacket:	{
				CPMCPWR_SetErgModePacket typedPacket = (CPMCPWR_SetErgModePacket) packet;
				if (typedPacket.success()) {
					state.mode = BikeTrainerMode.ERG;
					state.ergPower.commit();
					notifySetBikeTrainerModeResponse(true, BikeTrainerMode.ERG);						
				} else {
					notifySetBikeTrainerModeResponse(false, null);						
				}
			}
				break;
			// Grade is committed without touching mode, so getSimModeGrade shows it only while
			// mode is SIM.
			case CPMCPWR_SetGradePacket:	{
				CPMCPWR_SetGradePacket typedPacket = (CPMCPWR_SetGradePacket) packet;
				if (typedPacket.success()) {
					state.simGrade.commit();
					notifySetGradeResponse(true);						
				} else {
					notifySetGradeResponse(false);						
				}
			}
				break;
			case CPMCPWR_SetResistanceModePacket:	{
				CPMCPWR_SetResistanceModePacket typedPacket = (CPMCPWR_SetResistanceModePacket) packet;
				if (typedPacket.success()) {
					state.mode = BikeTrainerMode.RESISTANCE;
					state.resistance.commit();
					notifySetBikeTrainerModeResponse(true, BikeTrainerMode.RESISTANCE);						
				} else {
					notifySetBikeTrainerModeResponse(false, null);						
				}
			}
				break;
			case CPMCPWR_SetRollingResistancePacket:	{
				CPMCPWR_SetRollingResistancePacket typedPacket = (CPMCPWR_SetRollingResistancePacket) packet;		
				state.simRollingResistance.commit();
				notifySetRollingResistanceResponse(typedPacket.success());					
			}
				break;
			// Commits the three values staged together by sendSetSimMode; wind speed and grade are
			// committed only by their own replies.
			case CPMCPWR_SetSimModePacket:	{
				CPMCPWR_SetSimModePacket typedPacket = (CPMCPWR_SetSimModePacket) packet;
				if (typedPacket.success()) {
					state.mode = BikeTrainerMode.SIM;
					state.simWeight.commit();
					state.simRollingResistance.commit();
					state.simWindResistance.commit();
					notifySetBikeTrainerModeResponse(true, BikeTrainerMode.SIM);						
				} else {
					notifySetBikeTrainerModeResponse(false, null);						
				}
			}
				break;
			case CPMCPWR_SetSlopePacket:	{
				CPMCPWR_SetSlopePacket typedPacket = (CPMCPWR_SetSlopePacket) packet;
				state.slope.commit();	
				notifySetSlopeResponse(typedPacket.success());
			}
				break;
			// Same success path as the other set-mode replies: mode, then the committed level,
			// then one set-mode notification.
			case CPMCPWR_SetStandardModePacket:	{
				CPMCPWR_SetStandardModePacket typedPacket = (CPMCPWR_SetStandardModePacket) packet;
				if (typedPacket.success()) {
					state.mode = BikeTrainerMode.STANDARD;
					state.standardLevel.commit();
					notifySetBikeTrainerModeResponse(true, BikeTrainerMode.STANDARD);						
				} else {
					notifySetBikeTrainerModeResponse(false, null);						
				}
			}
				break;
			case CPMCPWR_SetTempSlopePacket:	{
				CPMCPWR_SetTempSlopePacket typedPacket = (CPMCPWR_SetTempSlopePacket) packet;	
				state.tempSlope.commit();
				notifySetTempSlopeResponse(typedPacket.success());
			}
				break;
			case CPMCPWR_SetWheelCircumferencePacket:	{
				CPMCPWR_SetWheelCircumferencePacket typedPacket = (CPMCPWR_SetWheelCircumferencePacket) packet;
				state.wheelCircumference.commit();
				notifySetWheelCircumferenceResponse(typedPacket.success());
			}
				break;
			case CPMCPWR_SetWindResistancePacket:	{
				CPMCPWR_SetWindResistancePacket typedPacket = (CPMCPWR_SetWindResistancePacket) packet;
				state.simWindResistance.commit();
				notifySetWindResistanceResponse(typedPacket.success());
			}
				break;
			case CPMCPWR_SetWindSpeedPacket:	{
				CPMCPWR_SetWindSpeedPacket typedPacket = (CPMCPWR_SetWindSpeedPacket) packet;
				state.simWindSpeed.commit();
				notifySetWindSpeedResponse(typedPacket.success());
			}
				break;			
			// The result goes to listeners as onTestOpticalResponse.
			case CPMCPWR_TestOpPacket:	{
				CPMCPWR_TestOpPacket typedPacket = (CPMCPWR_TestOpPacket) packet;
				notifyTestOpticalResponse(typedPacket.success());
			}
				break;
			// The result packet ends the spindown regardless of its content and is passed on as
			// the SpinDownResult.
			case CPMCPW_SpindownResultPacket:	{
				CPMCPW_SpindownResultPacket typedPacket = (CPMCPW_SpindownResultPacket) packet;
				state.spindownResult = typedPacket;
				state.spindownInProgress = false;
				notifySpindownComplete(typedPacket);				
			}
				break;
			// These two types are handled without a cast or success check: the grade one commits
			// the staged grade and reports success, the rolling resistance one only reports
			// success.
			case CPMCPW_SetGradePacket:
				state.simGrade.commit();
				notifySetGradeResponse(true);	
				break;
			case CPMCPW_SetRollingResistancePacket:	
				notifySetRollingResistanceResponse(true);				
				break;				
			// Any other packet type is ignored.
			default:
				break;
			}				
		}		
	}

	/**
	 * Under the state lock for the same ordering reason as addListener; removing a listener that
	 * is not in the set has no effect.
	 */
	@Override
	public void removeListener(Listener listener) {
		synchronized (state) {
			listeners.remove(listener);
		}
	}
	
	/**
	 * Encodes both arguments along with the constant 64748 that several other requests also carry;
	 * nothing is staged, and the reply is only logged.
	 */
	public void sendAssignDeviceInfo(int kfactorX1000, long deviceRevId) {
		log.i("sendAssignDeviceInfo", kfactorX1000, deviceRevId);
		executeWriteCommand(CPMCPWR_AssignDeviceInfoPacket.encodeRequest(64748, kfactorX1000, deviceRevId), 
				Packet.Type.CPMCPWR_AssignDeviceInfoPacket);
	}
	
	/**
	 * Nothing is staged; the reply is only logged.
	 */
	public void sendEnableAntRadio(boolean enable) {
		log.i("sendEnableAntRadio", enable);
		executeWriteCommand(CPMCPWR_EnableAntRadioPacket.encodeRequest(enable), 
				Packet.Type.CPMCPWR_EnableAntRadioPacket);
	}
	
	/**
	 * The sample size is sent as given; the reply's strain ticks become available through
	 * getFactoryCalibrateStrainTicks.
	 */
	public void sendFactoryCalibrateRequest(byte sampleSize) {
		log.i("sendFactoryCalibrateRequest", sampleSize);
		executeWriteCommand(CPMCPWR_FactoryCalibratePacket.encodeRequest(64748, sampleSize), 
				Packet.Type.CPMCPWR_FactoryCalibratePacket);
	}

	/**
	 * Read requests stage nothing; their replies replace the cached packet in processPacket on
	 * success.
	 */
	@Override
	public void sendGetAccelerometerInfo() {
		log.i("sendGetAccelerometerInfo");
		executeWriteCommand(CPMCPWR_ReadAcceleromoterPacket.encodeRequest(), 
				Packet.Type.CPMCPWR_ReadAcceleromoterPacket);
	}

	@Override
	public void sendGetBikeTrainerMode() {
		log.i("sendGetBikeTrainerMode");
		executeWriteCommand(CPMCPWR_ReadModePacket.encodeRequest(), 
				Packet.Type.CPMCPWR_ReadModePacket);
	}

	@Override
	public void sendGetCalibrationInfo() {
		log.i("sendGetCalibrationInfo");
		// Also sent automatically from onDeviceConnected on each connection.
		executeWriteCommand(CPMCPWR_ReadCalibrationPacket.encodeRequest(64748), 
				Packet.Type.CPMCPWR_ReadCalibrationPacket);
	}

	@Override
	public void sendGetDeviceCapabilities() {
		log.i("sendGetDeviceCapabilities");
		executeWriteCommand(CPMCPWR_ReadDeviceCapabilitiesPacket.encodeRequest(64748), 
				Packet.Type.CPMCPWR_ReadDeviceCapabilitiesPacket);
	}

	@Override
	public void sendGetDeviceInfo() {
		log.i("sendGetDeviceInfo");
		executeWriteCommand(CPMCPWR_ReadDeviceInfoPacket.encodeRequest(64748), 
				Packet.Type.CPMCPWR_ReadDeviceInfoPacket);
	}

	@Override
	public void sendGetTemperature() {
		log.i("sendGetTemperature");
		executeWriteCommand(CPMCPWR_ReadTemperaturePacket.encodeRequest(), 
				Packet.Type.CPMCPWR_ReadTemperaturePacket);
	}

	/**
	 * Watts are not range-checked here; the value becomes current only when a successful ERG reply
	 * commits it.
	 */
	@Override
	public void sendSetErgMode(int watts) {
		log.i("sendSetErgMode", watts);
		executeWriteCommand(CPMCPWR_SetErgModePacket.encodeRequest(watts), 
				Packet.Type.CPMCPWR_SetErgModePacket);
		// The value is staged after the write is queued. Processing of replies locks state too,
		// so a reply handled before this block runs commits a stale or null pending value.
		synchronized (state) {
			state.ergPower.stage(watts);
		}
	}

	/**
	 * The 0 to 1 inclusive check runs before anything is written or staged, so 1.2 throws
	 * IllegalArgumentException and leaves trainer and state untouched.
	 */
	@Override
	public void sendSetResistanceMode(float resistance) {
		log.i("sendSetResistanceMode", resistance);
		if (resistance < 0 || resistance > 1) {
			throw new IllegalArgumentException("sendSetResistanceMode Input must be between 0 & 1");
		}				
		executeWriteCommand(CPMCPWR_SetResistanceModePacket.encodeRequest(resistance), 
				Packet.Type.CPMCPWR_SetResistanceModePacket);
		synchronized (state) {
			state.resistance.stage(resistance);
		}
	}

	/**
	 * All three values are staged under one lock acquisition, so the SIM reply commits them as a
	 * set; none are range-checked.
	 */
	@Override
	public void sendSetSimMode(float weightKg, float rollingResistance, float windResistance) {
		log.i("sendSetSimMode", weightKg, rollingResistance, windResistance, windResistance);
		executeWriteCommand(CPMCPWR_SetSimModePacket.encodeRequest(weightKg, rollingResistance, windResistance), 
				Packet.Type.CPMCPWR_SetSimModePacket);
		synchronized (state) {
			state.simWeight.stage(weightKg);
			state.simRollingResistance.stage(rollingResistance);
			state.simWindResistance.stage(windResistance);
		}
	}

	/**
	 * Grade must lie in -1 to 1 inclusive, so 0.05 passes while -1.5 throws before the write.
	 */
	@Override
	public void sendSetSimModeGrade(float grade) {
		log.i("sendSetSimModeGrade", grade);
		if (grade < -1 || grade > 1) {
			throw new IllegalArgumentException("sendSetSimModeGrade Input must be between -1 & 1");
		}		
		executeWriteCommand(CPMCPWR_SetGradePacket.encodeRequest(grade), 
				Packet.Type.CPMCPWR_SetGradePacket);
		synchronized (state) {
			state.simGrade.stage(grade);
		}
	}

	/**
	 * Stages into the same slot sendSetSimMode uses, so whichever of those replies is processed
	 * next commits the most recently staged value.
	 */
	@Override
	public void sendSetSimModeRollingResistance(float resistance) {
		log.i("sendSetSimModeRollingResistance", resistance);
		executeWriteCommand(CPMCPWR_SetRollingResistancePacket.encodeRequest(resistance), 
				Packet.Type.CPMCPWR_SetRollingResistancePacket);
		synchronized (state) {
			state.simRollingResistance.stage(resistance);
		}
	}

	/**
	 * Shares the wind resistance slot with sendSetSimMode in the same way.
	 */
	@Override
	public void sendSetSimModeWindResistance(float resistance) {
		log.i("sendSetWindResistence", resistance);
		executeWriteCommand(CPMCPWR_SetWindResistancePacket.encodeRequest(resistance), 
				Packet.Type.CPMCPWR_SetWindResistancePacket);
		synchronized (state) {
			state.simWindResistance.stage(resistance);
		}
	}

	@Override
	public void sendSetSimModeWindSpeed(float windSpeedMetersPerSecond) {
		log.i("sendSetSimModeWindSpeed", windSpeedMetersPerSecond);
		executeWriteCommand(CPMCPWR_SetWindSpeedPacket.encodeRequest(windSpeedMetersPerSecond), 
				Packet.Type.CPMCPWR_SetWindSpeedPacket);
		synchronized (state) {
			state.simWindSpeed.stage(windSpeedMetersPerSecond);
		}
	}

	/**
	 * Slope and temp slope requests carry the constant 64748 after the value.
	 */
	public void sendSetSlope(float slope) {
		log.i("sendSetSlope", slope);
		executeWriteCommand(CPMCPWR_SetSlopePacket.encodeRequest(slope, 64748), 
				Packet.Type.CPMCPWR_SetSlopePacket);
		synchronized (state) {
			state.slope.stage(slope);
		}
	}

	/**
	 * Levels 0 through 9 inclusive are accepted; 10 throws before anything is sent.
	 */
	@Override
	public void sendSetStandardMode(int level) {
		log.i("sendSetStandardMode", level);
		if (level < 0 || level > 9) {
			throw new IllegalArgumentException("sendSetStandardMode Input must be between 0 & 9");
		}				
		executeWriteCommand(CPMCPWR_SetStandardModePacket.encodeRequest(level), 
				Packet.Type.CPMCPWR_SetStandardModePacket);
		synchronized (state) {
			state.standardLevel.stage(level);
		}
	}

	/**
	 * The value is staged for getTempSlope and committed when the reply is processed.
	 */
	public void sendSetTempSlope(float slopePercentPerDegreeC) {
		log.i("sendSetTempSlope", slopePercentPerDegreeC);
		executeWriteCommand(CPMCPWR_SetTempSlopePacket.encodeRequest(slopePercentPerDegreeC, 64748), 
				Packet.Type.CPMCPWR_SetTempSlopePacket);
		synchronized (state) {
			state.tempSlope.stage(slopePercentPerDegreeC);
		}
	}

	@Override
	public void sendSetWheelCircumference(float wheelCircumferenceMillimeters) {
		log.i("sendSetWheelCircumference", wheelCircumferenceMillimeters);
		executeWriteCommand(CPMCPWR_SetWheelCircumferencePacket.encodeRequest(wheelCircumferenceMillimeters), 
				Packet.Type.CPMCPWR_SetWheelCircumferencePacket);
		synchronized (state) {
			state.wheelCircumference.stage(wheelCircumferenceMillimeters);
		}
	}

	/**
	 * Nothing is staged; spindownInProgress changes only when the start reply arrives, so
	 * isSpindownInProgress stays false until then.
	 */
	@Override
	public void sendStartSpindown() {
		log.i("sendStartSpindown");
		executeWriteCommand(CPMCPWR_InitSpindownPacket.encodeRequest(), 
				Packet.Type.CPMCPWR_InitSpindownPacket);
	}
	
	public void sendTestOptical() {
		log.i("sendTestOptical");
		executeWriteCommand(CPMCPWR_TestOpPacket.encodeRequest(), 
				Packet.Type.CPMCPWR_TestOpPacket);
	}
	
	/**
	 * Assign-device-info, ANT radio and factory calibrate outcomes end here in the log; no
	 * listener is called.
	 */
	private void notifyAssignDeviceInfoResponse(boolean success) {
		log.i("notifyAssignDeviceInfoResponse", success);		
	}
	
	private void notifyEnableAntRadioResponse(boolean success) {
		log.i("notifyEnableAntRadioResponse", success);		
	}
	
	private void notifyFactoryCalibrateResponse(boolean success, int strainTicks) {
		log.i("notifyFactoryCalibrateResponse", success, strainTicks);
	}
	
	/**
	 * Skips posting when no listener is registered; otherwise the posted task iterates the set
	 * when it runs, so listeners added or removed in between change who is called.
	 */
	private void notifyAccelerometerInfoResponse(final boolean success, final AccelerometerInfo accelerometerInfo) {
		log.i("notifyReadAcceleromoterResponse", success, accelerometerInfo);		
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				public void run() {
					for (Listener listener : listeners) {
						listener.onGetAccelerometerInfoResponse(success, accelerometerInfo);
					}
				}
			});
		}
	}	

	/**
	 * Same post-then-iterate pattern as notifyAccelerometerInfoResponse.
	 */
	private void notifyCalibrationInfoResponse(final boolean success, final CalibrationInfo calibrationInfo) {
		log.i("notifyReadCalibrationResponse", success, calibrationInfo);		
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				public void run() {
					for (Listener listener : listeners) {
						listener.onGetCalibrationInfoResponse(success, calibrationInfo);
					}
				}
			});
		}
	}	
	
	private void notifyDeviceCapabilitiesResponse(final boolean success, final int deviceCapabilities) {
		log.i("notifyReadDeviceCapabilitiesResponse", success, deviceCapabilities);		
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				public void run() {
					for (Listener listener : listeners) {
						listener.onGetDeviceCapabilitiesResponse(success, deviceCapabilities);
					}
				}
			});
		}
	}

	private void notifyDeviceInfoResponse(final boolean success, final DeviceInfo deviceInfo) {
		log.i("notifyReadDeviceInfoResponse", success, deviceInfo);		
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				public void run() {
					for (Listener listener : listeners) {
						listener.onGetDeviceInfoResponse(success, deviceInfo);
					}
				}
			});
		}
	}
	
	private void notifyBikeTrainerModeResponse(final boolean success, final BikeTrainerMode mode) {
		log.i("notifyReadModeResponse", success, mode);		
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				public void run() {
					for (Listener listener : listeners) {
						listener.onGetBikeTrainerModeResponse(success, mode);
					}
				}
			});
		}
	}
	
	/**
	 * Listeners receive Integer.MIN_VALUE with success false, matching the getter's marker.
	 */
	private void notifyTemperatureResponse(final boolean success, final int temperature) {
		log.i("notifyReadTemperatureResponse", success, temperature);		
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				public void run() {
					for (Listener listener : listeners) {
						listener.onGetTemperatureResponse(success, temperature);
					}
				}
			});
		}
	}
	
	/**
	 * Shared by all four set-mode replies; on failure mode is null, so listeners cannot tell from
	 * this call which mode request failed.
	 */
	private void notifySetBikeTrainerModeResponse(final boolean success, final BikeTrainerMode mode) {
		log.i("notifySetBikeTrainerModeResponse", success, mode);		
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				public void run() {
					for (Listener listener : listeners) {
						listener.onSetBikeTrainerModeResponse(success, mode);
					}
				}
			});
		}
	}
	
	private void notifySetGradeResponse(final boolean success) {
		log.i("notifySetGradeResponse", success);		
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				public void run() {
					for (Listener listener : listeners) {
						listener.onSetSimModeGradeResponse(success);
					}
				}
			});
		}
	}
	
	private void notifySetRollingResistanceResponse(final boolean success) {
		log.i("notifySetRollingResistanceResponse", success);		
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				public void run() {
					for (Listener listener : listeners) {
						listener.onSetSimModeRollingResistanceResponse(success);
					}
				}
			});
		}
	}
	
	/**
	 * Slope and temp slope outcomes are logged only; no listener callback exists for them.
	 */
	private void notifySetSlopeResponse(boolean success) {
		log.i("notifySetSlopeResponse", success);		
	}
	
	private void notifySetTempSlopeResponse(boolean success) {
		log.i("notifySetTempSlopeResponse", success);		
	}
	
	private void notifySetWheelCircumferenceResponse(final boolean success) {
		log.i("notifySetWheelCircumferenceResponse", success);		
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				public void run() {
					for (Listener listener : listeners) {
						listener.onSetWheelCircumferenceResponse(success);
					}
				}
			});
		}
	}
	
	private void notifySetWindResistanceResponse(final boolean success) {
		log.i("notifySetWindResistanceResponse", success);		
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				public void run() {
					for (Listener listener : listeners) {
						listener.onSetSimModeWindResistanceResponse(success);
					}
				}
			});
		}
	}
	
	private void notifySetWindSpeedResponse(final boolean success) {
		log.i("notifySetWindSpeedResponse", success);		
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				public void run() {
					for (Listener listener : listeners) {
						listener.onSetSimModeWindSpeedResponse(success);
					}
				}
			});
		}
	}
	
	/**
	 * Looks up the DeviceInfo capability through the observer before posting; without it only an
	 * error is logged and listeners are not notified.
	 */
	private void notifySpindownComplete(final SpinDownResult spinDownResult) {
		log.i("notifySpindownComplete", spinDownResult);		
		final com.ralrevio.connector.capabilities.DeviceInfo deviceInfoCapability =
		         (com.ralrevio.connector.capabilities.DeviceInfo) getObserver()
		         .getCurrentCapability(Capability.CapabilityType.DeviceInfo);
		if (deviceInfoCapability != null) {
			// Analytics and the form submission run inside the posted task, so both happen only
			// when at least one listener is registered.
			if (!listeners.isEmpty()) {
				mCallbackHandler.post(new Runnable() {
					public void run() {
						// Reports the spindown time, cast to long, together with the product type.
						GoogleAnalytics.spindownComplete(context,
								getObserver().getProductType(),
								(long) spinDownResult.getTime());
						
						String serialNumber = deviceInfoCapability.getDeviceInfo(
								com.ralrevio.connector.capabilities.DeviceInfo.Type.SERIAL_NUMBER);
						// A missing serial number or firmware revision is sent as "?" so the form
						// still gets a value.
						if (serialNumber == null) serialNumber = "?";
						
						String firmware = deviceInfoCapability.getDeviceInfo(
								com.ralrevio.connector.capabilities.DeviceInfo.Type.FIRMWARE_REVISION);
						if (firmware == null) firmware = "?";
							
						// Sends product type name, serial, spindown time, temperature, offset and
						// firmware, in that order, before any listener is called.
						KICKRSpindownFormSubmitter.submitSpindownForm(
					    		getObserver().getProductType().name(),
					    		serialNumber,
						    	spinDownResult.getTime(),
						    	spinDownResult.getTemp(),
						    	spinDownResult.getOffset(),
								firmware);
							
						for (Listener listener : listeners) {
							listener.onSpindownComplete(spinDownResult);
						}
					}
				});
			}
		}else{
			log.e("notifySpindownComplete DeviceInfo capability not found. Cannot submit results");
		}
	}	
	
	/**
	 * Fired when the start reply reports failure; no result packet follows in that case.
	 */
	private void notifySpindownFailed() {
		log.i("notifySpindownFailed");		
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				public void run() {
					for (Listener listener : listeners) {
						listener.onSpindownFailed();
					}
				}
			});
		}
	}	
	
	/**
	 * Fired only after the trainer confirms the start.
	 */
	private void notifySpindownStarted() {
		log.i("notifySpindownStarted");		
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				public void run() {
					for (Listener listener : listeners) {
						listener.onSpindownStarted();
					}
				}
			});
		}
	}
	
	private void notifyTestOpticalResponse(final boolean success) {
		log.i("notifyTestOpticalResponse", success);		
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				public void run() {
					for (Listener listener : listeners) {
						listener.onTestOpticalResponse(success);
					}
				}
			});
		}
	}
	
	/**
	 * Empties the set under the state lock; tasks already posted iterate whatever the set holds
	 * when they run, which after this is nothing.
	 */
	@Override
	protected void clearListeners() {
		synchronized (state) {
			listeners.clear();
		}
	}
	
	/**
	 * Two-phase holder: a send method stages the requested value and a reply commits it; hasValue
	 * is true only once a non-null value is committed. Example: stage(3) then commit gives current
	 * 3 and pending null; a second commit with nothing staged sets current to null, so hasValue
	 * turns false.
	 */
	private static class StagedValue<T> {
		private T current;
		private T pending;
		
		public boolean hasValue() {
			return current != null;
		}
	
		void commit() {
			current = pending; 
			pending = null;
		}
		
		T getCurrent() {
			return current;
		}
		
		void stage(T val) {
			pending = val;
		}
	}
	
	/**
	 * All fields are guarded by the monitor of the State instance itself. Every read or write from
	 * the helper happens inside synchronized (state).
	 */
	private static class State {
		/**
		 * One slot per setting the helper can request; the packet fields below instead hold the
		 * latest successful read replies.
		 */
		final StagedValue<Integer> ergPower = new StagedValue<Integer>();
		final StagedValue<Float> resistance = new StagedValue<Float>();
		final StagedValue<Float> simGrade = new StagedValue<Float>();
		final StagedValue<Float> simRollingResistance = new StagedValue<Float>();
		final StagedValue<Float> simWeight = new StagedValue<Float>();
		final StagedValue<Float> simWindResistance = new StagedValue<Float>();
		final StagedValue<Float> simWindSpeed = new StagedValue<Float>();
		final StagedValue<Float> slope = new StagedValue<Float>();
		final StagedValue<Integer> standardLevel = new StagedValue<Integer>();
		final StagedValue<Float> tempSlope = new StagedValue<Float>();
		final StagedValue<Float> wheelCircumference = new StagedValue<Float>();					
		CPMCPWR_ReadAcceleromoterPacket accelerometerInfo;
		BikeTrainerMode mode;
		CPMCPWR_ReadCalibrationPacket calibrationInfo;
		SerialNumberPacket serialNumber;
		CPMCPWR_FactoryCalibratePacket factoryCalibration;
		CPMCPWR_ReadDeviceInfoPacket deviceInfo;
		CPMCPW_SpindownResultPacket spindownResult;
		CPMCPWR_ReadDeviceCapabilitiesPacket deviceCapabilities;
		/**
		 * Set by the spindown start reply and cleared by the result packet.
		 */
		boolean spindownInProgress;
		CPMCPWR_ReadTemperaturePacket temperature;
	}
	
	/**
	 * Calibration info is requested on every connection so the submission check can run as soon as
	 * the serial number is also known.
	 */
	@Override
	public void onDeviceConnected() {
		super.onDeviceConnected();
		sendGetCalibrationInfo();
	}

	// Submits the calibration data once per serial number, remembered in the preferences.
	private void checkSubmitCalibrationData() {
		
		final String serialNumber;
		final int dpot;
		final double strainGaugeSlope;
		final double temperatureSlope;
		
		// Reached from processPacket, which already holds this lock; Java monitors are reentrant,
		// so the nested synchronized does not block.
		synchronized(state){
			if(state.calibrationInfo == null){
				// cannot submit without the calibration information.
				return;
			}
			
			if(state.serialNumber == null){
				// cannot submit without serial number.
				return;
			}
			
			serialNumber = state.serialNumber.getSerialNumber();
			dpot = state.calibrationInfo.getDpot();
			strainGaugeSlope = state.calibrationInfo.getStrainGaugeSlope();
			temperatureSlope = state.calibrationInfo.getTemperatureSlope();
		}


		// Only the presence of the key is checked; the stored text is never read back.
		if (preferences.contains(serialNumber)) {
			log.i("checkSubmitCalibrationData KICKR", serialNumber, "already submitted");
		} else {
			log.i("checkSubmitCalibrationData KICKR", serialNumber, "not yet submitted");
			// The lookup runs asynchronously, so the listener fires outside the state lock. That
			// is why the values were copied into final locals first.
			KICKRCalibrationFormSubmitter.queryKickrCalibrationData(serialNumber, new GoogleDocsFormSubmitter.QueryListener() {
				@Override
				public void onQueryComplete(Boolean found) {
					log.i("checkSubmitCalibrationData onQueryComplete found=", found);
					// A null result records nothing, so the lookup repeats the next time a serial
					// number or calibration reply triggers this method.
					if (found != null) {
						// Already recorded remotely, so the key is written without submitting
						// again.
						if (found) {
							preferences.edit().putString(serialNumber, "SUBMITTED").commit();
						} else {
							// The second argument is always 0L; the slopes and dpot come from the
							// snapshot taken under the lock.
							KICKRCalibrationFormSubmitter.submitKickrCalibrationData(serialNumber, 0L,
								strainGaugeSlope,
								temperatureSlope,
								dpot,
								new GoogleDocsFormSubmitter.SubmitListener() {
									@Override
									public void onSubmitComplete(boolean success) {
										log.i("checkSubmitCalibrationData onSubmitComplete success=", success);
										// A failed submit writes nothing, so the same serial is
										// queried and submitted again on a later trigger.
										if (success) {
											preferences.edit().putString(serialNumber, "SUBMITTED").commit();
										}
									}
								});
						}
					}
				}
			});
		}
	}
}
