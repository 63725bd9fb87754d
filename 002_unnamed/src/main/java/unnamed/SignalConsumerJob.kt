/*
 * Holds three suspending routines. The first drains upload signals and pushes each stored event
 * file through the dispatcher's uploader, with a pause after the max-retry signal. The second
 * waits for a GoogleMap and keeps a composition on it until suspendUntilResumed ends. The third
 * lets a new block take over the runner's mutation slot, cancels the previous holder and runs the
 * block behind the runner's mutex. Retry state lives in dispatcher.retryTracker, and the mutation
 * slot and mutex are shared by every caller on the same runner.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope

class SignalConsumerJob {

    /**
     * Signals are handled one at a time. Every signal, whatever its text, starts a full pass over
     * the stored files; the max-retry signal first waits out the back-off.
     */
    suspend fun consumeUploadSignals(dispatcher: TaskDispatcher) {
        dispatcher.uploadSignals.consumeEach { signal ->
            ContextSwitch.runWith(DispatcherBlock(13.toByte(), null, dispatcher), dispatcher.config.ioDispatcher)

            if (signal == "#!maxRetryAttemptReached") {
                dispatcher.config.logger.info(
                    "Max retries ${dispatcher.retryTracker.maxRetries.toInt()} reached, temporarily stop consuming upload signals."
                )
                val retryTracker = dispatcher.retryTracker
                // Exponential back-off, capped at one minute
                val delayMs = minOf(1000 * Math.pow(2.0, (retryTracker.maxRetries + 1).toDouble()).toInt(), 60000)
                // With maxRetries 3 the wait is 1000 * 2^4 = 16000 ms. With 6 it would be 128000
                // ms and is cut to 60000. Afterwards attempts is zeroed so counting starts over.
                AppHelpers.delayMillis(delayMs)
                (retryTracker.attempts as AtomicInteger).set(0)
                dispatcher.config.logger.info("Enable consuming of upload signals again.")
            }

            for (file in dispatcher.eventStorage.listFiles()) {
                try {
                    val events = dispatcher.eventStorage.read(file) as String
                    // Empty files are skipped without resetting the attempts counter.
                    if (events.isEmpty()) {
                        continue
                    }
                    val key = dispatcher.config.keyProvider.currentKey()
                    val request = dispatcher.requestBuilder.build(events, key)
                    // Only a result of exactly true means retry; false or null counts as done.
                    val retryNeeded = dispatcher.uploader.value.upload(request, file, events) == true
                    val retryTracker = dispatcher.retryTracker
                    // attempts is cleared only after an upload that needs no retry, never on the
                    // retry path.
                    if (retryNeeded) {
                        // Stop going through the files until the next signal arrives
                        retryTracker.retry(DispatcherAction(21.toByte(), dispatcher))
                        break
                    }
                    (retryTracker.attempts as AtomicInteger).set(0)
                } catch (e: FileNotFoundException) {
                    val message = e.message
                    // A missing file is logged only when its exception has a message; either way
                    // the pass moves on to the next file.
                    if (message != null) {
                        dispatcher.config.logger.warn("Event storage file not found: $message")
                    }
                } catch (e: Exception) {
                    // Any other failure is logged and does not stop the pass either.
                    ErrorLogging.log(e, dispatcher.config.logger, "Error when uploading event")
                }
            }
        }
    }

    suspend fun showMap(
        mapView: MapView,
        googleMapPolylineHandler: PolylineHandler,
        mapController: MapController,
        locationPermissionState: ItemState,
        navHostController: Function2<Any?, Any?, Any?>
    ) {
        // Suspends until the MapView hands over its GoogleMap through the async callback.
        val googleMap = suspendCoroutine<GoogleMap> { cont ->
            mapView.getMapAsync { cont.resume(it) }
        }

        val renderer = MapRenderer(googleMap, mapView, googleMapPolylineHandler)
        val effectDisposable = MapComposition(mapController, renderer)
        // The finally block disposes the composition whether suspendUntilResumed returns, throws
        // or is cancelled.
        try {
            effectDisposable.setContent(
                TrackedLambda(704030801, true, MapContentLambda(locationPermissionState, navHostController, 1.toByte()))
            )
            AppHelpers.suspendUntilResumed()
        } finally {
            effectDisposable.dispose()
        }
    }

    suspend fun runMutation(
        runner: ActionRunner,
        block: suspend () -> Any?
    ): Any? = coroutineScope {
        // Wraps this scope's Job, so cancelling the record through its job cancels block too.
        val myJob = ActiveMutation(coroutineContext[Job]!!)

        val tail = runner.activeMutation

        // Reads the current holder and tries to install this job. If another caller changes the
        // slot in between, it reads again.
        claim@ while (true) {
            val previous = tail.get()

            if (previous != null) {
                // Every mutation runs at the default priority
                val priority = MutationPriority.Default
                if (priority < priority) {
                    throw CancellationException(
                        "Current mutation had a higher priority"
                    )
                }
            }

            do {
                if (tail.compareAndSet(previous, myJob)) {
                    // The displaced holder is cancelled with MutationInterruptedError, so its
                    // block ends as interrupted.
                    previous?.job?.cancel(
                        MutationInterruptedError("Mutation interrupted")
                    )
                    break@claim
                }
            } while (tail.get() === previous)
        }

        val mutex = runner.mutex
        // Locking here keeps block from starting until a previous block has run its finally and
        // unlocked.
        mutex.lock()
        // Because try is the last expression, block's value becomes the result of runMutation.
        try {
            block()
        } finally {
            // Release the slot unless another mutation has already taken it
            while (!tail.compareAndSet(myJob, null) && tail.get() === myJob) {
            }
            mutex.unlock(null)
        }
    }

}
