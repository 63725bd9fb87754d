/*
 * Runs the running-speed calibration of a connected sensor as a three-state machine (READY,
 * SENDING, CALIBRATING). Device packets, user calls and a poller are all routed through
 * dispatchEvent. A start sends a default quadratic curve and running mode. Each acknowledged curve
 * moves the machine to CALIBRATING, where sensor speeds from RSCM packets are compared with a
 * reference speed from GPS or a supplied provider and grouped into per-kph buckets. After 50
 * samples the curve's constant term is shifted by the average bucket error and sent again, and the
 * second fitted curve to be acknowledged ends the run with SUCCESS. Motion packets meanwhile turn
 * ground contact time and motion counts into a calibrated speed, all mutable data lives in one
 * SharedState guarded by its own monitor, and listeners hear of each step through the callback
 * handler.
 */
package com.ralrevio.connector.conn.characteristics;

import android.content.Context;

import com.ralrevio.common.datatypes.Speed;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.GpsConnector;
import com.ralrevio.connector.capabilities.ActivityControl;
import com.ralrevio.connector.capabilities.ActivityType;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.RunCalibration;
import com.ralrevio.connector.capabilities.SpeedProvider;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.conn.devices.btle.BTLEQueueResult;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.RSCM_Packet;
import com.ralrevio.connector.packets.mam.MAM_Packet;
import com.ralrevio.connector.packets.mam.MAM_RunningInfo;
import com.ralrevio.connector.packets.txcp.TXCPR_GetActivityCalibrationPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_ResetActivityCalibrationPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_SetActivityCalibrationPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_SetActivityTypePacket;
import com.ralrevio.connector.packets.txmac.TXMAC_Packet;
import com.ralrevio.connector.util.Features;
import com.ralrevio.connector.util.QuadraticCurveFitter;
import com.ralrevio.connector.util.ValueList;
import com.ralrevio.connector.util.log.GoogleAnalytics;
import com.ralrevio.connector.util.threading.Poller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This helper implements the {@link RunCalibration} capability - allowing the UI to trigger
 * calibration and observe when the calibration process is completed.
 */
public class RunCalib_Helper extends ControlPointHelper implements RunCalibration {

    private final Logger log = new Logger("RunCalib_Helper");

    /**
     * Starting curve, sent to the device on user_start and used as the first base curve whose
     * third coefficient offsetCurve shifts; its A and B are carried unchanged into every curve
     * fitted from it.
     */
    private final static QuadraticCurveFitter.CurveParams DEFAULT_CURVE = new QuadraticCurveFitter.CurveParams(310.3, -196.1, 33.3, 0.0);

    /**
     * Inputs to the state machine; each is passed to dispatchEvent and handled by the method for
     * the current CalibState.
     */
    private enum CalibEvent {
        // Events
        device_disconnected, rscm_speed, send_calib_failed, send_calib_success, // Device events
        timer_tick, // Timer fired
        user_start, user_stop, user_reset // Dispatched by the user
    }

    private enum CalibState {
        CALIBRATING, // Collecting data and attempting to fit a calibration curve
        READY, // Not calibrating
        SENDING // A calibration curve has been fitted and sent to the device. Awaiting ack
    }

    /**
     * Collects sensor-minus-reference speed errors, in m/s, for one whole-kph reference speed.
     */
    private static class SpeedBucket {
        final int speedKph;
        final double speedMps;
        /**
         * getMeanDelta may yield null from this list, and such buckets are skipped by
         * filterValidBuckets, so a bucket only counts toward the offset once it can give a mean.
         */
        final ValueList values = new ValueList(50);

        SpeedBucket(int speedKph) {
            this.speedKph = speedKph;
            this.speedMps = Speed.convertKilometersPerHourToMetersPerSecond(speedKph);
        }

        void addSample(double delta) {
            values.add(delta);
        }

        Double getMeanDelta() {
            return values.getMean(20, 5, 5);
        }
    }

