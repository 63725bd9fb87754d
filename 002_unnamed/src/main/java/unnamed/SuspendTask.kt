/*
 * Runs many small coroutine bodies in one class, and the kind byte set by the constructor picks
 * which body runs. A caller calls invoke with a receiver and a continuation. invoke calls create
 * to get a fresh copy bound to that continuation, then calls invokeSuspend with Unit, which hands
 * off to one run method per kind. Most run methods have two states keyed on started: on first
 * entry they read inputs from the five generic slots, set started and make one suspending call; on
 * resumption they check the result for failure and finish. The slots scope, source and target also
 * hold values that must survive a suspension, so a run method may overwrite them before it
 * suspends.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import com.adsbynimbus.google.NimbusCustomEventBanner
import com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel
import com.ua.zenvenix.route.RouteImpl
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.text.Y
import kotlin.text.c0

/**
 * The arity 2 passed to the base matches Function2: one receiver plus the completion continuation.
 */
public class SuspendTask : SuspendLambdaBase, Function2<Any?, Any?, Any?>
{
    /**
     * Chooses the branch in create, invoke and invokeSuspend. Each constructor fixes it, so one
     * instance always runs the same body, and create copies it into every new copy.
     */
    val kind: Byte
    /**
     * Like extra, target, scope and source, this slot means something different for each kind.
     * Only the matching run method knows the real type, and it casts it there.
     */
    val payload: Any?
    val extra: Any?
    var target: Any? = null
    /**
     * For many kinds this is empty at construction, and create fills it with the receiver passed
     * to invoke. Some run methods later reuse it to keep state across a suspension.
     */
    var scope: Any? = null
    /**
     * Some run methods overwrite this before suspending, for example with the holder or
     * registration they need again on resumption.
     */
    var source: Any? = null

    // Set once the task has suspended; kind 12 stores its imperial flag here instead.
    var started: Boolean = false

    /**
     * Kind 4 layout: the result holder goes to target, the worker to payload, the input to scope
     * and the error holder to extra. runWorker reads them from those slots.
     */
    constructor(resultRef: ValueHolder?, worker: WorkRunner?, input: Any?, errorRef: ValueHolder?, completion: CoroutineContinuation?) : super(2, completion) {
        kind = 4
        target = resultRef
        payload = worker
        scope = input
        extra = errorRef
    }

    /**
     * Sets kind 17, which no explicit branch handles. So create and invokeSuspend both fall
     * through to their else branches, which rebuild this layout and run runBrightness.
     */
    constructor(context: Context?, imageUrl: String?, completion: CoroutineContinuation?) : super(2, completion) {
        kind = 17
        payload = imageUrl
        extra = context
    }

    /**
     * Three-slot layout, used by kinds 9 and 15. scope is left empty here because create writes
     * the receiver into it right after construction.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        target = first
        payload = second
        extra = third
    }

    /**
     * Four-slot layout, used by kinds 0, 5, 6, 7 and 10. It fills source, target, payload and
     * extra in that order, and create then stores the receiver in scope.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        source = first
        target = second
        payload = third
        extra = fourth
    }

    /**
     * Five-slot layout, used by kinds that ignore the receiver: 1, 2, 3, 8, 11 and 16. All inputs
     * travel from create unchanged.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        scope = first
        source = second
        target = third
        payload = fourth
        extra = fifth
    }

    /**
     * Kind 14 layout. The block goes to payload and the callback to target, which is the reverse
     * of the parameter order; runRequest and create both rely on this mapping.
     */
    constructor(requestTarget: String?, headers: Map<*, *>?, block: Function3<*, *, *, *>?, callback: Function1<*, *>?, fallback: Function1<*, *>?, completion: CoroutineContinuation?) : super(2, completion) {
        kind = 14
        scope = requestTarget
        source = headers
        payload = block
        target = callback
        extra = fallback
    }

    /**
     * Kind 12 layout. It stores the imperial flag in started, so runLogElevation reads it from
     * there and create passes it back through this constructor.
     */
    constructor(logger: AppLogger?, routeId: String?, counts: ValueTriple?, route: RouteImpl?, imperial: Boolean, unitLabel: String?, completion: CoroutineContinuation?) : super(2, completion) {
        kind = 12
        scope = logger
        source = routeId
        target = counts
        payload = route
        started = imperial
        extra = unitLabel
    }

