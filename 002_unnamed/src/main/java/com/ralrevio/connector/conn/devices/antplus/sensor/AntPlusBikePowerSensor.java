/*
 * Turns ANT+ bicycle power events into CPMMS_Packet objects passed to processPacket. A successful
 * access result subscribes seven receivers, and each writes into shared fields of the sensor: raw
 * crank, wheel and CTF data store revolutions, event times and torque, while power-only data
 * stores the wattage. Only the pedal-balance and calculated-power receivers build and send a
 * packet, so stored torque and revolution values go out with the next of those events.
 * TorqueAccumulator pairs CTF event counts with calculated torque by their estimated timestamp and
 * adds them to a running crank torque total.
 */
package com.ralrevio.connector.conn.devices.antplus.sensor;

import android.content.Context;
import android.os.Handler;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.ralrevio.connector.capabilities.BikeTorque;
import com.ralrevio.connector.conn.characteristics.CPMCPA_Helper;
import com.ralrevio.connector.conn.characteristics.CPMM_Helper;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.GenericDevice;
import com.ralrevio.connector.conn.stacks.ant.AntSettings;
import com.ralrevio.connector.packets.CPMMS_Packet;

import java.math.BigDecimal;
import java.util.EnumSet;

/**
 * The {@link AntPlusBikePowerSensor} uses the ANT+ {@link AntPlusBikePowerPcc}.
 */
public class AntPlusBikePowerSensor extends AntPlusSensor {

    /**
     * Created on the constructing thread, so posted runnables run on that thread's looper; Android
     * requires that thread to have one.
     */
    private final Handler handler = new Handler();

    private final TorqueAccumulator torqueAccumulator = new TorqueAccumulator();

    /**
     * Last power-only update count seen, with -1 meaning none yet. The pedal-balance receiver
     * starts from -1 too, so no balance packet goes out until the first power-only event arrives.
     */
    private long powerOnlyEventCount = -1;

    /**
     * Latest wattage, written by the power-only and calculated-power receivers; it stays -1 until
     * one of them runs.
     */
    private int power = -1;

    boolean rightPedal = false;

    /**
     * Stays null while the sensor reports a negative percentage, and the packet then carries no
     * balance.
     */
    Float pedalPowerBalance = null;

    /**
     * Holds the torque after setTorque scales it by 32. It comes from whichever source wrote last,
     * and torqueSource records which one.
     */
    Integer accumulatedTorque = null;

    BikeTorque.TorqueSource torqueSource = BikeTorque.TorqueSource.UNKNOWN;

    /**
     * Written together with wheelEventTime by the wheel torque receiver, so wheelEventTime is
     * non-null whenever this is.
     */
    Long wheelRevs = null;

    Integer wheelEventTime = null;

    /**
     * Written by both the raw crank torque receiver and the CTF receiver, and the later write
     * wins.
     */
    Integer crankRevs = null;

    Integer crankEventTime = null;

    /**
     * Registers a CPMM_Helper and a CPMCPA_Helper; the latter is also kept in cpmcpaHelper so that
     * access results can hand it the plugin handle.
     */
    public AntPlusBikePowerSensor(Context context, ANTSensorConnectionParams params, GenericDevice.Observer observer) {
        super(context, params, observer);

        registerHelper(new CPMM_Helper(getHelperObserver()));
        cpmcpaHelper = new CPMCPA_Helper(getHelperObserver());
        registerHelper(cpmcpaHelper);
    }

    /**
     * Scales by 32 and truncates to int, so 12.5 becomes 400 and 12.51 also becomes 400.
     * BigDecimal.intValue keeps only the low-order bits when the value is past the int range.
     */
    private void setTorque(BigDecimal torque, BikeTorque.TorqueSource source) {
        accumulatedTorque = torque.multiply(new BigDecimal(32)).intValue();
        torqueSource = source;
    }

    /**
     * Copies the shared fields into one packet stamped with the current wall-clock time. Optional
     * parts are added only once their fields are set, so early packets may carry power alone.
     */
    private void sendPowerPacket() {
        CPMMS_Packet packet = new CPMMS_Packet(System.currentTimeMillis(), power);

        if (pedalPowerBalance != null) // null when the reported balance is invalid
            packet.setPedalPowerBalance(rightPedal, pedalPowerBalance);

        if (accumulatedTorque != null)
            packet.setAccumulatedTorque(accumulatedTorque, torqueSource);

        if (wheelRevs != null)
            packet.setWheelRevs(wheelRevs, wheelEventTime);

        if (crankRevs != null)
            packet.setCrankRevs(crankRevs, crankEventTime);

        processPacket(packet);
    }

