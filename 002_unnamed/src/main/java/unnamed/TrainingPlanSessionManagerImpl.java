/*
 * Single sessions come from getResource with the caller's cache policy. Pages come from
 * getEntityList, wrapped by a map keyed by list href that applies the policy itself. Patches run
 * on the executor. A successful patch empties the map, so later cache-first page reads go to the
 * network instead of returning sessions from before the patch.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionListRef;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionRef;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Reads the user's training plan sessions from the web API ("/v7.2/training/session/",
 * TrainingPlanSessionEndpoint) and patches them; each page read is kept in memory under its
 * reference for the cache policies, and a patched session in the device's session store.
 */
public class TrainingPlanSessionManagerImpl extends ResourceRepository<TrainingPlanSession> implements TrainingPlanSessionManager {

    /**
     * Pages are keyed by list href. A ConcurrentHashMap lets patchSession clear it from an
     * executor thread while callers read it, and a null href throws NullPointerException on
     * lookup.
     */
    private final Map<String, EntityList<TrainingPlanSession>> pages = new ConcurrentHashMap<>();

    public TrainingPlanSessionManagerImpl(ActivityStoryMapper mapper, ResourceStore memCache, ResourceDiskCache<TrainingPlanSession> diskCache,
                                          ActivityStoryObserver<TrainingPlanSession> remoteStore, ExecutorService executor) {
        super(mapper, memCache, diskCache, remoteStore, executor);
    }

    @Override
    public EntityList<TrainingPlanSession> fetchSessions(TrainingPlanSessionListRef ref, CachePolicy cachePolicy, boolean complete)
            throws ActivityTypeException {
        String key = ref.getHref();
        EntityList<TrainingPlanSession> cached = pages.get(key);
        // CACHE_ONLY and CACHE_ELSE_NETWORK return a held page with no request. Every other policy
        // goes on to the request even when a page is held.
        if (cached != null && (cachePolicy == CachePolicy.CACHE_ONLY || cachePolicy == CachePolicy.CACHE_ELSE_NETWORK)) {
            return cached;
        }
        // CACHE_ONLY with no held page gives null rather than reaching the network.
        if (cachePolicy == CachePolicy.CACHE_ONLY) {
            return null;
        }
        try {
            EntityList<TrainingPlanSession> page = getEntityList(ref);
            // A null page is not stored, so the next cache-first call fetches again.
            if (page != null) {
                pages.put(key, page);
            }
            return page;
        } catch (ActivityTypeException e) {
            // Only NETWORK_ELSE_CACHE falls back to the held page when the request fails. With any
            // other policy, or with no held page, the error reaches the caller.
            if (cached != null && cachePolicy == CachePolicy.NETWORK_ELSE_CACHE) {
                return cached;
            }
            throw e;
        }
    }

    @Override
    public TrainingPlanSession fetchTrainingPlanSession(TrainingPlanSessionRef ref, CachePolicy cachePolicy) throws ActivityTypeException {
        return getResource(ref, cachePolicy, true);
    }

    @Override
    public void patchSession(TrainingPlanSessionImpl patch, TrainingPlanSessionRef ref, RecurringPlanCallback<TrainingPlanSession> callback) {
        executor.execute(() -> {
            TrainingPlanSession session = null;
            ActivityTypeException error = null;
            try {
                session = patch(ref, patch);
                // A patch can change a session that sits in any held page, so every page is
                // dropped, not just those holding this session.
                pages.clear();
            } catch (ActivityTypeException e) {
                error = e;
            }
            // The callback may be null. Otherwise it gets the session with a null error, or a null
            // session with the error.
            if (callback != null) {
                callback.onCreated(session, error);
            }
        });
    }
}
