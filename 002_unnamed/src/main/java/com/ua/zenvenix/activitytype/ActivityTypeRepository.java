package com.ua.zenvenix.activitytype;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ua.zenvenix.EntityList;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.ActivityStoryMapper;
import unnamed.ActivityTypeEndpoint;
import unnamed.ActivityTypeException;
import unnamed.ActivityTypeManager;
import unnamed.AuthenticationType;
import unnamed.Cancelable;
import unnamed.CachePolicy;
import unnamed.CachedResponseInfo;
import unnamed.DataException;
import unnamed.InputStreamProvider;
import unnamed.Logger;
import unnamed.RefreshResult;
import unnamed.RefreshState;
import unnamed.ResourceRepository;
import unnamed.ResourceStore;
import unnamed.TosFetchCallback;

public class ActivityTypeRepository extends ResourceRepository<ActivityType> implements ActivityTypeManager {

    private final ActivityTypeCache activityTypeCache;
    private final ActivityTypeListJsonParser jsonParser;
    private final ActivityTypeEndpoint activityTypeService;

    /** The version of this application, recorded with the refresh state. */
    private final String appVersion;
    /**
     * Held for the duration of one refresh, which runs both from
     * {@link #refresh()} and on a caller's thread through
     * {@link #getAllActivityTypes()}; this lock keeps the two from running at once.
     */
    private final ReentrantLock refreshLock = new ReentrantLock();

    public ActivityTypeRepository(ActivityStoryMapper mapper, ResourceStore store, ActivityTypeCache cache, ActivityTypeEndpoint activityTypeService, ExecutorService executor, ActivityTypeListJsonParser jsonParser, String appVersion) {
        super(mapper, store, cache, activityTypeService, executor);
        this.activityTypeCache = cache;
        this.jsonParser = jsonParser;
        this.activityTypeService = activityTypeService;
        this.appVersion = appVersion;
    }

    /**
     * These static accessors let DefaultActivityTypesLoader reach the parser and the cache.
     */
    public static ActivityTypeListJsonParser getJsonParser(ActivityTypeRepository repository) {
        return repository.jsonParser;
    }

    public static ActivityTypeCache getActivityTypeCache(ActivityTypeRepository repository) {
        return repository.activityTypeCache;
    }

    @Override
    public Cancelable getActivityTypeAsync(ActivityTypeRef ref, TosFetchCallback<ActivityType> tosFetchCallback) {
        // Once the list is cached, reads never go to the network, however old the entries are.
        // Refreshing happens separately.
        if (activityTypeCache.isCached()) {
            return super.getAsync(ref, CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE, tosFetchCallback);
        } else {
            return super.getAsync(ref, tosFetchCallback);
        }

    }

    @Override
    public ActivityType getActivityType(ActivityTypeRef ref) throws ActivityTypeException {
        if (activityTypeCache.isCached()) {
            return super.getResource(ref, CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE, true);
        } else {
            return super.getResource(ref);
        }
    }


    @Override
    public EntityList getAllActivityTypes() throws ActivityTypeException {
        // This is a fast path without the lock. It is re-checked below because another thread may
        // fill the cache while this one waits.
        if (activityTypeCache.isCached()) {
            return new AllActivityTypesList(activityTypeCache.getEntities());
        }

        refreshLock.lock();
        EntityList entities;
        try {
            if (activityTypeCache.isCached()) {
                return new AllActivityTypesList(activityTypeCache.getEntities());
            }
            // The download is forced, so it ignores any open refresh window.
            entities = refreshActivityTypes(true);  //force it.
        } finally {
            refreshLock.unlock();
        }
        // With the refresh forced, null only comes from a 304, so the cached entities are returned
        // instead.
        return entities != null ? entities : new AllActivityTypesList(activityTypeCache.getEntities());

    }

    @Override
    public void loadDefaultActivityTypes(InputStreamProvider inputStreamProvider) {
        if (!activityTypeCache.isCached()) {
            // The loader checks isCached again under the cache lock, so a list stored in between
            // is kept.
            executor.submit(new DefaultActivityTypesLoader(this, inputStreamProvider));
        }
    }

