/*
 * Decides which scanned devices count as matches: a device matches only if its name equals one of
 * a fixed set of names exactly and, when an AtlasDebugFilter was given, that filter also accepts
 * it. Scanning is BLE only, the filter never reports that all matches are found, and AtlasModule
 * is its only required module. Nothing is written to a Parcel, so a filter rebuilt from one has no
 * debug filter.
 */
package com.ua.qualevel.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.qualevel.core.debugtool.AtlasDebugFilter;
import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceFilter;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DeviceModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AtlasDeviceFilter implements DeviceFilter {

    /**
     * Comparison is exact and case sensitive, so "footpod", or "Footpod" followed by a trailing
     * space, does not match.
     */
    private static final List<String> mValidDeviceNames = Arrays.asList(
            "FootPod",
            "Foot Pod",
            "Footpod",
            "FP_SIMU_B",
            "UA Gemini II",
            "FootPod_UPD",
            "UA Footpod"
    );
    private List<Class<? extends DeviceModule>> mRequiredModules;

    private AtlasDebugFilter atlasDebugFilter;

    public AtlasDeviceFilter(){}

    public AtlasDeviceFilter(AtlasDebugFilter atlasDebugFilter){
        this.atlasDebugFilter = atlasDebugFilter;
    }

    public static boolean isAtlasDeviceName(String name) {
        boolean found = false;
        if (name == null) return false; // break early if we have no name.
        for (String deviceName : mValidDeviceNames) {
            if (name.equals(deviceName)) {
                found = true;
                // break early if we have found a match.
                break;
            }
        }
        return found;

    }


    @Override
    public boolean isMatch(Device device) {
        if(device == null){
            return false;
        }
        boolean isAtlasDeviceName = isAtlasDeviceName(device.getName());
        // The debug filter can only veto a name match, never add one; for example, a device named
        // "Footpod" that it rejects returns false and is not logged.
        if(atlasDebugFilter != null && !atlasDebugFilter.isMatch(device)){
            isAtlasDeviceName = false;
        }
        if(isAtlasDeviceName){
            DeviceLog.info("Device Match: " + device.getName());
        }
        return isAtlasDeviceName;
    }


    @Override
    public boolean isAllMatchesFound() {
        return false;
    }


    @Override
    public boolean scanBleOnly() {
        return true;
    }

    @Override
    public List<Class<? extends DeviceModule>> getRequiredModules(){
        // Built lazily on the first call, and the same list instance is returned afterwards, so
        // changes a caller makes to it persist.
        if (mRequiredModules == null) {
            mRequiredModules = new ArrayList<>();
            mRequiredModules.add(AtlasModule.class);
        }
        return mRequiredModules;
    }

    /*
    Required to make device filter parceable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
    /*
    Required for Parcelable.
     */
    protected AtlasDeviceFilter(Parcel in) {
    }

    public static final Parcelable.Creator<AtlasDeviceFilter> CREATOR = new Parcelable.Creator<AtlasDeviceFilter>() {
        @Override
        public AtlasDeviceFilter createFromParcel(Parcel source) {
            return new AtlasDeviceFilter(source);
        }

        @Override
        public AtlasDeviceFilter[] newArray(int size) {
            return new AtlasDeviceFilter[size];
        }
    };

}
