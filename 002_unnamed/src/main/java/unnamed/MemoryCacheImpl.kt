/*
 * Bundles several unrelated roles behind two untyped fields, primary and store, whose contents
 * depend on which constructor built the instance. Each method casts them to the types its own
 * constructor stored, so calling it on an instance built another way throws ClassCastException.
 * The max-size constructor backs the strong memory cache (getCached, setCached, trimMemory), which
 * spills oversized bitmaps to the weak cache. The format-list constructor serves caption tracks,
 * where createCaptionTracks must run before parseSample writes to the outputs it creates. The
 * SingleMap constructor forwards Rx callbacks through a mapper, the loader constructor serves
 * disableNetworkIfOffline, and the companion builds error results and decides hardware bitmap use.
 */
package unnamed

import android.graphics.Bitmap
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import okhttp3.OkHttpClient

class MemoryCacheImpl : StrongMemoryCache, WorkerFactory, SingleObserver {
    /**
     * The constructor's first role object, such as the loader, config, observer, format list, weak
     * cache, scope or a byte-selected object; it is fixed after construction.
     */
    val primary: Any
    /**
     * The second role object, such as the strong LRU cache, the caption track outputs or the
     * SingleMap; it is declared mutable, but only the constructors assign it.
     */
    var store: Any

    constructor(imageLoader: ImageLoaderImpl, systemCallbacks: SystemCallbacks) {
        this.primary = imageLoader
        this.store = systemCallbacks
    }

    constructor(config: WorkerConfig) {
        this.primary = config
        this.store = ValueHolder(config)
    }

    constructor(dcr: SingleMap, observer: SingleObserver) {
        this.store = dcr
        this.primary = observer
    }

    constructor(mediaFormat: List<Format>) {
        this.primary = mediaFormat
        // One slot per caption format, each null until createCaptionTracks fills it.
        this.store = kotlin.arrayOfNulls<TrackOutput>(mediaFormat.size)
    }

    constructor(maxSize: Int, weakMemoryCache: WeakMemoryCache) {
        this.primary = weakMemoryCache
        // The strong cache receives a reference to this instance while it is being constructed.
        this.store = StrongLruCache(maxSize, this)
    }

    constructor(output: CoroutineScope) {
        this.primary = output
        this.store = DefaultProvider(26)
    }

    /**
     * A byte of 8 pairs a Registry with a view over it, 7 pairs a 16-slot reference list with a
     * reference queue, and every other value gets the default factory and a 16-entry LruCache.
     */
    constructor(name: Byte) {
        when (name.toInt()) {
            0x08 -> {
                val registry = Registry()
                this.primary = registry
                this.store = RegistryView(registry)
            }
            0x07 -> {
                this.primary = ReferenceList(arrayOfNulls<Reference<*>>(16))
                this.store = ReferenceQueue<Any>()
            }
            else -> {
                this.primary = DefaultFactory(27)
                this.store = LruCache(16)
            }
        }
    }

    companion object {
        /**
         * A NullRequestDataException prefers the request's fallback drawable and uses its error
         * drawable if that yields null; any other error uses the error drawable directly.
         */
        fun getErrorResult(request: ImageRequest, error: Throwable): ErrorResult {
            val drawable = when (error) {
                is NullRequestDataException -> Requests.getDrawableCompat(request, request.fallbackDrawable, request.fallbackResId)
                    ?: Requests.getDrawableCompat(request, request.errorDrawable, request.errorResId)
                else -> Requests.getDrawableCompat(request, request.errorDrawable, request.errorResId)
            }
            return ErrorResult(drawable, request, error)
        }

        /**
         * Only HARDWARE configs are restricted: the request must permit them, and for a view
         * target the view must be detached or hardware accelerated. For example, an attached view
         * without acceleration gives false, while a target that is not a ViewTarget gives true.
         */
        fun allowHardware(request: ImageRequest, config: Bitmap.Config): Boolean {
            if (config != Bitmap.Config.HARDWARE) return true
            if (!request.allowHardware) return false
            val target = request.target as? ViewTarget ?: return true
            val view = target.view
            return !view.isAttachedToWindow || view.isHardwareAccelerated
        }
    }

