package unnamed;

/**
 * A repository's cache settings: its default read policy and how long (ms) a cached entity stays
 * fresh.
 */
public class ActivityStoryMapper {
    private final CachePolicy cachePolicy;
    private final long maxAge;

    public ActivityStoryMapper(CachePolicy cachePolicy, long maxAge) {
        this.cachePolicy = cachePolicy;
        this.maxAge = maxAge;
    }

    public CachePolicy getCachePolicy() {
        return cachePolicy;
    }

    public long getMaxAge() {
        return maxAge;
    }
}
