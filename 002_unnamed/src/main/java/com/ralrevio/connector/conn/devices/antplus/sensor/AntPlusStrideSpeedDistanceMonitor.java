/*
 * Connects to an ANT+ stride-based speed and distance sensor and turns its plugin events into
 * RSCM_Packet objects handed to processPacket. The base class starts the connection through
 * requestAccess. When the plugin answers, connectionResultReceiver first reports the result to the
 * base and then subscribes the four data receivers. Each receiver builds a packet stamped with the
 * phone's current time rather than the plugin's estimated timestamp, sets one field in this code's
 * units, and passes it on. The cadence and speed receivers share motionFlags, so leading zero
 * readings are dropped until motion is first reported.
 */
package com.ralrevio.connector.conn.devices.antplus.sensor;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.AntPlusStrideSdmPcc;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.ralrevio.connector.conn.characteristics.RSCM_Helper;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.GenericDevice;
import com.ralrevio.connector.conn.stacks.ant.AntSettings;
import com.ralrevio.connector.packets.RSCM_Packet;

import java.math.BigDecimal;
import java.util.EnumSet;

public class AntPlusStrideSpeedDistanceMonitor extends AntPlusSensor {

    /**
     * Tracks whether a non-zero cadence/speed value has been seen. Values are only passed on once a non-zero
     * value has been reported.
     */
    private static class MotionFlags {
        private boolean
                cadenceSeen = false,
                speedSeen = false;
    }

	/**
	 * Shared by the cadence and speed receivers and also used as their lock, so each flag test and
	 * the packet it allows happen as one step. The flags are never reset here, so once set they
	 * stay set for the life of this object.
	 */
	private final MotionFlags motionFlags = new MotionFlags();
	
	
    public AntPlusStrideSpeedDistanceMonitor(Context context, ANTSensorConnectionParams sensorParams, GenericDevice.Observer observer) {
        super(context, sensorParams, observer);
        // Registered at construction, before any packet can reach processPacket through the
        // receivers below.
        registerHelper(new RSCM_Helper(getHelperObserver()));
    }

    /* **********************************************************************************************
     * AntPlusStrideSdmPcc - Per Call Configuration
	 * *********************************************************************************************/

    @Override
    protected void requestAccess(Context context) {
        // The search proximity threshold comes from app settings, while both receivers passed here
        // are owned by this class and its base.
        AntPlusStrideSdmPcc.requestAccess(
                context,
                getDeviceNumber(),
                AntSettings.getSearchProximityThreshold(context),
                connectionResultReceiver,
                getDeviceStateChangeReceiver());
    }

    public AntPlusStrideSdmPcc getAntPlusApi() {
        // Narrows the base lookup, which is keyed by plugin class, to the stride plugin type.
        return (AntPlusStrideSdmPcc) getAntPlusApi(AntPlusStrideSdmPcc.class);
    }

    /* **********************************************************************************************
     * AntPlusStrideSdmPcc - Connection result
     * *********************************************************************************************/

    private final AntPluginPcc.IPluginAccessResultReceiver<AntPlusStrideSdmPcc> connectionResultReceiver
            = new AntPluginPcc.IPluginAccessResultReceiver() {

        @Override
        public void onResultReceived(AntPluginPcc result, RequestAccessResult resultCode,
                                     DeviceState initialDeviceState) {
            handleAccessResult((AntPlusStrideSdmPcc) result, resultCode, initialDeviceState);
        }

        public void handleAccessResult(AntPlusStrideSdmPcc pcc, RequestAccessResult result, DeviceState initialDeviceState) {

            // The base is told first, whatever the outcome. The plugin handle is null when access
            // failed, and the check below relies on that to skip subscribing.
            AntPlusStrideSpeedDistanceMonitor.this.onConnectionResultReceived(pcc, result, initialDeviceState);

            if (pcc != null) {
                L.d("Subscribing for Stride Count Event");
                pcc.subscribeStrideCountEvent(strideCountReceiver);

                L.d("Subscribing for Cadence Event");
                pcc.subscribeInstantaneousCadenceEvent(cadenceReceiver);

                L.d("Subscribing for Speed Event");
                pcc.subscribeInstantaneousSpeedEvent(speedReceiver);

                L.d("Subscribing for Distance Event");
                pcc.subscribeDistanceEvent(distanceReceiver);
            }
        }
    };

