/*
 * Simulates sensor connections without hardware. The constructor marks the device connected,
 * starts a Poller constructed with 100, posts connecting and connected events, and creates the
 * characteristic helpers for the product type in the connection parameters. Each poll builds
 * synthetic packets from bouncing-walk simulators and hands them to those helpers. Some packets
 * come once per second; cadence packets come whenever a simulated revolution is due. disconnect
 * only clears the connected flag, and the next poll stops the poller and posts the disconnected
 * event. All observer callbacks go through the handler.
 */
package com.ralrevio.connector.conn.devices.sim;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.characteristics.CPMM_Helper;
import com.ralrevio.connector.conn.characteristics.CSCM_Helper;
import com.ralrevio.connector.conn.characteristics.CharacteristicHelper;
import com.ralrevio.connector.conn.characteristics.DWE_Helper;
import com.ralrevio.connector.conn.characteristics.HRM_Helper;
import com.ralrevio.connector.conn.characteristics.RSCM_Helper;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.conn.devices.GenericDevice;
import com.ralrevio.connector.packets.CPMMS_Packet;
import com.ralrevio.connector.packets.CSCM_Packet;
import com.ralrevio.connector.packets.HRM_Packet;
import com.ralrevio.connector.packets.RSCM_Packet;
import com.ralrevio.connector.packets.dwe.DWE_Packet;
import com.ralrevio.connector.util.threading.Poller;

/**
 * Simulator for a single device's Data
 */
public class SIMDevice extends GenericDevice {

    private final Logger log;

    private final Handler handler = new Handler();

    /**
     * Written by disconnect and read on every poll; the poll loop reconciles the poller with this
     * flag.
     */
    private boolean connected;

