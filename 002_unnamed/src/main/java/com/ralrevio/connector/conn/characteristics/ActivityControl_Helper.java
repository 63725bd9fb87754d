/*
 * Drives activity control over a BLE control-point characteristic. The send methods write get/set
 * activity-type and get/set/reset calibration requests through executeWriteCommand, and
 * processPacket handles the matching responses and posts the results to listeners on
 * mCallbackHandler. Calibration gets and sets share a CalibrationState, which is also the lock for
 * all of that state, and only one calibration transfer may be pending at a time. X_COUNTING
 * transfers go in two parts, 0 then 1, with the part-0 response triggering the part-1 write. A
 * Poller started with each transfer clears the pending state if no response finishes it in time.
 */
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.ActivityControl;
import com.ralrevio.connector.capabilities.ActivityType;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.txcp.TXCPR_GetActivityCalibrationPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_GetActivityTypePacket;
import com.ralrevio.connector.packets.txcp.TXCPR_ResetActivityCalibrationPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_SetActivityCalibrationPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_SetActivityTypePacket;
import com.ralrevio.connector.util.Features;
import com.ralrevio.connector.util.threading.Poller;

import java.util.concurrent.CopyOnWriteArraySet;

public class ActivityControl_Helper extends ControlPointHelper implements ActivityControl {

	private static final Logger log = new Logger("ActivityControl_Helper");
	
	/**
	 * A copy-on-write set lets posted notification runnables iterate while listeners are added or
	 * removed on other threads, and it ignores duplicate registrations.
	 */
	private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<Listener>();

	private final CalibrationState state = new CalibrationState();
	
	/**
	 * Timeout watchdog for calibration transfers. Once getPollCountSec exceeds 20, it drops
	 * whichever transfer is pending, checking a pending set before a pending get, and then stops
	 * itself. No listener is told about this timeout, and a response that arrives later finds no
	 * pending state.
	 */
	private final Poller poller = new Poller(1000) {
		
		@Override
		protected void onPoll() {
			if (poller.getPollCountSec() > 20) {
				synchronized (state) {
					if (state.setCalibration != null) {
						state.setCalibration = null;
					}
					else if (state.getCalibrationType != null) {
						state.getCalibrationType = null;
						state.getCalibrationData = null;
					}
					else {
						log.e("Unexpected timeout");
					}
					poller.stop();
				}
			}
		}
	};
	
	public ActivityControl_Helper(Observer observer, BTLECharacteristic characteristic) {
		super(observer, characteristic);
	}
	
	@Override
	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	@Override
	public ActivityType getActivityType() {
		synchronized (state) {
			return state.activityType;
		}
	}
	
	@Override
	public void onDeviceConnected() {
		super.onDeviceConnected();

		// The capability is registered only when the feature flag is on and the product type
		// matches. The activity-type query is sent either way, so the cached type can fill in even
		// when the capability is not registered.
		if (Features.isEnabled(Features.Type.CAPABILITY_ACTIVITY_CONTROL) && getObserver().getProductType() == ProductType.WAHOO_TICKR_X) {
			registerCapability(Capability.CapabilityType.ActivityControl);
		}

		sendGetActivityType(); // onConnected
	}
	
