package unnamed;

import com.ua.zenvenix.premium.tos.Tos;

import java.util.concurrent.ExecutorService;

/**
 * Reads the terms of service through the repository's caches and the web API client.
 */
public class TosManagerImpl extends ResourceRepository<Tos> implements TosManager {

    public TosManagerImpl(ActivityStoryMapper cacheSettings, ResourceStore memCache, ResourceRepository2<Tos> diskCache,
                          ActivityStoryObserver<Tos> remoteStore, ExecutorService executor) {
        super(cacheSettings, memCache, diskCache, remoteStore, executor);
    }
}
