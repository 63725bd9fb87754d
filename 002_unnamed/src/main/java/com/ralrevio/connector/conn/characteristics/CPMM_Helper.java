/*
 * Turns cycling power measurement packets into bike power, pedal balance and contribution, torque,
 * dead spot, energy and extreme magnitude readings, after first passing each packet to the
 * CrankWheelRevsHelper superclass. Each accepted packet is handled in updateFromPacket under the
 * lock of the shared state object. For every field the packet flags, it replaces the latest
 * reading, posts that reading to the matching listeners through the callback handler, and
 * registers the capability. Getters return the latest stored reading under the same lock. They
 * give null, or 0 for the two numeric getters, until a packet has supplied that field.
 */
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.datatypes.Angle;
import com.ralrevio.common.datatypes.Energy;
import com.ralrevio.common.datatypes.Force;
import com.ralrevio.common.datatypes.Power;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.datatypes.Torque;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.BikeDeadSpotAngles;
import com.ralrevio.connector.capabilities.BikeEnergy;
import com.ralrevio.connector.capabilities.BikeExtremeMagnitudes;
import com.ralrevio.connector.capabilities.BikePedalPowerBalance;
import com.ralrevio.connector.capabilities.BikePedalPowerContribution;
import com.ralrevio.connector.capabilities.BikePower;
import com.ralrevio.connector.capabilities.BikeTorque;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.packets.CPMMS_Packet;
import com.ralrevio.connector.packets.CPMM_Packet;
import com.ralrevio.connector.packets.Packet;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * CPMM - Cycling Power Measurement
 * <p>
 * Bluetooth GATT Measurement Characteristic Helper responsible for BIKE capabilities.
 */
