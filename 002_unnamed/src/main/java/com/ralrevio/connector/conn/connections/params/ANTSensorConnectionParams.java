/*
 * Describes an ANT sensor connection, identified by its AntSensorType and device number. The
 * AntSensorType table gives each sensor kind a serialized id, a network type, and sets of required
 * and optional capability types. getCapabilities exposes only the required set as the sensor's
 * expected capabilities. toJson writes "antSensorTypeSerialized" and "deviceNumber", which the
 * protected JSON constructor reads back. getProductType prefers a specific product derived from
 * the manufacturer and model number stored in the parent, and falls back to the generic product
 * for the sensor kind.
 */
package com.ralrevio.connector.conn.connections.params;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorTypes.SensorType;
import com.ralrevio.connector.capabilities.Capability.CapabilityType;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ANTSensorConnectionParams extends com.ralrevio.connector.conn.connections.params.ANTConnectionParams {

    private static final Logger logger = new Logger("ANTSensorConnectionParams");

    public static final int DEVICE_NUMBER_UNKNOWN = -1;

    public static final int DEVICE_NUMBER_WILDCARD = 0;

    public enum AntSensorType {

        /**
         * Each constant lists its id, then its network, then the required capability types, then
         * the optional ones. The combined speed and cadence sensor is the only constant whose
         * required list has no DeviceInfo.
         */
        ANTPLUS_BIKE_CADENCE_SENSOR("ANTPLUS_BIKE_CADENCE_SENSOR", AntNetworkType.ANT_PLUS,
                new CapabilityType[] { CapabilityType.CrankRevs, CapabilityType.DeviceInfo },
                new CapabilityType[] {}),
        ANTPLUS_BIKE_POWER_SENSOR("ANTPLUS_BIKE_POWER_SENSOR", AntNetworkType.ANT_PLUS, new CapabilityType[] {
                CapabilityType.BikePower, CapabilityType.CyclePowerMeterControl, CapabilityType.DeviceInfo
        }, new CapabilityType[] { CapabilityType.CrankRevs, CapabilityType.WheelRevs, CapabilityType.BikeTorque,
                CapabilityType.BikePedalPowerBalance, CapabilityType.BikePedalPowerContribution, CapabilityType.Battery
        }),
        ANTPLUS_BIKE_SPEED_SENSOR("ANTPLUS_BIKE_SPEED_SENSOR", AntNetworkType.ANT_PLUS, new CapabilityType[] {
                CapabilityType.WheelRevs, CapabilityType.DeviceInfo
        }, new CapabilityType[] {}),
        ANTPLUS_COMBINED_BIKE_SPEED_CADENCE_SENSOR("ANTPLUS_COMBINED_BIKE_SPEED_CADENCE_SENSOR",
                AntNetworkType.ANT_PLUS, new CapabilityType[] {
                        CapabilityType.WheelRevs, CapabilityType.CrankRevs
                }, new CapabilityType[] {}),
        ANTPLUS_HEART_RATE_SENSOR("ANTPLUS_HEART_RATE_SENSOR", AntNetworkType.ANT_PLUS, new CapabilityType[] {
                CapabilityType.Heartrate, CapabilityType.DeviceInfo
        }, new CapabilityType[] {}),
        ANTPLUS_STRIDE_SPEED_DISTANCE_MONITOR("ANTPLUS_STRIDE_SPEED_DISTANCE_MONITOR", AntNetworkType.ANT_PLUS,
                new CapabilityType[] {
                        CapabilityType.DeviceInfo, CapabilityType.RunSteps
        }, new CapabilityType[] { CapabilityType.Battery }), ;

        private final String id;

        private final AntNetworkType networkType;

        private final Set<CapabilityType> requiredCapabilityTypes;

        private final Set<CapabilityType> optionalCapabilityTypes;

        /**
         * Copies the arrays into HashSets, so duplicate entries collapse and lookups are
         * constant-time.
         */
        private AntSensorType(String id, AntNetworkType antNetworkType, CapabilityType[] requiredCapabilityTypes,
                CapabilityType[] optionalCapabilityTypes) {
            this.id = id;
            this.networkType = antNetworkType;
            this.requiredCapabilityTypes = new HashSet<CapabilityType>(Arrays.asList(requiredCapabilityTypes));
            this.optionalCapabilityTypes = new HashSet<CapabilityType>(Arrays.asList(optionalCapabilityTypes));
        }

        public AntNetworkType getAntNetworkType() {
            return networkType;
        }

        /**
         * Each current constant has a case. The default only fires if a constant is added without
         * a mapping here.
         */
        public ProductType getGenericProductType() {
            switch (this) {
            case ANTPLUS_BIKE_CADENCE_SENSOR:
                return ProductType.GENERIC_BIKE_CADENCE;
            case ANTPLUS_BIKE_POWER_SENSOR:
                return ProductType.GENERIC_BIKE_POWER;
            case ANTPLUS_BIKE_SPEED_SENSOR:
                return ProductType.GENERIC_BIKE_SPEED;
            case ANTPLUS_COMBINED_BIKE_SPEED_CADENCE_SENSOR:
                return ProductType.GENERIC_BIKE_SPEED_CADENCE;
            case ANTPLUS_HEART_RATE_SENSOR:
                return ProductType.GENERIC_HEARTRATE;
            case ANTPLUS_STRIDE_SPEED_DISTANCE_MONITOR:
                return ProductType.GENERIC_FOOTPOD;
            default:
                throw new AssertionError("Unsupported ANT Sensor Type");
            }
        }

        public String getId() {
            return id;
        }

        /**
         * Returns a fresh copy, so callers cannot modify the set shared by the enum constant.
         */
        public Set<CapabilityType> getOptionalCapabilityTypes() {
            return new HashSet<CapabilityType>(optionalCapabilityTypes);
        }

        /**
         * Returns the union of the required and optional sets. For the power sensor this is 3
         * required plus 6 optional, giving 9 distinct types.
         */
        public Set<CapabilityType> getPossibleCapabilityTypes() {
            final HashSet<CapabilityType> tmp = new HashSet<CapabilityType>(requiredCapabilityTypes.size()
                    + optionalCapabilityTypes.size());
            tmp.addAll(requiredCapabilityTypes);
            tmp.addAll(optionalCapabilityTypes);
            return tmp;
        }

        public Set<CapabilityType> getRequiredCapabilityTypes() {
            return new HashSet<CapabilityType>(requiredCapabilityTypes);
        }

        /**
         * Unlike getGenericProductType, an unmapped constant yields null here rather than
         * throwing. The public constructor passes this result straight to the superclass.
         */
        public SensorType getSensorType() {
            switch (this) {
            case ANTPLUS_BIKE_CADENCE_SENSOR:
                return SensorType.BIKE_CADENCE;
            case ANTPLUS_BIKE_POWER_SENSOR:
                return SensorType.BIKE_POWER;
            case ANTPLUS_BIKE_SPEED_SENSOR:
                return SensorType.BIKE_SPEED;
            case ANTPLUS_COMBINED_BIKE_SPEED_CADENCE_SENSOR:
                return SensorType.BIKE_SPEED_CADENCE;
            case ANTPLUS_HEART_RATE_SENSOR:
                return SensorType.HEARTRATE;
            case ANTPLUS_STRIDE_SPEED_DISTANCE_MONITOR:
                return SensorType.FOOTPOD;
            default:
                return null;
            }
        }

        public boolean isBikeSpeedOrCadenceSensor() {
            return isBikeSpeedOrCadenceSensor(this);
        }

        public boolean isOptionalCapability(CapabilityType capabilityType) {
            return optionalCapabilityTypes.contains(capabilityType);
        }

        public boolean isPossibleCapability(CapabilityType capabilityType) {
            return requiredCapabilityTypes.contains(capabilityType) || optionalCapabilityTypes.contains(capabilityType);
        }

        public boolean isRequiredCapability(CapabilityType capabilityType) {
            return requiredCapabilityTypes.contains(capabilityType);
        }

        /**
         * Gives the human-readable name used by toString of the params. An unmapped constant would
         * produce an empty string.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            switch (this) {

            case ANTPLUS_BIKE_CADENCE_SENSOR:
                sb.append("ANT+ Bike Cadence Sensor");
                break;
            case ANTPLUS_BIKE_POWER_SENSOR:
                sb.append("ANT+ Bike Power Sensor");
                break;
            case ANTPLUS_BIKE_SPEED_SENSOR:
                sb.append("ANT+ Bike Speed Sensor");
                break;
            case ANTPLUS_COMBINED_BIKE_SPEED_CADENCE_SENSOR:
                sb.append("ANT+ Combined Bike Speed and Cadence Sensor");
                break;
            case ANTPLUS_HEART_RATE_SENSOR:
                sb.append("ANT+ Heart Rate Sensor");
                break;
            case ANTPLUS_STRIDE_SPEED_DISTANCE_MONITOR:
                sb.append("ANT+ Stride Based Speed and Distance Monitor");
                break;

            default:
                break;
            }
            return sb.toString();
        }

        /**
         * Matches against the serialized id, not the display string from toString. An unknown id
         * throws IllegalArgumentException.
         */
        public static AntSensorType fromId(String id) {
            for (AntSensorType antSensorType : AntSensorType.values()) {
                if (antSensorType.getId().equals(id)) {
                    return antSensorType;
                }
            }
            throw new IllegalArgumentException("Not a known ID");
        }

        /**
         * True only for the cadence, speed and combined speed-cadence constants. Null and every
         * other type give false.
         */
        public static boolean isBikeSpeedOrCadenceSensor(AntSensorType type) {
            return ANTPLUS_BIKE_CADENCE_SENSOR == type || ANTPLUS_BIKE_SPEED_SENSOR == type
                    || ANTPLUS_COMBINED_BIKE_SPEED_CADENCE_SENSOR == type;
        }

    }

    private final int deviceNumber;

    private final AntSensorType sensorType;

    /**
     * The SensorType handed to the superclass is derived from sensorType, and the ANT connection
     * type is always SENSOR.
     */
    public ANTSensorConnectionParams(int deviceNumber, String name, AntNetworkType networkType,
            AntSensorType sensorType) {
        super(sensorType.getSensorType(), name, networkType, AntConnectionType.SENSOR);
        this.sensorType = sensorType;
        this.deviceNumber = deviceNumber;
    }

    /**
     * The org.json getters throw JSONException when a key is missing or cannot be converted. An
     * unrecognised sensor id throws IllegalArgumentException from fromId.
     */
    protected ANTSensorConnectionParams(AntConnectionType antConnectionType, JSONObject props) throws JSONException {
        super(antConnectionType, props);
        this.sensorType = AntSensorType.fromId(props.getString("antSensorTypeSerialized"));
        this.deviceNumber = props.getInt("deviceNumber");
    }

    /**
     * After the parent checks, two params are equal only when they have the same sensor kind and
     * the same device number.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ANTSensorConnectionParams other = (ANTSensorConnectionParams) obj;
        if (sensorType != other.sensorType)
            return false;
        if (deviceNumber != other.deviceNumber)
            return false;

        return true;
    }

    public AntSensorType getAntSensorType() {
        return sensorType;
    }

    /**
     * The result is a copy of the required set. For a heart rate sensor it is {Heartrate,
     * DeviceInfo}, and optional types such as Battery on the footpod are never included.
     */
    @Override
    public Collection<CapabilityType> getCapabilities() {
        return sensorType.getRequiredCapabilityTypes();
    }

    public int getDeviceNumber() {
        return deviceNumber;
    }

    /**
     * Joins the network id, the sensor id and the device number with hyphens. For example, heart
     * rate device 12 becomes "<network id>-ANTPLUS_HEART_RATE_SENSOR-12".
     */
    @Override
    public String getId() {
        return getNetworkType().getId() + "-" + sensorType.getId() + "-" + getDeviceNumber();
    }

    /**
     * Before setManufacturer and setModelNumber run, the inputs are null and -1. The result can
     * therefore change from the generic product to a specific one once those details arrive.
     */
    @Override
    public ProductType getProductType() {
        final String manufacturer = getManufacturer();
        final int modelNumber = getModelNumber();
        final ProductType productType = ProductType.fromAntDeviceDetails(sensorType, manufacturer, modelNumber);
        if (productType != null) {
            return productType;
        } else {
            return sensorType.getGenericProductType();
        }
    }

    /**
     * Extends the parent hash with sensorType and deviceNumber, the same fields equals compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((sensorType == null) ? 0 : sensorType.hashCode());
        result = prime * result + deviceNumber;
        return result;
    }

    /**
     * Example for heart rate device 12 named N: "ANT Sensor Connection Params  [name=N,
     * type=SENSOR] [type=ANT+ Heart Rate Sensor, number=12]". The type shown here uses the enum's
     * display name.
     */
    @Override
    public String toString() {
        String supertoString = super.toString();

        String str = "";
        str += " " + supertoString;

        str += " [type=" + sensorType;

        // Type deteremines capabilities
        str += ", number=" + deviceNumber;

        return "ANT Sensor Connection Params" + str + "]";
    }

    /**
     * These key names must match the ones read by the JSON constructor, or a saved object cannot
     * be restored.
     */
    @Override
    protected JSONObject toJson() throws JSONException {
        final JSONObject json = super.toJson();

        json.put("antSensorTypeSerialized", sensorType.getId());
        json.put("deviceNumber", deviceNumber);

        return json;
    }

}
