package com.velvadex.android.activity.feed.map

import com.velvadex.android.common.MmfLogger
import com.pelritor.mapping.data.mapper.WorkoutTimeSeriesMapPathMapper
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutRef
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.CachePolicy
import unnamed.CoroutineScope
import unnamed.Deferred
import unnamed.DispatcherProvider
import unnamed.Dispatchers
import unnamed.LruCache
import unnamed.RoutePath
import unnamed.SupervisorJob
import unnamed.WorkoutManager
import unnamed.async

/**
 * Loads route geometry for workout stories in the feed.
 *
 * Loads run on this loader's own [CoroutineScope], so they outlive the caller that requested them: a
 * caller that is cancelled before its load finishes does not cancel the fetch. Concurrent loads of the
 * same workout share one request, and the resulting [RoutePath] is kept in a bounded in-memory cache
 * keyed by workout id. Empty results are cached too when [isCacheable] allows it.
 */
@Singleton
class FeedRouteGeometryLoader @Inject constructor(
    private val workoutManager: WorkoutManager,
    private val pathMapper: WorkoutTimeSeriesMapPathMapper,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * The scope has its own SupervisorJob, so fetches are not tied to any caller's lifetime and
     * continue after the caller is cancelled, and one failed fetch does not cancel the others.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Decoded geometry keyed by workout id. Bounded so long feeds can't grow memory without limit. */
    private val cache: LruCache<String, RoutePath> = LruCache(MAX_CACHE)

    /** In-flight fetches keyed by workout id so concurrent loads of the same workout share one request. */
    private val inFlight: MutableMap<String, Request> = mutableMapOf()

    /** Guards [inFlight]/[cache]/[generation]; accessed only inside a `synchronized` block. */
    private val lock = Any()

    /**
     * Generation counter bumped by [invalidate]. Each request captures the generation current when it
     * was issued; an empty result is only cached while that captured generation is still current.
     */
    private var generation = 0

    /**
     * Returns the route geometry for [workoutRef], or an empty [RoutePath] when it can't be loaded. A
     * reference with a null id resolves to an empty path.
     */
    suspend fun load(workoutRef: WorkoutRef): RoutePath {
        val id = workoutRef.id ?: return RoutePath(emptyList())
        // Cache and inFlight are only touched under `lock`; `await()` itself runs outside the lock.
        val request = synchronized(lock) {
            // The non-local return leaves the synchronized block with a cache hit and releases the
            // lock, so a cached path never creates a request.
            cache[id]?.let { return it }
            // getOrPut under the lock means two callers that miss the cache at once get the same
            // Request, and only the first starts a fetch.
            inFlight.getOrPut(id) {
                // The request captures the generation current at issue time, so an empty result is
                // checked against it after the fetch rather than against a later value.
                Request(generation).also { new ->
                    val deferred = scope.async { fetch(workoutRef, id, new) }
                    // The deferred is assigned before the lock is released, so any caller that
                    // later finds this request in inFlight sees an initialized lateinit.
                    new.deferred = deferred
                }
            }
        }
        return try {
            request.deferred.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            MmfLogger.debug(
                FeedRouteGeometryLoader::class.java,
                "route geometry unavailable for workout $id: ${e.message}",
                false,
            )
            // Any fetch failure becomes an empty path for every waiter, but nothing is cached, so
            // the next load retries.
            RoutePath(emptyList())
        }
    }

    /**
     * Reads the workout's time series, maps it to a [RoutePath], caches the result when [isCacheable]
     * allows it, and clears the request's [inFlight] slot.
     */
    private fun fetch(
        workoutRef: WorkoutRef,
        id: String,
        request: Request,
    ): RoutePath {
        return try {
            val workout = withTimeSeries(workoutRef)
            val path = pathMapper.process(workout?.timeSeries?.positionTimeSeries)
            // An empty path from a stale request or from a workout whose time series is still to be
            // populated is not cached, so a later load can try again.
            synchronized(lock) {
                if (isCacheable(path, workout, request.generation)) {
                    cache.put(id, path)
                }
            }
            path
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            MmfLogger.warn(FeedRouteGeometryLoader::class.java, "failed to fetch route geometry for workout $id", e)
            throw e
        } finally {
            synchronized(lock) {
                // Only the request that owns the slot removes it; once invalidate has bumped the
                // generation, a newer request may hold the same id, and removing it would let a
                // third caller start a duplicate fetch.
                if (inFlight[id] === request) {
                    inFlight.remove(id)
                }
            }
        }
    }

    /**
     * Whether [path] should be written to the cache: always when it has points; when empty, only if the
     * workout has no time series left to populate and the request started under the current [generation].
     */
    private fun isCacheable(path: RoutePath, workout: com.ua.zenvenix.workout.Workout?, startedGeneration: Int): Boolean {
        if (path.points.isNotEmpty()) return true
        // Example: a fetch issued at generation 3 that returns no points after invalidate moved
        // generation to 4 is not cached.
        return workout != null && !workout.hasTimeSeriesToPopulate() && startedGeneration == generation
    }

    /**
     * Returns the workout with its time series. When the workout still has a time series to populate but
     * none is loaded, it is read again from the network, falling back to the cache.
     */
    private fun withTimeSeries(workoutRef: WorkoutRef): com.ua.zenvenix.workout.Workout? {
        val workout = workoutManager.read(workoutRef, true)
        // A second read is made only when a time series is expected but absent; a workout with no
        // series to populate is returned as read.
        return if (workout != null && workout.hasTimeSeriesToPopulate() && workout.timeSeries == null) {
            workoutManager.read(workoutRef, true, CachePolicy.NETWORK_ELSE_CACHE)
        } else {
            workout
        }
    }

    /**
     * Clears every cached route and bumps [generation] so empty results of fetches started before this
     * call are not cached.
     */
    fun invalidate() {
        synchronized(lock) {
            // Bumping under the same lock as the cache check makes an empty result either cached
            // before eviction or rejected after it.
            generation++
            cache.evictAll()
        }
    }

    /**
     * One in-flight fetch. [generation] is the [FeedRouteGeometryLoader.generation] it started under;
     * [deferred] lets concurrent callers wait on the same fetch.
     */
    class Request(val generation: Int) {
        lateinit var deferred: Deferred<RoutePath>
    }

    private companion object {
        const val MAX_CACHE = 64
    }
}
