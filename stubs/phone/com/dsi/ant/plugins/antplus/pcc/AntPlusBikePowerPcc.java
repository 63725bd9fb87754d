/*
 * Bike power profile whose access request only answers that the plugin service or the ANT adapter
 * is missing (see AntPluginPcc), handing the receiver a null client.
 */
package com.dsi.ant.plugins.antplus.pcc;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pccbase.PccReleaseHandle;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc;

import java.math.BigDecimal;
import java.util.EnumSet;

/**
 * Stand-in for the ANT+ plugin service client: the plugin service talks to ANT+ sensors over a phone's ANT radio, which this machine has not.
 * The bike power profile. Requests to the sensor report that they were not sent.
 */
public class AntPlusBikePowerPcc extends AntPlusCommonPcc {

    public static PccReleaseHandle<AntPlusBikePowerPcc> requestAccess(Context context, int antDeviceNumber, int searchProximityThreshold,
            IPluginAccessResultReceiver<AntPlusBikePowerPcc> resultReceiver, IDeviceStateChangeReceiver stateReceiver) {
        // Drops the device number and proximity threshold, which the ANT+ plugin uses to pick the
        // sensor it searches for.
        return requestAccess(context, resultReceiver, stateReceiver);
    }

    public enum DataSource { POWER_ONLY_DATA, WHEEL_TORQUE_DATA, CRANK_TORQUE_DATA, CTF_DATA, INITIAL_VALUE_POWER_ONLY_DATA,
        INITIAL_VALUE_WHEEL_TORQUE_DATA, INITIAL_VALUE_CRANK_TORQUE_DATA, INITIAL_VALUE_CTF_DATA, INVALID_CTF_CAL_REQ,
        COAST_OR_STOP_DETECTED, UNRECOGNIZED }

    public enum CalibrationId { GENERAL_CALIBRATION_SUCCESS, GENERAL_CALIBRATION_FAIL, CTF_ZERO_OFFSET, UNRECOGNIZED }

    public enum CrankLengthSetting { AUTO_CRANK_LENGTH, MANUAL_CRANK_LENGTH }

    public enum CrankLengthStatus { INVALID_CRANK_LENGTH, DEFAULT_USED, SET_MANUALLY, SET_AUTOMATICALLY, UNRECOGNIZED }

    public static class CalibrationMessage {
        public CalibrationId calibrationId;
        public Integer calibrationData;
        public Integer ctfOffset;
    }

    public static class CrankParameters {
        private final CrankLengthStatus crankLengthStatus;
        private final BigDecimal fullCrankLength;

        public CrankParameters(CrankLengthStatus crankLengthStatus, BigDecimal fullCrankLength) {
            this.crankLengthStatus = crankLengthStatus;
            this.fullCrankLength = fullCrankLength;
        }

        public CrankLengthStatus getCrankLengthStatus() {
            return crankLengthStatus;
        }

        public BigDecimal getFullCrankLength() {
            return fullCrankLength;
        }
    }

    public interface IRawCrankTorqueDataReceiver {
        void onNewRawCrankTorqueData(long estTimestamp, EnumSet<EventFlag> eventFlags, long crankTorqueUpdateEventCount,
                long accumulatedCrankTicks, BigDecimal accumulatedCrankPeriod, BigDecimal accumulatedCrankTorque);
    }

    public interface IRawWheelTorqueDataReceiver {
        void onNewRawWheelTorqueData(long estTimestamp, EnumSet<EventFlag> eventFlags, long wheelTorqueUpdateEventCount,
                long accumulatedWheelTicks, BigDecimal accumulatedWheelPeriod, BigDecimal accumulatedWheelTorque);
    }

    public interface IRawCtfDataReceiver {
        void onNewRawCtfData(long estTimestamp, EnumSet<EventFlag> eventFlags, long ctfUpdateEventCount,
                BigDecimal instantaneousSlope, BigDecimal accumulatedTimeStamp, long accumulatedTorqueTicksStamp);
    }

    public interface IRawPowerOnlyDataReceiver {
        void onNewRawPowerOnlyData(long estTimestamp, EnumSet<EventFlag> eventFlags, long powerOnlyUpdateEventCount,
                int instantaneousPower, long accumulatedPower);
    }

    public interface IPedalPowerBalanceReceiver {
        void onNewPedalPowerBalance(long estTimestamp, EnumSet<EventFlag> eventFlags, boolean rightPedalIndicator,
                int pedalPowerPercentage);
    }

    public interface ICalculatedPowerReceiver {
        void onNewCalculatedPower(long estTimestamp, EnumSet<EventFlag> eventFlags, DataSource dataSource, BigDecimal calculatedPower);
    }

    public interface ICalculatedTorqueReceiver {
        void onNewCalculatedTorque(long estTimestamp, EnumSet<EventFlag> eventFlags, DataSource dataSource, BigDecimal calculatedTorque);
    }

    public interface ICrankParametersReceiver {
        void onNewCrankParameters(long estTimestamp, EnumSet<EventFlag> eventFlags, CrankParameters crankParameters);
    }

    public interface ICalibrationMessageReceiver {
        void onNewCalibrationMessage(long estTimestamp, EnumSet<EventFlag> eventFlags, CalibrationMessage calibrationMessage);
    }

    public interface IMeasurementOutputDataReceiver {
        void onNewMeasurementOutputData(long estTimestamp, EnumSet<EventFlag> eventFlags, int numOfDataTypes, int dataType,
                BigDecimal timeStamp, BigDecimal measurementValue);
    }

    /**
     * Each subscribe method here keeps no receiver, so no data event ever arrives; the ANT+ plugin
     * registers it for the sensor's broadcasts.
     */
    public void subscribeRawCrankTorqueDataEvent(IRawCrankTorqueDataReceiver receiver) {
    }

    public void subscribeRawWheelTorqueDataEvent(IRawWheelTorqueDataReceiver receiver) {
    }

    public void subscribeRawCtfDataEvent(IRawCtfDataReceiver receiver) {
    }

    public void subscribeRawPowerOnlyDataEvent(IRawPowerOnlyDataReceiver receiver) {
    }

    public void subscribePedalPowerBalanceEvent(IPedalPowerBalanceReceiver receiver) {
    }

    public void subscribeCalculatedPowerEvent(ICalculatedPowerReceiver receiver) {
    }

    public void subscribeCalculatedTorqueEvent(ICalculatedTorqueReceiver receiver) {
    }

    /** @return whether the request was sent; it never is here */
    public boolean requestCrankParameters(IRequestFinishedReceiver finishedReceiver, ICrankParametersReceiver receiver) {
        return false;
    }

    /**
     * This and requestManualCalibration also return false without calling the finished receiver,
     * which the ANT+ plugin calls once the sensor answers.
     */
    public boolean requestSetCrankParameters(CrankLengthSetting setting, BigDecimal fullCrankLength,
            IRequestFinishedReceiver finishedReceiver) {
        return false;
    }

    public boolean requestManualCalibration(IRequestFinishedReceiver finishedReceiver,
            ICalibrationMessageReceiver calibrationReceiver, IMeasurementOutputDataReceiver measurementReceiver) {
        return false;
    }
}
