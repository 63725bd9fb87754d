/*
 * Describes one layer of a composition: its type, a key naming the layout or filter, and the list
 * of stat values it shows. Gson maps the fields and enum constants to the JSON names given in
 * their annotations. The Parcelable methods and the database store the enum constant names
 * instead.
 */
package com.ua.zenvenix.activitystory.attachmentcomposition;

import android.os.Parcel;

import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AttachmentCompositionLayer implements Resource {

    public AttachmentCompositionLayer() {
        // values starts as an empty list, so a layer created without JSON or parcel data still has
        // a list to join or iterate.
        values = new ArrayList<>();
    }

    @SerializedName("values")
    ArrayList<LayerValue> values;

    @SerializedName("type")
    LayerType type;

    @SerializedName("key")
    LayerKey key;

    public LayerType getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // type and key must be non-null here because toString is called on them. They are written
        // as constant names and read back in the same order with valueOf.
        out.writeString(type.toString());
        out.writeString(key.toString());
        out.writeSerializable(values);
    }

    public static final Creator<AttachmentCompositionLayer> CREATOR = new Creator<AttachmentCompositionLayer>() {
        public AttachmentCompositionLayer createFromParcel(Parcel in) {
            return new AttachmentCompositionLayer(in);
        }

        public AttachmentCompositionLayer[] newArray(int size) {
            return new AttachmentCompositionLayer[size];
        }
    };

    private AttachmentCompositionLayer(Parcel in) {
        this();
        type = LayerType.valueOf(in.readString());
        key = LayerKey.valueOf(in.readString());
        values = (ArrayList<LayerValue>) in.readSerializable();
    }

    @Override
    public Reference getRef() {
        // A layer has no reference of its own; only the enclosing composition supplies one.
        return null;
    }

    public ArrayList<LayerValue> getValues() {
        return values;
    }

    public void setType(LayerType type) {
        this.type = type;
    }

    public void setKey(LayerKey key) {
        this.key = key;
    }

    public void setValues(ArrayList values) {
        this.values = values;
    }

    public enum LayerType {
        @SerializedName("filter") FILTER,
        @SerializedName("layout") LAYOUT
    }

    public enum LayerValue {
        @SerializedName("duration") DURATION,
        @SerializedName("distance") DISTANCE,
        @SerializedName("calories") CALORIES,
        /**
         * When reading JSON, Gson accepts either the full name or the short alternate form, but it
         * always writes the full name.
         */
        @SerializedName(value = "average_pace", alternate = "avg_pace") AVG_PACE,
        @SerializedName(value = "average_speed", alternate = "avg_speed") AVG_SPEED,
        @SerializedName(value = "average_stride_cadence", alternate = "avg_cadence") AVG_STRIDE_CADENCE,
        @SerializedName(value = "average_heart_rate", alternate = "avg_hr") AVG_HEART_RATE,
        @SerializedName("intensity") INTENSITY,
        @SerializedName("map") MAP,
        @SerializedName(value = "empty", alternate = "") EMPTY,
    }

    public enum LayerKey {
        @SerializedName("stats-3s-logo-ne") STATS_3_SOUTH_LOGO_NORTHEAST,
        @SerializedName("sepia") SEPIA
    }
}
