/*
 * Holds one workout template parameter as read from JSON by Gson and carried between Android
 * components as a Parcelable. The default and the current value are stored untyped, and two
 * parallel getter families convert each on request to a Long, Double or String with identical
 * rules. The options list is created lazily, so getOptions never returns null, and setOptions
 * replaces the contents of the held list instead of adopting the caller's list.
 */
package com.ua.zenvenix.internal.workout.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ParameterImpl implements Parameter {

    @SerializedName("id")
    String id;
    @SerializedName("label")
    String label;
    @SerializedName("description")
    String description;
    @SerializedName("type")
    Type   type;
    @SerializedName("options")
    List<Option> options;
    @SerializedName("default")
    Object deefault;
    @SerializedName("value")
    Object value;

    public ParameterImpl() { }

    /**
     * Reads fields in the order writeToParcel writes them; both methods must change together, or
     * later fields are read from the wrong positions.
     */
    private ParameterImpl(Parcel in) {
        this.id = in.readString();
        this.label = in.readString();
        this.description = in.readString();
        this.type = (Type) in.readValue(Type.class.getClassLoader());
        // The Option class loader lets the parcel rebuild the list elements that writeList stored
        // as Parcelables.
        this.options = in.readArrayList(Option.class.getClassLoader());
        this.deefault = in.readValue(Object.class.getClassLoader());
        this.value = in.readValue(Object.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public List<Option> getOptions() {
        if (options == null) {
            options = new ArrayList<>();
        }
        return options;
    }

    /**
     * Copies the given elements into the held list, so later changes to the caller's list do not
     * affect this parameter; a null argument fails in addAll.
     */
    public void setOptions(List<Option> options) {
        if (this.options == null) {
            this.options = new ArrayList<Option>();
        }
        this.options.clear();
        this.options.addAll(options);
    }

    @Override
    public Long getDefaultLong() {
        if (deefault instanceof Long) {
            return (Long) deefault;
        } else if (deefault instanceof Double) {
            // Casting truncates, so a default of 7.8 yields 7.
            return (long) ((Double)deefault).doubleValue();
        } else if (deefault instanceof String) {
            // Parses only whole-number text; "7.5" throws NumberFormatException instead of
            // returning null.
            return Long.parseLong((String)deefault);
        } else {
            return null;
        }
    }

    @Override
    public Double getDefaultDouble() {
        if (deefault instanceof Double) {
            return (Double) deefault;
        } else if (deefault instanceof Long) {
            return ((Long)deefault).doubleValue();
        } else if (deefault instanceof String) {
            // Double.parseDouble accepts forms such as "7", "7.5" or "1e3"; other text throws
            // NumberFormatException.
            return Double.parseDouble((String)deefault);
        } else {
            return null;
        }
    }

    @Override
    public String getDefaultString() {
        if (deefault instanceof String) {
            return (String) deefault;
        } else if (deefault instanceof Double || deefault instanceof Long) {
            // Numbers use their wrapper's text, so a Long 7 gives "7" and a Double 7.0 gives
            // "7.0".
            return deefault.toString();
        } else {
            return null;
        }
    }

    public void setDefault(Object deefault) {
        this.deefault = deefault;
    }

    /**
     * Same conversion rules as getDefaultLong, applied to the current value instead of the
     * default.
     */
    @Override
    public Long getValueLong() {
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Double) {
            return (long) ((Double)value).doubleValue();
        } else if (value instanceof String) {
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
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeString(this.description);
        dest.writeValue(this.type);
        // Each element must be writable by Parcel.writeValue; Option extends Parcelable, so its
        // implementations qualify.
        dest.writeList(this.options);
        dest.writeValue(this.deefault);
        dest.writeValue(this.value);
    }

    public static final Parcelable.Creator<ParameterImpl> CREATOR = new Parcelable.Creator<ParameterImpl>() {
        public ParameterImpl createFromParcel(Parcel source) {
            return new ParameterImpl(source);
        }

        public ParameterImpl[] newArray(int size) {
            return new ParameterImpl[size];
        }
    };
}
