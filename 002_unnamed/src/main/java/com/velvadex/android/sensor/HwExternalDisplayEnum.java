/*
 * Describes each supported external display as an enum constant holding its id, string, view and
 * icon resource ids, a bitmask of sensor transports and a connect-cell count. getHwDisplayEnum
 * maps a stored id back to its constant, and getName loads the display name from resources on
 * first use.
 */
package com.velvadex.android.sensor;

import com.velvadex.android.R;
import com.velvadex.android.config.BaseApplication;

public enum HwExternalDisplayEnum {

    // | Id | Name | View Id | Active Icon | Inactive Icon | Bit Mask for Connect Cell Sensors Supported | Connect Cell Count |

    MAGELLEN_ECHO(
            11,
            R.string.magellen_echo,
            R.id.ivMmfWatchIcon,
            R.drawable.remote_icon_watch,
            R.drawable.remote_icon_watch_inactive,
            4,
            1);
    // put new external displays here

    public static final int SENSOR_NONE = 0;

    public static final int SENSOR_MAGELLEN_ECHO_EXTERNAL_DISPLAY = 11;

    /**
     * No enum constant carries id 12, so getHwDisplayEnum(12) returns null.
     */
    public static final int SENSOR_TIMEX_M054_EXTERNAL_DISPLAY = 12;

    /**
     * Single-bit flags for the sensor-type mask; MAGELLEN_ECHO's mask of 4 has only the BTLE_MASK
     * bit set.
     */
    public static final int CORE_MASK   = 0x00000001;
    public static final int ANT_MASK    = 0x00000002;
    public static final int BTLE_MASK   = 0x00000004;

    private int id = 0;
    private String name = null;
    private int resName = 0;
    private int resId = 0;
    private int resActiveIcon = 0;
    private int resInactiveIcon = 0;
    private int connectCellCount = 0;
    private int sensorTypes = 0;

    /**
     * Arguments follow the column table above, so sensorTypes comes before connectCellCount; name
     * starts null for getName to fill.
     */
    HwExternalDisplayEnum(int id, int resName, int resId, int resActiveIcon, int resInactiveIcon, int sensorTypes, int connectCellCount) {
        this.id = id;
        this.resName = resName;
        this.resId = resId;
        this.resActiveIcon = resActiveIcon;
        this.resInactiveIcon = resInactiveIcon;
        this.sensorTypes = sensorTypes;
        this.connectCellCount = connectCellCount;
    }

    /**
     * Linear scan over values() returning the first constant whose id equals displayId, or null
     * when none matches, for example SENSOR_NONE (0).
     */
    public static final HwExternalDisplayEnum getHwDisplayEnum(int displayId) {
        HwExternalDisplayEnum retVal = null;
        for (HwExternalDisplayEnum hws : HwExternalDisplayEnum.values()) {
            if (hws.getId() == displayId) {
                retVal = hws;
                break;
            }
        }
        return retVal;
    }

    public int getId() {
        return id;
    }

    /**
     * Reads the string once through BaseApplication.res and caches it in name, so res must be
     * initialised before the first call.
     */
    public String getName() {
        if (name == null) {
            name = BaseApplication.res.getString(resName);
        }
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getResActiveIcon() {
        return resActiveIcon;
    }

    public int getResInactiveIcon() {
        return resInactiveIcon;
    }

    public int getResName() {
        return resName;
    }

    public int getSensorTypeMask() {
        return sensorTypes;
    }

    public int getConnectCellCount() {
        return connectCellCount;
    }
}
