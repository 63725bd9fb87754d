/*
 * Converts a workout's time series between a JSON object and WorkoutTimeSeriesImpl for Gson.
 * Reading walks NAMES, turns each sample array into the entry class for its key through entry(),
 * and passes it to WorkoutTimeSeriesImpl.add, which routes it to its series. Writing takes the
 * twelve series getters and writes one array per non-null series, using the two value() helpers to
 * fill each sample array. The series getters are listed in the same order as NAMES, and that
 * shared order is what pairs each key with its series on writing.
 */
package com.ua.zenvenix.workout;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads and writes a workout's time series: one array a series, each sample an array of its
 * offset and value ([offset, latitude, longitude, elevation] for positions).
 */
public class WorkoutTimeSeriesDataAdapter implements JsonDeserializer<TimeSeriesData>, JsonSerializer<TimeSeriesData> {

    /**
     * JSON keys of the twelve series. serialize indexes this array and its own array of series
     * with the same i, so both must keep the same order and length.
     */
    private static final String[] NAMES = {"distance", "position", "speed", "heartrate", "stride_cadence", "steps",
            "power", "cycling_cadence", "torque", "stride_length", "ground_contact_time", "foot_strike_angle"};

    @Override
    public TimeSeriesData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        WorkoutTimeSeriesImpl timeSeries = new WorkoutTimeSeriesImpl();
        JsonObject object = json.getAsJsonObject();
        for (String name : NAMES) {
            // Missing keys and keys that are not arrays are skipped, leaving that series null, and
            // keys outside NAMES are never read. An empty array also adds nothing, so a series
            // written as [] comes back null after a round trip.
            if (!object.has(name) || !object.get(name).isJsonArray()) {
                continue;
            }
            for (JsonElement sample : object.getAsJsonArray(name)) {
                JsonArray values = sample.getAsJsonArray();
                // Index 0 of every sample is its offset, and samples are appended in array order.
                timeSeries.add(entry(name, values.get(0).getAsDouble(), values));
            }
        }
        return timeSeries;
    }

    /**
     * Only names from NAMES reach this method, so the default branch receives "foot_strike_angle"
     * alone.
     */
    private static BaseTimeSeriesEntry entry(String name, double offset, JsonArray values) {
        if (name.equals("position")) {
            return new WorkoutPositionEntryImpl(offset, number(values, 1), number(values, 2), number(values, 3));
        }
        // Every non-position sample needs a number at index 1. Only positions tolerate short
        // arrays or nulls, through number().
        double value = values.get(1).getAsDouble();
        switch (name) {
            case "distance": return new WorkoutDistanceEntryImpl(offset, value);
            case "speed": return new WorkoutSpeedEntryImpl(offset, value);
            case "heartrate": return new WorkoutHeartRateEntryImpl(offset, value);
            case "stride_cadence": return new WorkoutStrideCadenceEntryImpl(offset, value);
            case "steps": return new WorkoutStepsEntryImpl(offset, value);
            case "power": return new WorkoutPowerEntryImpl(offset, value);
            case "cycling_cadence": return new WorkoutCyclingCadenceEntryImpl(offset, value);
            case "torque": return new WorkoutTorqueEntryImpl(offset, value);
            case "stride_length": return new WorkoutStrideLengthEntryImpl(offset, value);
            case "ground_contact_time": return new WorkoutGroundContactTimeEntryImpl(offset, value);
            default: return new WorkoutFootStrikeAngleEntryImpl(offset, value);
        }
    }

    /**
     * Yields null when the slot is past the end or holds JSON null. For example, both [12.0, 51.5,
     * -0.1] and [12.0, 51.5, -0.1, null] give a null elevation.
     */
    private static Double number(JsonArray values, int index) {
        return values.size() > index && !values.get(index).isJsonNull() ? values.get(index).getAsDouble() : null;
    }

    @Override
    public JsonElement serialize(TimeSeriesData src, Type typeOfSrc, JsonSerializationContext context) {
        // Precondition: src must be a WorkoutTimeSeriesImpl, or this cast throws
        // ClassCastException.
        WorkoutTimeSeriesImpl timeSeries = (WorkoutTimeSeriesImpl) src;
        TimeSeries<?>[] all = {timeSeries.getDistanceTimeSeries(), timeSeries.getPositionTimeSeries(),
                timeSeries.getSpeedTimeSeries(), timeSeries.getHeartRateTimeSeries(), timeSeries.getStrideCadenceTimeSeries(),
                timeSeries.getStepsTimeSeries(), timeSeries.getPowerTimeSeries(), timeSeries.getCyclingCadenceTimeSeries(),
                timeSeries.getTorqueTimeSeries(), timeSeries.getStrideLengthTimeSeries(),
                timeSeries.getGroundContactTimeTimeSeries(), timeSeries.getFootStrikeAngleTimeSeries()};
        JsonObject object = new JsonObject();
        for (int i = 0; i < NAMES.length; i++) {
            // A null series writes no key at all, and deserialize reads an absent key back as
            // null.
            if (all[i] == null) {
                continue;
            }
            JsonArray samples = new JsonArray();
            for (BaseTimeSeriesEntry entry : all[i]) {
                JsonArray values = new JsonArray();
                values.add(entry.getOffset());
                if (entry instanceof WorkoutPositionEntry) {
                    WorkoutPositionEntry position = (WorkoutPositionEntry) entry;
                    values.add(value(position.getLatitude()));
                    values.add(value(position.getLongitude()));
                    values.add(value(position.getElevation()));
                } else {
                    values.add(value(entry));
                }
                samples.add(values);
            }
            object.add(NAMES[i], samples);
        }
        return object;
    }

    /**
     * Writes a missing coordinate as an explicit JSON null, so every position keeps four slots and
     * number() reads that slot back as null.
     */
    private static JsonElement value(Double number) {
        return number == null ? JsonNull.INSTANCE : new JsonPrimitive(number);
    }

    /**
     * Finds the sample's number from the entry's concrete class, checking the classes in this
     * order.
     */
    private static double value(BaseTimeSeriesEntry entry) {
        if (entry instanceof ValueEntryImpl) return ((ValueEntryImpl) entry).value;
        if (entry instanceof WorkoutDistanceEntryImpl) return ((WorkoutDistanceEntryImpl) entry).getDistance();
        if (entry instanceof WorkoutCyclingCadenceEntryImpl) return ((WorkoutCyclingCadenceEntryImpl) entry).getCadence();
        return ((WorkoutTorqueEntryImpl) entry).getTorque();
    }
}