    /**
     * Downloads the activity type list and stores it. While the stored refresh
     * state is trusted, the cached list's {@code Etag} and {@code Last-Modified}
     * are sent along, so an unchanged list can be answered with {@code 304}.
     *
     * @param ignoreCache {@code true} to download even while the stored refresh
     *        window is still open; {@code false} to keep it.
     * @return the downloaded list, or {@code null} when the stored refresh window
     *         is still open and {@code ignoreCache} is {@code false}, or when the
     *         server answered {@code 304}.
     * @throws ActivityTypeException when the download fails, or when a {@code 304}
     *         answers a request that carried no validators (then carrying a
     *         {@link DataException}).
     */
    public EntityList refreshActivityTypes(boolean ignoreCache) throws ActivityTypeException {
        ActivityTypeCache cache = activityTypeCache;
        long cacheDate;
        synchronized (cache) {
            SQLiteDatabase db = cache.getReadableDatabase();
            try {
                Cursor cursor = cache.queryMetadata(db);
                try {
                    // This is 0 when no metadata row exists, the same value the default loader
                    // writes.
                    cacheDate = cursor.moveToNext() ? cursor.getLong(cursor.getColumnIndex("cached_date")) : 0L;
                } finally {
                    cursor.close();
                }
            } finally {
                db.close();
            }
        }
        ActivityTypeCache metadataCache = activityTypeCache;
        RefreshState stored;
        synchronized (metadataCache) {
            SQLiteDatabase db = metadataCache.getReadableDatabase();
            try {
                Cursor cursor = metadataCache.queryMetadata(db);
                try {
                    stored = cursor.moveToNext()
                            ? new RefreshState(cursor.getString(cursor.getColumnIndex("etag")),
                                    cursor.getString(cursor.getColumnIndex("last_modified")),
                                    cursor.getLong(cursor.getColumnIndex("refresh_due_date")),
                                    cursor.getLong(cursor.getColumnIndex("validators_cached_date")),
                                    cursor.getString(cursor.getColumnIndex("app_version")))
                            : null;
                } finally {
                    cursor.close();
                }
            } finally {
                db.close();
            }
        }

        // Stored validators are only used while the list is cached and the state still checks out.
        boolean trusted = stored != null && activityTypeCache.isCached()
                && stored.isValid(cacheDate, appVersion);

        // Without force, a trusted state whose isRefreshDue(now) holds ends the call with null and
        // sends no request.
        if (!ignoreCache && trusted && stored.isRefreshDue(System.currentTimeMillis())) {
            return null;  // still inside a window it already accounts for
        }

        String eTag = trusted ? stored.getEtag() : null;
        String lastModified = trusted ? stored.getLastModified() : null;

        // The list is requested with client authentication.
        ActivityTypeListRef ref = new ActivityTypeListRef(new ActivityTypeListRef.ActivityTypeListUrl());
        CachedResponseInfo result;
        try {
            // The authentication type is set on the endpoint itself before the task is built and
            // run.
            activityTypeService.setAuthenticationType(AuthenticationType.CLIENT);
            ConditionalFetchTask task = new ConditionalFetchTask(activityTypeService, ref, eTag, lastModified);

            result = activityTypeService.execute(task, true);
        } catch (ActivityTypeException e) {
            throw e;
        } catch (Exception e) {
            throw new ActivityTypeException(e);
        }
        // This is taken after the response arrives. It becomes the list's cached date and the base
        // for its freshness window.
        long fetchDate = System.currentTimeMillis();

        if (result.isNotModified()) {
            // The DataException cause makes refresh() report REJECTED rather than FAILED.
            if (eTag == null && lastModified == null) {
                // 304 answers a conditional request; none was sent.
                throw new ActivityTypeException("activity type list answered 304 to an unconditional request",
                        new DataException("304 answered a request that carried no validators"));
            }
            // Unchanged content: keep the cached list and extend its refresh window.
            if (!activityTypeCache.saveRefreshState(eTag, lastModified,
                    result.getFreshUntilMillis(fetchDate), cacheDate, appVersion)) {
                Logger.warn("Could not record the activity type list refresh window; the next trigger will revalidate again.");
            }
            Logger.debug("Activity type list unchanged.");
            return null;
        }

        EntityList list = result.getList();

        ActivityTypeListRef.ActivityTypeListUrl url = new ActivityTypeListRef.ActivityTypeListUrl();
        new ActivityTypeListRef(url);

        boolean listCached;
        synchronized (activityTypeCache) {
            // The cache's monitor is held so this store and the default loader's store cannot
            // interleave.
            listCached = activityTypeCache.storeList(list, false);
            if (listCached) {
                try {
                    // Marked cached before the refresh state below is written.
                    activityTypeCache.setCachedDate(fetchDate);
                } catch (Throwable t) {
                    // Clearing the cache makes isCached false, so the next call downloads again.
                    listCached = false;
                    Logger.warn("Failed to mark the activity type list cached; dropping its refresh state.", t);
                    activityTypeCache.clear();
                }
            }
        }
        if (!listCached) {
            // Without a stored list, writing validators could get a 304 for a list that is not cached.
            Logger.json("Activity type list did not reach the cache; keeping no refresh state.");
            // The caller still gets the downloaded list even though it was not cached.
            return list;
        }
        // fetchDate is used here because it is the same value passed to setCachedDate above, so
        // isValid can match the two later.
        if (!activityTypeCache.saveRefreshState(result.getEtag(), result.getLastModified(),
                result.getFreshUntilMillis(fetchDate), fetchDate, appVersion)) {
            Logger.warn("Stored a refreshed activity type list but could not record its refresh state; every trigger will download the list again until this succeeds.");
        }
        Logger.info("Stored a refreshed activity type list.");
        return list;
    }

    @Override
    public RefreshResult refresh() {
        // A concurrent refresh returns right away instead of waiting. getAllActivityTypes uses
        // lock() and waits instead.
        if (!refreshLock.tryLock()) {
            Logger.debug("Activity type list refresh already in flight.");
            return RefreshResult.ALREADY_RUNNING;
        }

        try {
            // CURRENT covers a download, a 304 and a skipped request alike.
            refreshActivityTypes(false);
            return RefreshResult.CURRENT;
        } catch (ActivityTypeException e) {
            // The cause chain is walked so a DataException is found at any depth.
            for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                if (cause instanceof DataException) {
                    Logger.warn("Refused the activity type list the server sent; keeping the stored one.", e);
                    return RefreshResult.REJECTED;
                }
                // This stops on a cause that points to itself, which would otherwise loop forever.
                if (cause.getCause() == cause) {
                    break;
                }
            }
            Logger.error("Failed to refresh the activity type list.", e);
            return RefreshResult.FAILED;
        } finally {
            refreshLock.unlock();
        }
    }

    @Override
    public void clearCache() {
        activityTypeCache.clear();
    }

}
