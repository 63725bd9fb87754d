package com.velvadex.android.api.courseUserHistory;

import com.google.gson.annotations.SerializedName;

/**
 * Most recent attempt on the course. Package-private, so outside this package its type cannot be
 * named. Keys map to fields as "duration" to lastDuration and "total_time" to lastTimeSec.
 */
class LastEntryTO {
    @SerializedName("duration")
    private double lastDuration;
    @SerializedName("total_time")
    private int lastTimeSec;
    @SerializedName("start_time")
    private String lastStartTime;

    public int getLastTimeSec() {
        return lastTimeSec;
    }

    public double getLastDuration() {
        return lastDuration;
    }

    public String getLastStartTime() {
        return lastStartTime;
    }
}
