/*
 * Holds a user's stats as Gson fills them from "summary_stats", and takes its ref from the "self"
 * link.
 */
package com.ua.zenvenix.user.stats;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's stats as the web API answers them (UserStatsDeserializer): the summaries over the requested range.
 */
public class UserStatsImpl extends BaseEntity implements UserStats {

    @SerializedName("summary_stats")
    List<Stats> summaryStats;

    /**
     * This tells a missing summary list (null) apart from an empty one, which getSummaryStats
     * alone does not.
     */
    public boolean hasSummaryStats() {
        return summaryStats != null;
    }

    @Override
    public List<Stats> getSummaryStats() {
        // Each call returns a fresh copy of the list, so callers cannot change the stored one; the
        // Stats objects inside are still shared.
        return summaryStats == null ? null : new ArrayList<>(summaryStats);
    }

    @Override
    public EntityRef<UserStats> getRef() {
        Link link = getLink("self");
        return link == null ? null : new LinkEntityRef<>(link.getId(), link.getHref());
    }
}