    /**
     * Level 0x28 (40) or higher empties the strong cache; levels 10 to 19 trim it to half its
     * current size, so a size of 100 becomes 50; every other level changes nothing.
     */
    override fun trimMemory(level: Int) {
        val strongMemoryCache = store as StrongLruCache
        when {
            level >= 0x28 -> strongMemoryCache.evictAll()
            level in 10 ..<20 -> strongMemoryCache.trimToSize(strongMemoryCache.size() / 2)
        }
    }

    fun parseSample(sampleTimeUs: Long, sample: ParsableByteArray) {
        // The header needs 9 bytes, two 4-byte ints and one byte; shorter samples are ignored.
        if (sample.bytesLeft() < 9) return
        val startCode = sample.readInt()
        val identifier = sample.readInt()
        val typeCode = sample.readUnsignedByte()
        // All three header fields are read before any of them is checked
        if (startCode != 0x01B2 || identifier != 0x47413934 || typeCode != 0x03) return
        // Uses the track outputs that createCaptionTracks stores, so that call must come first.
        AppHelpers.consumeCea608Payload(sampleTimeUs, sample, store as Array<TrackOutput>)
    }

    suspend fun fetch(
        upd: ParameterContext,
        barrier: ConversationStore
    ): Any {
        // Each call builds a new OkHttpClient and socket for the URL in the store's current
        // endpoint, then passes the store wrapped in a ValueHolder to the socket.
        val sessionState = barrier.getState()
        val readLatch = sessionState.endpoint.url

        val readId = OkHttpTransport(OkHttpClient())
        val socket = SocketClient(readLatch, readId)

        return RealtimeSocket(
            socket,
            store as ClientPreferences,
            primary as CoroutineScope,
            upd,
            ValueHolder(barrier),
        )
    }

    override fun interceptRequest(request: WorkRequest): Any {
        (primary as WorkerConfig).settings.executor as TaskExecutor
        // The cast above throws if the configured executor is not a TaskExecutor; otherwise a
        // WorkTask for the request is returned.
        return WorkTask(this, null, request, 1)
    }

    /**
     * Only the strong cache is consulted: a miss returns null, and a hit keeps the bitmap and
     * extras and drops the stored size.
     */
    override fun getCached(key: MemoryCacheKey): MemoryCacheValue? {
        val cached = (store as StrongLruCache).get(key) as CachedBitmap?
        return if (cached != null) {
            MemoryCacheValue(cached.bitmap, cached.extras)
        } else null
    }

    fun createCaptionTracks(output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        for (trackId in (store as Array<TrackOutput>).indices) {
            // A new id is generated for each slot before trackId and formatId are read, and
            // maybeThrowUninitializedError runs before each read.
            idGenerator.generateNewId()
            idGenerator.maybeThrowUninitializedError()
            val captionTrackOutput = output.track(idGenerator.trackId, 0x03)
            val clockInfo = (primary as List<Format>)[trackId]
            val captionMimeType = clockInfo.sampleMimeType
            // Only CEA-608 and CEA-708 mime types pass the argument check; any other type makes
            // the check fail for that slot, so the loop stops there.
            val supportedTypes =
                "application/cea-608" == captionMimeType ||
                        "application/cea-708" == captionMimeType
            Assertions.checkArgument(
                "Invalid closed caption mime type provided: $captionMimeType",
                supportedTypes
            )

            // The output format copies selection flags, language, accessibility channel and
            // initialization data from the input format, but takes its id from the generator.
            val clockPayload = FormatBuilder()
            idGenerator.maybeThrowUninitializedError()
            clockPayload.id = idGenerator.formatId
            clockPayload.sampleMimeType = captionMimeType
            clockPayload.selectionFlags = clockInfo.selectionFlags
            clockPayload.language = clockInfo.language
            clockPayload.accessibilityChannel = clockInfo.accessibilityChannel
            clockPayload.initializationData = clockInfo.initializationData
            captionTrackOutput.format(Format(clockPayload))

            (store as Array<TrackOutput>)[trackId] = captionTrackOutput
        }
    }

