/*
 * Caches one Atlas device's readings in a private SharedPreferences file named after its address:
 * lifetime and workout stats, battery, versions, user gear data, calibration factor and timing
 * marks. init(address) must run before any read or write. getSharedPrefs opens the file on first
 * use and keeps it, so an earlier call binds the cache to a file not named for the device. A later
 * init with another address keeps using the first file. Writes use apply(). Reads fall back to
 * defaults, and some return null when the key is absent. Doubles are stored as raw long bits to
 * keep full precision.
 */
package com.velvadex.android.activity.device.atlas;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velvadex.android.common.MmfLogger;
import com.ua.zenvenix.Entity;
import com.ua.zenvenix.gear.Gear;
import com.ua.zenvenix.gear.GearImpl;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.gear.user.UserGearImpl;

import java.util.Date;

import com.ua.qualevel.deviceinfo.AtlasLifeStats;

public class DeviceWrapperCache {

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. The L suffix makes the product a long.
     */
    private static final long SEVEN_DAYS_TIME_IN_MILLIS = 7 * 24 * 60 * 60 * 1000L;
    private Context context;
    private SharedPreferences sharedPreferences;

    private SharedPreferences getSharedPrefs() {

        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("atlasLifetimeStats_" + deviceAddress, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public DeviceWrapperCache(Context context) {
        this.context = context;
    }

    private String deviceAddress;

    public void init(String deviceAddress) {
        this.deviceAddress = deviceAddress;
        getSharedPrefs();
    }

    public void clearCachedLifeStats() {
        SharedPreferences prefs = getSharedPrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            editor.apply();
        }
    }

    /**
     * Returns null when no stats were ever stored, so "unknown" is distinct from a real count of
     * zero.
     */
    public Integer getLifetimeSteps() {
        if (getSharedPrefs().contains("lifetimeSteps")) {
            return getSharedPrefs().getInt("lifetimeSteps", 0);
        }
        return null;
    }

    /**
     * Unlike the lifetime steps, a battery level that was never read comes back as 0.
     */
    public Integer getBatteryLevel() {
        return getSharedPrefs().getInt("battery", 0);
    }

    public String getHardwareVersion() {
        return getSharedPrefs().getString("hardwareVersion", null);
    }

    public String getFirmware() {
        return getSharedPrefs().getString("firmware", null);
    }

    public Boolean getHasUpdate() {
        return getSharedPrefs().getBoolean("hasUpdate", false);
    }

    /**
     * Stored as a float, so the value read back can differ slightly from the double it came from.
     */
    public Double getCurrentDistance() {
        if (getSharedPrefs().contains("currentDistance")) {
            return (double) getSharedPrefs().getFloat("currentDistance", 0f);
        }
        return null;
    }

    public Double getWorkoutDuration() {
        if (getSharedPrefs().contains("workoutDuration")) {
            return (double) getSharedPrefs().getFloat("workoutDuration", 0f);
        }
        return null;
    }

    public String getUserGearId() {
        if (getSharedPrefs().contains("user_gear_id")) {
            return getSharedPrefs().getString("user_gear_id", null);
        }
        return null;
    }

    public void setHasUpdate(boolean hasUpdate) {
        getSharedPrefs().edit().putBoolean("hasUpdate", hasUpdate).apply();
    }

    /**
     * Keeps one flag per firmware version string. Nothing here removes these flags except clearing
     * the whole file.
     */
    public void setFirmwareVersionInDataSource(String firmwareVersion) {
        getSharedPrefs().edit().putBoolean("FirmwareInDataSource_" + firmwareVersion, true).apply();
    }

    public boolean isFirmwareVersionInDataSource(String firmwareVersion) {
        return getSharedPrefs().getBoolean("FirmwareInDataSource_" + firmwareVersion, false);
    }

    /**
     * Each value goes through its own editor and apply, so the stats and the sync time are not
     * written as one edit. lastSyncDate records the phone's current time, not a time taken from
     * the device.
     */
    public void updateFromAtlasLifeStats(AtlasLifeStats lifeStats) {

        if (lifeStats == null) {
            MmfLogger.error("Cannot update from null Life stats");
            return;
        }

        // lifeStats.getLifetimeSteps() is stored as an int, so a count above Integer.MAX_VALUE
        // would not fit.
        getSharedPrefs().edit().putInt("lifetimeSteps", lifeStats.getLifetimeSteps()).apply();
        getSharedPrefs().edit().putInt("lifetime_active_time", lifeStats.getLifetimeActiveTime()).apply();
        getSharedPrefs().edit().putInt("lifetime_workout_time", lifeStats.getLifetimeWorkoutTime()).apply();
        getSharedPrefs().edit().putInt("workout_distance", lifeStats.workoutDistance).apply();
        getSharedPrefs().edit().putInt("workout_steps", lifeStats.workoutSteps).apply();

        getSharedPrefs().edit().putLong("lastSyncDate", System.currentTimeMillis()).apply();

    }

    public void updateFromBatteryRead(int read) {
        getSharedPrefs().edit().putInt("battery", read).apply();
    }

    public void updateFromHardwareVersionRead(String read) {
        SharedPreferences.Editor editor = getSharedPrefs().edit();
        editor.putString("hardwareVersion", read);
        editor.apply();
    }

    public void updateFromFirmwareRead(String read) {
        SharedPreferences.Editor editor = getSharedPrefs().edit();
        editor.putString("firmware", read);
        editor.apply();
    }

    /**
     * Merges server-side gear data. All changes go through one editor and are applied together at
     * the end.
     */
    public void updateFromUserGear(UserGear read) {
        if (read == null) {
            return;
        }

        SharedPreferences.Editor editor = getSharedPrefs().edit();
        UserGearImpl userGear = (UserGearImpl) read;
        // Target distance mirrors the server exactly: a null target removes the cached one.
        if (userGear.getTargetDistance() != null) {
            editor.putFloat("targetDistance", userGear.getTargetDistance().floatValue());
        } else {
            editor.remove("targetDistance");
        }

        if (userGear.getCurrentDistance() != null) {
            // Distance only ever grows. With a cached 5.0 and a server value of 4.0, 5.0 is kept.
            // The comparison reads the stored value, not edits still pending in this editor.
            if (getCurrentDistance() == null || getCurrentDistance() < userGear.getCurrentDistance()) {
                editor.putFloat("currentDistance", userGear.getCurrentDistance().floatValue());
            }
        }

        if (userGear.getWorkoutDuration() != null) {
            // The server duration is compared and stored with its fraction, so 10.7 against a
            // cached 10.5 is stored.
            if (getWorkoutDuration() == null || getWorkoutDuration() < userGear.getWorkoutDuration()) {
                editor.putFloat("workoutDuration", userGear.getWorkoutDuration().floatValue());
            }
        }

        // The gear id is written only when the server id is non-empty and differs from the cached
        // one. An empty server id leaves the cache unchanged.
        if (!TextUtils.isEmpty(((Entity) userGear).getRef().getId())) {
            if (TextUtils.isEmpty(getUserGearId()) || !((Entity) userGear).getRef().getId().equals(getUserGearId())) {
                editor.putString("user_gear_id", ((Entity) userGear).getRef().getId());
            }
        }

        Gear gear = userGear.getGear();
        if (gear != null) {
            GearImpl gearImpl = (GearImpl) gear;
            // A null model number keeps any earlier cached value.
            if (gearImpl.getModelNumber() != null) {
                editor.putString("model_number", gearImpl.getModelNumber());
            }
        }

        editor.apply();
    }

    /**
     * A null date is recorded as -1, the same value getTodaysStepsSyncDate returns when nothing
     * was stored.
     */
    public void updateFromTodaysStepsRead(int steps, Date stepsDate) {
        getSharedPrefs().edit()
                .putInt("todays_steps", steps)
                .putLong("todays_steps_sync_date", stepsDate!=null ? stepsDate.getTime() : -1)
                .apply();
    }

    public int getTodaysSteps() {
        return getSharedPrefs().getInt("todays_steps", 0);
    }

    public long getTodaysStepsSyncDate() {
        return getSharedPrefs().getLong("todays_steps_sync_date", -1);
    }

    public int getLifetimeActiveTime() {
        return getSharedPrefs().getInt("lifetime_active_time", 0);
    }

    public int getLifetimeWorkoutTime() {
        return getSharedPrefs().getInt("lifetime_workout_time", 0);
    }

    public int getWorkoutDistance() {
        return getSharedPrefs().getInt("workout_distance", 0);
    }

    public int getWorkoutSteps() {
        return getSharedPrefs().getInt("workout_steps", 0);
    }

    public long getLastSyncDate() {
        return getSharedPrefs().getLong("lastSyncDate", 0);
    }

    public void setLastWorkoutReadDate(long read) {
        getSharedPrefs().edit().putLong("lastWorkoutReadDate", read).apply();
    }

    public long getLastWorkoutReadDate() {
        return getSharedPrefs().getLong("lastWorkoutReadDate", 0);
    }


    /**
     * Zero bits decode to 0.0, which is replaced by 1. A factor that was never set and one
     * explicitly set to 0 both read as 1.0.
     */
    public double getCalibrationFactor() {

        double calibrationFactor = Double.longBitsToDouble(getSharedPrefs().getLong("calibration_factor", 0));

        if (calibrationFactor == 0) {
            calibrationFactor = 1;
        }

        return calibrationFactor;
    }

    /**
     * Stores the raw bits of the double in a long, so the value is kept exactly, unlike the
     * float-based distance fields.
     */
    public void setCalibrationFactor(double calibrationFactor) {
        getSharedPrefs().edit().putLong("calibration_factor", Double.doubleToLongBits(calibrationFactor)).apply();
    }


    public void setTotalDistance(double distanceMeters) {
        getSharedPrefs().edit().putLong("total_distance", Double.doubleToLongBits(distanceMeters)).apply();
    }

    /**
     * A missing key decodes from zero bits to 0.0 metres.
     */
    public double getTotalDistance() {
        return Double.longBitsToDouble(getSharedPrefs().getLong("total_distance", 0));
    }

    /**
     * All three counters go through one editor, so they are applied together.
     */
    public void setResetCounterInfo(int hard_reset_count, int soft_reset_count, int failed_write_transactions) {
        getSharedPrefs().edit().putInt("firmware_hard_reset_count", hard_reset_count).putInt("firmware_soft_reset_count", soft_reset_count).putInt("firmware_failed_write_transactions", failed_write_transactions).apply();
    }

    public int getFirmwareHardResetCount() {
        return getSharedPrefs().getInt("firmware_hard_reset_count", 0);
    }

    public int getFirmwareSoftResetCount() {
        return getSharedPrefs().getInt("firmware_soft_reset_count", 0);
    }

    public int getFirmwareFailedWriteTransactions() {
        return getSharedPrefs().getInt("firmware_failed_write_transactions", 0);
    }

    /**
     * With no stored timestamp this returns true. Otherwise, for a last update at T, it stays
     * false until T + 604,800,000 ms and is true from then on.
     */
    public boolean shouldUpdateFootpodState() {
        long lastUpdate = getSharedPrefs().getLong("altasLastFootpodStateUpdate", -1);

        if (lastUpdate == -1) {
            // never updated
            return true;
        }

        long timeNow = System.currentTimeMillis();

        return timeNow >= lastUpdate + SEVEN_DAYS_TIME_IN_MILLIS;
    }

    public void updatedLastFootpodState() {
        getSharedPrefs().edit().putLong("altasLastFootpodStateUpdate", System.currentTimeMillis()).apply();
    }

    /**
     * A null revision is ignored, so the earlier cached revision is kept.
     */
    public void setSoftwareRevision(String softwareRevision) {
        if (softwareRevision != null)
            getSharedPrefs().edit().putString("software_revision", softwareRevision).apply();
    }

    public String getSoftwareRevision() {
        return getSharedPrefs().getString("software_revision", null);
    }

    public String getModelNumber() { return getSharedPrefs().getString("model_number", null); }
}
