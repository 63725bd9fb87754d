/*
 * Maps each ProductType to the set of capabilities a BTLE device of that product offers. A switch
 * gives the declared list. getCapabilities copies it into a set, removes capabilities whose
 * feature flags are off, and caches the set per product type. Feature flags are read only on the
 * first lookup for each type, so later flag changes do not alter a cached set. Access to the cache
 * is serialized by the class lock that the synchronized static method takes.
 */
package com.ralrevio.connector.conn.connections.params;

import com.ralrevio.connector.capabilities.Capability.CapabilityType;
import com.ralrevio.connector.util.Features;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class BTLEProductCapabilityLookup {

    /**
     * Filled lazily, one entry per product type, and read or written only inside synchronized
     * getCapabilities. Callers receive the cached set itself, so a change one caller makes to it
     * is seen by every later caller for that type.
     */
    private static final Map<ProductType, Collection<CapabilityType>> capabilityCache = new HashMap<>();

    /**
     * Each call builds a new array. A null productType makes the switch throw
     * NullPointerException.
     */
    private static CapabilityType[] getDeclaredCapabilities(ProductType productType) {
        switch (productType) {
            case CASIO_STB1000:
            case CATEYE_CSC:
            case CYCLEOPS_POWERCAL:
            case CYCLEOPS_POWERTAP:
            case MIO_GLOBAL_ALPHA:
            case PEAR_HRM:
            case POWER_BEAM_PRO_BT:
            case SPREE_FITNESS_MONITOR:
            case NORDIC_DFU_MODE:
            case WAHOO_BALANCE:
                // Recognised products with no modelled capabilities get an empty array, so
                // hasCapability is false for every capability type.
                return new CapabilityType[] {};
            case _4iiiiViiiiva:
            case BEETS_BLU:
            case CATEYE_HR:
            case MI_COACH_HRM:
            case POLAR_RUN:
            case SCOSCHE_HRM:
            case SLEEP_RATE_HR:
            case SMART_EASE_HR:
            // GENERIC_HEARTRATE is what ProductType.fromSensorType returns for a HEARTRATE sensor
            // whose name matched no pattern.
            case GENERIC_HEARTRATE:
                return new CapabilityType[] { CapabilityType.Heartrate };
            case WAHOO_BLUEHR:
                return new CapabilityType[] { CapabilityType.Heartrate, CapabilityType.FirmwareVersion };
            case KINETIC_IN_RIDE:
                return new CapabilityType[] { CapabilityType.CrankRevs, CapabilityType.WheelRevs, CapabilityType.BikePower, CapabilityType.BikeTorque };
            case WAHOO_BLUESC:
                return new CapabilityType[] { CapabilityType.CrankRevs, CapabilityType.WheelRevs, CapabilityType.FirmwareVersion };
            case SCOSCHE_SPEED_CADENCE:
                return new CapabilityType[] { CapabilityType.CrankRevs, CapabilityType.WheelRevs };
            case WAHOO_RPM:
                return new CapabilityType[] { CapabilityType.CrankRevs, CapabilityType.FirmwareUpgrade, CapabilityType.FirmwareVersion };
            case WAHOO_TICKR:
                return new CapabilityType[] {
                    CapabilityType.Heartrate,
                    CapabilityType.FirmwareUpgrade,
                    CapabilityType.FirmwareVersion
                };
            // RunCalibration here is removed by getCapabilities when its feature flag is off.
            case WAHOO_TICKR_RUN:
                return new CapabilityType[] {
                    CapabilityType.Heartrate,
                    CapabilityType.FirmwareUpgrade,
                    CapabilityType.FirmwareVersion,
                    CapabilityType.RunCalibration,
                    CapabilityType.RunDistance,
                    CapabilityType.RunMotion,
                    CapabilityType.RunSmoothness,
                    CapabilityType.RunSpeed,
                    CapabilityType.RunStepRate,
                    CapabilityType.RunStride,
                    CapabilityType.DeviceTap
                };
            // The fourteen entries include ActivityDownload, ActivityControl and RunCalibration,
            // all three of which can be dropped by feature flags, leaving between eleven and
            // fourteen capabilities.
            case WAHOO_TICKR_X:
                return new CapabilityType[] {
                    CapabilityType.Heartrate,
                    CapabilityType.FirmwareUpgrade,
                    CapabilityType.FirmwareVersion,
                    CapabilityType.RunCalibration,
                    CapabilityType.RunDistance,
                    CapabilityType.RunMotion,
                    CapabilityType.RunSmoothness,
                    CapabilityType.RunSpeed,
                    CapabilityType.RunStepRate,
                    CapabilityType.RunStride,
                    CapabilityType.CrankRevs,
                    CapabilityType.ActivityDownload,
                    CapabilityType.ActivityControl,
                    CapabilityType.DeviceTap
                };
            case WAHOO_KICKR:
                return new CapabilityType[] {
                    CapabilityType.WheelRevs,
                    CapabilityType.BikePower,
                    CapabilityType.FirmwareUpgrade,
                    CapabilityType.FirmwareVersion,
                    CapabilityType.BikeTrainer,
                    CapabilityType.CyclePowerMeterControl,
                    CapabilityType.DeviceInfo,
                    CapabilityType.BikeTorque
                };
            case WAHOO_RFLKT:
                return new CapabilityType[] {
                    CapabilityType.Rflkt,
                    CapabilityType.ConfirmConnection,
                    CapabilityType.FirmwareUpgrade,
                    CapabilityType.FirmwareVersion
                };
            case WAHOO_RFLKT_PLUS:
                return new CapabilityType[] {
                    CapabilityType.Rflkt,
                    CapabilityType.ConfirmConnection,
                    CapabilityType.FirmwareUpgrade,
                    CapabilityType.FirmwareVersion,
                    CapabilityType.Environment,
                    CapabilityType.Elevation
                };
            case MAGELLAN_ECHO:
            case MAGELLAN_BOISE:
            case TIMEX_M054:
                return new CapabilityType[] { CapabilityType.Rflkt, CapabilityType.ConfirmConnection };
            case STAGES_POWER:
                return new CapabilityType[] {
                    CapabilityType.CrankRevs,
                    CapabilityType.BikePower,
                    CapabilityType.FirmwareUpgrade,
                    CapabilityType.FirmwareVersion
                };
            // Reached for FOOTPOD sensors with no matching name, through
            // ProductType.fromSensorType.
            case GENERIC_FOOTPOD:
                return new CapabilityType[] {
                    CapabilityType.RunDistance,
                    CapabilityType.RunSpeed,
                    CapabilityType.RunStepRate,
                    CapabilityType.RunSteps,
                    CapabilityType.RunStride
                };
            case GENERIC_BIKE_POWER:
                return new CapabilityType[] { CapabilityType.BikePower };

            case TACX_SATORI:
                return new CapabilityType[] {
                    CapabilityType.Battery,
                    CapabilityType.BikePedalPowerBalance,
                    CapabilityType.BikePedalPowerContribution,
                    CapabilityType.BikePower,
                    CapabilityType.BikeTorque,
                    CapabilityType.Connection,
                    CapabilityType.CrankRevs,
                    CapabilityType.CyclePowerMeterControl,
                    CapabilityType.DeviceInfo,
                    CapabilityType.WheelRevs
                };
                
            // Cadence-only and speed-only products throw here, so getCapabilities for them
            // propagates the AssertionError and caches nothing.
            case GENERIC_BIKE_CADENCE:
            case GENERIC_BIKE_SPEED:
                throw new AssertionError("Not supported in BT" + productType);

            // The fallback for BIKE_SPEED_CADENCE sensors; the array order does not matter because
            // the result is turned into a set.
            case GENERIC_BIKE_SPEED_CADENCE:
                return new CapabilityType[] { CapabilityType.WheelRevs, CapabilityType.CrankRevs };
        }
        // Reached only by a ProductType constant that has no case above.
        throw new AssertionError("Unexpected enum constant " + productType);
    }

    public synchronized static Collection<CapabilityType> getCapabilities(ProductType productType) {

        // For example, the first call for WAHOO_TICKR_X with all three flags off finds no entry,
        // builds a set of 14, and stores it with 11 left. Every later call returns that stored set
        // without checking the flags again.
        Collection<CapabilityType> ret = capabilityCache.get(productType);

        if (ret == null) {
            // Copying into a HashSet is needed because Arrays.asList is fixed-size and its remove
            // would throw UnsupportedOperationException. The set also gives fast contains checks
            // for hasCapability.
            ret = new HashSet<>(Arrays.asList(getDeclaredCapabilities(productType)));

            // If the Capability is not supported by the current Features set then it is removed

            if (!Features.isEnabled(Features.Type.CAPABILITY_ACTIVITY_CONTROL))
                ret.remove(CapabilityType.ActivityControl);

            if (!Features.isEnabled(Features.Type.CAPABILITY_ACTIVITY_DOWNLOAD))
                ret.remove(CapabilityType.ActivityDownload);

            if (!Features.isEnabled(Features.Type.CAPABILITY_RUN_CALIBRATION))
                ret.remove(CapabilityType.RunCalibration);

            // Cached only after filtering, so the stored set already reflects the feature flags at
            // the time of the first call.
            capabilityCache.put(productType, ret);
        }

        return ret;
    }
}