    private final Poller poller = new Poller(100) {

        @Override
        protected void onPoll() {
            final long pollCountSec = poller.getPollCountSec();
            final long pollCountMs = poller.getPollCountMs();
            // True only when the millisecond poll count is a multiple of 1000. Heart rate,
            // footpod, power and DWE packets are produced only on these polls.
            final boolean beat = pollCountMs % 1000 == 0;

            // The first two branches move the poller to match the connected flag. Data is
            // simulated only when the two already agree.
            if (connected && !poller.isPolling()) {
                poller.start();
                notifyConnected();
            } else if (!connected && poller.isPolling()) {
                poller.stop();
                notifyDisconnected();
            } else {
                final long timeMs = System.currentTimeMillis();

                final ProductType productType = getConnectionParams().getProductType();

                switch (productType) {
                case GENERIC_HEARTRATE:
                    if (beat) {
                        simulateHeartRatePacket(timeMs);
                    }
                    break;
                case GENERIC_FOOTPOD:
                    if (beat) {
                        simulateRscmPacket(pollCountMs);
                    }
                    break;
                // Runs on every poll; the revolution simulator itself returns nothing until the
                // next revolution is due.
                case WAHOO_RPM:
                    simulateCrankPacket(pollCountMs, timeMs);
                    break;
                case WAHOO_BLUESC:
                    simulateCscmPacket(pollCountMs, timeMs);
                    break;
                case GENERIC_BIKE_POWER:
                    if (beat) {
                        simulatePowerPacket(timeMs);
                    }
                    // cscmHelper exists for a power device only when the constructor found
                    // "PWR-SPD-CAD" in its name.
                    if (cscmHelper != null) {
                        simulateCscmPacket(pollCountMs, timeMs);
                    }
                    break;
                case WAHOO_RFLKT_PLUS:
                    if (beat) {
                        simulateDwePacket(timeMs);
                    }
                    break;
                default:
                    // Mirrors the constructor's switch, which throws for the same unsupported
                    // types.
                    throw new AssertionError(productType + " not simulated yet");
                }
            }
        }

        private void simulatePowerPacket(long timeMs) {
            final CPMMS_Packet packet = new CPMMS_Packet(timeMs, powerSim.nextInt());
            log.i("SIMULATING", packet);
            cpmmHelper.processPacket(packet);
        }

        private void simulateCscmPacket(long pollCountMs, long timeMs) {
            // Both simulators advance on every call. A packet is sent when either has a revolution
            // due, and the side with none passes null fields.
            final Pair<Long, Long> crankPair = crankRevSim.nextPair(pollCountMs);
            final Pair<Long, Long> wheelPair = wheelRevSim.nextPair(pollCountMs);

            if (crankPair != null || wheelPair != null) {

                Integer crankRevs = null;
                Integer crankRevsTime1024 = null;
                Long wheelRevs = null;
                Integer wheelRevsTime1024 = null;

                if (crankPair != null) {
                    // The double cast unboxes the Long and then narrows it to int.
                    crankRevs = (int) (long) crankPair.first;
                    crankRevsTime1024 = (int) (long) crankPair.second;
                }

                if (wheelPair != null) {
                    wheelRevs = (long) wheelPair.first;
                    wheelRevsTime1024 = (int) (long) wheelPair.second;
                }

                final CSCM_Packet packet = new CSCM_Packet(timeMs, crankRevs, crankRevsTime1024, wheelRevs, wheelRevsTime1024);
                log.i("SIMULATING", packet);
                cscmHelper.processPacket(packet);
            }
        }

        private void simulateCrankPacket(long pollCountMs, long timeMs) {
            final Pair<Long, Long> crankOnlyPair = crankOnlySim.nextPair(pollCountMs);

            if (crankOnlyPair != null) {
                final Integer crankRevs = (int) (long) crankOnlyPair.first;
                final Integer crankRevsTime1024 = (int) (long) crankOnlyPair.second;

                final CSCM_Packet packet = new CSCM_Packet(timeMs, crankRevs, crankRevsTime1024, null, null);
                log.i("SIMULATING", packet);
                cscmHelper.processPacket(packet);
            }
        }

        private void simulateDwePacket(long timeMs) {
            final double sensorA = dweSensorA.next();
            final double sensorB = dweSensorB.next();
            final DWE_Packet packet = new DWE_Packet(timeMs, sensorA, sensorB);
            log.i("SIMULATING", packet);
            dweHelper.processPacket(packet);
        }

        private void simulateHeartRatePacket(long timeMs) {
            final int bpm = heartRateSim.nextInt();
            final HRM_Packet packet = new HRM_Packet(bpm, timeMs);
            log.i("SIMULATING", packet);
            hrmHelper.processPacket(packet);
        }

        private void simulateRscmPacket(long pollCountMs) {
            final int cadenceRpm = runCadenceSim.nextInt();
            final Pair<Double, Double> distance = speedSim.nextPair(pollCountMs);
            // The pair holds the speed first and the accumulated distance second. The distance is
            // truncated to whole meters below.
            final float speed = ((Double) distance.first).floatValue();
            final int distanceM = ((Double) distance.second).intValue();
            final float strideM = (float) strideSim.next();
            // The footpod simulation always reports running.
            final Boolean isRunning = true;
            final RSCM_Packet packet = new RSCM_Packet(cadenceRpm, distanceM, speed, strideM, isRunning);
            log.i("SIMULATING", packet);
            rscmHelper.processPacket(packet);
        }
    };

    /**
     * Forwards the helpers' queries to this device and reports newly detected capabilities to the
     * device observer, with this device as the source.
     */
    private final CharacteristicHelper.Observer helperObserver = new CharacteristicHelper.Observer() {

        @Override
        public Capability getCurrentCapability(Capability.CapabilityType capabilityType) {
            return SIMDevice.this.getCurrentCapability(capabilityType);
        }

        @Override
        public ProductType getProductType() {
            return SIMDevice.this.getProductType();
        }

        @Override
        public boolean isConnected() {
            return SIMDevice.this.isConnected();
        }

        @Override
        public void onNewCapabilityDetected(Capability.CapabilityType capabilityType) {
            SIMDevice.this.getObserver().onNewCapabilityDetected(SIMDevice.this, capabilityType);
        }

    };

    // Helpers ---------------------------------------------------------

