package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * The email marketing manager over its web API side, with the cache settings and executor it is
 * built with.
 */
public class EmailMarketingManagerImpl implements EmailMarketingManager {

    private final ActivityStoryMapper cacheSettings;

    private final EmailMarketingNetworkSource source;

    private final ExecutorService executor;

    public EmailMarketingManagerImpl(ActivityStoryMapper cacheSettings, EmailMarketingNetworkSource source, ExecutorService executor) {
        this.cacheSettings = cacheSettings;
        this.source = source;
        this.executor = executor;
    }
}