    private final AntPlusStrideSdmPcc.IStrideCountReceiver strideCountReceiver = new AntPlusStrideSdmPcc.IStrideCountReceiver() {
        @Override
        public void onNewStrideCount(long estTimestamp, EnumSet<EventFlag> eventFlags, long strideCount) {
            RSCM_Packet kp = new RSCM_Packet(System.currentTimeMillis());
            // The sensor reports strides, and the count is doubled to store steps: 150 strides
            // become 300 accumulated steps.
            kp.setAccumulatedSteps(strideCount * 2);
            processPacket(kp);
        }
    };

    private final AntPlusStrideSdmPcc.IInstantaneousCadenceReceiver cadenceReceiver = new AntPlusStrideSdmPcc.IInstantaneousCadenceReceiver() {
        @Override
        public void onNewInstantaneousCadence(long estTimestamp, EnumSet<EventFlag> eventFlags, BigDecimal instantaneousCadence) {
            synchronized (motionFlags) {
                // For BigDecimal, compareTo returns 1 only for a strictly positive value, so zero
                // readings never set the flag. After the first positive reading, later zeros pass
                // through.
                if (instantaneousCadence.compareTo(BigDecimal.ZERO) == 1) {
                    motionFlags.cadenceSeen = true;
                }

                if (motionFlags.cadenceSeen) {
                    RSCM_Packet kp = new RSCM_Packet(System.currentTimeMillis());
                    // Doubled like the stride count, and intValue truncates: 85.7 becomes 171.4,
                    // which is stored as 171.
                    kp.setInstantaneousCadenceRpm(instantaneousCadence.multiply(new BigDecimal(2)).intValue());
                    processPacket(kp);
                }
            }
        }
    };

    private final AntPlusStrideSdmPcc.IInstantaneousSpeedReceiver speedReceiver = new AntPlusStrideSdmPcc.IInstantaneousSpeedReceiver() {
        @Override
        public void onNewInstantaneousSpeed(long estTimestamp, EnumSet<EventFlag> eventFlags, BigDecimal instantaneousSpeed) {
            synchronized (motionFlags) {
                if (instantaneousSpeed.compareTo(BigDecimal.ZERO) == 1) {
                    motionFlags.speedSeen = true;
                }

                if (motionFlags.speedSeen) {
                    RSCM_Packet kp = new RSCM_Packet(System.currentTimeMillis());
                    // Passed unscaled to the metres-per-second setter and gated by the same
                    // first-motion rule as cadence.
                    kp.setInstantaneousSpeedMps(instantaneousSpeed.doubleValue());
                    processPacket(kp);
                }
            }

        }
    };
    private final AntPlusStrideSdmPcc.IDistanceReceiver distanceReceiver = new AntPlusStrideSdmPcc.IDistanceReceiver() {
        @Override
        public void onNewDistance(long estTimestamp, EnumSet<EventFlag> eventFlags, BigDecimal cumulativeDistance) {

            // Unlike cadence and speed, there is no sticky flag here. Every zero or negative
            // distance is dropped, not only the leading ones.
            if (cumulativeDistance.compareTo(BigDecimal.ZERO) == 1) {
                RSCM_Packet kp = new RSCM_Packet(System.currentTimeMillis());
                // Scaled to tenths of a metre and truncated by longValue: 123.45 gives 1234.5,
                // which is stored as 1234.
                kp.setTotalDistance_1_10m(cumulativeDistance.multiply(new BigDecimal(10)).longValue());
                processPacket(kp);
            }

        }
    };

}
