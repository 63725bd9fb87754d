/*
 * Turns heart-rate packets into running heart-rate data. Each accepted packet updates an
 * Integrator, and its last rate, average rate, accumulated events and accumulated time form a new
 * Heartrate.Data. That data is stored as the latest value under the state lock and posted to
 * listeners on mCallbackHandler. resetHeartrateData restarts the integration and tells listeners.
 */
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.datatypes.Rate;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.Heartrate;
import com.ralrevio.connector.packets.HRM_Packet;
import com.ralrevio.connector.packets.Packet;

import java.util.concurrent.CopyOnWriteArraySet;

public class HRM_Helper extends CharacteristicHelper implements Heartrate {

    private final static Logger logger = new Logger("HRM_Helper");

    private final CopyOnWriteArraySet<Listener> listeners = 
            new CopyOnWriteArraySet<Listener>();
    private final HeartrateState state = new HeartrateState();

    public HRM_Helper(Observer observer) {
        super(observer);
    }

    // /////////////////////////////////////////////////////////////////////////
    // / Heartrate Interface
    // /////////////////////////////////////////////////////////////////////////

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public Heartrate.Data getHeartrateData() {
        synchronized (state) {
            // Null until the first accepted packet. A reset leaves the last data in place.
            return state.heartrateData;
        }
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    // /////////////////////////////////////////////////////////////////////////
    // / CharacteristicHelper
    // /////////////////////////////////////////////////////////////////////////

    @Override
    protected void clearListeners() {
        listeners.clear();
    }

    @Override
    public void processPacket(Packet packet) {
        if (packet.isType(HRM_Packet.Type.HRM_Packet)) {
            processHrmPacket((HRM_Packet) packet);
        }
    }

    @Override
    public void resetHeartrateData() {
        synchronized (state) {
            // With no packet accepted yet there is nothing to reset, but listeners are still told
            // of the reset.
            if (state.integrator != null) {
                state.integrator.reset();
            }
        }
        if (!listeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (final Listener listener : listeners) {
                        listener.onHeartrateDataReset();
                    }
                }
            });
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // / Private
    // /////////////////////////////////////////////////////////////////////////

    private static class HeartrateState {
        /**
         * The integrator is created from the first accepted packet and kept across resets.
         * heartrateData holds the latest computed data.
         */
        Integrator integrator;
        Heartrate.Data       heartrateData;
    }

    private void notifyHeartrateData(final Heartrate.Data heartrateData) {
        logger.v("notifyHeartrateData", heartrateData);
        if (!listeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (final Listener listener : listeners) {
                        listener.onHeartrateData(heartrateData);
                    }
                }
            });
        }
    }

    private void processHrmPacket(HRM_Packet packet) {
        synchronized (state) {
            final int heartrate = packet.getHeartrate();

            // Only values from 1 to 229 are used. For example, 72 updates the data, while 0 or 230
            // is logged and dropped without notifying listeners.
            if (heartrate > 0 && heartrate < 230) { // Restrict HR values
                final long receptionTimes = packet.getReceptionTimeMsSinceRef();
                final TimeInstant receptionTime = TimeInstant.fromMillisecondsSinceRef(receptionTimes);

                // The first accepted packet seeds the integrator with its rate and reception time
                // and registers the Heartrate capability. The integrator is never set back to
                // null, so the capability is registered once per helper.
                if (state.integrator == null) {
                    state.integrator = new Integrator(Integrator.RateType.PER_MINUTE, heartrate,
                            receptionTimes);
                    registerCapability(Capability.CapabilityType.Heartrate);
                }
                else {
                    state.integrator.registerRate(heartrate, packet.getReceptionTimeMsSinceRef());
                }

                // The integrator counts per minute, so its rates are wrapped with
                // fromEventsPerMinute. Its accumulation time is in milliseconds.
                final Rate lastRate = Rate.fromEventsPerMinute(state.integrator.getLastRate());
                final Rate avgRate = Rate.fromEventsPerMinute(state.integrator.getAvgRate());
                final double accum = state.integrator.getAccumulatedEvents();
                final TimePeriod totalTime = TimePeriod.fromMilliseconds(state.integrator.getAccumulationTimeMs());

                state.heartrateData = new Heartrate.Data(receptionTime, lastRate, avgRate, accum, totalTime);

                // Posted while holding the lock; listeners run later on the callback handler.
                notifyHeartrateData(state.heartrateData);
            }
            else {
                logger.d("process_HRM_Packet ignoring heartrate", heartrate);
            }
        }
    }

}
