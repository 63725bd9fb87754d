/*
 * Serves brand challenge list reads through the generic resource repository. The repository owns
 * the memory cache, disk cache, network source and executor passed to the constructor.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.brandchallenge.BrandChallenge;
import com.ua.zenvenix.internal.brandchallenge.BrandChallengeManager;

import java.util.concurrent.ExecutorService;

/**
 * Brand challenges over the repository's caches and the challenge endpoint.
 */
public class BrandChallengeManagerImpl extends ResourceRepository<BrandChallenge> implements BrandChallengeManager {

    public BrandChallengeManagerImpl(ActivityStoryMapper cacheSettings, ResourceStore memCache,
                                     ResourceDiskCache<BrandChallenge> diskCache,
                                     ActivityStoryObserver<BrandChallenge> network, ExecutorService executor) {
        super(cacheSettings, memCache, diskCache, network, executor);
    }

    @Override
    public EntityList<BrandChallenge> fetchChallengeList(EntityListRef<BrandChallenge> ref) throws ActivityTypeException {
        // Delegates straight to getEntityList; which cache or the network answers, and when
        // ActivityTypeException is thrown, are settled there.
        return getEntityList(ref);
    }
}
