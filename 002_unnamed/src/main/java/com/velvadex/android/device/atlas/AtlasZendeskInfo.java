/*
 * Holds a string map of device details, filed under the fixed key names declared here, and carries
 * it across Parcel boundaries by writing the whole HashMap as one Serializable value.
 */
package com.velvadex.android.device.atlas;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class AtlasZendeskInfo implements Parcelable {
    public static final String BATTERY_INFO = "battery_info";
    public static final String FIRMWARE_VERSION = "firmware_version";
    public static final String LIFETIME_WORKOUT_TIME = "lifetime_workout_time";
    public static final String LIFETIME_STEPS = "lifetime_steps";
    public static final String LIFETIME_ACTIVE_TIME = "lifetime_active_time";
    public static final String LIFETIME_DISTANCE = "lifetime_distance";
    public static final String PRODUCT_NAME = "product_name";
    public static final String SERIAL_NUMBER = "serial_number";

    /**
     * Any string key is accepted, and a repeated key replaces the earlier value. The getter
     * returns this same map, so changes made through it appear in the next parcel.
     */
    HashMap<String, String> atlasLogInfo = new HashMap<>();

    public void addAtlasLogInfo(String key, String value) {
        atlasLogInfo.put(key, value);
    }

    public HashMap<String, String> getAtlasLogInfo() {
        return this.atlasLogInfo;
    }

    public AtlasZendeskInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a single Serializable value; the Parcel constructor reads it back in the same
        // position.
        dest.writeSerializable(atlasLogInfo);
    }

    protected AtlasZendeskInfo(Parcel in) {
        // The read value is cast back to HashMap.
        this.atlasLogInfo = (HashMap<String, String>) in.readSerializable();
    }

    /**
     * Parcelable requires this CREATOR; it rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<AtlasZendeskInfo> CREATOR = new Parcelable.Creator<AtlasZendeskInfo>() {
        public AtlasZendeskInfo createFromParcel(Parcel source) {
            return new AtlasZendeskInfo(source);
        }

        public AtlasZendeskInfo[] newArray(int size) {
            return new AtlasZendeskInfo[size];
        }
    };
}
