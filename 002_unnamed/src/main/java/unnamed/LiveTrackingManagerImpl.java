package unnamed;

import com.ua.zenvenix.premium.livetracking.LiveTracking;

import java.util.concurrent.ExecutorService;

/**
 * Reads and keeps live trackers through the repository's caches and the web API client.
 */
public class LiveTrackingManagerImpl extends ResourceRepository<LiveTracking> implements LiveTrackingManager {

    public LiveTrackingManagerImpl(ActivityStoryMapper cacheSettings, ResourceStore memCache, ResourceRepository2<LiveTracking> diskCache,
                                   ActivityStoryObserver<LiveTracking> remoteStore, ExecutorService executor) {
        super(cacheSettings, memCache, diskCache, remoteStore, executor);
    }
}
