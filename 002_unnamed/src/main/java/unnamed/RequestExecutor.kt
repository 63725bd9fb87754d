/*
 * Runs image requests through an interceptor chain, using a component registry that adds built-in
 * mappers, keyers, fetchers and a decoder to the given components. enqueue starts the work on a
 * main-thread supervisor scope and returns a disposable, while execute runs it in the caller's
 * coroutine. Each run ties a request delegate to the current job, reports the start to the target
 * and callback, and ends by routing the success or error result to the target, its transition
 * listener and the request callback.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

/** Responsible for executing [ImageRequest]s. */
internal class RequestExecutor(
    private val context: Context,
    private val loader: ImageLoaderConfig,
    private val pool: LazyValue,
    pairs: LazyValue,
    fetchers: LazyValue,
    components: ComponentRegistry,
    listenerFactory: ListenerFactory,
    private val logger: Logger?
) : RequestHandler {

    /**
     * The SupervisorJob keeps one failed request from cancelling the other requests launched in
     * this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + ScopeTag(this))
    private val callbacks = LoaderCallbacks(this)
    private val engine = MemoryCacheImpl(this, callbacks)
    private val registry: ComponentRegistry
    private val interceptors: List<Any>

    init {
        val builder = ComponentRegistryBuilder(components)
        builder.addMapper(DataMapper(2), HttpUrl::class.java)
        builder.addMapper(DataMapper(5), String::class.java)
        builder.addMapper(DataMapper(1), Uri::class.java)
        builder.addMapper(DataMapper(4), Uri::class.java)
        builder.addMapper(DataMapper(3), Int::class.javaObjectType)
        builder.addMapper(DataMapper(0), ByteArray::class.java)
        val keyers = builder.keyers
        keyers.add(DataKeyer(1) to Uri::class.java)
        keyers.add(DataKeyer(0) to File::class.java)
        builder.addFetcher(HttpUriFetcherFactory(fetchers, pairs), Uri::class.java)
        builder.addFetcher(DataFetcherFactory(5), File::class.java)
        builder.addFetcher(DataFetcherFactory(0), Uri::class.java)
        builder.addFetcher(DataFetcherFactory(3), Uri::class.java)
        builder.addFetcher(DataFetcherFactory(6), Uri::class.java)
        builder.addFetcher(DataFetcherFactory(4), Drawable::class.java)
        builder.addFetcher(DataFetcherFactory(1), Bitmap::class.java)
        builder.addFetcher(DataFetcherFactory(2), ByteBuffer::class.java)
        val decoders = builder.decoders
        decoders.add(DefaultDecoder())
        // Each builder list is frozen into an immutable copy, so the registry cannot change after
        // construction.
        val interceptorList = builder.interceptors.toImmutableList()
        val mapperList = builder.mappers.toImmutableList()
        val keyerList = keyers.toImmutableList()
        val fetcherList = builder.fetcherFactories.toImmutableList()
        val decoderList = decoders.toImmutableList()
        registry = ComponentRegistry(interceptorList, mapperList, keyerList, fetcherList, decoderList)
        // The bridge interceptor is appended after all registered interceptors, so it is always
        // last in this list.
        interceptors = interceptorList + BridgeInterceptor(this, callbacks, engine, logger)
        AtomicBoolean(false)
    }

    override fun enqueue(request: ImageRequest): Disposable {
        val job = scope.async {
            runRequest(request, 0)
        }
        // For a view target the returned disposable comes from the view's request manager instead
        // of wrapping this job.
        return when (val target = request.target) {
            is ViewTarget<*> -> ImageUtils.requestManager(target.view).getDisposable()
            else -> ResultDisposable(job)
        }
    }

    /**
     * coroutineScope makes the run a child of the caller, so cancelling the caller cancels the
     * request.
     */
    override suspend fun execute(request: ImageRequest): ImageResult = coroutineScope {
        runRequest(request, 1)
    }

    /** Runs the [request]; a [type] of 0 first waits for the request's lifecycle to start. */
    private suspend fun runRequest(request: ImageRequest, type: Int): ImageResult {
        // The delegate gets the job of the coroutine running this request, whether it was started
        // by enqueue or by execute.
        val job = coroutineContext.job
        val lifecycle = request.lifecycle
        val target = request.target
        val requestDelegate = when (target) {
            is ViewTarget<*> -> ViewTargetRequestDelegate(engine.executor as RequestExecutor, request, target, lifecycle, job)
            else -> BaseRequestDelegate(lifecycle, job)
        }
        requestDelegate.assertActive()

        val chain = ImageRequestBuilder(request).apply {
            loader = this@RequestExecutor.loader
            options = null
        }.build()
        val planContext = PlanContext.NONE

        val result = try {
            // The identity check against the null-data value throws into the catch below, which
            // turns any non-cancellation throwable into an ErrorResult instead of propagating it.
            if (chain.data === NullData.VALUE) {
                throw NullRequestDataException("The request's data is null.")
            }
            requestDelegate.start()
            // Only enqueue passes 0; execute passes 1 and skips waiting on the lifecycle.
            if (type == 0) {
                awaitStarted(chain.lifecycle)
            }
            val cache = pool.getValue() as CacheStore?
            val placeholder = ImageUtils.placeholder(chain, chain.placeholder, chain.placeholderResId)
            chain.target?.onDrawableStart(placeholder)
            chain.callback?.onStart()
            val resolution = chain.resolver.resolve()
            // The interceptor chain runs on the request's own dispatcher, and this call resumes on
            // the caller's context afterwards.
            val imageResult = withContext(chain.dispatcher) {
                InterceptorChain(chain, this@RequestExecutor, resolution, planContext, null).proceed()
            }
            if (imageResult is SuccessResult) {
                notifySuccess(imageResult, chain.target, planContext)
            } else if (imageResult is ErrorResult) {
                notifyError(imageResult, chain.target, planContext)
            }
            imageResult
        } catch (throwable: Throwable) {
            try {
                if (throwable is CancellationException) {
                    if (logger != null) {
                        Objects.toString(chain.data)
                    }
                    chain.callback?.onCancel()
                    // Cancellation is rethrown after onCancel, so no ErrorResult is produced for
                    // it; the finally still completes the delegate.
                    throw throwable
                }
                // Any other failure becomes an ErrorResult that is both delivered to the target
                // and returned to the caller.
                val errorResult = MemoryCacheImpl.errorResult(chain, throwable)
                notifyError(errorResult, chain.target, planContext)
                return errorResult
            } finally {
                requestDelegate.complete()
            }
        }
        // This line is reached only when nothing was thrown, because the catch path completes the
        // delegate in its own finally and then returns or rethrows.
        requestDelegate.complete()
        return result
    }

    fun notifyError(result: ErrorResult, target: DrawableListener?, planContext: PlanContext) {
        val request = result.request
        val err = result.drawable
        if (logger != null) {
            Objects.toString(request.data)
            Objects.toString(result.throwable)
        }

        // A transition target asks the request listener for a transition. A FinishListener result
        // sets the error drawable directly; any other result has onFinished called instead.
        when (target) {
            is TransitionTarget -> {
                val transition = request.listener.onStart(target, result)
                when (transition) {
                    is FinishListener -> target.onDrawableWrapped(err)
                    else -> transition.onFinished()
                }
            }
            else -> target?.onDrawableWrapped(err)
        }
        request.callback?.onError()
    }

    fun notifySuccess(result: SuccessResult, target: DrawableListener?, planContext: PlanContext) {
        val request = result.request
        val err = result.drawable
        val source = result.source
        if (logger != null) {
            source.name
            Objects.toString(request.data)
        }

        // This mirrors notifyError, using onDrawableLoaded with the success drawable.
        when (target) {
            is TransitionTarget -> {
                val transition = request.listener.onStart(target, result)
                when (transition) {
                    is FinishListener -> target.onDrawableLoaded(err)
                    else -> transition.onFinished()
                }
            }
            else -> target?.onDrawableLoaded(err)
        }
        request.callback?.onSuccess()
    }
}
