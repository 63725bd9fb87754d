/*
 * Turns X_COUNTING motion packets into cumulative XMotion.Data for listeners. processPacket
 * filters for those packets. updateFromPacket, holding the lock on the shared state object, feeds
 * the raw wrapping counters into CodedValueAccumulator instances and a WFTimestamp, and builds new
 * data and notifies listeners only when one of them reports a change. resetXMotionData discards
 * all of it, so the next packet starts fresh accumulators from its own values.
 */
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.ActivityType;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.XMotion;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.mam.MAM_Packet;
import com.ralrevio.connector.packets.mam.MAM_XCountInfo;
import com.ralrevio.connector.util.WFTimestamp;

import java.util.concurrent.CopyOnWriteArraySet;

public class XMotion_Helper extends CharacteristicHelper implements XMotion {

    private static final Logger logger = new Logger("XMotion_Helper");
    
    /**
     * Holds the accumulation for one session. lastPacket doubles as the marker that the count
     * accumulator and timestamp exist, and every field is null after a reset.
     */
    private static class XMotionState {
        MAM_Packet lastPacket;
        WFTimestamp timestamp;
        XMotion.Data data;
        
        CodedValueAccumulator motionCountAccumulator;
        CodedValueAccumulator movingTimeAccumulator;
        CodedValueAccumulator correctPosTimeAccumulator;
        CodedValueAccumulator incorrectPosTimeAccumulator;
    }
    
    private final CopyOnWriteArraySet<XMotion.Listener> listeners = new CopyOnWriteArraySet<XMotion.Listener>();
    /**
     * Also used as the lock for every read and write of the accumulated values.
     */
    private final XMotionState state = new XMotionState();
    
