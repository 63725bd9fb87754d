package com.ua.zenvenix.datapoint;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unchecked")
public class DataPointImpl implements DataPoint {

    @SerializedName("start_datetime")
    private Date startDatetime;

    @SerializedName("datetime")
    private Date datetime;

    /**
     * The put methods store only Double, Long or String values. Parcelled data may hold any value
     * type.
     */
    private Map<DataField, Object> fields = new HashMap<>(4);

    public DataPointImpl() {
        //empty
    }

    /**
     * Shallow copy: the map is new, but its keys, values and both dates are shared with the
     * source.
     */
    public DataPointImpl(DataPointImpl dataPoint) {
        this.startDatetime = dataPoint.startDatetime;
        this.datetime = dataPoint.datetime;
        this.fields.putAll(dataPoint.fields);
    }

    /**
     * Reads in writeToParcel's order: start time, time, entry count, then key/value pairs.
     */
    private DataPointImpl(Parcel in) {
        startDatetime = (Date) in.readValue(Date.class.getClassLoader());
        datetime = (Date) in.readValue(Date.class.getClassLoader());

        int mapSize = in.readInt();
        // A count of zero leaves the map empty. A repeated key overwrites the earlier value.
        for (int i=0; i<mapSize; i++) {
            fields.put(
                    (DataField) in.readValue(DataField.class.getClassLoader()),
                    in.readValue(Object.class.getClassLoader()));
        }
    }

    /**
     * Returns the Date object that represents the time of this point.
     *
     * @return Date object representing the time of the point.
     */
    public final Date getDatetime() {
        return datetime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a new map, so callers can iterate or change it without affecting this point.
     */
    public final HashMap getFieldsCopy() {
        return new HashMap<DataField, Object>(this.fields);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses exact class comparison, so a subclass instance is never equal to a DataPointImpl.
        if (o == null || getClass() != o.getClass()) return false;

        DataPointImpl dataPoint = (DataPointImpl) o;

        if (datetime != null ? !datetime.equals(dataPoint.datetime) : dataPoint.datetime != null)
            return false;
        if (startDatetime != null ? !startDatetime.equals(dataPoint.startDatetime) :
                dataPoint.startDatetime != null)
            return false;
        if (fields != null ? !fields.equals(dataPoint.fields) : dataPoint.fields != null)
            return false;

        return true;
    }

    /**
     * getStartDatetime returns the Date object that is the start time for this point.
     *
     * @return The Date of start time.
     */
    public final Date getStartDatetime() {
        return startDatetime;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, with null counted as 0.
        int result = startDatetime != null ? startDatetime.hashCode() : 0;
        result = 31 * result + (datetime != null ? datetime.hashCode() : 0);
        result = 31 * result + (fields != null ? fields.hashCode() : 0);
        return result;
    }

    /**
     * Getter method for Double fields.
     *
     * @param field  DataField key
     * @return      The Double value or null if field doesn't exist or wrong type.
     */
    public final Double getDoubleValue(DataFieldImpl field) {
        Object typedValue = fields.get(field);

        // A Long is widened, so an integer value can be read as a Double, e.g. 5L gives 5.0.
        if ( typedValue instanceof Double) {
            return (Double) typedValue;
        } else if ( typedValue instanceof Long) {
            return ((Long) typedValue).doubleValue();
        }

        return null;
    }

    /**
     * Getter method for Long fields.
     *
     * @param field  DataField key
     * @return      The Long value or null if field doesn't exist or wrong type.
     */
    public final Long getLongValue(DataFieldImpl field) {
        Object typedValue = fields.get(field);

        if(typedValue instanceof Long) {
            return (Long) typedValue;
        } else if ( typedValue instanceof Double) {
            return ((Double) typedValue).longValue();
        }

        return null;
    }

    /**
     * Getter method for String fields.
     *
     * @param field  DataField key
     * @return      The String value or null if field doesn't exist or wrong type.
     */
    public final String getStringValue(DataFieldImpl field) {
        Object typedValue = fields.get(field);

        // There is no conversion from numbers: a Long or Double value returns null here.
        if (typedValue instanceof String) {
            return (String) typedValue;
        }

        return null;
    }

    /**
     * Sets the time of this point.
     *
     * @param datetime The Date to set as the time.
     */
    public final void setDatetime(Date datetime) {
        this.datetime = datetime;
    }

    /**
     * Sets the start time of this point.
     *
     * @param datetime The Date to set as the start time.
     */
    public final void setStartDatetime(Date datetime) {
        this.startDatetime = datetime;
    }

    /**
     * Setter method for Double fields.
     *
     * @param field  DataField key
     * @param value  Double value
     */
    public final void putDoubleValue(DataFieldImpl field, Double value) {
        // A null value still creates a mapping, so the key is kept and iterated on write.
        fields.put(field, value);
    }

    /**
     * Setter method for Longs.
     *
     * @param field  DataField key
     * @param value  Long value
     */
    public final void putLongValue(DataFieldImpl field, Long value) {
        fields.put(field, value);
    }

    /**
     * Setter method for String fields.
     *
     * @param field  DataField key
     * @param value  String value
     */
    public final void putStringValue(DataFieldImpl field, String value) {
        fields.put(field, value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor.
        dest.writeValue(startDatetime);
        dest.writeValue(datetime);
        dest.writeInt(this.fields.size());
        for (DataField field: this.fields.keySet()) {
            // Each key and value goes through writeValue, so both must be types a Parcel can
            // write.
            dest.writeValue(field);
            dest.writeValue(this.fields.get(field));
        }
    }

    public static Parcelable.Creator<DataPointImpl> CREATOR = new Parcelable.Creator<DataPointImpl>() {
        public DataPointImpl createFromParcel(Parcel in) {
            return new DataPointImpl(in);
        }
        public DataPointImpl[] newArray(int size) {
            return new DataPointImpl[size];
        }
    };
}