	@Override
	public void processPacket(Packet basePacket) {
		final Packet.Type packetType = basePacket.getType();
		switch (packetType) {
			case TXCPR_GetActivityTypePacket:
				synchronized (state) {
					TXCPR_GetActivityTypePacket packet = (TXCPR_GetActivityTypePacket) basePacket;
					if (packet.success()) {
						// A successful response refreshes the cache read by getActivityType. On
						// failure the cached value is kept, and listeners receive null instead.
						state.activityType = packet.getActivityType();
						notifyGetActivityType(true, state.activityType);
					} else {
						notifyGetActivityType(false, null);
					}
				}
				break;
			case TXCPR_SetActivityTypePacket:
				synchronized (state) {
					TXCPR_SetActivityTypePacket packet = (TXCPR_SetActivityTypePacket) basePacket;
					final ActivityType reqActivityType = packet.getRequestedActivityType();
					// The device's actual type replaces the cache even when the packet reports
					// failure, so the cache follows what the device says it is using.
					state.activityType = packet.getActualActivityType();
					notifySetActivityType(packet.success(), reqActivityType, state.activityType);
				}
				break;
			case TXCPR_GetActivityCalibrationPacket:
				synchronized (state) {
					// Every outcome except a successful part-1 request ends the get transfer.
					boolean stopPoller = true;
					
					TXCPR_GetActivityCalibrationPacket packet = (TXCPR_GetActivityCalibrationPacket) basePacket;
					
					// A response with no pending get, for example after the watchdog cleared it,
					// is only logged, but it still reaches the cleanup below.
					if (state.getCalibrationType != null) {
						final ActivityType activityType = packet.getActivityType();
						
						if (packet.success()) {
							switch (activityType) {
								case RUNNING: {
									CalibrationDataRun calibrationDataRun = CalibrationDataRun.decode(packet.getData());
									if (calibrationDataRun != null) {
										log.i("processPacket run calib data ok", calibrationDataRun);
										notifyGetActivityCalibration(true, activityType, calibrationDataRun);
									} else {
										log.e("processPacket failed to decode run calib data", packet);
										notifyGetActivityCalibration(false, activityType, (CalibrationData) null);
									}
								}
								break;
							
								// The X_COUNTING data comes in two halves. For example,
								// sendGetActivityCalibration(X_COUNTING) requests part 0, and the
								// part-0 response is buffered in getCalibrationData. The code then
								// requests part 1 and restarts the poller. When the part-1
								// response arrives, decode joins both payloads and the result is
								// sent to listeners.
								case X_COUNTING: {
									final int part = packet.getPart();
									if (part == 0) {
										state.getCalibrationData = packet.getData();
										if (executeWriteCommand(TXCPR_GetActivityCalibrationPacket.encodeRequest(activityType, 1), Packet.Type.TXCPR_GetActivityCalibrationPacket).success()) {
											stopPoller = false;
											log.i("processPacket requesting xcount calib data part 1");
										}
										else {
											log.e("processPacket failed to request xcount calib data part 1");
											notifyGetActivityCalibration(false, activityType, (CalibrationData) null);
										}
									}
									else if (part == 1) {
										// A null return from decode means the combined bytes could
										// not be decoded, and listeners get a failure.
										CalibrationDataXCount calibrationDataXCount = CalibrationDataXCount.decode(state.getCalibrationData, packet.getData());
										if (calibrationDataXCount != null) {
											log.i("processPacket xcount calib data ok", calibrationDataXCount);
											notifyGetActivityCalibration(true, activityType, calibrationDataXCount);
										} 
										else {
											log.e("processPacket failed to decode xcount calib data", packet);
											notifyGetActivityCalibration(false, activityType, (CalibrationData) null);
										}
									}
									else {
										log.e("processPacket unexpected XCount part", part);
										notifyGetActivityCalibration(false, activityType, (CalibrationData) null);
									}
								}
								break;
		
								default:
									log.e("processPacket unexpected calib activity type", packet);
									notifyGetActivityCalibration(false, activityType, (CalibrationData) null);
									break;
							}
						}
						else {
							log.e("processPacket device responded error", packet);
							notifyGetActivityCalibration(false, activityType, (CalibrationData) null);
						}
					}
					else {
						log.e("processPacket unexpected TXCPR_GetActivityCalibrationPacket");
					}
					
					if (stopPoller) {
						state.getCalibrationType = null;
						state.getCalibrationData = null;
						poller.stop();
					}
					else {
						// Restarting resets the timeout count, so the part-1 response gets a full
						// timeout window.
						poller.restart();
					}
				
				}
			break;
			case TXCPR_SetActivityCalibrationPacket:
				synchronized (state) {
					TXCPR_SetActivityCalibrationPacket packet = (TXCPR_SetActivityCalibrationPacket) basePacket;
					
					boolean stopPoller = true;

					// A pending set is tracked by the CalibrationData object itself, and its
					// concrete type selects a one-part run transfer or a two-part X_COUNTING
					// transfer.
					if (state.setCalibration != null) {
						if (state.setCalibration instanceof CalibrationDataRun) {
							notifySetActivityCalibration(packet.success(), packet.getActivityType());
						}
						else if (state.setCalibration instanceof CalibrationDataXCount) {
							// A successful part-0 ack sends part 1 from setCalibration.getData(1),
							// and the transfer stays pending until that ack arrives.
							final int part = packet.getPart();
							if (part == 0) {
								if (packet.success() && executeWriteCommand(TXCPR_SetActivityCalibrationPacket.encodeRequest(ActivityType.X_COUNTING, 1, 
										state.setCalibration.getData(1)), Packet.Type.TXCPR_SetActivityCalibrationPacket).success()) {
										stopPoller = false;
								}
								else {
									// Listeners see a failure when the part 0 ack reports an
									// error or the part 1 write itself fails.
									notifySetActivityCalibration(false, ActivityType.X_COUNTING);
								}
							}
							else {
								// Any ack other than part 0 ends the transfer and passes on the
								// device's success flag.
								notifySetActivityCalibration(packet.success(), ActivityType.X_COUNTING);
							}
						}
					}
					else {
						log.e("processPacket unexpected TXCPR_SetActivityCalibrationPacket");
					}
					
					if (stopPoller) {
						state.setCalibration = null;
						poller.stop();
					}
					else {
						poller.restart();
					}
				}
				break;
			// A reset is not tracked in CalibrationState or by the poller, so its result goes
			// straight to listeners without taking the lock.
			case TXCPR_ResetActivityCalibrationPacket: {
				TXCPR_ResetActivityCalibrationPacket packet = (TXCPR_ResetActivityCalibrationPacket) basePacket;
				notifyResetActivityCalibration(packet.success(), packet.getActivityType());
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}
	
	@Override
	public boolean sendGetActivityCalibration(final ActivityType activityType) {
		log.i("sendGetActivityCalibrationData", activityType, 0);
		boolean success = false;
		switch (activityType) {
		case RUNNING:
		case X_COUNTING:
		case CYCLING:
		case INDOOR_CYCLING:
			synchronized (state) {
				if (state.setCalibration != null) {
					log.e("sendGetActivityCalibrationData send in progress");
				} 
				else if (state.getCalibrationType != null) {
					log.e("sendGetActivityCalibrationData request in progress");
				} 
				else {
					final byte[] packet = TXCPR_GetActivityCalibrationPacket.encodeRequest(activityType, 0);
					
					if (executeWriteCommand(packet, Packet.Type.TXCPR_GetActivityCalibrationPacket).success()) {
						// State is recorded only after a successful write, so a failed write
						// leaves no pending transfer behind.
						state.getCalibrationType = activityType;
						state.getCalibrationData = null;
						poller.start();
						success = true;
					}
				}
			}
			break;

		default:
			log.e("sendGetActivityCalibrationData no calib data for activityType", activityType);
			break;
		}
		
		return success;
	}
	
	@Override
	public boolean sendGetActivityType() {
		log.i("sendGetActivityType");

		final byte packet = TXCPR_GetActivityTypePacket.encodeRequest();
		return executeWriteCommand(packet, Packet.Type.TXCPR_GetActivityTypePacket).success();
	}
	
	@Override
	public boolean sendResetActivityCalibration(final ActivityType activityType) {
		log.i("sendResetActivityCalibrationData", activityType);
		
		final byte[] packet = TXCPR_ResetActivityCalibrationPacket.encodeRequest(activityType);
		
		return executeWriteCommand(packet, Packet.Type.TXCPR_ResetActivityCalibrationPacket).success();
	}
	
	@Override
	public boolean sendSetActivityCalibration(final CalibrationData calibrationData) {
		log.i("sendSetActivityCalibrationData", calibrationData);
		boolean startPoller = false;
		
		synchronized (state) {
			if (state.setCalibration != null) {
				log.e("sendSetActivityCalibrationData send in progress");
			} else if (state.getCalibrationType != null) {
				log.e("sendSetActivityCalibrationData request in progress");
			} else {
				final ActivityType activityType = calibrationData.getActivityType();
				final byte[] packet = TXCPR_SetActivityCalibrationPacket.encodeRequest(activityType, 0, calibrationData.getData(0));
				
				if (executeWriteCommand(packet, Packet.Type.TXCPR_SetActivityCalibrationPacket).success()) {
					state.setCalibration = calibrationData;
					poller.start();
					startPoller = true;
				}
			}
		}
		
		return startPoller;
	}
	
	@Override
	public boolean sendSetActivityType(ActivityType activityType) {
		log.i("sendSetActivityType", activityType);
		
		boolean success = false;
		
		// Only these four types are written. Any other type returns false without touching the
		// device.
		switch (activityType) {
		case RUNNING:
		case X_COUNTING:
		case CYCLING:
		case INDOOR_CYCLING:
			final byte[] packet = TXCPR_SetActivityTypePacket.encodeRequest(activityType);
			success = executeWriteCommand(packet, Packet.Type.TXCPR_SetActivityTypePacket).success();
			break;
		default:
			log.e("sendSetActivityType cannot set activityType", activityType);
			break;
		}

		return success;
	}
	
	@Override
	protected void clearListeners() {
		listeners.clear();
	}
	
	/**
	 * activityType caches the last type the device reported. getCalibrationType is non-null while
	 * a get is pending, and getCalibrationData holds its part-0 payload. setCalibration is
	 * non-null while a set is pending. Each send checks both, so at most one transfer is pending
	 * at once.
	 */
	private static class CalibrationState {
		ActivityType activityType;
		
		ActivityType getCalibrationType;
		byte[] getCalibrationData;
		
		CalibrationData setCalibration;
	}
	
	/**
	 * The parameters are captured as finals for the runnable. Nothing is posted when there are no
	 * listeners, and callbacks run on mCallbackHandler rather than on the thread handling the
	 * packet.
	 */
	private void notifyGetActivityCalibration(final boolean success, final ActivityType activityType, final CalibrationData calibrationData) {
		log.ie(success, "notifyGetActivityCalibration", success, calibrationData);
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener l : listeners) {
						l.onGetActivityCalibration(success, activityType, calibrationData);
					}
				}
			});
		}
	}
	
	private void notifyGetActivityType(final boolean success, final ActivityType activityType) {
		log.ie(success, "notifyGetActivityType", success, activityType);
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener l : listeners) {
						l.onGetActivityType(success, activityType);
					}
				}
			});
		}
	}

	private void notifyResetActivityCalibration(final boolean success, final ActivityType activityType) {
		log.i("notifyResetActivityCalibration", success, activityType);
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener l : listeners) {
						l.onResetActivityCalibration(success, activityType);
					}
				}
			});
		}
	}
	
	private void notifySetActivityCalibration(final boolean success, final ActivityType activityType) {
		log.i("notifySetActivityCalibration", success, activityType);
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener l : listeners) {
						l.onSetActivityCalibration(success, activityType);
					}
				}
			});
		}
	}
	
	private void notifySetActivityType(final boolean success, final ActivityType requestedActivityType, final ActivityType actualActivityType) {
		log.ie(success, "notifySetActivityType", success, requestedActivityType, actualActivityType);
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener l : listeners) {
						l.onSetActivityType(success, requestedActivityType, actualActivityType);
					}
				}
			});
		}
	}



}
