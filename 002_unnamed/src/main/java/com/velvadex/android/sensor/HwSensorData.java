package com.velvadex.android.sensor;

import com.velvadex.android.R;
import com.ua.zenvenix.MeasurementSystem;

import java.util.EnumMap;
import java.util.Map;

/**
 * One category of a sensor's readings (heart rate: instant, average, minimum, maximum), each kept as the text the
 * sensor screens show.
 */
public class HwSensorData {

    public enum DataType {
        INSTANT, AVERAGE, MIN, MAX, COUNT, LAST_DISTANCE
    }

    /**
     * A reading's units (the same for imperial and metric users).
     */
    public enum UnitsValue {
        BEATS_PER_MIN(R.string.beatsPerMinute);

        private final int resId;

        UnitsValue(int resId) {
            this.resId = resId;
        }
    }

    private final Map<DataType, DataValue> values = new EnumMap<>(DataType.class);

    public void addDataValue(DataType type, DataValue value) {
        values.put(type, value);
    }

    /**
     * The value of this type, or null when the category has none.
     */
    public DataValue getDataValue(DataType type) {
        return values.get(type);
    }

    /**
     * Sets the reading of a type the category has; a type it lacks is left alone.
     */
    public void setReading(DataType type, String reading) {
        DataValue value = values.get(type);
        if (value != null) {
            value.reading = reading;
        }
    }

    public void setAllReadings(String reading) {
        for (DataValue value : values.values()) {
            value.reading = reading;
        }
    }

    /**
     * One reading with its name, its kind's name (instant, avg ...) and its units.
     */
    public class DataValue {
        private final int nameResId;
        private final int typeResId;
        private final UnitsValue units;
        private String reading;

        public DataValue(int nameResId, int typeResId, UnitsValue units) {
            this.nameResId = nameResId;
            this.typeResId = typeResId;
            this.units = units;
        }

        public String getReading(MeasurementSystem measurementSystem) {
            return reading;
        }

        public int getUnitsResId(MeasurementSystem measurementSystem) {
            return units.resId;
        }
    }
}