    /**
     * State we reset on Auto-Calibrate.
     */
    private static class ActiveCalibration {
        final SpeedProvider speedProvider;
        /**
         * True only when this helper created the GpsConnector itself, which tells
         * finishCalibration to stop it.
         */
        final boolean usingGps;
        /**
         * Count of fitted curves sent so far: setCurve increments it, progressPercent gives it 50
         * points each, and the SENDING handler finishes the run when an ack arrives with it at 2.
         */
        int generation = 0;
        /**
         * Keyed by rounded reference kph and cleared by setCurve, so each round fits only its own
         * samples.
         */
        final Map<Integer, SpeedBucket> buckets = new TreeMap<>();
        int sampleCount = 0;
        /**
         * fittedCurveParams is the latest candidate from offsetCurve, recomputed on each accepted
         * sample and read by getCurrentCalibrationCurve and onMotionPacket; fittedCurve is the
         * base that candidate is offset from, DEFAULT_CURVE at start and then the last curve sent.
         */
        QuadraticCurveFitter.CurveParams fittedCurveParams;
        QuadraticCurveFitter.CurveParams fittedCurve;
        Speed referenceSpeed;
        Speed currentSpeed;
        /**
         * Set from motion packets through the current candidate curve; reported with each progress
         * update and by getLastCalibratedSpeed.
         */
        Speed calibratedSpeed;

        public ActiveCalibration(SpeedProvider speedProvider, boolean usingGps) {
            this.speedProvider = speedProvider;
            this.usingGps = usingGps;
        }

        public void recordSpeeds(Speed referenceSpeed, Speed currentSpeed) {
            // Rounds to the nearest whole kph for the bucket key, so a reference of 9.6 kph lands
            // in bucket 10; the TreeMap keeps buckets in ascending speed order.
            final int speedKph = (int) Math.round(referenceSpeed.asKilometersPerHour());

            SpeedBucket bucket = buckets.get(speedKph);
            if (bucket == null) {
                bucket = new SpeedBucket(speedKph);
                buckets.put(speedKph, bucket);
            }

            // Positive when the sensor reads high: a sensor speed of 3.0 m/s against a reference
            // of 2.8 m/s stores +0.2.
            final double deltaMps = currentSpeed.asMetersPerSecond() - referenceSpeed.asMetersPerSecond();

            bucket.addSample(deltaMps);

            // Counts samples across all buckets; the CALIBRATING handler tries to fit and send
            // once this reaches 50.
            sampleCount++;

            this.referenceSpeed = referenceSpeed;
            this.currentSpeed = currentSpeed;
        }

        /**
         * Starts the next round: samples are discarded and the curve just sent becomes the base
         * for the next offset.
         */
        public void setCurve(QuadraticCurveFitter.CurveParams fittedCurveParams) {
            sampleCount = 0;
            buckets.clear();
            this.fittedCurve = fittedCurveParams;
            generation++;
        }

        public int progressPercent() {
            // Samples give up to 50 points and each generation 50 more; for example 25 samples in
            // generation 1 give min(100, 50) * 50 / 100 = 25, plus 50, so 75. Integer division
            // truncates at each step.
            int samplePercent = Math.min(100, (sampleCount * 100) / 50) * 50 / 100;
            int generationPercent = generation * 50;
            return samplePercent + generationPercent;
        }
    }

    /**
     * Must be accessed inside a synchronized(state) block.
     */
    private static class SharedState {
        CalibState currentState = CalibState.READY;
        ActiveCalibration calibration; // Only non-null if Calibrating
        RunCalibration.Result lastResult;
        /**
         * Created on the first motion packet accepted during a calibration and never cleared by
         * finishCalibration, so later runs keep registering into the same accumulators.
         */
        CodedValueAccumulator gctAccumulator;
        CodedValueAccumulator motionAccumulator;
    }

    private final Context context;

    /**
     * Copy-on-write, so the posted notify runnables can iterate while listeners are added or
     * removed on other threads.
     */
    private final CopyOnWriteArrayList<RunCalibration.Listener> listeners = new CopyOnWriteArrayList<>();

    private final SharedState state = new SharedState();

    /**
     * Fires timer_tick on each poll; setState stops it on entering READY and restarts it on
     * entering CALIBRATING or SENDING.
     */
    private final Poller poller = new Poller(1000) {

        @Override
        protected void onPoll() {
            dispatchEvent(CalibEvent.timer_tick);
        }
    };

    public RunCalib_Helper(Context context, ControlPointHelper.Observer observer, BTLECharacteristic characteristic) {
        super(observer, characteristic);

        // The helper writes all its calibration commands to this characteristic, so any other type
        // is rejected at construction.
        if (characteristic.getType() != BTLECharacteristic.Type.TICKRX_CONTROL_POINT) {
            throw new AssertionError("Unexpected characteristic " + characteristic.getType());
        }

        this.context = context;
    }

