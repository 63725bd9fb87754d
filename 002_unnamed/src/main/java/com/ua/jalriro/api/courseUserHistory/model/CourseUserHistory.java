/*
 * Payload of a course user history reply, pairing overall totals with the last entry; either part
 * is null if its key is missing.
 */
package com.ua.jalriro.api.courseUserHistory.model;

import com.google.gson.annotations.SerializedName;

public class CourseUserHistory {

    @SerializedName("history")
    private HistoryTO history;
    @SerializedName("last_entry")
    private LastEntryTO lastEntry;

    public HistoryTO getHistory() {
        return history;
    }

    public LastEntryTO getLastEntry() {
        return lastEntry;
    }
}