    /**
     * Builds a new task of the same kind from this one's slots, bound to the given completion.
     * Because started is not copied (kind 12 aside), every copy starts at its first step. Kinds
     * whose body needs the receiver store value in scope; the others ignore it and keep their own
     * scope.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (kind.toInt()) {
            0 -> {
                val task = SuspendTask(source as ViewHostState?, target as Function1<*, *>?, payload as SessionHolder?, extra as SessionCallbacks?, completion, 0)
                task.scope = value
                return task
            }
            // Passes all five slots straight through; the receiver is not needed by runWriteFile.
            1 -> return SuspendTask(scope as FileEventSource?, source as File?, target as String?, payload as String?, extra as String?, completion, 1)
            2 -> return SuspendTask(scope as TextFieldStateHolder?, source as MutableValue?, target as TextInputHandle?, payload as TextInputOptions?, extra as TextInputMapper?, completion, 2)
            3 -> return SuspendTask(scope as ViewportRequester?, source as TextValue?, target as TextFieldStateHolder?, payload as LayoutResultProxy?, extra as OffsetTranslator?, completion, 3)
            // Rebuilds through the kind 4 constructor so scope keeps carrying the worker input
            // instead of the receiver.
            4 -> return SuspendTask(target as ValueHolder?, payload as WorkRunner?, scope, extra as ValueHolder?, completion)
            5 -> {
                val task = SuspendTask(source as LifecycleHost?, target as LifecycleStage?, payload as CoroutineContext?, extra as DataFlow?, completion, 5)
                task.scope = value
                return task
            }
            6 -> {
                val task = SuspendTask(source as NavigatorState?, target as MutableValue?, payload as ProgressState?, extra as MutableValue?, completion, 6)
                task.scope = value
                return task
            }
            7 -> {
                val task = SuspendTask(source as AdManagerHandle?, target as AdRequest?, payload as FrameLayout?, extra as NimbusCustomEventBanner?, completion, 7)
                task.scope = value
                return task
            }
            8 -> return SuspendTask(scope as ImageRequestSpec?, source as ImageLoaderCore?, target as TargetSize?, payload as LoadEventListener?, extra as Bitmap?, completion, 8)
            9 -> {
                val task = SuspendTask(target as RecomposerCore?, payload as RecomposeAction?, extra as FrameState?, completion, 9)
                task.scope = value
                return task
            }
            10 -> {
                val task = SuspendTask(source as AdRequest?, target as Context?, payload as AdManagerHandle?, extra as ResponseListener?, completion, 10)
                task.scope = value
                return task
            }
            11 -> return SuspendTask(scope as RouteDetailViewModel?, source as Context?, target as Function1<*, *>?, payload as Function0<*>?, extra as Function0<*>?,
                    completion, 11)
            // Passes started as the imperial flag. For this kind it holds data, not progress.
            12 -> return SuspendTask(scope as AppLogger?, source as String?, target as ValueTriple?, payload as RouteImpl?, started, extra as String?, completion)
            13 -> {
                val task = SuspendTask(source as PointerScope?, target as GestureTarget?, payload as GestureConfig?, extra as GestureState?, completion, 13)
                task.scope = value
                return task
            }
            // Reorders the slots back into the constructor's parameter order: payload holds the
            // block and target holds the callback.
            14 -> return SuspendTask(scope as String?, source as Map<*, *>?, payload as Function3<*, *, *, *>?, target as Function1<*, *>?, extra as Function1<*, *>?, completion)
            15 -> {
                val task = SuspendTask(target as DragSession?, payload as ScrollLogic?, extra as ValueHolder?, completion, 15)
                task.scope = value
                return task
            }
            16 -> return SuspendTask(scope as String?, source as Function3<*, *, *, *>?, target as ViewWrapper?, payload as String?, extra as String?, completion, 16)
            else -> {
                val imageUrl = payload as String?
                val task = SuspendTask(extra as Context?, imageUrl, completion)
                task.scope = value
                return task
            }
        }
    }

    /**
     * Entry point used when the coroutine body is started. It always runs a fresh copy made by
     * create, never this instance, and the cast of p1 only states the receiver type each kind
     * expects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind.toInt()) {
            // For kinds 0 and 11, the copy's own return value is dropped and the suspension marker
            // is reported to the caller whatever invokeSuspend returned.
            0, 11 -> {
                (create(p1 as AppCoroutineScope?, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
                return SuspensionMarker.COROUTINE_SUSPENDED
            }
            5 -> return (create(p1 as ValueProducerScope?, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
            6 -> return (create(p1 as DataFlow?, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
            15 -> return (create(p1 as ScrollDispatchScope?, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
            1, 2, 3, 4, 7, 8, 9, 10, 12, 13, 14, 16 -> return (create(p1 as AppCoroutineScope?, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
            else -> return (create(p1 as ValueProducerScope?, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
        }
    }

    /**
     * Dispatches on kind to the matching body. Kind 16 goes to runFireEvent, and every kind above
     * 16 goes to runBrightness.
     */
    override fun invokeSuspend(result: Any?): Any? = when (kind.toInt()) {
        0x0F -> runDragLoop(result);          0x0E -> runRequest(result)
        0x0D -> runGestureLoop(result);       0x0C -> runLogElevation(result)
        0x0B -> runRouteEvents(result);       0x0A -> runRequestAd(result)
        0x09 -> runRecomposer(result);        0x08 -> runBitmapSource(result)
        0x07 -> runLoadAd(result);            0x06 -> runCarouselHeader(result)
        0x05 -> runFlowMerge(result);         0x04 -> runWorker(result)
        0x03 -> runBringIntoView(result);     0x02 -> runCollectRows(result)
        0x01 -> runWriteFile(result);         0x10 -> runFireEvent(result)
        0x00 -> runViewSession(result)
        else -> runBrightness(result)
    }