    @Override
    public void onDeviceConnected() {
        super.onDeviceConnected();

        // The RunCalibration capability is registered only when its feature flag is enabled.
        if (Features.isEnabled(Features.Type.CAPABILITY_RUN_CALIBRATION)) {
            registerCapability(Capability.CapabilityType.RunCalibration);
        }
    }

    @Override
    public void addListener(Listener listener) {
        // CopyOnWriteArrayList handles concurrency
        listeners.add(listener);
    }

    /**
     * Returns the latest candidate curve, which is null when no calibration is active or before
     * any sample has produced a curve.
     */
    public QuadraticCurveFitter.CurveParams getCurrentCalibrationCurve() {
        synchronized (state) {
            // Will be non-null if currently calibrating
            return state.calibration != null ? state.calibration.fittedCurveParams : null;
        }
    }

    @Override
    public Result getLastCalibrationResult() {
        synchronized (state) {
            return state.lastResult;
        }
    }

    @Override
    public int getProgress() {
        synchronized (state) {
            // -1 signals that no calibration is active.
            return state.calibration != null ? state.calibration.progressPercent() : -1;
        }
    }

    @Override
    public boolean isCalibrating() {
        synchronized (state) {
            return state.calibration != null;
        }
    }

    @Override
    public void processPacket(Packet packet) {
        switch (packet.getType()) {
            case TXMAC_Packet:
                onMotionPacket(packet);
                break;

            case MAM_Packet:
                onMotionPacket(packet);
                break;

            // The ack of a calibration write decides whether SENDING moves on or ends with
            // DEVICE_ERROR.
            case TXCPR_SetActivityCalibrationPacket:
                TXCPR_SetActivityCalibrationPacket scPacket = (TXCPR_SetActivityCalibrationPacket) packet;
                if (scPacket.success()) {
                    dispatchEvent(CalibEvent.send_calib_success);
                } else {
                    dispatchEvent(CalibEvent.send_calib_failed);
                }
                break;

            case RSCM_Packet:
                RSCM_Packet rscmPacket = (RSCM_Packet) packet;

                if (rscmPacket.hasInstantaneousSpeed()) {
                    final double speedMps = rscmPacket.getInstantaneousSpeedMps();

                    // Zero or negative speeds are dropped here and never reach the buckets.
                    if (speedMps > 0) {
                        Speed currentSpeed = Speed.fromMetersPerSecond(speedMps);
                        // Add the data to the stats accumulator
                        dispatchEvent(CalibEvent.rscm_speed, currentSpeed);
                    }
                } else {
                    log.w("processPacket rscmPacket has no speed");
                }
                break;

            // Answers to sendGetCalibration go straight to listeners without touching the state
            // machine; other activity types are ignored.
            case TXCPR_GetActivityCalibrationPacket:
                TXCPR_GetActivityCalibrationPacket gc = (TXCPR_GetActivityCalibrationPacket) packet;
                if (gc.getActivityType() == ActivityType.RUNNING) {
                    CalibrationDataRun calibrationData = CalibrationDataRun.decode(gc.getData());
                    notifyGetCalibration(gc.success(), calibrationData);
                }
                break;

            // Completes a reset requested through user_reset; only the running activity type is
            // reported.
            case TXCPR_ResetActivityCalibrationPacket:
                TXCPR_ResetActivityCalibrationPacket rc = (TXCPR_ResetActivityCalibrationPacket) packet;
                if (rc.getActivityType() == ActivityType.RUNNING) {
                    notifyResetCalibration(rc.success());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void removeListener(Listener listener) {
        // CopyOnWriteArrayList handles concurrency
        listeners.remove(listener);
    }

    @Override
    public RunCalibration.Result startAutoCalibration() {
        log.i("startAutoCalibration internal GPS speedProvider");
        // Casting null to SpeedProvider makes the varargs array hold one null element, so
        // onReadyEvent can read args[0] and fall back to GPS; an uncast null would pass a null
        // array instead.
        return dispatchEvent(CalibEvent.user_start, (SpeedProvider) null);
    }

    @Override
    public RunCalibration.Result startAutoCalibration(SpeedProvider speedProvider) {
        log.i("startAutoCalibration custom speedProvider");
        return dispatchEvent(CalibEvent.user_start, speedProvider);
    }

    @Override
    public void stopAutoCalibration() {
        log.i("stopAutoCalibration");
        dispatchEvent(CalibEvent.user_stop);
    }

    @Override
    protected void clearListeners() {
        listeners.clear();
    }

    @Override
    protected void onDeviceNotConnected() {
        super.onDeviceNotConnected();

        // Ends any calibration in progress with CONNECTION_ERROR; in READY the event is only
        // logged.
        dispatchEvent(CalibEvent.device_disconnected);
    }

    private void logUnexpectedEvent(CalibEvent event) {
        log.e("Unexpected event", event, "in state", currentState());
    }

    /**
     * Used by dispatchEvent and the log helpers; taking the lock makes the read see the latest
     * setState.
     */
    private CalibState currentState() {
        synchronized (state) {
            return state.currentState;
        }
    }

    /**
     * Listeners and analytics are told before the lock is taken; then the active calibration is
     * dropped and setState stops the poller. The GPS connector is stopped only when this helper
     * started it, and a caller-supplied provider is not stopped here.
     */
    private void finishCalibration(Result result) {
        log.d("goto_READY", result.name());
        notifyCalibrationStopped(result);
        GoogleAnalytics.runCalibrationResult(context, result);

        synchronized (state) {
            state.lastResult = result;

            if (state.calibration != null && state.calibration.usingGps) {
                ((GpsConnector) state.calibration.speedProvider).stop();
            }

            state.calibration = null;

            setState(CalibState.READY);
        }
    }

    /**
     * The state is read once under the lock and the matching handler then runs; the READY and
     * SENDING handlers take the lock again for their whole body.
     */
    private Result dispatchEvent(CalibEvent event, Object... args) {
        final CalibState state = currentState();
        switch (state) {
            case CALIBRATING:
                return onCalibratingEvent(event, args);
            case READY:
                return onReadyEvent(event, args);
            case SENDING:
                return onSendingEvent(event, args);
            default:
                throw new AssertionError("Unexpected enum constant " + state);
        }
    }

    /**
     * Unlike the READY and SENDING handlers, this handler does not hold state for every event;
     * rscm_speed takes the lock itself and rechecks that the calibration is still active.
     */
    private Result onCalibratingEvent(CalibEvent event, Object[] args) {
        Result result = null;

        switch (event) {
            case device_disconnected:
                finishCalibration(Result.CONNECTION_ERROR);
                break;

            // The recheck under the lock is needed because the state was read before locking, and
            // a stop or disconnect handled in between leaves no calibration to record into.
            case rscm_speed: synchronized (state) {
                final ActiveCalibration calibration = state.calibration;
                if (calibration == null || state.currentState != CalibState.CALIBRATING) {
                    break;
                }
                final SpeedProvider.Data refSpeedData = calibration.speedProvider.getSpeedData();

                if (refSpeedData == null) {
                    log.w("rscm_speed refSpeedData is null");
                } else {
                    // Reference data more than 3000 ms away from the wall clock in either
                    // direction is rejected, so an old reference speed is not paired with a fresh
                    // sensor speed.
                    final long reftimeMs = refSpeedData.getTime().asMillisecondsSinceRef();
                    final long staleMs = Math.abs(System.currentTimeMillis() - reftimeMs);
                    if (staleMs > 3000) {
                        log.e("rscm_speed refSpeedData is stale ", staleMs, "ms");
                    } else {
                        final Speed refSpeed = refSpeedData.getSpeed();
                        final double refSpeedKph = refSpeed.asKilometersPerHour();
                        // Only reference speeds from 7 to 20 kph inclusive are sampled; anything
                        // outside is logged and skipped.
                        if (refSpeedKph < 7.0) {
                            log.e("rscm_speed refSpeedKph too slow", refSpeedKph);
                        } else if (refSpeedKph > 20.0) {
                            log.e("rscm_speed refSpeedKph too fast", refSpeedKph);
                        } else {
                            Speed currentSpeed = (Speed) args[0];

                            calibration.recordSpeeds(refSpeed, currentSpeed);

                            // Progress is sent before the new candidate is computed, and the
                            // calibrated speed it carries is whatever the last motion packet set.
                            notifyCalibrationProgress(calibration.progressPercent(), refSpeed, currentSpeed, calibration.calibratedSpeed);

                            // Recomputed on every accepted sample from the round's base curve, so
                            // the candidate follows the current buckets; it stays null while no
                            // bucket has a mean.
                            calibration.fittedCurveParams = offsetCurve(calibration.fittedCurve, calibration.buckets.values());

                            // With 50 or more samples but no curve yet, nothing is sent and the
                            // next accepted sample tries again.
                            if (calibration.sampleCount >= 50) {
                                if (calibration.fittedCurveParams != null) {
                                    // Attempt to send it to the device
                                    if (sendCalibration(calibration.fittedCurveParams)) { // Success
                                        log.i("rscm_speed sendCalibration OK", calibration.fittedCurveParams);
                                        // Clears the buckets and bumps generation before the ack
                                        // arrives, so the SENDING handler sees a count that
                                        // includes this curve.
                                        calibration.setCurve(calibration.fittedCurveParams);

                                        GoogleAnalytics.runCalibrationValue(context, calibration.fittedCurveParams.getC());

                                        CalibrationDataRun calibrationData = CalibrationDataRun.fromCurveParams(calibration.fittedCurveParams);
                                        notifyCalibrationSent(calibrationData);

                                        // Waits for the device ack; rscm_speed events are ignored
                                        // until then.
                                        setState(CalibState.SENDING);
                                    } else { // Failed to send the calibration
                                        log.e("rscm_speed sendCalibration FAILED");
                                        // A failed write aborts the whole calibration instead of
                                        // retrying.
                                        finishCalibration(Result.CONNECTION_ERROR); // Abort
                                    }
                                } else {
                                    log.e("rscm_speed insufficient data to create curve");
                                }
                            }
                        }
                    }
                }
                break;
            }

            case send_calib_failed:
                logUnexpectedEvent(event);
                break;

            case send_calib_success:
                logUnexpectedEvent(event);
                break;

            case timer_tick:
                // Only logs here: unlike SENDING there is no timeout, so this state lasts until a
                // curve is sent, the user stops or the device disconnects.
                final long runtime = poller.getPollCountMs();
                if (runtime % 5000 == 0) {
                    log.i("Still", currentState());
                }
                break;

            case user_reset:
                logUnexpectedEvent(event);
                result = Result.BUSY;
                break;

            case user_start:
                // A second start while busy is refused without the error log that user_reset gets.
                result = Result.BUSY;
                break;

            case user_stop:
                finishCalibration(Result.USER_CANCELLED);
                break;

            default:
                throw new AssertionError("Unexpected enum constant " + event);
        }

        return result;
    }

    private Result onReadyEvent(CalibEvent event, Object[] args) {
        Result result = null;

        synchronized (state) {
            switch (event) {
                case device_disconnected:
                    logIgnoredEvent(event);
                    break;

                case rscm_speed:
                    break;

                case send_calib_failed:
                    logUnexpectedEvent(event);
                    break;

                case send_calib_success:
                    logIgnoredEvent(event);
                    break;

                case timer_tick:
                    logUnexpectedEvent(event);
                    break;

                case user_reset:
                    // Reset is only accepted while idle; SUCCESS means executeWriteCommand
                    // reported success, and the device's answer arrives later as a
                    // TXCPR_ResetActivityCalibrationPacket.
                    if (executeWriteCommand(TXCPR_ResetActivityCalibrationPacket.encodeRequest(ActivityType.RUNNING),
                                            Packet.Type.TXCPR_ResetActivityCalibrationPacket).success()) { // Success
                        log.i("user_reset executeWriteCommand OK");
                        result = Result.SUCCESS;
                    } else { // Failed to send the reset request
                        log.e("user_reset executeWriteCommand FAILED");
                        result = Result.CONNECTION_ERROR; // Abort
                    }
                    break;

                case user_start:
                    // Set initial calibration
                    if (sendCalibration(DEFAULT_CURVE)) { // Success
                        if (sendSetActivityTypeRunning()) { // Success
                            log.i("user_start sendCalibration(DEFAULT_CURVE) OK");

                            SpeedProvider speedProvider = (SpeedProvider) args[0];
                            // With no provider given, a GpsConnector is started here and marked
                            // usingGps so finishCalibration stops it.
                            if (speedProvider == null) { // If none available then start the GPS
                                GpsConnector gpsConnector = new GpsConnector();
                                gpsConnector.start(context);
                                state.calibration = new ActiveCalibration(gpsConnector, true);
                            } else {
                                state.calibration = new ActiveCalibration(speedProvider, false);
                            }

                            notifyCalibrationStarted();

                            // Clearing lastResult marks a run in progress; the default curve
                            // becomes the first base, and SENDING waits for the ack of that
                            // initial write, which arrives with generation 0 and so leads into
                            // CALIBRATING.
                            state.lastResult = null;
                            state.calibration.fittedCurve = DEFAULT_CURVE;
                            setState(CalibState.SENDING);
                            result = Result.SUCCESS;
                        } else { // Failed to set running mode
                            log.e("user_start sendSetActivityTypeRunning() FAILED");
                            result = Result.CONNECTION_ERROR;
                        }
                    } else { // Failed to send the initial calibration
                        log.e("user_start sendCalibration(DEFAULT_CURVE) FAILED");
                        result = Result.CONNECTION_ERROR; // Abort
                    }
                    break;

                case user_stop:
                    logIgnoredEvent(event);
                    break;

                default:
                    throw new AssertionError("Unexpected enum constant " + event);
            }
        }

        return result;
    }

    private Result onSendingEvent(CalibEvent event, Object[] args) {
        Result result = null;

        synchronized (state) {
            switch (event) {
                case device_disconnected:
                    finishCalibration(Result.CONNECTION_ERROR);
                    break;

                case rscm_speed:
                    logIgnoredEvent(event);
                    break;

                case send_calib_failed:
                    finishCalibration(Result.DEVICE_ERROR);
                    break;

                case send_calib_success:
                    // generation counts fitted curves: 0 for the default curve and 1 for the first
                    // fit go back to CALIBRATING, while 2 ends the run with SUCCESS.
                    if (state.calibration.generation < 2) {
                        setState(CalibState.CALIBRATING);
                    } else {
                        finishCalibration(Result.SUCCESS);
                    }
                    break;

                case timer_tick:
                    // Logs on multiples of 5000 ms and ends the wait with TIMEOUT once
                    // poller.getPollCountMs() exceeds 10000.
                    long runtime = poller.getPollCountMs();
                    if (runtime % 5000 == 0) {
                        log.i("Still", currentState());
                    }
                    if (runtime > 10000) {
                        finishCalibration(Result.TIMEOUT);
                    }
                    break;

                case user_reset:
                    logUnexpectedEvent(event);
                    result = Result.BUSY;
                    break;

                case user_start:
                    result = Result.BUSY;
                    break;

                case user_stop:
                    finishCalibration(Result.USER_CANCELLED);
                    break;

                default:
                    throw new AssertionError("Unexpected enum constant " + event);
            }
        }

        return result;
    }

    private void logIgnoredEvent(CalibEvent event) {
        log.d("Ignoring event", event, "in state", currentState());
    }

    /**
     * Each notify method logs, then posts one runnable to mCallbackHandler so listeners run on
     * that handler instead of the caller's thread; nothing is posted when no listener is
     * registered.
     */
    private void notifyCalibrationSent(final ActivityControl.CalibrationData data) {
        log.d("notifyAutoCalibrationSent", data);

        if (!listeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {

                @Override
                public void run() {
                    for (Listener listener : listeners) {
                        listener.onCalibrationSent(data);
                    }
                }
            });
        }
    }

    /**
     * Called from rscm_speed with the state lock held; posting keeps listener code out of the
     * locked section.
     */
    private void notifyCalibrationProgress(final int progressPercent, final Speed referenceSpeed, final Speed currentSpeed,
                                           final Speed calibratedSpeed) {
        log.d("notifyCalibrationProgress", progressPercent, referenceSpeed, currentSpeed, calibratedSpeed);

        if (!listeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {

                @Override
                public void run() {
                    for (Listener listener : listeners) {
                        listener.onCalibrationProgress(progressPercent, referenceSpeed, currentSpeed, calibratedSpeed);
                    }
                }
            });
        }
    }

    private void notifyResetCalibration(final boolean success) {
        log.d("notifyResetCalibration", success);
        if (!listeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {

                @Override
                public void run() {
                    for (Listener listener : listeners) {
                        listener.onResetCalibration(success);
                    }
                }
            });
        }
    }