    @Override
    protected void requestAccess(Context context) {
        // Clears the helper's handle before a new search, so it holds none from an earlier
        // connection until the new result arrives.
        cpmcpaHelper.setAntPlusBikePowerPcc(null);
        AntPlusBikePowerPcc.requestAccess(context, getDeviceNumber(),
                AntSettings.getSearchProximityThreshold(context), accessResultReceiver,
                getDeviceStateChangeReceiver());
    }

    public AntPlusBikePowerPcc getAntPlusApi() {
        return (AntPlusBikePowerPcc) super.getAntPlusApi(AntPlusBikePowerPcc.class);
    }

    private final AntPluginPcc.IPluginAccessResultReceiver<AntPlusBikePowerPcc> accessResultReceiver = new AntPluginPcc.IPluginAccessResultReceiver<AntPlusBikePowerPcc>() { //Handle the result connecting to the plugin

        @Override
        public void onResultReceived(AntPlusBikePowerPcc result, RequestAccessResult resultCode, DeviceState initialDeviceState) {
            handleAccessResult(result, resultCode, initialDeviceState);
        }

        // Reports the result to the base class first, then gives the helper the handle, which is
        // null when access failed; subscriptions are made only for a non-null handle.
        public void handleAccessResult(AntPlusBikePowerPcc result, RequestAccessResult resultCode, DeviceState initialDeviceState) {
            onConnectionResultReceived(result, resultCode, initialDeviceState);
            cpmcpaHelper.setAntPlusBikePowerPcc(result);

            if (result != null) {

                L.d("Subscribing for Raw Crank Torque Data Event");

                result.subscribeRawCrankTorqueDataEvent(crankTorqueReceiver);

                L.d("Subscribing for Raw Wheel Torque Data Event");

                result.subscribeRawWheelTorqueDataEvent(wheelTorqueReceiver);

                L.d("Subscribing for Raw Crank Torque Frequency (CTF) Data Event");

                result.subscribeRawCtfDataEvent(ctfDataReceiver);

                L.d("Subscribing for Raw Power Only Data Event");

                result.subscribeRawPowerOnlyDataEvent(powerOnlyReceiver);

                L.d("Subscribing for Pedal Power Balance Event");

                result.subscribePedalPowerBalanceEvent(pedalPowerBalanceReceiver);

                L.d("Subscribing for Calculated Power Event");

                result.subscribeCalculatedPowerEvent(calculatedPowerReceiver);

                L.d("Subscribing for Calculated Torque Event");

                result.subscribeCalculatedTorqueEvent(calculatedTorqueReceiver);
            }
        }
    };

    private final AntPlusBikePowerPcc.IRawCrankTorqueDataReceiver crankTorqueReceiver = new AntPlusBikePowerPcc.IRawCrankTorqueDataReceiver() {

        private long lastCrankUpdateCount = -1;

        @Override
        public void onNewRawCrankTorqueData(final long estTimestamp, final EnumSet<EventFlag> eventFlags, final long crankTorqueUpdateEventCount, final long accumulatedCrankTicks, final BigDecimal accumulatedCrankPeriod, final BigDecimal accumulatedCrankTorque) {
            // Repeated deliveries of the same update count are ignored. Because the counter starts
            // at -1, the first event is accepted unless its count is -1.
            if (crankTorqueUpdateEventCount != lastCrankUpdateCount) {
                lastCrankUpdateCount = crankTorqueUpdateEventCount;

                setTorque(accumulatedCrankTorque, BikeTorque.TorqueSource.CRANK);
                // The cast keeps only the low 32 bits of the tick count.
                crankRevs = (int)accumulatedCrankTicks;
                crankEventTime = timestamp1024FromSeconds(accumulatedCrankPeriod); // is this conversion correct?
            }
        }
    };

    private final AntPlusBikePowerPcc.IRawWheelTorqueDataReceiver wheelTorqueReceiver = new AntPlusBikePowerPcc.IRawWheelTorqueDataReceiver() {

        private long lastWheelUpdateCount = -1;

        @Override
        public void onNewRawWheelTorqueData(final long estTimestamp, final EnumSet<EventFlag> eventFlags, final long wheelTorqueUpdateEventCount, final long accumulatedWheelTicks, final BigDecimal accumulatedWheelPeriod, final BigDecimal accumulatedWheelTorque) {
            if (wheelTorqueUpdateEventCount != lastWheelUpdateCount) {
                lastWheelUpdateCount = wheelTorqueUpdateEventCount;

                setTorque(accumulatedWheelTorque, BikeTorque.TorqueSource.WHEEL);
                // Kept as a long, unlike crankRevs.
                wheelRevs = accumulatedWheelTicks;
                wheelEventTime = timestamp1024FromSeconds(accumulatedWheelPeriod); // is this conversion correct?
            }
        }
    };

