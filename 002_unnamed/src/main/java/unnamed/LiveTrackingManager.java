/*
 * Creates, updates, deletes and fetches live trackers, one at a time or as a list given by a list
 * reference. Each call returns its result directly and reports failure as ActivityTypeException.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.premium.livetracking.LiveTracking;

/**
 * The SDK's manager of live trackers, as the provider hands it out.
 */
public interface LiveTrackingManager {

    LiveTracking createLiveTracking(LiveTracking liveTracking) throws ActivityTypeException;

    LiveTracking updateLiveTracking(Reference ref, LiveTracking liveTracking) throws ActivityTypeException;

    void deleteLiveTracking(Reference ref) throws ActivityTypeException;

    LiveTracking fetchLiveTracking(Reference ref) throws ActivityTypeException;

    EntityList<LiveTracking> fetchLiveTrackingList(EntityListRef<LiveTracking> ref) throws ActivityTypeException;
}