    @Override
    public void addListener(XMotion.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(XMotion.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void clearListeners() {
        listeners.clear();
    }
    
    public XMotion_Helper(Observer observer) {
        super(observer);
    }

    @Override
    public void processPacket(Packet basePacket) {
        
        switch (basePacket.getType()) {
            
            case MAM_Packet: {
                MAM_Packet packet = (MAM_Packet) basePacket;

                // Only X_COUNTING packets reach updateFromPacket, which casts their activity info
                // to MAM_XCountInfo.
                if (packet.getActivityType() == ActivityType.X_COUNTING) {
                    updateFromPacket(packet);
                }
                
                break;
            }
            
            default:
                break;
        }
    }
    
    @Override
    public XMotion.Data getXMotionData() {
        synchronized (state) {
            return state.data;
        }
    }

    @Override
    public void resetXMotionData() {
        logger.i("resetXMotionData");
        
        synchronized (state) {
            // Nulling lastPacket makes the next packet rebuild the timestamp and the motion count
            // accumulator from its own values instead of continuing the old totals.
            state.lastPacket         = null;
            state.data               = null;
            state.timestamp          = null;
            state.motionCountAccumulator        = null;
            state.movingTimeAccumulator         = null;
            state.correctPosTimeAccumulator     = null;
            state.incorrectPosTimeAccumulator   = null;
        }
        
        // Listeners hear of the reset through the callback handler after the lock has been
        // released.
        notifyXMotionDataReset();
    }
    
    private void updateFromPacket(MAM_Packet packet) {
        
        final TimeInstant receptionTime = packet.getReceptionTime();
        final long receptionTimeMs = receptionTime.asMs();
        final MAM_XCountInfo activityInfo = (MAM_XCountInfo) packet.getActivityInfo();
        
        synchronized (state) {

            boolean changed = false;
            
            // On the first packet after creation or a reset, new accumulators start from this
            // packet's values and changed is forced to true, so initial data is always published.
            if (state.lastPacket == null) {
                state.timestamp = new WFTimestamp(64000, 1024, "TXMAC_Helper");
                state.timestamp.updateTimestamp(packet.getLastMotionEventTime_1024s(), receptionTimeMs);
                state.motionCountAccumulator = new CodedValueAccumulator(packet.getMotionCount(), receptionTimeMs, packet.getMotionCountRollover());
                changed = true;
            } else {
                // A change reported by either one is enough to publish, and |= keeps an earlier
                // true.
                changed |= state.timestamp.updateTimestamp(packet.getLastMotionEventTime_1024s(), receptionTimeMs);
                changed |= state.motionCountAccumulator.registerValue(packet.getMotionCount(), receptionTimeMs);
            }
            
            TimePeriod movingTime = null;
            // Each time field is optional. Its accumulator is created the first time the field
            // appears, with 65535 in the slot where the motion count takes the packet's rollover,
            // and the total in 1/1024 s becomes seconds, so 2048 becomes 2.0 s. A packet without
            // the field leaves that time null in the data built from it, even if the accumulator
            // already holds a total.
            if (activityInfo.hasAccumMovingTime()) {
                int accumMovingTime = activityInfo.getAccumMovingTime_1024s();
                if (state.movingTimeAccumulator == null) {
                    state.movingTimeAccumulator = new CodedValueAccumulator(accumMovingTime, receptionTimeMs, 65535L);
                    changed = true;
                } else {
                    changed |= state.movingTimeAccumulator.registerValue(accumMovingTime, receptionTimeMs);
                }
                long rawValue = state.movingTimeAccumulator.getAccumulatedValue();
                movingTime = TimePeriod.fromSeconds(rawValue / 1024d);
            }
            
            TimePeriod correctPosTime = null;
            if (activityInfo.hasAccumCorrectPosTime()) {
                int accumCorrectPosTime = activityInfo.getAccumCorrectPosTime_1024s();
                if (state.correctPosTimeAccumulator == null) {
                    state.correctPosTimeAccumulator = new CodedValueAccumulator(accumCorrectPosTime, receptionTimeMs, 65535L);
                    changed = true;
                } else {
                    changed |= state.correctPosTimeAccumulator.registerValue(accumCorrectPosTime, receptionTimeMs);
                }
                long rawValue = state.correctPosTimeAccumulator.getAccumulatedValue();
                correctPosTime = TimePeriod.fromSeconds(rawValue / 1024d);
            }
            
            TimePeriod incorrectPosTime = null;
            if (activityInfo.hasAccumIncorrectPosTime()) {
                int accumIncorrectPosTime = activityInfo.getAccumIncorrectPosTime_1024s();
                if (state.incorrectPosTimeAccumulator == null) {
                    state.incorrectPosTimeAccumulator = new CodedValueAccumulator(accumIncorrectPosTime, receptionTimeMs, 65535L);
                    changed = true;
                } else {
                    changed |= state.incorrectPosTimeAccumulator.registerValue(accumIncorrectPosTime, receptionTimeMs);
                }
                long rawValue = state.incorrectPosTimeAccumulator.getAccumulatedValue();
                incorrectPosTime = TimePeriod.fromSeconds(rawValue / 1024d);
            }
            
            // Recorded after every packet, changed or not, so only the first packet after a reset
            // takes the creation branch.
            state.lastPacket = packet;

            // Unchanged packets leave state.data and the listeners untouched.
            if (changed) {
                long motionCount                 = state.motionCountAccumulator.getAccumulatedValue();
                // The last motion event time comes from the timestamp's device time in
                // milliseconds, not from the packet's reception time.
                TimeInstant lastMotionEventTime  = TimeInstant.fromMs(state.timestamp.getCurrentDeviceTimeMs());
                DeviceOrientation orientation    = activityInfo.getDeviceOrientation();
                
                state.data = new XMotion.Data(receptionTime, motionCount, lastMotionEventTime, movingTime, correctPosTime, incorrectPosTime, orientation);

                // Registered on every published update, not only the first.
                registerCapability(Capability.CapabilityType.XMotion);
                notifyXMotionData(state.data);
            }
        }
    }
    
    private void notifyXMotionData(final XMotion.Data data) {
        logger.d("notifyXMotionData", data);
        
        if (!listeners.isEmpty()) {
            // data is final, so the posted callback delivers this object even if a newer packet
            // replaces state.data before it runs.
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (XMotion.Listener listener : listeners) {
                        listener.onXMotionData(data);
                    }
                }
            });
        }
    }
    
    private void notifyXMotionDataReset() {
        logger.d("notifyXMotionDataReset");
        
        if (!listeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (XMotion.Listener listener : listeners) {
                        listener.onXMotionDataReset();
                    }
                }
            });
        }
    }
}
