/*
 * Package-private Gson model of the latest attempt. Its fields add a "last" prefix to the keys
 * duration, start_time and total_time, and start_time stays as unparsed text.
 */
package com.ua.jalriro.api.courseUserHistory.model;

import com.google.gson.annotations.SerializedName;

class LastEntryTO {

    @SerializedName("duration")
    private double lastDuration;
    @SerializedName("start_time")
    private String lastStartTime;
    @SerializedName("total_time")
    private int lastTimeSec;

    public double getLastDuration() {
        return lastDuration;
    }

    public String getLastStartTime() {
        return lastStartTime;
    }

    public int getLastTimeSec() {
        return lastTimeSec;
    }
}
