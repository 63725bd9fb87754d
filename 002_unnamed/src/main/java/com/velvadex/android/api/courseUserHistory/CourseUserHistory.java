/*
 * The "output" payload of a user-history call, pairing the user's totals on a course (HistoryTO)
 * with their most recent attempt (LastEntryTO).
 */
package com.velvadex.android.api.courseUserHistory;

import com.google.gson.annotations.SerializedName;

public class CourseUserHistory {
    @SerializedName("history")
    private HistoryTO history;
    @SerializedName("last_entry")
    private LastEntryTO lastEntry;

    public LastEntryTO getLastEntry() {
        return lastEntry;
    }

    public HistoryTO getHistory() {
        return history;
    }
}