    private CPMM_Helper cpmmHelper = null;
    /**
     * Each helper is null unless the constructor's switch created it for the product type. A null
     * helper is never called, because the poll switch uses the same type.
     */
    private CSCM_Helper cscmHelper = null;
    private DWE_Helper dweHelper = null;
    private HRM_Helper hrmHelper = null;
    private RSCM_Helper rscmHelper = null;

    // Simulation ---------------------------------------------------------

    private final RevolutionSimulator crankRevSim = new RevolutionSimulator(40, 60, 2);
    /**
     * Each walk starts at its minimum, so the first value is minimum plus step. For example,
     * heartRateSim yields 105, 110 and so on.
     */
    private final RevolutionSimulator wheelRevSim = new RevolutionSimulator(240, 360, 5);
    private final WalkSimulator heartRateSim = new WalkSimulator(100, 230, 5);
    private final WalkSimulator powerSim = new WalkSimulator(33, 200, 2);
    private final WalkSimulator dweSensorA = new WalkSimulator(101025, 101625, 30);
    private final RevolutionSimulator crankOnlySim = new RevolutionSimulator(60, 70, 1);
    private final WalkSimulator runCadenceSim = new WalkSimulator(40, 100, 5);
    private final DistanceSimulator speedSim = new DistanceSimulator(0, 12.5, 0.5);
    private final WalkSimulator strideSim = new WalkSimulator(0, 2.3, 0.2);
    private final WalkSimulator dweSensorB = new WalkSimulator(20, 35, 1);

    /**
     * The notifications are posted, so observers receive connecting and then connected only when
     * the handler's looper runs them. The helpers are created in the same call.
     */
    public SIMDevice(Context context, ConnectionParams connectionParams, Observer observer) {
        super(context, connectionParams, observer);

        log = new Logger("SIMDevice-" + connectionParams.getId());

        connected = true;

        poller.start();
        notifyConnecting();
        notifyConnected();

        final ProductType productType = connectionParams.getProductType();

        switch (productType) {
        case GENERIC_HEARTRATE:
            hrmHelper = new HRM_Helper(helperObserver);
            registerHelper(hrmHelper);
            break;
        case GENERIC_FOOTPOD:
            rscmHelper = new RSCM_Helper(helperObserver);
            registerHelper(rscmHelper);
            break;
        case WAHOO_RPM:
            cscmHelper = new CSCM_Helper(helperObserver);
            registerHelper(cscmHelper);
            break;
        case WAHOO_BLUESC:
            cscmHelper = new CSCM_Helper(helperObserver);
            registerHelper(cscmHelper);
            break;
        case GENERIC_BIKE_POWER:
            cpmmHelper = new CPMM_Helper(helperObserver);
            registerHelper(cpmmHelper);
            // A name containing "PWR-SPD-CAD" adds a speed and cadence helper, which also makes
            // onPoll send CSCM packets for this device.
            if (connectionParams.getName().contains("PWR-SPD-CAD")) {
                cscmHelper = new CSCM_Helper(helperObserver);
                registerHelper(cscmHelper);
            }
            break;
        case WAHOO_RFLKT_PLUS:
            dweHelper = new DWE_Helper(getContext(), helperObserver);
            registerHelper(dweHelper);
            break;
        default:
            throw new AssertionError(productType + " not simulated yet");
        }
    }

    @Override
    public void disconnect() {
        // The poller keeps running until the next poll sees this flag, which then stops it and
        // posts the disconnected event.
        connected = false;
        notifyDisconnecting();
    }

    @Override
    public HardwareConnectorEnums.SensorConnectionState getConnectionState() {
        // Reads the poller rather than the connected flag, so it still reports CONNECTED between
        // disconnect() and the next poll.
        return poller.isPolling() ? HardwareConnectorEnums.SensorConnectionState.CONNECTED
                : HardwareConnectorEnums.SensorConnectionState.DISCONNECTED;
    }

    @Override
    public String getDeviceManufacturer() {
        return "Simulated";
    }

