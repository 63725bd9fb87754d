package com.velvadex.android.sensor;

import android.content.Context;

import com.velvadex.android.R;

/**
 * The sensors the app connects: a BLE heart rate monitor (id 1, the id the sensor screens and the stats check),
 * the UA heart rate strap (id 349), the connected shoes (V1 and V2 pods) and the UA headphones.
 */
public enum HwSensorEnum {

    // | Id | Name | Analytics Key | View Id | Active Icon | Inactive Icon |

    HEART_RATE(1, R.string.sensorNameHeartRate, "heart_rate", 0, 0, 0),
    UA_HEARTRATE(349, R.string.sensorNameUaHeartRate, "ua_heart_rate", 0, 0, 0),
    ATLAS(350, R.string.sensorNameAtlas, "atlas", 0, 0, 0),
    ATLAS_V2(351, R.string.sensorNameAtlas, "atlas_v2", 0, 0, 0),
    UA_JBL(352, R.string.sensorNameUaJbl, "ua_jbl", 0, 0, 0);

    private final int id;
    private final int resName;
    private final String analyticsKey;
    private final int resId;
    private final int resActiveIcon;
    private final int resInactiveIcon;

    HwSensorEnum(int id, int resName, String analyticsKey, int resId, int resActiveIcon, int resInactiveIcon) {
        this.id = id;
        this.resName = resName;
        this.analyticsKey = analyticsKey;
        this.resId = resId;
        this.resActiveIcon = resActiveIcon;
        this.resInactiveIcon = resInactiveIcon;
    }

    /**
     * The sensor with this id, or null when none has it.
     */
    public static HwSensorEnum getHwSensorEnum(int sensorId) {
        for (HwSensorEnum sensor : values()) {
            if (sensor.id == sensorId) {
                return sensor;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public String getName(Context context) {
        return context.getString(resName);
    }

    public String getAnalyticsKey() {
        return analyticsKey;
    }

    /** The sensor bar's view of this sensor and its icons; 0: the bar shows none for it. */
    public int getResId() {
        return resId;
    }

    public int getResActiveIcon() {
        return resActiveIcon;
    }

    public int getResInactiveIcon() {
        return resInactiveIcon;
    }
}