    /**
     * Bitmaps up to the strong cache's max size go into it; larger ones remove any strong entry
     * under that key and go to the weak cache. For example, with a max size of 1000 bytes, a
     * 4000-byte bitmap ends up only in the weak cache.
     */
    override fun setCached(key: MemoryCacheKey, bitmap: Bitmap, extras: Map<String, Any?>?) {
        val size = CommonUtils.allocationByteCount(bitmap)
        val cache = store as StrongLruCache
        if (size <= cache.maxSize()) {
            cache.put(key, CachedBitmap(bitmap, extras, size))
        } else {
            cache.remove(key)
            (primary as WeakMemoryCache).set(
                key, bitmap, extras, size
            )
        }
    }

    fun buildRequest(req: ImageRequest, size: Size): Options {
        val transformations = req.transformations
        val requestedConfig = req.bitmapConfig
        // ARGB_8888 replaces the requested config when transformations are present and the config
        // is outside the valid set, or when a HARDWARE config is not allowed for this request.
        val bitmapConfig = when {
            transformations.isNotEmpty() && requestedConfig !in BitmapConfigs.validTransformationConfigs -> Bitmap.Config.ARGB_8888
            requestedConfig == Bitmap.Config.HARDWARE && !MemoryCacheImpl.allowHardware(req, requestedConfig) ->
                Bitmap.Config.ARGB_8888
            else -> requestedConfig
        }
        // Scale falls back to FIT unless both the width and the height are defined.
        val scale = if (size.width != Dimension.UNDEFINED && size.height != Dimension.UNDEFINED) req.scale else Scale.FIT
        // RGB 565 stays allowed only when there are no transformations and the chosen config is
        // not ALPHA_8.
        val allowRgb565 = req.allowRgb565 && req.transformations.isEmpty() && bitmapConfig != Bitmap.Config.ALPHA_8
        return Options(
            context = req.context,
            config = bitmapConfig,
            colorSpace = null,
            size = size,
            scale = scale,
            allowInexactSize = Requests.allowInexactSize(req),
            allowRgb565 = allowRgb565,
            premultipliedAlpha = true,
            diskCacheKey = null,
            headers = req.headers,
            tags = req.tags,
            parameters = req.parameters,
            memoryCachePolicy = req.memoryCachePolicy,
            diskCachePolicy = req.diskCachePolicy,
            networkCachePolicy = req.networkCachePolicy
        )
    }

    fun disableNetworkIfOffline(wq: Options): Options {
        // Disables network reads when the device is offline.
        var networkCachePolicy = wq.networkCachePolicy
        var changed = false
        // Connectivity is checked only for a policy that already reads from the network.
        if (networkCachePolicy.readEnabled) {
            val callbacks = store as SystemCallbacks
            // Observer registration and the online read both happen under the callbacks' monitor.
            val isOnline = synchronized(callbacks) {
                callbacks.registerNetworkObserver()
                callbacks.isOnline
            }
            if (!isOnline) {
                networkCachePolicy = CachePolicy.DISABLED
                changed = true
            }
        }

        // The input is returned as is unless the network policy was switched off; in that case the
        // copy differs only in networkCachePolicy.
        return if (changed) {
            Options(
                context = wq.context,
                config = wq.config,
                colorSpace = wq.colorSpace,
                size = wq.size,
                scale = wq.scale,
                allowInexactSize = wq.allowInexactSize,
                allowRgb565 = wq.allowRgb565,
                premultipliedAlpha = wq.premultipliedAlpha,
                diskCacheKey = wq.diskCacheKey,
                headers = wq.headers,
                tags = wq.tags,
                parameters = wq.parameters,
                memoryCachePolicy = wq.memoryCachePolicy,
                diskCachePolicy = wq.diskCachePolicy,
                networkCachePolicy = networkCachePolicy
            )
        } else {
            wq
        }
    }

    override fun onSubscribe(ge: Disposable) {
        (primary as SingleObserver).onSubscribe(ge)
    }

    /**
     * An error thrown by the mapper goes through throwIfFatal and then to onError, and the early
     * return skips the downstream onSuccess.
     */
    override fun onSuccess(value: Any) {
        val result = try {
            (store as SingleMap).mapper.apply(value)
        } catch (danger: Throwable) {
            CommonUtils.throwIfFatal(danger)
            onError(danger)
            return
        }
        (primary as SingleObserver).onSuccess(result)
    }

    override fun onError(error: Throwable) {
        (primary as SingleObserver).onError(error)
    }
}
