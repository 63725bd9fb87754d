/*
 * Holds one template option as a label, a declared type and an untyped value, filled from JSON by
 * Gson field mapping and copied through Android Parcels. The three typed getters convert the
 * stored value on demand, so callers can ask for a Long, Double or String whichever of those the
 * value actually holds.
 */
package com.ua.zenvenix.internal.workout.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OptionImpl implements Option {

    @SerializedName("label")
    String   label;
    @SerializedName("type")
    Type     type;
    @SerializedName("value")
    Object   value;

    public OptionImpl() { }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other misreads the parcel.
     */
    private OptionImpl(Parcel in) {
        this.label = in.readString();
        this.type = (Type) in.readValue(Type.class.getClassLoader());
        this.value = in.readValue(Object.class.getClassLoader());
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public Long getValueLong() {
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Double) {
            // Casting truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
            return (long) ((Double)value).doubleValue();
        } else if (value instanceof String) {
            // Text that is not a whole number, such as "2.5", throws NumberFormatException here
            // rather than returning null.
            return Long.parseLong((String)value);
        } else {
            return null;
        }
    }

    @Override
    public Double getValueDouble() {
        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Long) {
            return ((Long)value).doubleValue();
        } else if (value instanceof String) {
            return Double.parseDouble((String)value);
        } else {
            return null;
        }
    }

    @Override
    public String getValueString() {
        if (value instanceof String) {
            return (String) value;
        } else if (value instanceof Double || value instanceof Long) {
            // Uses the wrapper's own text, so a Long 5 gives "5" and a Double 5.0 gives "5.0".
            return value.toString();
        } else {
            return null;
        }
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeValue(this.type);
        dest.writeValue(this.value);
    }

    public static final Parcelable.Creator<OptionImpl> CREATOR = new Parcelable.Creator<OptionImpl>() {
        public OptionImpl createFromParcel(Parcel source) {
            return new OptionImpl(source);
        }

        public OptionImpl[] newArray(int size) {
            return new OptionImpl[size];
        }
    };
}