    @Override
    public String getName() {
        return getConnectionParams().getName();
    }

    @Override
    public int getRssi() {
        return -55;
    }

    protected boolean isConnected() {
        return connected;
    }

    private void notifyConnected() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                getObserver().onDeviceConnected(SIMDevice.this);
            }
        });
    }

    private void notifyConnecting() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                getObserver().onDeviceConnecting(SIMDevice.this);
            }
        });
    }

    private void notifyDisconnected() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                getObserver().onDeviceDisconnected(SIMDevice.this);
            }
        });
    }

    private void notifyDisconnecting() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                getObserver().onDeviceDisconnecting(SIMDevice.this);
            }
        });
    }

    /**
     * Bounces between min and max by a fixed step rather than moving at random, so its sequence is
     * repeatable.
     */
    private static class WalkSimulator {
        double current;
        boolean ascending;
        final double min;
        final double max;
        final double step;

        WalkSimulator(double min, double max, double step) {
            this.min = min;
            this.max = max;
            this.step = step;
            this.current = min;
            this.ascending = true;
        }

        /**
         * Reverses direction when the next step would leave the range. With 100, 230 and 5, from
         * 230 the step to 235 is refused and 225 is returned; from 100 going down, 95 is refused
         * and 105 is returned.
         */
        double next() {
            if (ascending) {
                double temp = current + step;
                if (temp > max) {
                    ascending = false;
                    temp = current - step;
                }
                current = temp;
            } else {
                double temp = current - step;
                if (temp < min) {
                    ascending = true;
                    temp = current + step;
                }
                current = temp;
            }

            return current;
        }

        int nextInt() {
            // Truncates toward zero, so 2.9 becomes 2.
            return (int) next();
        }
    }

    /**
     * Counts revolutions at rates drawn from a walk in revolutions per minute. Times are kept in
     * 1/1024 s units, as cadence packets expect.
     */
    private static class RevolutionSimulator {
        long count = 0;
        long nextTimeMs = -1;
        double accumulated = 0;

        final WalkSimulator walk;

        RevolutionSimulator(double min, double max, double step) {
            walk = new WalkSimulator(min, max, step);
        }

        /**
         * The first call schedules a revolution for that same time, so it always returns the pair
         * (0, 0). Each due call returns the count and time before this revolution and then
         * schedules the next. For example, at 42 rpm, dur is 1428.57 ms: nextTimeMs grows by 1428
         * because the compound assignment truncates to long, accumulated grows by 1462.86, and the
         * next pair is (1, 1463). At most one revolution is returned per call.
         */
        public Pair<Long, Long> nextPair(long timeMs) {
            if (nextTimeMs == -1) {
                nextTimeMs = timeMs;
            }

            if (timeMs >= nextTimeMs) {
                double revsPerMin = walk.next();
                double dur = 1 / revsPerMin * 60 * 1000;
                Pair<Long, Long> pair = new Pair<Long, Long>(count, Math.round(accumulated));
                count++;
                nextTimeMs += dur;
                accumulated += dur * 1024 / 1000;
                return pair;
            } else {
                return null;
            }
        }
    }

    /**
     * Turns a walking speed into accumulated distance using the times passed in.
     */
    private static class DistanceSimulator {
        double distance = 0;
        long lastTimeMs = 0;

        final WalkSimulator speedGenerator;

        DistanceSimulator(double min, double max, double step) {
            speedGenerator = new WalkSimulator(min, max, step);
        }

        /**
         * The speed advances on every call. Distance is added only once a non-zero earlier time
         * has been recorded, so the first call, or any call made after a time of 0, adds nothing.
         */
        Pair<Double, Double> nextPair(long currTimeMs) {
            final double speed = speedGenerator.next();
            if (lastTimeMs > 0) {
                // Distance grows by speed times elapsed seconds.
                distance += speed * (currTimeMs - lastTimeMs) / 1000.0;
            }
            lastTimeMs = currTimeMs;
            return new Pair<Double, Double>(speed, distance);
        }
    }

}
