/*
 * Records which list positions have appeared on screen and when each first appeared, and gathers
 * per-item models whose view analytics are sent together. startViewTrackingSession must run before
 * any other method, because it creates all three collections that the other methods use.
 * addToViewedItems timestamps newly visible positions. updateViewedItems collects viewed positions
 * that have left the visible range into a map the caller can read and clear. addViewTracking moves
 * a position's model into the session list, and stopViewTrackingSession sends and empties that
 * list.
 */
package com.velvadex.android.analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ActivityFeedAnalyticsSessionHelper
{

    /**
     * Collection containing session of ActivityFeedListItems where the timer has started
     */
    private List<ActivityFeedAnalyticsHelper.Model> viewSessions;

    /**
     * All items viewed that are not yet finished and processed
     */
    private Map<Integer, Long> itemsViewed;

    /**
     * Viewed items that are no longer in the visible range
     */
    private HashMap<Integer, Long> tempItemViewed;

    @Inject
    public ActivityFeedAnalyticsSessionHelper()
    {
    }

    public void startViewTrackingSession()
    {
        viewSessions = new ArrayList<>();
        itemsViewed = new HashMap<>();
        tempItemViewed = new HashMap<>();
    }

    public void stopViewTrackingSession()
    {
        // Only the session list is emptied here; itemsViewed and tempItemViewed keep their
        // entries.
        for (ActivityFeedAnalyticsHelper.Model model : viewSessions)
        {
            model.sendViewAnalytics();
        }
        viewSessions.clear();
    }

    public void addToViewedItems(int firstVisibleItem, int lastVisibleItem)
    {
        // For example, a range of -1 to 2 stamps positions 0, 1 and 2 with one elapsedRealtime
        // reading. A later range of 1 to 3 adds only 3, so each position keeps its first-seen
        // time.
        for (int position = firstVisibleItem; position <= lastVisibleItem; position++)
        {
            if ((position >= 0) && (!itemsViewed.containsKey(position)))
            {
                itemsViewed.put(position, SystemClock.elapsedRealtime());
            }
        }
    }

    public void updateViewedItems(int firstVisibleItem, int lastVisibleItem)
    {
        // For example, with viewed positions {2,3,4,5} and a visible range of 4 to 7, all four are
        // copied and then 4 and 5 are removed, leaving {2,3}. Entries accumulate across calls
        // until clearTempViewedItems.
        tempItemViewed.putAll(itemsViewed);
        for (int viewedItem : itemsViewed.keySet())
        {
            for (int visibleItem = firstVisibleItem; visibleItem <= lastVisibleItem; visibleItem++)
            {
                if (visibleItem == viewedItem)
                    tempItemViewed.remove(visibleItem);
            }
        }
    }

    public HashMap<Integer, Long> getTempItemViewed()
    {
        return tempItemViewed;
    }

    public void clearTempViewedItems()
    {
        tempItemViewed.clear();
    }

    /**
     * Adds the ActivityFeedListItem to the session for tracking
     */
    public void addViewTracking(ActivityFeedAnalyticsHelper.Model model, Integer itemPosition)
    {
        viewSessions.add(model);
        // Dropping the position from itemsViewed lets a later addToViewedItems call stamp it again
        // with a fresh time.
        itemsViewed.remove(itemPosition);
    }

}
