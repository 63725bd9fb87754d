package com.ua.zenvenix.user.stats;

import java.util.List;

/**
 * A user's workout statistics from the web API, aggregated over the periods that its ref asks for.
 */
public interface UserStats {

    /**
     * The totals over the whole requested range, one per aggregation; null when the ref did not ask
     * for summaries.
     */
    List<Stats> getSummaryStats();
}
