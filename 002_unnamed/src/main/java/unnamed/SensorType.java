package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The kinds of sensor data a data point holds, each with the fields it carries. A value's key is
 * the sensor id and the field id joined with a dot, e.g. "location.latitude".
 */
public enum SensorType {
    ACTIVE_TIME("active_time", FieldName.ACTIVE_TIME),
    DISTANCE("distance", FieldName.DISTANCE),
    ELEVATION("elevation", FieldName.ELEVATION, FieldName.VERTICAL_ACCURACY),
    ENERGY_EXPENDED("energy_expended", FieldName.ENERGY_EXPENDED),
    FOOT_STRIKE_ANGLE("foot_strike_angle", FieldName.ANGLE),
    GROUND_CONTACT_TIME("ground_contact_time", FieldName.TIME),
    HEART_RATE("heart_rate", FieldName.HEART_RATE),
    LOAD("load", FieldName.LOAD),
    LOCATION("location", FieldName.LATITUDE, FieldName.LONGITUDE, FieldName.HORIZONTAL_ACCURACY),
    REPETITIONS("repetitions", FieldName.REPETITIONS),
    SPEED("speed", FieldName.SPEED),
    STEPS("steps", FieldName.STEPS),
    STRIDE_CADENCE("stride_cadence", FieldName.CADENCE),
    STRIDE_LENGTH("stride_length", FieldName.LENGTH);

    private final String id;
    private final List<FieldName> fields;

    SensorType(String id, FieldName... fields) {
        this.id = id;
        this.fields = Arrays.asList(fields);
    }

    public final String getId() {
        return id;
    }

    public final List<FieldName> fieldNames() {
        return fields;
    }

    public static SensorType fromKey(String key) {
        for (SensorType type : values()) {
            if (type.id.equals(key)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown sensor type: " + key);
    }
}
