/*
 * A stateless facade over the recording subsystem. Lifecycle calls go to RecordManager (prepare,
 * start, stop) or to RecordTimer (user and automatic pause and resume), and each call returns this
 * for chaining. Timing values come from RecordTimer and RecordTimerStorage, running statistics
 * from RecordStatsStorage, and position from the latest location held by LocationProvider. Each
 * getter reads its source again on every call.
 */
package com.velvadex.android.record.hotness;

import android.location.Location;

import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.prefs.RecordTimerStorage;
import com.velvadex.android.record.RecordManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NewRecordManager {
    @Inject
    RecordTimer recordTimer;

    @Inject
    RecordManager recordManager;

    @Inject
    LocationProvider locationProvider;

    @Inject
    RecordTimerStorage recordTimerStorage;

    @Inject
    RecordStatsStorage recordStatsStorage;

    public boolean isRecording() {
        return recordTimer.isRecordingWorkout();
    }

    public boolean isPaused() {
        return recordTimer.isPaused();
    }

    public boolean isPausedByUser() {
        return recordTimer.isPausedByUser();
    }

    public boolean isPausedByAutoPause() {
        return recordTimer.isPausedByAutoPaused();
    }

    public NewRecordManager prepare() {
        recordManager.prepareRecord();
        return this;
    }

    public NewRecordManager start() {
        recordManager.startRecording();
        return this;
    }

    public NewRecordManager pause() {
        // A user pause goes through the timer's user-pause call, while autopause uses the separate
        // auto-pause call. The timer also reports each kind through its own query.
        recordTimer.pauseByUser();
        return this;
    }

    public NewRecordManager autopause() {
        recordTimer.pauseByAutoPause();
        return this;
    }

    public NewRecordManager resume() {
        recordTimer.resumeByUser();
        return this;
    }

    public NewRecordManager autoresume() {
        recordTimer.resumeByAutoPause();
        return this;
    }

    public NewRecordManager stop() {
        recordManager.stopRecording();
        return this;
    }

    public long getStartTime() {
        return recordTimerStorage.getActualStartTime();
    }

    public long getStopTime() {
        // The stop time is the stored pause time; no separate stop value is read.
        return recordTimerStorage.getPauseTime();
    }

    public long getTotalActiveTime() {
        return recordTimer.getTotalMsec();
    }

    public long getTotalElapsedTime() {
        // Active and elapsed time are two different timer totals; getTotalActiveTime reads
        // getTotalMsec and this method reads getTotalElapsedMsec.
        return recordTimer.getTotalElapsedMsec();
    }

    public double getTotalDistance() {
        return recordStatsStorage.getTotalDistanceMeters();
    }

    public double getEnergyExpended() {
        return recordStatsStorage.getTotalCalories();
    }

    public double getInstantaneousSpeed() {
        return recordStatsStorage.getCurSpeedMetersPerSec();
    }

    public double getMinSpeed() {
        return recordStatsStorage.getMinSpeedMetersPerSec();
    }

    public double getMaxSpeed() {
        return recordStatsStorage.getMaxSpeedMetersPerSec();
    }

    public double getAverageSpeed() {
        return recordStatsStorage.getAvgSpeedMetersPerSec();
    }

    public double getLatitude() {
        Location location = locationProvider.currentLocation();
        // Returns 0 before LocationProvider has accepted any location.
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        Location location = locationProvider.currentLocation();
        return location == null ? 0 : location.getLongitude();
    }

    public double getElevation() {
        Location location = locationProvider.currentLocation();
        // Location.getAltitude gives 0.0 when the location has no altitude, which is the same
        // value returned when there is no location at all.
        return location == null ? 0 : location.getAltitude();
    }

    public double getAccuracy() {
        Location location = locationProvider.currentLocation();
        // LocationProvider stores only locations whose accuracy is positive or absent, so this is
        // either positive or 0.0, where 0.0 means no accuracy or no location.
        return location == null ? 0 : location.getAccuracy();
    }

    // EXTERNAL SENSORS RECORDING STATS

    public int getInstantaneousHeartRate() {
        // Heart rate is stored as text and parsed here. Integer.parseInt throws
        // NumberFormatException for null, empty or non-integer text such as 72.5, and this rule
        // covers the min, max and average getters too.
        return Integer.parseInt(recordStatsStorage.getHeartRateInit());
    }

    public int getMinHeartRate() {
        return Integer.parseInt(recordStatsStorage.getHeartRateMin());
    }

    public int getMaxHeartRate() {
        return Integer.parseInt(recordStatsStorage.getHeartRateMax());
    }

    public int getAverageHeartRate() {
        return Integer.parseInt(recordStatsStorage.getHeartRateAvg());
    }

    public int getInstantaneousRunSpeedCadence() {
        // Cadence is stored as an int, so unlike heart rate and power it needs no parsing and
        // cannot throw.
        return recordStatsStorage.getCadenceInit();
    }

    public int getMinRunSpeedCadence() {
        return recordStatsStorage.getCadenceMin();
    }

    public int getMaxRunSpeedCadence() {
        return recordStatsStorage.getCadenceMax();
    }

    public int getAverageRunSpeedCadence() {
        return recordStatsStorage.getCadenceAvg();
    }

    public int getInstantaneousBikeCadence() {
        // Bike cadence reads the same stored cadence values as run cadence, so the two sets of
        // getters always agree.
        return recordStatsStorage.getCadenceInit();
    }

    public int getMinBikeCadence() {
        return recordStatsStorage.getCadenceMin();
    }

    public int getMaxBikeCadence() {
        return recordStatsStorage.getCadenceMax();
    }

    public int getAverageBikeCadence() {
        return recordStatsStorage.getCadenceAvg();
    }

    public double getInstantaneousPower() {
        // Power is stored as text. Double.parseDouble throws NullPointerException for null and
        // NumberFormatException for empty or non-numeric text, and a stored 250 comes back as
        // 250.0.
        return Double.parseDouble(recordStatsStorage.getPowerInit());
    }

    public double getMinPower() {
        return Double.parseDouble(recordStatsStorage.getPowerMin());
    }

    public double getMaxPower() {
        return Double.parseDouble(recordStatsStorage.getPowerMax());
    }

    public double getAveragePower() {
        return Double.parseDouble(recordStatsStorage.getPowerAvg());
    }

    public int getTotalSteps() {
        return recordStatsStorage.getTotalSteps();
    }
}
