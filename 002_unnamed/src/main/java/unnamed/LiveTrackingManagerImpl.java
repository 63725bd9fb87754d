/*
 * Implements the live tracking manager by handing each call to the matching ResourceRepository
 * operation: create, patch, delete, getResource and getEntityList. The constructor passes the
 * cache settings, memory cache, disk cache, remote store and executor unchanged to the repository,
 * so caching and threading are handled there.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.premium.livetracking.LiveTracking;

import java.util.concurrent.ExecutorService;

/**
 * Reads and keeps live trackers through the repository's caches and the web API client.
 */
public class LiveTrackingManagerImpl extends ResourceRepository<LiveTracking> implements LiveTrackingManager {

    public LiveTrackingManagerImpl(ActivityStoryMapper cacheSettings, ResourceStore memCache, ResourceDiskCache<LiveTracking> diskCache,
                                   ActivityStoryObserver<LiveTracking> remoteStore, ExecutorService executor) {
        super(cacheSettings, memCache, diskCache, remoteStore, executor);
    }

    @Override
    public LiveTracking createLiveTracking(LiveTracking liveTracking) throws ActivityTypeException {
        return create(liveTracking);
    }

    @Override
    public LiveTracking updateLiveTracking(Reference ref, LiveTracking liveTracking) throws ActivityTypeException {
        // An update is sent as a patch of the given reference, with the tracker as its body.
        return patch(ref, liveTracking);
    }

    @Override
    public void deleteLiveTracking(Reference ref) throws ActivityTypeException {
        delete(ref);
    }

    @Override
    public LiveTracking fetchLiveTracking(Reference ref) throws ActivityTypeException {
        return getResource(ref);
    }

    @Override
    public EntityList<LiveTracking> fetchLiveTrackingList(EntityListRef<LiveTracking> ref) throws ActivityTypeException {
        // Lists come from the repository's entity list path, keyed by the typed list reference.
        return getEntityList(ref);
    }
}