    /**
     * Raw crank torque frequency data; the event counts are also fed into the torque accumulator.
     */
    private final AntPlusBikePowerPcc.IRawCtfDataReceiver ctfDataReceiver = new AntPlusBikePowerPcc.IRawCtfDataReceiver() {

        // Separate from the crank torque receiver's counter, so the two sources do not suppress
        // each other.
        private long lastCtfUpdateCount = -1;

        @Override
        public void onNewRawCtfData(final long estTimestamp, final EnumSet<EventFlag> eventFlags, final long ctfUpdateEventCount, final BigDecimal instantaneousSlope, final BigDecimal accumulatedTimeStamp, final long accumulatedTorqueTicksStamp) {
            if (ctfUpdateEventCount != lastCtfUpdateCount) {
                lastCtfUpdateCount = ctfUpdateEventCount;

                // The CTF update count itself is stored as the crank revolution count, cast to
                // int.
                crankRevs = (int)ctfUpdateEventCount;
                crankEventTime = timestamp1024FromSeconds(accumulatedTimeStamp); // is this conversion correct?
            }

            // Runs on every event, repeats included, with estTimestamp as the pairing key and the
            // update count as the CTF count. Repeats add nothing because updateAccumulatedTorque
            // returns early when the count has not changed.
            torqueAccumulator.setRawCtfData(estTimestamp, ctfUpdateEventCount);
        }
    };