    @Suppress("UNCHECKED_CAST")
    private fun runViewSession(result: Any?): Any? {
        val holder = payload as SessionHolder
        val host = source as ViewHostState
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        // On resumption the result is checked and a NothingValueException is then thrown anyway.
        // It is caught as the failure, so this path always ends by clearing holder.current and
        // throwing.
        val failure: Throwable = if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultChecks.throwOnFailure(result)
                throw NothingValueException(0)
            } catch (e: Throwable) {
                e
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val coroutineScope = scope as AppCoroutineScope
            val viewRef = ViewWrapper(host.view, 0)
            val session = ViewSession(host.view, CallbackAdapter(extra as SessionCallbacks), viewRef)
            // The extra launched block runs in the receiver's scope alongside the session, and
            // only when SessionFlags.enabled is set.
            if (SessionFlags.enabled) {
                CoroutineLaunchers.launch(coroutineScope, null, null, LaunchedBlock(holder, viewRef, null, 1), 3)
            }
            val callback = target as Function1<Any?, Any?>?
            if (callback != null) {
                callback.invoke(session)
            }
            // Published before runSession is called, so code running during the session can see
            // it. The lines below clear it on every way out except suspension.
            holder.current = session
            try {
                started = true
                // started is set before the call, so a resumption takes the other branch. A
                // synchronous throw from runSession becomes the failure that clears
                // holder.current.
                host.runSession(session, this)
                return suspended
            } catch (e: Throwable) {
                e
            }
        }
        holder.current = null
        throw failure
    }

    /**
     * Sends one file event to the source's channel and finishes once the send completes.
     */
    private fun runWriteFile(result: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val channel = (scope as FileEventSource).events
            val fileName = target as String
            // The event name is built from fileName through the c0 and Y string helpers: c0 is
            // applied twice with an underscore, then a dot is added, then the result of Y with a
            // dot.
            val message = EventMessage(FileEvent(source as File,
                    fileName.c0("_").c0("_") + ("." + fileName.Y(".")), payload as String, extra as String))
            started = true
            // If send returns without suspending, the method falls through and completes with Unit
            // in the same call.
            if (channel.send(this, message) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Collects snapshot changes of the source value into the text input handle for as long as the
     * flow runs. The text session is then ended on both normal and failed completion.
     */
    private fun runCollectRows(result: Any?): Any? {
        val fieldState = scope as TextFieldStateHolder
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        val failure: Throwable? = if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultChecks.throwOnFailure(result)
                null
            } catch (e: Throwable) {
                e
            }
        } else {
            ResultChecks.throwOnFailure(result)
            try {
                val value = source as MutableValue
                val flow = FlowBuilders.fromSnapshot(StateReader(value, 6))
                val collector = CollectingAction(fieldState, target as TextInputHandle, payload as TextInputOptions, extra as TextInputMapper, 1)
                started = true
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
                null
            } catch (e: Throwable) {
                e
            }
        }
        // Runs after collection ends or fails, but not while collection is suspended. That makes
        // it act like a finally block around the collect call.
        TextSessions.end(fieldState)
        if (failure != null) {
            throw failure
        }
        return Unit
    }

    /**
     * Asks the viewport requester to scroll the cursor at the end of the current selection into
     * view.
     */
    private fun runBringIntoView(result: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val requester = scope as ViewportRequester
            val value = source as TextValue
            val coreState = (target as TextFieldStateHolder).coreState
            val layoutResult = (payload as LayoutResultProxy).result
            val translator = extra as OffsetTranslator
            started = true
            // The selection end is mapped through the offset translator before it is used against
            // the laid-out text, because the layout holds transformed text.
            var offset = translator.toTransformed(TextRanges.end(value.selection))
            val bounds: Bounds
            if (offset < layoutResult.input.text.content.length) {
                bounds = layoutResult.cursorRect(offset)
            } else if (offset != 0) {
                offset--
                bounds = layoutResult.cursorRect(offset)
            } else {
                // No text laid out yet: use the default line height of the field's style.
                val size = TextMeasures.defaultSize(coreState.style as TextStyleSpec, coreState.density as DensitySpec, coreState.fontResolver as FontResolver)
                // The field's default size is packed into a Long, and the low 32 bits are read as
                // the height. The result is a rect one pixel wide and one line tall at the origin.
                bounds = Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
            }
            val outcome = requester.requestVisible(bounds, this)
            // Any non-suspended outcome is treated as Unit, so only the suspension marker leaves
            // early.
            if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Runs the worker with the input and routes the outcome into one of two holders: the value on
     * success, or the Exception on failure.
     */
    private fun runWorker(result: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val holder = source as ValueHolder
            try {
                ResultChecks.throwOnFailure(result)
                // On resumption a failed result throws inside the try, so the exception lands in
                // the error holder instead of escaping. Only Exception is caught; other Throwables
                // propagate.
                holder.value = result
            } catch (e: Exception) {
                (extra as ValueHolder).value = e
            }
        } else {
            ResultChecks.throwOnFailure(result)
            try {
                val holder = target as ValueHolder
                val worker = payload as WorkRunner
                val input = scope
                // The result holder is kept in source because target is not read on the resume
                // path.
                source = holder
                started = true
                val output = worker.doWork(input, this)
                if (output === suspended) {
                    return suspended
                }
                holder.value = output
            } catch (e: Exception) {
                (extra as ValueHolder).value = e
            }
        }
        return Unit
    }

    /**
     * Collects the flow in the given context into the producer scope. The block is restarted
     * whenever the lifecycle host reaches at least the given stage.
     */
    private fun runFlowMerge(result: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val producer = scope as ValueProducerScope
            val host = source as LifecycleHost
            val stage = target as LifecycleStage
            val block = CollectBlock(payload as CoroutineContext, extra as DataFlow, producer, null, 3)
            started = true
            if (LifecycleRunner.repeatWhileAtLeast(host, stage, block, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Drives a predictive back gesture over the navigator's back stack: it tracks gesture
     * progress, then finishes the top entry when the gesture flow completes.
     */
    private fun runCarouselHeader(result: Any?): Any? {
        val progress = payload as ProgressState
        val visible = extra as MutableValue
        val navigator = source as NavigatorState
        val entries: ReadableValue = target as MutableValue
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        val entry: NavEntry?
        var failure: CancellationException? = if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            entry = scope as NavEntry?
            try {
                ResultChecks.throwOnFailure(result)
                null
            } catch (e: CancellationException) {
                e
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val gestures = scope as DataFlow
            // Only a stack with more than one entry can go back. With entries [A, B, C], C is the
            // entry and both C and B are prepared for the transition.
            if ((entries.value as List<*>).size > 1) {
                progress.setProgress(0.0f)
                entry = (entries.value as List<*>).lastOrNull() as NavEntry?
                navigator.backStackHandler().prepare(entry!!)
                val previous = (entries.value as List<*>).get((entries.value as List<*>).size - 2) as NavEntry
                navigator.backStackHandler().prepare(previous)
            } else {
                entry = null
            }
            try {
                val collector = ProgressCollector(entries, visible, progress, 8)
                // The top entry is stored in scope so the resume path can still finish it after a
                // suspension.
                scope = entry
                started = true
                if (gestures.collect(collector, this) === suspended) {
                    return suspended
                }
                null
            } catch (e: CancellationException) {
                e
            }
        }
        // On normal completion, a stack that still has more than one entry is hidden and its top
        // entry is finished. The false argument passes through unchanged.
        if (failure == null) {
            try {
                if ((entries.value as List<*>).size > 1) {
                    visible.value = false
                    navigator.finish(entry!!, false)
                }
            } catch (e: CancellationException) {
                failure = e
            }
        }
        // A cancellation is not rethrown: the header is hidden if the stack is still deep, and the
        // method returns Unit. Other exceptions propagate without this cleanup.
        if (failure != null) {
            if ((entries.value as List<*>).size > 1) {
                visible.value = false
            }
        }
        return Unit
    }

    /**
     * Loads a banner ad into the container through the ad manager and reports the response or the
     * error to the banner listener.
     */
    private fun runLoadAd(result: Any?): Any? {
        val listener: BannerListener = extra as NimbusCustomEventBanner
        val container = payload as FrameLayout
        val manager = source as AdManagerHandle
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        var adError: AdError? = null
        val outcome: Any? = if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultChecks.throwOnFailure(result)
                result as AdResponse?
            } catch (e: Throwable) {
                ResultFailure(e)
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val request = manager.request
            val extensions = ExtensionBag()
            val params = extensions.params
            // These two extension parameters are written on the shared request before the load
            // starts, so every later request from this manager carries them.
            params.put("omidpn", "Adsbynimbus")
            params.put("omidpv", "2.33.2")
            request.extensions = extensions
            val adRequest = target as AdRequest
            try {
                val context = container.context
                started = true
                // The request block runs on the background dispatcher, and this task resumes with
                // its AdResponse. A thrown error is wrapped in ResultFailure so both outcomes
                // reach the reporting code below.
                val response = CoroutineLaunchers.runInContext(AdRequestBlock(manager, adRequest, context, null, 16), BackgroundDispatcher.instance, this)
                if (response === suspended) {
                    return suspended
                }
                response as AdResponse?
            } catch (e: Throwable) {
                ResultFailure(e)
            }
        }
        val failure = Results.exceptionOf(outcome)
        if (failure != null) {
            if (failure is AdError) {
                adError = failure
            }
            // An AdError is passed on as it is. Any other failure is wrapped in a new AdError with
            // code 3 and its message, or an empty string if it has none.
            listener.onError(if (adError == null) AdError(3, failure.message ?: "", failure) else adError)
        }
        // Only a successful outcome reaches here: the listener is told first, then the response is
        // rendered into the container using the same listener.
        if (outcome !is ResultFailure) {
            val response = outcome as AdResponse?
            listener.onAdResponse(response)
            AdRenderer.render(response!!, container, listener)
        }
        return Unit
    }

    private fun runBitmapSource(result: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        val outcome: Any?
        if (started) {
            if (started) {
                ResultChecks.throwOnFailure(result)
                outcome = result
            } else {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val request = scope as ImageRequestSpec
            val chain = InterceptorChain(request, (source as ImageLoaderCore).interceptors, 0, request, target as TargetSize, payload as LoadEventListener,
                    (extra as Bitmap?) != null)
            started = true
            val proceeded = chain.proceed(request, this)
            outcome = if (proceeded === suspended) suspended else proceeded
        }
        return outcome
    }

    private fun runRecomposer(result: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        val job: JobHandle
        val registration: ObserverRegistration
        val failure: Throwable?
        if (!started) {
            ResultChecks.throwOnFailure(result)
            job = Jobs.of((scope as AppCoroutineScope).coroutineContext)
            val recomposer = target as RecomposerCore
            synchronized(recomposer.stateLock) {
                val cause = recomposer.closeCause
                if (cause != null) {
                    throw cause
                }
                if ((recomposer.stateFlow.value as RecomposerPhase) <= RecomposerPhase.ShuttingDown) {
                    throw IllegalStateException("Recomposer shut down")
                }
                if (recomposer.runnerJob != null) {
                    throw IllegalStateException("Recomposer already running")
                }
                recomposer.runnerJob = job
                if (recomposer.pendingWork() != null) {
                    RuntimeErrors.fail("called outside of runRecomposeAndApplyChanges")
                }
            }
            val applyObserver = ApplyObserverBlock(15, target as RecomposerCore)
            GlobalSnapshots.advance(GlobalSnapshots.emptyAction)
            synchronized(GlobalSnapshots.lock) {
                GlobalSnapshots.applyObservers = GlobalSnapshots.applyObservers + applyObserver
            }
            registration = ObserverRegistration(26, applyObserver)
            val info = (target as RecomposerCore).recomposerInfo
            var current: OrderedSet
            var updated: OrderedSet
            // Append this recomposer to the shared running set, retrying until the swap succeeds.
            do {
                val running = RecomposerCore.runningRecomposers
                current = running.value as OrderedSet
                val end = EndMarker.instance
                val links = current.links
                if (links.containsKey(info)) {
                    updated = current
                } else if (current.isEmpty()) {
                    val newLinks = links.withEntry(info, LinkEntry(end, end))
                    updated = OrderedSet(info, info, newLinks)
                } else {
                    val last = current.last
                    val lastEntry = links.get(last)!! as LinkEntry
                    val newLinks = links.withEntry(last, LinkEntry(lastEntry.previous, info)).withEntry(info, LinkEntry(last, end))
                    updated = OrderedSet(current.first, info, newLinks)
                }
            } while (current !== updated && !running.compareAndSet(current, updated))
            var outcome: Any? = null
            failure = try {
                val core = target as RecomposerCore
                val compositions = synchronized(core.stateLock) {
                    core.knownCompositions()
                }
                val size = compositions.size
                for (index in 0 until size) {
                    for (member in (compositions.get(index) as CompositionCore).slotTable.members) {
                        val recomposeTarget: RecomposeTarget?
                        if (member is RecomposeTarget) {
                            recomposeTarget = member
                        } else {
                            recomposeTarget = null
                        }
                        if (recomposeTarget != null) {
                            val owner = recomposeTarget.owner
                            if (owner != null) {
                                owner.invalidate(recomposeTarget, null)
                            }
                        }
                    }
                }
                val loop = RecomposeLoopBlock(payload as RecomposeAction, extra as FrameState, null, 9)
                scope = job
                source = registration
                started = true
                outcome = Scopes.run(loop, this)
                null
            } catch (e: Throwable) {
                e
            }
            if (failure == null && outcome === suspended) {
                return suspended
            }
        } else {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            registration = source as ObserverRegistration
            job = scope as JobHandle
            failure = try {
                ResultChecks.throwOnFailure(result)
                null
            } catch (e: Throwable) {
                e
            }
        }
        registration.dispose()
        val recomposer = target as RecomposerCore
        synchronized(recomposer.stateLock) {
            if (recomposer.runnerJob === job) {
                recomposer.runnerJob = null
            }
            if (recomposer.pendingWork() != null) {
                RuntimeErrors.fail("called outside of runRecomposeAndApplyChanges")
            }
        }
        RecomposerRegistry.remove((target as RecomposerCore).recomposerInfo)
        if (failure != null) {
            throw failure
        }
        return Unit
    }

    /**
     * Sends an ad request with the given context and reports to the response listener. Unlike
     * runLoadAd, it does not render anything or add extension parameters.
     */
    private fun runRequestAd(result: Any?): Any? {
        val listener = extra as ResponseListener
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        var adError: AdError? = null
        val outcome: Any? = if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultChecks.throwOnFailure(result)
                result as AdResponse?
            } catch (e: Throwable) {
                ResultFailure(e)
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val request = source as AdRequest
            val context = target as Context
            val manager = payload as AdManagerHandle
            try {
                started = true
                val response = CoroutineLaunchers.runInContext(AdRequestBlock(manager, request, context, null, 16), BackgroundDispatcher.instance, this)
                if (response === suspended) {
                    return suspended
                }
                response as AdResponse?
            } catch (e: Throwable) {
                ResultFailure(e)
            }
        }
        // Success is reported before the failure check, which is the reverse of runLoadAd's order.
        // A single outcome triggers only one of the two calls.
        if (outcome !is ResultFailure) {
            listener.onAdResponse(outcome as AdResponse?)
        }
        val failure = Results.exceptionOf(outcome)
        if (failure != null) {
            // The listener is cast to its error side only when a failure exists, so a listener
            // used only for successes never needs that type.
            val errorListener = listener as ErrorListener
            if (failure is AdError) {
                adError = failure
            }
            if (adError == null) {
                adError = AdError(3,
                        failure.message ?: "Error sending request to Nimbus",
                        failure)
            }
            errorListener.onError(adError)
        }
        return Unit
    }

    /**
     * Forwards the view model's UI events to the context and callbacks for as long as the
     * collection lasts.
     */
    private fun runRouteEvents(result: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val events = (scope as RouteDetailViewModel).uiEvents()
            val collector = CollectingAction(source as Context, target as Function1<*, *>, payload as Function0<*>,
                    extra as Function0<*>, 5)
            started = true
            if (events.collect(collector, this) === suspended) {
                return suspended
            }
        }
        // Collecting this flow never completes normally.
        FlowErrors.unexpectedCompletion()
        return null
    }

    /**
     * Logs one line of elevation debug values and never suspends. Any failure passed in is thrown
     * before logging.
     */
    private fun runLogElevation(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val logger = scope as AppLogger
        val routeId = source as String
        val counts = target as ValueTriple
        val totalPoints = counts.first
        val nonNullPoints = counts.second
        val nullPoints = counts.third
        val route = payload as RouteImpl
        // The three route values are read through R, H and G and logged under the labels that
        // follow.
        val totalAscent = route.R()
        val minElevation = route.H()
        val maxElevation = route.G()
        // Here started holds the imperial flag set by the kind 12 constructor, not a resume state.
        val imperial = started
        val unitLabel = extra as String
        logger.info("RouteElevationGraph",
                "RouteElevationDebug source=RouteElevationGraphComposable routeId=" + routeId
                + " elevationSource=route.getElevationAt totalPoints=" + totalPoints + " elevationPointsNonNull="
                + nonNullPoints + " elevationPointsNull=" + nullPoints + " totalAscent=" + totalAscent + " minElevation=" + minElevation
                + " maxElevation=" + maxElevation + " imperial=" + imperial + " unitLabel=" + unitLabel)
        return Unit
    }

    /**
     * Runs the gesture block once per gesture in the pointer scope until forEachGesture ends.
     */
    private fun runGestureLoop(result: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val coroutineScope = scope as AppCoroutineScope
            val pointerScope = source as PointerScope
            val block = GestureBlock(coroutineScope, target as GestureTarget, payload as GestureConfig, extra as GestureState, null)
            started = true
            if (Gestures.forEachGesture(pointerScope, block, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Sends one HTTP request through the shared requester and returns its response. On resumption
     * it returns the delivered result unchanged.
     */
    private fun runRequest(result: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        val outcome: Any?
        if (started) {
            if (started) {
                ResultChecks.throwOnFailure(result)
                outcome = result
            } else {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val requester = HttpRequester.instance
            val requestTarget = scope as String
            val headers = source as Map<*, *>
            val block = payload as Function3<*, *, *, *>
            val callback = target as Function1<*, *>
            val fallback = extra as Function1<*, *>
            started = true
            val response = requester.send(requestTarget, headers, block, callback, fallback, this)
            outcome = if (response === suspended) suspended else response
        }
        return outcome
    }

    /**
     * Applies a drag as scroll steps. Each received delta is scrolled through the dispatch scope,
     * and the loop repeats until a delta marked final arrives.
     */
    private fun runDragLoop(result: Any?): Any? {
        val logic = payload as ScrollLogic
        val deltaRef = extra as ValueHolder
        val session = target as DragSession
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        var received: Any?
        var holder: ValueHolder
        val dispatch: ScrollDispatchScope
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            holder = source as ValueHolder
            dispatch = scope as ScrollDispatchScope
            ResultChecks.throwOnFailure(result)
            received = result
        } else {
            ResultChecks.throwOnFailure(result)
            dispatch = scope as ScrollDispatchScope
            // The delta is converted to an axis value, reversed, then converted back to an offset
            // in the session's terms before scrolling. The amount scrollBy actually consumed is
            // fed back through applyConsumed.
            val axisValue = logic.reverseValue(logic.toAxisValue((deltaRef.value as DragDelta).offset))
            val sessionLogic = session.logic
            sessionLogic.applyConsumed(sessionLogic.toAxisValue(dispatch.scrollBy(1, sessionLogic.reverseOffset(sessionLogic.toOffset(axisValue)))))
            // A first delta that is already final scrolls once and finishes without touching the
            // channel.
            if ((deltaRef.value as DragDelta).isFinal) {
                return Unit
            }
            val channel = session.deltas
            // The dispatch scope and delta holder are kept in scope and source because the resume
            // path reads them back from there.
            scope = dispatch
            source = deltaRef
            started = true
            received = Scopes.run(ReceiveBlock(1, null, channel), this)
            if (received === suspended) {
                return suspended
            }
            holder = deltaRef
        }
        // Each pass records the received delta in both velocity trackers before scrolling. That
        // way the fling velocity covers every delta, including merged ones.
        while (true) {
            holder.value = received
            val delta = deltaRef.value as DragDelta
            val tracker = session.tracker
            val uptime = delta.uptime
            val offset = delta.offset
            // The packed offset holds x in the high 32 bits and y in the low 32 bits.
            (tracker.xTracker as AxisVelocityTracker).addPoint(uptime, Float.fromBits((offset shr 32).toInt()))
            (tracker.yTracker as AxisVelocityTracker).addPoint(uptime, Float.fromBits((offset and 0xffffffffL).toInt()))
            // One more delta is taken without suspending if one is already queued, and it is
            // merged into the current one. Two quick moves then cost a single scroll call.
            val pending = DragSession.pollDelta(session.deltas)
            if (pending != null) {
                val pendingTracker = session.tracker
                val pendingUptime = pending.uptime
                val pendingOffset = pending.offset
                (pendingTracker.xTracker as AxisVelocityTracker).addPoint(pendingUptime, Float.fromBits((pendingOffset shr 32).toInt()))
                (pendingTracker.yTracker as AxisVelocityTracker).addPoint(pendingUptime, Float.fromBits((pendingOffset and 0xffffffffL).toInt()))
                deltaRef.value = (deltaRef.value as DragDelta).merge(pending)
            }
            val axisValue = logic.reverseValue(logic.toAxisValue((deltaRef.value as DragDelta).offset))
            val sessionLogic = session.logic
            sessionLogic.applyConsumed(sessionLogic.toAxisValue(dispatch.scrollBy(1, sessionLogic.reverseOffset(sessionLogic.toOffset(axisValue)))))
            if ((deltaRef.value as DragDelta).isFinal) {
                return Unit
            }
            val channel = session.deltas
            scope = dispatch
            source = deltaRef
            started = true
            // When the receive does not suspend, the loop continues with the next delta directly.
            // A suspension breaks out and returns the marker, and the resume branch then re-enters
            // this loop.
            received = Scopes.run(ReceiveBlock(1, null, channel), this)
            if (received === suspended) {
                break
            }
            holder = deltaRef
        }
        return suspended
    }

    /**
     * Fires an event tracker request and logs a success message for a good status. A failing
     * status produces no log and no error.
     */
    private fun runFireEvent(result: Any?): Any? {
        val tracker = extra as String
        val eventName = payload as String
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        val status: Any?
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
            status = result
        } else {
            ResultChecks.throwOnFailure(result)
            val requestTarget = scope as String
            val block = source as Function3<*, *, *, *>
            val configurer = RequestConfigurer(12, target as ViewWrapper)
            val handler = ResponseHandler(eventName, tracker, 17)
            started = true
            // The sender returns the response status, which is read as a Number below, both here
            // and after resumption.
            status = RequestSender.send(requestTarget, block, configurer, handler, this, 1)
            if (status === suspended) {
                return suspended
            }
        }
        val code = (status as Number).toInt()
        // Only 2xx and 3xx codes count as success. For example, 204 and 302 are logged, but 404 is
        // not.
        if (200 <= code && code < 400) {
            EventLog.log(2, "Successfully fired " + eventName + " event tracker [" + tracker + "]")
        }
        return Unit
    }

    /**
     * Posts the average luminance of the image at imageUrl to the brightness state, in the range 0
     * to 1. It posts 1.0 for a missing URL and whenever loading or decoding fails.
     */
    private fun runBrightness(result: Any?): Any? {
        val context = extra as Context
        val imageUrl = payload as String?
        var brightnessState = scope as ValueProducerScope
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        // The default stays in place unless a bitmap is fully averaged. Every early exit from the
        // labelled block therefore posts 1.0.
        var average = 1.0f
        run decode@{
            var loaded: Any? = null
            val holder: ValueProducerScope
            if (started) {
                if (!started) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                brightnessState = target as ValueProducerScope
                holder = source as ValueProducerScope
                try {
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } catch (e: Throwable) {
                    // A failed load leaves the block with the default average, which is posted to
                    // the state that was kept in source.
                    brightnessState = holder
                    return@decode
                }
            } else {
                ResultChecks.throwOnFailure(result)
                // A null or empty URL skips loading and posts full brightness at once.
                if (imageUrl == null || imageUrl.length == 0) {
                    brightnessState.value = 1.0f
                    return Unit
                }
                try {
                    val builder = ImageRequestBuilder(context)
                    builder.data = imageUrl
                    // The image is decoded at 32 by 32 pixels, which keeps the pixel loop small.
                    // Hardware bitmaps are disallowed because getPixels cannot read them.
                    val size = TargetSize(PixelDimension(32), PixelDimension(32))
                    builder.sizeResolver = FixedSizeResolver(size)
                    builder.clearResolved()
                    builder.hardwareAllowed = false
                    val request = builder.build()
                    val loader = ImageLoaders.forContext(context)
                    // The state is saved in both source and target before suspending, so the
                    // resume branch can restore it from either slot.
                    scope = null
                    source = brightnessState
                    target = brightnessState
                    started = true
                    loaded = loader.execute(request, this)
                } catch (e: Throwable) {
                    return@decode
                }
                if (loaded === suspended) {
                    return suspended
                }
                holder = brightnessState
            }
            try {
                val drawable: Drawable? = (loaded as ImageResult).drawable()
                val bitmapDrawable: BitmapDrawable?
                if (drawable is BitmapDrawable) {
                    bitmapDrawable = drawable
                } else {
                    bitmapDrawable = null
                }
                var bitmap: Bitmap? = null
                if (bitmapDrawable != null) {
                    bitmap = bitmapDrawable.bitmap
                }
                if (bitmap != null) {
                    val width = bitmap.width
                    val height = bitmap.height
                    // A bitmap with zero width or height is skipped, which also avoids dividing by
                    // zero when averaging.
                    if (width != 0 && height != 0) {
                        val pixelCount = width * height
                        val pixels = IntArray(pixelCount)
                        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                        var total = 0.0f
                        var index = 0
                        // Average relative luminance using the Rec. 601 channel weights.
                        while (index < pixelCount) {
                            val pixel = pixels[index]
                            // Each pixel is an ARGB color int: blue is in the low byte, green in
                            // the next and red above that, and alpha is ignored. A white pixel
                            // adds 1.0 and pure red adds 0.299, so one white and one black pixel
                            // average to 0.5.
                            total += (pixel and 0xff) / 255.0f * 0.114f + ((pixel shr 8 and 0xff) / 255.0f * 0.587f
                                    + (pixel shr 16 and 0xff) / 255.0f * 0.299f)
                            index++
                        }
                        average = total / pixelCount
                    }
                }
            } catch (e: Throwable) {
                brightnessState = holder
            }
        }
        // Written once after all paths through the block end, so the state receives either the
        // computed average or 1.0.
        brightnessState.value = average
        return Unit
    }
}