    private void notifyCalibrationStarted() {
        log.d("notifyCalibrationStarted");
        if (!listeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {

                @Override
                public void run() {
                    for (Listener listener : listeners) {
                        listener.onCalibrationStarted();
                    }
                }
            });
        }
    }

    private void notifyGetCalibration(final boolean success, final CalibrationDataRun calibrationData) {
        log.d("notifyGetCalibration", success, calibrationData);
        if (!listeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {

                @Override
                public void run() {
                    for (Listener listener : listeners) {
                        listener.onGetCalibration(success, calibrationData);
                    }
                }
            });
        }
    }

    private void notifyCalibrationStopped(final Result result) {
        log.d("notifyCalibrationStopped", result);
        if (!listeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {

                @Override
                public void run() {
                    for (Listener listener : listeners) {
                        listener.onCalibrationStopped(result);
                    }
                }
            });
        }
    }

    /**
     * Derives a calibrated speed from ground contact time per motion, only while a calibration is
     * active and the reference speed passes the same 7 to 20 kph and 3000 ms checks used for
     * rscm_speed.
     */
    private void onMotionPacket(Packet packet) {
        synchronized (state) {
            ActiveCalibration calibration = state.calibration;
            if (calibration == null) {
                return;
            }

            final long reftimeMs;
            final int gct;
            final int motionCount;

            // TXMAC and running-mode MAM packets supply the same three values; MAM packets in any
            // other activity type are dropped.
            if (packet.getType().equals(Packet.Type.TXMAC_Packet)) {
                TXMAC_Packet txmac = (TXMAC_Packet) packet;
                reftimeMs = txmac.getReceptionTimeMsSinceRef();
                gct = txmac.getGctMs();
                motionCount = txmac.getMotionCount();
            } else {
                MAM_Packet mam = (MAM_Packet) packet;
                if (mam.getActivityType() != ActivityType.RUNNING) {
                    log.i("process_MAM_Packet MAM not in running mode", mam.getActivityType());
                    return;
                }
                MAM_RunningInfo running = (MAM_RunningInfo) mam.getActivityInfo();
                reftimeMs = mam.getReceptionTimeMsSinceRef();
                gct = running.getAccumGroundContactTimeMs();
                motionCount = mam.getMotionCount();
            }

            final SpeedProvider.Data refSpeedData = calibration.speedProvider.getSpeedData();

            if (refSpeedData == null) {
                log.w("process_MAM_Packet refSpeedData is null");
            } else {
                final Speed refSpeed = refSpeedData.getSpeed();
                final double refSpeedKph = refSpeed.asKilometersPerHour();
                if (refSpeedKph < 7.0) {
                    log.e("process_MAM_Packet refSpeedKph too slow", refSpeedKph);
                } else if (refSpeedKph > 20.0) {
                    log.e("process_MAM_Packet refSpeedKph too fast", refSpeedKph);
                } else {
                    final long reftimeMs_ref = refSpeedData.getTime().asMillisecondsSinceRef();
                    final long staleMs = Math.abs(System.currentTimeMillis() - reftimeMs_ref);
                    if (staleMs > 3000) {
                        log.e("process_MAM_Packet refSpeedData is stale ", staleMs, "ms");
                    } else {
                        // Add the ground contact time to the stats accumulator
                        if (state.gctAccumulator == null) {
                            // The first accepted packet only seeds both accumulators; deltas and a
                            // calibrated speed come from the second packet on.
                            state.gctAccumulator = new CodedValueAccumulator(gct, reftimeMs, 65535L);
                            state.motionAccumulator = new CodedValueAccumulator(motionCount, reftimeMs, 255L);
                        } else {
                            state.gctAccumulator.registerValue(gct, reftimeMs);
                            state.motionAccumulator.registerValue(motionCount, reftimeMs);

                            final double delta_ms = state.gctAccumulator.getLastDelta();
                            final double motionDelta = state.motionAccumulator.getLastDelta();

                            // A zero motion delta would divide by zero, so the speed is only
                            // updated when the motion count advanced and a candidate curve exists.
                            if (motionDelta > 0 && state.calibration.fittedCurveParams != null) {
                                // Ground contact time per motion in seconds: a 600 ms delta over 2
                                // motions gives 0.3 s, which the candidate curve maps to m/s.
                                double strideTimeSec = (delta_ms / motionDelta) / 1000.0;
                                double speedMps = state.calibration.fittedCurveParams.getY(strideTimeSec);
                                calibration.calibratedSpeed = Speed.fromMetersPerSecond(speedMps);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The returned flag reflects only executeWriteCommand; the device's ack arrives later through
     * processPacket as send_calib_success or send_calib_failed.
     */
    private boolean sendCalibration(QuadraticCurveFitter.CurveParams calibration) {
        log.i("sendCalibration", calibration);

        final Packet.Type responseType = Packet.Type.TXCPR_SetActivityCalibrationPacket;

        CalibrationDataRun calibrationData = CalibrationDataRun.fromCurveParams(calibration);

        return executeWriteCommand(TXCPR_SetActivityCalibrationPacket.encodeRequest(ActivityType.RUNNING, 0, calibrationData.getData(0)),
                                   responseType).success();
    }

    private boolean sendSetActivityTypeRunning() {
        log.i("sendSetActivityTypeRunning");

        final Packet.Type responseType = Packet.Type.TXCPR_SetActivityTypePacket;

        return executeWriteCommand(TXCPR_SetActivityTypePacket.encodeRequest(ActivityType.RUNNING),
                                   responseType).success();
    }

    /**
     * The lock is re-entrant, which matters because most callers already hold it. Returns the
     * previous state; setting the current state again does nothing, so the poller is not
     * restarted.
     */
    private CalibState setState(CalibState newState) {
        synchronized (state) {
            CalibState oldState = state.currentState;

            if (state.currentState != newState) {
                state.currentState = newState;
                log.i("setState", oldState, ">>", newState);
                log.setPrefix(newState.toString());

                if (newState == CalibState.READY) {
                    poller.stop();
                } else {
                    poller.restart();
                }
            }

            return oldState;
        }
    }

    /**
     * Averages each valid bucket's mean error with equal weight, whatever its sample count, and
     * subtracts it from C: means of +0.2 and +0.4 m/s average 0.3, turning C 33.3 into 33.0.
     * Returns null when no bucket has a mean.
     */
    private static QuadraticCurveFitter.CurveParams offsetCurve(QuadraticCurveFitter.CurveParams srcParams, Collection<SpeedBucket> buckets) {

        List<SpeedBucket> validBuckets = filterValidBuckets(buckets);

        QuadraticCurveFitter.CurveParams dstParams = null;

        // Don't process unless there is some useful data
        if (!validBuckets.isEmpty()) {
            double offsetSumMps = 0;

            for (SpeedBucket bucket : validBuckets) {
                offsetSumMps += bucket.getMeanDelta();
            }

            double offsetAverageMps = offsetSumMps / validBuckets.size();

            double newCValue = srcParams.getC() - offsetAverageMps;

            // Only the constant term moves; A and B are copied and the fourth parameter is set to
            // 0 whatever the source held.
            dstParams = new QuadraticCurveFitter.CurveParams(srcParams.getA(), srcParams.getB(), newCValue, 0);
        }

        return dstParams;
    }

    /**
     * Keeps only buckets whose mean is available, preserving the input order, which is ascending
     * kph when the input comes from the TreeMap.
     */
    private static List<SpeedBucket> filterValidBuckets(Collection<SpeedBucket> sourceBuckets) {
        List<SpeedBucket> validBuckets = new ArrayList<>();

        for (SpeedBucket bucket : sourceBuckets) {
            if (bucket.getMeanDelta() != null) {
                validBuckets.add(bucket);
            }
        }

        return validBuckets;
    }


    /**
     * Like the two getters below, returns the value from the last accepted data, or null when no
     * calibration is active, since finishCalibration drops it.
     */
    @Override
    public Speed getLastReferenceSpeed() {
        synchronized (state) {
            return state.calibration != null ? state.calibration.referenceSpeed : null;
        }
    }

    @Override
    public Speed getLastCurrentSpeed() {
        synchronized (state) {
            return state.calibration != null ? state.calibration.currentSpeed : null;
        }
    }

    @Override
    public Speed getLastCalibratedSpeed() {
        synchronized (state) {
            return state.calibration != null ? state.calibration.calibratedSpeed : null;
        }
    }

    /**
     * Goes through the state machine, so it returns BUSY while a calibration is collecting data or
     * waiting for an ack.
     */
    @Override
    public Result sendResetCalibration() {
        log.i("sendResetCalibration");
        return dispatchEvent(CalibEvent.user_reset);
    }

    @Override
    public Result sendGetCalibration() {
        BTLEQueueResult queueResult = executeWriteCommand(
                TXCPR_GetActivityCalibrationPacket.encodeRequest(ActivityType.RUNNING, 0),
                Packet.Type.TXCPR_GetActivityCalibrationPacket);

        log.ie(queueResult.success(), "sendGetCalibration executeWriteCommand", queueResult);
        return queueResult.success() ? Result.SUCCESS : Result.CONNECTION_ERROR;
    }

}