    private final AntPlusBikePowerPcc.ICalculatedTorqueReceiver calculatedTorqueReceiver = new AntPlusBikePowerPcc.ICalculatedTorqueReceiver() {

        @Override
        public void onNewCalculatedTorque(long estTimestamp, EnumSet<EventFlag> eventFlags, AntPlusBikePowerPcc.DataSource dataSource, BigDecimal calculatedTorque) {
            // Only CTF-based torque reaches the accumulator. A calibration-required result is
            // logged and dropped.
            switch (dataSource) {
                case CTF_DATA:
                case INITIAL_VALUE_CTF_DATA:
                    torqueAccumulator.setCalculatedTorque(estTimestamp, calculatedTorque);
                    break;
                case INVALID_CTF_CAL_REQ:
                    L.d("Calibration required before torque can be calculated");
                    break;
                default:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            final AntPlusBikePowerPcc api = getAntPlusApi();
                            if (api != null) {
                            }
                        }
                    });
                    break;
            }
        }
    };

    private final AntPlusBikePowerPcc.IRawPowerOnlyDataReceiver powerOnlyReceiver = new AntPlusBikePowerPcc.IRawPowerOnlyDataReceiver() {

        @Override
        public void onNewRawPowerOnlyData(final long estTimestamp, final EnumSet<EventFlag> eventFlags, final long powerOnlyUpdateEventCount, final int instantaneousPower, final long accumulatedPower) {
            // Stores the wattage only; the packet is sent later by the balance or calculated-power
            // receiver.
            if (powerOnlyUpdateEventCount != powerOnlyEventCount) {
                powerOnlyEventCount = powerOnlyUpdateEventCount;
                power = instantaneousPower;
            }
        }
    };

    private final AntPlusBikePowerPcc.IPedalPowerBalanceReceiver pedalPowerBalanceReceiver = new AntPlusBikePowerPcc.IPedalPowerBalanceReceiver() {

        private long lastPedalEventCount = -1;

        @Override
        public void onNewPedalPowerBalance(final long estTimestamp, final EnumSet<EventFlag> eventFlags, final boolean rightPedalIndicator, final int pedalPowerPercentage) {

            // Keyed on powerOnlyEventCount rather than on this event, so at most one balance
            // packet is sent per power-only update, and later balance events for the same update
            // are ignored.
            if (lastPedalEventCount != powerOnlyEventCount) {
                lastPedalEventCount = powerOnlyEventCount;

                // A negative percentage marks an invalid reading. Otherwise the stored balance is
                // 100 minus the percentage, so 40 gives 60.0.
                if (pedalPowerPercentage < 0) {
                    rightPedal = false;
                    pedalPowerBalance = null;
                } else {
                    rightPedal = rightPedalIndicator;
                    pedalPowerBalance = 100.0f - pedalPowerPercentage;
                }

                // feed it into the other chain immediately
                sendPowerPacket();
            }
        }
    };

    private final AntPlusBikePowerPcc.ICalculatedPowerReceiver calculatedPowerReceiver = new AntPlusBikePowerPcc.ICalculatedPowerReceiver() {

        @Override
        public void onNewCalculatedPower(long estTimestamp, EnumSet<EventFlag> eventFlags, AntPlusBikePowerPcc.DataSource dataSource, BigDecimal calculatedPower) {
            switch (dataSource) {
                case CTF_DATA:
                case INITIAL_VALUE_CTF_DATA:
                    // intValue truncates, so 245.9 becomes 245. A negative result is logged and
                    // dropped, which keeps the previous power and sends nothing.
                    final int p = calculatedPower.intValue();
                    if (p < 0) {
                        L.d("Invalid calculated power (" + calculatedPower + ")");
                        break;
                    }
                    power = p;
                    sendPowerPacket();
                    break;
                case INVALID_CTF_CAL_REQ:
                    L.d("Calibration required before power can be calculated");
                    break;
                default:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            final AntPlusBikePowerPcc api = getAntPlusApi();
                            if (api != null) {
                            }
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Builds a running crank torque total from CTF counts and calculated torque that arrive
     * through two separate receivers. It pushes the total through setTorque once both halves of an
     * update have arrived.
     */
    private class TorqueAccumulator {

        private class TorqueState {

            BigDecimal accumulatedTorque = BigDecimal.ZERO;

            /**
             * -1 means no total has been started yet; it then holds the CTF count already folded
             * into accumulatedTorque.
             */
            long processedCtfCount = -1;

            /**
             * Timestamp of whichever input arrived last without its partner. A matching timestamp
             * from the other input triggers an update.
             */
            long lastEventCount = -1;

            long latestCtfCount;

            BigDecimal calculatedTorque = BigDecimal.ZERO;
        }

        private final TorqueState torqueState = new TorqueState();

        /**
         * Does nothing until a new CTF count differs from the processed one. The first pairing
         * seeds the total with a single calculated torque; later pairings add torque times the
         * count difference.
         */
        private void updateAccumulatedTorque() {
            synchronized (torqueState) {
                if (torqueState.calculatedTorque != null && torqueState.processedCtfCount != torqueState.latestCtfCount) {

                    if (-1 == torqueState.processedCtfCount) {
                        torqueState.processedCtfCount = torqueState.latestCtfCount;
                        torqueState.accumulatedTorque = torqueState.calculatedTorque;
                    } else {
                        // For example, processed 10, latest 13 and calculated torque 2.5 give a
                        // delta of 3, so 7.5 is added to the total.
                        final long ctfDelta = torqueState.latestCtfCount - torqueState.processedCtfCount;
                        torqueState.processedCtfCount = torqueState.latestCtfCount;
                        torqueState.accumulatedTorque = torqueState.accumulatedTorque.add(torqueState.calculatedTorque.multiply(new BigDecimal(ctfDelta)));
                        L.v("TorqueAccumulator.updateAccumulatedTorque: Using " + torqueState.calculatedTorque + " for " + ctfDelta + " events.");
                    }

                    sendCrankTorque(torqueState.accumulatedTorque);
                }
            }
        }

        private void sendCrankTorque(BigDecimal accumulatedTorque) {
            L.v("TorqueAccumulator.createCrankTorquePacket: " + accumulatedTorque);
            setTorque(accumulatedTorque, BikeTorque.TorqueSource.CRANK);
        }

        /**
         * The caller passes the estimated timestamp as rawCtfEventCount. The count is stored first
         * so that a matching update uses it.
         */
        void setRawCtfData(long rawCtfEventCount, long ctfCount) {
            synchronized (torqueState) {
                L.v("TorqueAccumulator.setRawCtfData: " + rawCtfEventCount + ":" + ctfCount);
                torqueState.latestCtfCount = ctfCount;

                if (rawCtfEventCount == torqueState.lastEventCount) {
                    updateAccumulatedTorque();
                } else {
                    torqueState.lastEventCount = rawCtfEventCount;
                }
            }
        }

        /**
         * Mirrors setRawCtfData: the torque is stored first, and the update runs only if the CTF
         * data with the same timestamp has already arrived.
         */
        void setCalculatedTorque(long rawCtfEventCount, BigDecimal calculated) {
            synchronized (torqueState) {
                L.v("TorqueAccumulator.setCalculatedTorque: " + rawCtfEventCount + ":" + calculated);
                torqueState.calculatedTorque = calculated;

                if (rawCtfEventCount == torqueState.lastEventCount) {
                    updateAccumulatedTorque();
                } else {
                    torqueState.lastEventCount = rawCtfEventCount;
                }
            }
        }
    }

    /**
     * Assigned in the constructor. The receivers are built before the constructor body runs, but
     * they read this field only when called.
     */
    private final CPMCPA_Helper cpmcpaHelper;
}
