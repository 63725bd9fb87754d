package unnamed;

/**
 * Where a repository read looks: the local cache, the network, or one and then the other.
 * The max-age kinds treat a cached entity older than the repository's max age as absent.
 * CACHE_THEN_NETWORK and NETWORK_AND_CACHE are the fitness session service's (FitnessSessionServiceSdk).
 */
public enum CachePolicy {
    CACHE_ONLY,
    CACHE_ONLY_IGNORE_MAX_AGE,
    NETWORK_ONLY,
    CACHE_ELSE_NETWORK,
    NETWORK_ELSE_CACHE,
    CACHE_THEN_NETWORK,
    NETWORK_AND_CACHE
}
