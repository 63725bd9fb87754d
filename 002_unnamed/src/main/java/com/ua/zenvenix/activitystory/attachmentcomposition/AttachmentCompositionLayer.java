package com.ua.zenvenix.activitystory.attachmentcomposition;

import android.os.Parcel;

import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

import java.util.ArrayList;

import unnamed.JsonField;

public class AttachmentCompositionLayer implements Resource {

    public AttachmentCompositionLayer() {
        values = new ArrayList<>();
    }

    @JsonField("values")
    ArrayList<LayerValue> values;

    @JsonField("type")
    LayerType type;

    @JsonField("key")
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
        // The reader rebuilds type and key with valueOf, so toString must return the constant
        // name. A null type or key throws here.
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
        // values goes through Java serialization rather than writeList, so the order type, key,
        // values must match writeToParcel.
        values = (ArrayList<LayerValue>) in.readSerializable();
    }

    @Override
    public Reference h() {
        return null;
    }

    public ArrayList getValues() {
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
        @JsonField("filter") FILTER,
        @JsonField("layout") LAYOUT
    }

    /**
     * The database stores these constant names, not the JSON names, joined by commas. Renaming a
     * constant makes stored rows fail in valueOf.
     */
    public enum LayerValue {
        @JsonField("duration") DURATION,
        @JsonField("distance") DISTANCE,
        @JsonField("calories") CALORIES,
        @JsonField(value = "average_pace", alternate = "avg_pace") AVG_PACE,
        @JsonField(value = "average_speed", alternate = "avg_speed") AVG_SPEED,
        @JsonField(value = "average_stride_cadence", alternate = "avg_cadence") AVG_STRIDE_CADENCE,
        @JsonField(value = "average_heart_rate", alternate = "avg_hr") AVG_HEART_RATE,
        @JsonField("intensity") INTENSITY,
        @JsonField("map") MAP,
        /**
         * An empty JSON string also maps to EMPTY.
         */
        @JsonField(value = "empty", alternate = "") EMPTY,
    }

    public enum LayerKey {
        @JsonField("stats-3s-logo-ne") STATS_3_SOUTH_LOGO_NORTHEAST,
        @JsonField("sepia") SEPIA
    }
}