public class CPMM_Helper extends CrankWheelRevsHelper implements BikeDeadSpotAngles, BikeEnergy, BikeExtremeMagnitudes,
        BikePedalPowerBalance, BikePedalPowerContribution, BikePower, BikeTorque {

    private static final Logger logger = new Logger("CPMM_Helper");

    /* Mutex
     ---------------------------------------------------------------------------------------------------- */

    private static class State {
        /**
         * Latest reading for each capability, read and replaced only while holding this object's
         * monitor. Each field stays null until the first packet carrying it arrives. The torque
         * accumulator is created from the first accumulated-torque value and is never reset in
         * this class.
         */
        CodedValueAccumulator torqueAccumulator;
        BikeDeadSpotAngles.Data deadSpotAnglesData;
        BikeEnergy.Data energyData;
        BikeExtremeMagnitudes.Data extremeMagnitudesData;
        BikePedalPowerBalance.Data pedalPowerBalanceData;
        BikePedalPowerContribution.Data pedalPowerContributionData;
        BikePower.Data powerData;
        BikeTorque.Data torqueData;
    }

    /* Live Data
     ---------------------------------------------------------------------------------------------------- */

    private final State state = new State();

    /* Listeners
     ---------------------------------------------------------------------------------------------------- */

    private final CopyOnWriteArraySet<BikeDeadSpotAngles.Listener> deadSpotAngleListeners = new CopyOnWriteArraySet<>();
    /**
     * The listener sets are copy-on-write, so a posted callback iterates a snapshot. A listener
     * may add or remove listeners during its callback without a ConcurrentModificationException,
     * and adding the same listener twice keeps one entry.
     */
    private final CopyOnWriteArraySet<BikeEnergy.Listener> energyListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<BikeExtremeMagnitudes.Listener> extremeMagnitudesListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<BikePedalPowerBalance.Listener> pedalPowerBalanceListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<BikePedalPowerContribution.Listener> pedalPowerContributionListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<BikePower.Listener> powerListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<BikeTorque.Listener> torqueListeners = new CopyOnWriteArraySet<>();

    /* Lifecycle
     ---------------------------------------------------------------------------------------------------- */

    public CPMM_Helper(CharacteristicHelper.Observer observer) {
        super(observer);
    }

    @Override
    protected void clearListeners() {
        // Clears the base class listeners first, then each of the seven capability sets. The base
        // class calls this from onDeviceDisconnecting.
        super.clearListeners();
        deadSpotAngleListeners.clear();
        energyListeners.clear();
        extremeMagnitudesListeners.clear();
        powerListeners.clear();
        torqueListeners.clear();
        pedalPowerBalanceListeners.clear();
        pedalPowerContributionListeners.clear();
    }
    
    /* BikeDeadSpotAngles
     ---------------------------------------------------------------------------------------------------- */

    @Override
    public void addListener(BikeDeadSpotAngles.Listener deadSpotAnglesListener) {
        // A listener already present is not added again, since the set ignores duplicates.
        deadSpotAngleListeners.add(deadSpotAnglesListener);
    }

    @Override
    public void removeListener(BikeDeadSpotAngles.Listener deadSpotAnglesListener) {
        // Removing a listener that was never added does nothing.
        deadSpotAngleListeners.remove(deadSpotAnglesListener);
    }

    @Override
    public BikeDeadSpotAngles.Data getBikeDeadSpotAnglesData() {
        // Returns the stored reference itself, which is null until a packet flagging a top or
        // bottom dead spot angle has been processed.
        synchronized (state) {
            return state.deadSpotAnglesData;
        }
    }

    /**
     * Delivery is posted to the callback handler, so listeners run later on the handler's thread,
     * not from inside the state lock held by updateFromPacket. The data parameter is final, so the
     * runnable keeps this reading even if state is replaced before it runs. Nothing is posted when
     * no listener is registered at call time, but a listener added before the runnable runs still
     * receives the reading, because the set is iterated only when the runnable runs.
     */
    private void notifyDeadSpotAnglesData(final BikeDeadSpotAngles.Data data) {
        logger.v("notifyBikeDeadSpotAnglesData", data);
        if (!deadSpotAngleListeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BikeDeadSpotAngles.Listener listener : deadSpotAngleListeners) {
                        listener.onBikeDeadSpotAnglesData(data);
                    }
                }
            });
        }
    }
    
    /* BikeEnergy
     ---------------------------------------------------------------------------------------------------- */

    @Override
    public void addListener(BikeEnergy.Listener energyListener) {
        energyListeners.add(energyListener);
    }

    @Override
    public void removeListener(BikeEnergy.Listener energyListener) {
        energyListeners.remove(energyListener);
    }

    @Override
    public BikeEnergy.Data getBikeEnergyData() {
        synchronized (state) {
            return state.energyData;
        }
    }

    /**
     * Same posting scheme as notifyDeadSpotAnglesData: skipped with no listeners, otherwise
     * delivered later on the handler.
     */
    private void notifyEnergyData(final BikeEnergy.Data data) {
        logger.v("notifyBikeEnergyData", data);
        if (!energyListeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BikeEnergy.Listener listener : energyListeners) {
                        listener.onBikeEnergyData(data);
                    }
                }
            });
        }
    }
    
    /* BikeExtremeMagnitudes
     ---------------------------------------------------------------------------------------------------- */

    @Override
    public void addListener(BikeExtremeMagnitudes.Listener extremeMagnitudesListener) {
        extremeMagnitudesListeners.add(extremeMagnitudesListener);
    }

    @Override
    public void removeListener(BikeExtremeMagnitudes.Listener extremeMagnitudesListener) {
        extremeMagnitudesListeners.remove(extremeMagnitudesListener);
    }

    @Override
    public BikeExtremeMagnitudes.Data getBikeExtremeMagnitudesData() {
        synchronized (state) {
            return state.extremeMagnitudesData;
        }
    }

    private void notifyExtremeMagnitudesData(final BikeExtremeMagnitudes.Data data) {
        logger.v("notifyBikeExtremeMagnitudesData", data);
        if (!extremeMagnitudesListeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BikeExtremeMagnitudes.Listener listener : extremeMagnitudesListeners) {
                        listener.onBikeExtremeMagnitudesData(data);
                    }
                }
            });
        }
    }
    
    /* BikePower
     ---------------------------------------------------------------------------------------------------- */

    @Override
    public void addListener(BikePower.Listener powerListener) {
        powerListeners.add(powerListener);
    }

    @Override
    public void removeListener(BikePower.Listener powerListener) {
        powerListeners.remove(powerListener);
    }

    @Override
    public BikePower.Data getBikePowerData() {
        // Null until the first measurement packet; after that, replaced by every CPMM or CPMMS
        // packet, since power is read from each one.
        synchronized (state) {
            return state.powerData;
        }
    }

    /**
     * Returns the latest instantaneous power cast to int, or 0 before any measurement packet, so
     * unlike getBikePowerData it never returns null.
     */
    public int getInstantaneousPowerWatts() {
        synchronized (state) {
            return (state.powerData != null) ? (int) state.powerData.getInstantaneousPower().asWatts() : 0;
        }
    }

    private void notifyPowerData(final BikePower.Data data) {
        logger.v("notifyBikePowerData", data);
        if (!powerListeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BikePower.Listener listener : powerListeners) {
                        listener.onBikePowerData(data);
                    }
                }
            });
        }
    }
    
    /* BikePedalPowerContribution
     ---------------------------------------------------------------------------------------------------- */

    @Override
    public void addListener(BikePedalPowerContribution.Listener pedalPowerContributionListener) {
        pedalPowerContributionListeners.add(pedalPowerContributionListener);
    }

    @Override
    public void removeListener(BikePedalPowerContribution.Listener pedalPowerContributionListener) {
        pedalPowerContributionListeners.remove(pedalPowerContributionListener);
    }

    @Override
    public BikePedalPowerContribution.Data getBikePedalPowerContributionData() {
        synchronized (state) {
            return state.pedalPowerContributionData;
        }
    }

    private void notifyPedalPowerContributionData(final BikePedalPowerContribution.Data data) {
        logger.v("notifyBikePedalPowerContributionData", data);
        if (!pedalPowerContributionListeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BikePedalPowerContribution.Listener listener : pedalPowerContributionListeners) {
                        listener.onBikePedalPowerContributionData(data);
                    }
                }
            });
        }
    }
    
    /* BikePedalPowerBalance
     ---------------------------------------------------------------------------------------------------- */

    @Override
    public void addListener(BikePedalPowerBalance.Listener pedalPowerBalanceListener) {
        pedalPowerBalanceListeners.add(pedalPowerBalanceListener);
    }

    @Override
    public void removeListener(BikePedalPowerBalance.Listener pedalPowerBalanceListener) {
        pedalPowerBalanceListeners.remove(pedalPowerBalanceListener);
    }

    @Override
    public BikePedalPowerBalance.Data getBikePedalPowerBalanceData() {
        synchronized (state) {
            return state.pedalPowerBalanceData;
        }
    }

    private void notifyPedalPowerBalanceData(final BikePedalPowerBalance.Data data) {
        logger.v("notifyBikePedalPowerBalanceData", data);
        if (!pedalPowerBalanceListeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BikePedalPowerBalance.Listener listener : pedalPowerBalanceListeners) {
                        listener.onBikePedalPowerBalanceData(data);
                    }
                }
            });
        }
    }
    
    /* BikeTorque
     ---------------------------------------------------------------------------------------------------- */

    @Override
    public void addListener(BikeTorque.Listener torqueListener) {
        torqueListeners.add(torqueListener);
    }

    @Override
    public void removeListener(BikeTorque.Listener torqueListener) {
        torqueListeners.remove(torqueListener);
    }

    /**
     * Returns the accumulator's running total in units of 1/32 Nm, or 0 before any packet with
     * accumulated torque. Divide by 32 to get newton-metres, as updateFromPacket does.
     */
    public long getAccumTorque_1_32Nm() {
        synchronized (state) {
            return (state.torqueAccumulator != null) ? state.torqueAccumulator.getAccumulatedValue() : 0;
        }
    }

    @Override
    public BikeTorque.Data getBikeTorqueData() {
        // Holds torque already converted to newton-metres together with the accumulation period,
        // not the raw 1/32 Nm count from getAccumTorque_1_32Nm.
        synchronized (state) {
            return state.torqueData;
        }
    }

    private void notifyTorqueData(final BikeTorque.Data data) {
        logger.v("notifyBikeTorqueData", data);
        if (!torqueListeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BikeTorque.Listener listener : torqueListeners) {
                        listener.onBikeTorqueData(data);
                    }
                }
            });
        }
    }

    /* CPMM / CPMMS Packets
     ---------------------------------------------------------------------------------------------------- */

    @Override
    public void processPacket(Packet packet) {
        // The superclass sees every packet first, before the type check below.
        super.processPacket(packet);

        // Packets of any other type stop here after the superclass call. The cast relies on both
        // accepted types being CPMM_Packet instances; CPMMS packets are told apart later with
        // instanceof.
        if (packet.isType(Packet.Type.CPMM_StandardPacket) || packet.isType(Packet.Type.CPMM_WahooPacket)) {
            // Handle CPMM & CPMMS packets
            updateFromPacket((CPMM_Packet) packet);
        }
    }

    /**
     * Runs entirely under the state lock, so a getter waits until the whole packet has been
     * applied. Listeners are only posted here, never invoked inside the lock. Power data is
     * replaced and announced for every packet. Every other reading changes only when its flag is
     * set, so a field the packet omits leaves the previous reading in place.
     */
    private void updateFromPacket(CPMM_Packet packet) {
        synchronized (state) {

            // The reception time becomes the timestamp of every reading built from this packet,
            // and is also passed to the torque accumulator.
            final long receptionTimeMsSinceRef = packet.getReceptionTimeMsSinceRef();
            TimeInstant timestamp = TimeInstant.fromMillisecondsSinceRef(receptionTimeMsSinceRef);
            Power power = Power.fromWatts(packet.getInstantaneousPowerWatts());

            state.powerData = new BikePower.Data(timestamp, power);
            notifyPowerData(state.powerData);
            // Only the first call for a type announces it. Both the data and the announcement go
            // through the same handler in this order, so listeners get the reading before the
            // observer's onNewCapabilityDetected runs.
            registerCapability(Capability.CapabilityType.BikePower);

            // Pedal power contribution and balance
            if (packet.hasPedalPowerBalance()) {
                // The same proportion and power feed the balance reading and, when the left pedal
                // is flagged, the contribution reading.
                float pedalContributionProportion = packet.getPedalPowerBalancePercent();
                state.pedalPowerBalanceData = new BikePedalPowerBalance.Data(timestamp, power, pedalContributionProportion);
                notifyPedalPowerBalanceData(state.pedalPowerBalanceData);
                registerCapability(Capability.CapabilityType.BikePedalPowerBalance);

                // Without the left-pedal flag only balance data is stored, and contribution data
                // keeps its previous value.
                if (packet.isPowerBalanceKnownLeft()) {
                    // Balance is known to refer to the left pedal, so it is also the pedal power contribution
                    state.pedalPowerContributionData = new BikePedalPowerContribution.Data(timestamp, power, pedalContributionProportion);
                    notifyPedalPowerContributionData(state.pedalPowerContributionData);
                    registerCapability(Capability.CapabilityType.BikePedalPowerContribution);
                }
            }

            // Torque data
            if (packet.hasAccumulatedTorque()) {
                // The packet's raw accumulated torque, in the 1/32 Nm units named by its getter.
                int accumulatedValue = packet.getAccumulatedTorque_1_32Nm();
                // The first torque packet seeds the accumulator with its value, its reception time
                // and the fixed argument 65535. Every later packet is passed to registerValue with
                // its own reception time instead.
                if (state.torqueAccumulator == null) {
                    state.torqueAccumulator = new CodedValueAccumulator(accumulatedValue, receptionTimeMsSinceRef, 65535L);
                } else {
                    state.torqueAccumulator.registerValue(accumulatedValue, receptionTimeMsSinceRef);
                }
                // Converts 1/32 Nm units to newton-metres. For example, an accumulated value of
                // 640 gives 640 / 32.0 = 20.0 Nm.
                Torque torqueValue = Torque.fromNewtonMeters(state.torqueAccumulator.getAccumulatedValue() / 32.0);
                TimePeriod timePeriod = TimePeriod.fromMilliseconds(state.torqueAccumulator.getAccumulationPeriodMs());
                // The torque source reported by the packet is passed through unchanged.
                state.torqueData = new BikeTorque.Data(timestamp, torqueValue, timePeriod, packet.getAccumulatedTorqueSource());
                notifyTorqueData(state.torqueData);
                registerCapability(Capability.CapabilityType.BikeTorque);
            }

            // The fields below are read only from CPMMS_Packet instances. For a plain CPMM packet,
            // the dead spot, energy and extreme readings keep their previous values.
            if (packet instanceof CPMMS_Packet) {
                // Additional CPMMS packet data
                CPMMS_Packet cpmms = (CPMMS_Packet) packet;

                // Dead spot
                boolean hasDeadSpotTop = cpmms.hasDeadSpotAngleTop();
                boolean hasDeadSpotBottom = cpmms.hasDeadSpotAngleBottom();
                // Either angle alone is enough to publish. The angle the packet does not flag is
                // stored as null, so listeners must check both.
                if (hasDeadSpotTop || hasDeadSpotBottom) {
                    // Both getters are called even when one flag is clear; the flags decide which
                    // values become Angle objects.
                    int deadSpotAngleTopDegrees = cpmms.getDeadSpotAngleTopDegrees();
                    int deadSpotAngleBottomDegrees = cpmms.getDeadSpotAngleBottomDegrees();
                    Angle deadSpotTopAngle = hasDeadSpotTop ? Angle.fromDegrees(deadSpotAngleTopDegrees) : null;
                    Angle deadSpotBottomAngle = hasDeadSpotBottom ? Angle.fromDegrees(deadSpotAngleBottomDegrees) : null;
                    state.deadSpotAnglesData = new BikeDeadSpotAngles.Data(timestamp, deadSpotTopAngle, deadSpotBottomAngle);
                    notifyDeadSpotAnglesData(state.deadSpotAnglesData);
                    registerCapability(Capability.CapabilityType.BikeDeadSpotAngles);
                }

                // Energy
                if (cpmms.hasAccumulatedEnergy()) {
                    // Each reading replaces the previous energy value outright; nothing is summed
                    // here.
                    Energy energy = Energy.fromKilojoules(cpmms.getAccumulatedEnergyKilojoules());
                    state.energyData = new BikeEnergy.Data(timestamp, energy);
                    notifyEnergyData(state.energyData);
                    registerCapability(Capability.CapabilityType.BikeEnergy);
                }

                // Extreme magnitudes
                boolean hasExtremeAngles = cpmms.hasExtremeAngles();
                boolean hasExtremeForceMagnitudes = cpmms.hasExtremeForceMagnitudes();
                boolean hasExtremeTorqueMagnitudes = cpmms.hasExtremeTorqueMagnitudes();

                // Any one of the three flags publishes a reading. Each max/min pair whose flag is
                // clear becomes two nulls; for example, a packet with angles only yields null
                // forces and torques.
                if (hasExtremeAngles || hasExtremeForceMagnitudes || hasExtremeTorqueMagnitudes) {
                    // All six values are read regardless of flags; the flags only decide which
                    // become objects below.
                    int extremeAngleMaxDegrees = cpmms.getExtremeAngleMaxDegrees();
                    int extremeAngleMinDegrees = cpmms.getExtremeAngleMinDegrees();

                    int extremeForceMagnitudeMaxNewtons = cpmms.getExtremeForceMagnitudeMaxNewtons();
                    int extremeForceMagnitudeMinNewtons = cpmms.getExtremeForceMagnitudeMinNewtons();

                    double extremeTorqueMagnitudeMaxNm = cpmms.getExtremeTorqueMagnitudeMaxNm();
                    double extremeTorqueMagnitudeMinNm = cpmms.getExtremeTorqueMagnitudeMinNm();

                    Angle extremeMaxAngle = hasExtremeAngles ? Angle.fromDegrees(extremeAngleMaxDegrees) : null;
                    Angle extremeMinAngle = hasExtremeAngles ? Angle.fromDegrees(extremeAngleMinDegrees) : null;

                    Force extremeForceMax = hasExtremeForceMagnitudes ? Force.fromNewtons(extremeForceMagnitudeMaxNewtons) : null;
                    Force extremeForceMin = hasExtremeForceMagnitudes ? Force.fromNewtons(extremeForceMagnitudeMinNewtons) : null;

                    Torque extremeTorqueMax = hasExtremeTorqueMagnitudes ? Torque.fromNewtonMeters(extremeTorqueMagnitudeMaxNm) : null;
                    Torque extremeTorqueMin = hasExtremeTorqueMagnitudes ? Torque.fromNewtonMeters(extremeTorqueMagnitudeMinNm) : null;

                    // For each of angle, force and torque, the constructor takes the max before
                    // the min.
                    state.extremeMagnitudesData = new BikeExtremeMagnitudes.Data(timestamp,
                            extremeMaxAngle, extremeMinAngle, extremeForceMax, extremeForceMin, extremeTorqueMax, extremeTorqueMin);
                    notifyExtremeMagnitudesData(state.extremeMagnitudesData);
                    registerCapability(Capability.CapabilityType.BikeExtremeMagnitudes);
                }
            }
        }
    }
}
