/*
 * Runs one of many coroutine bodies picked by kind, each in invokeSuspend, with argument carrying
 * the object that body casts and works on. invoke makes a fresh copy through create, starts it
 * with Unit and returns its result, except for kind 11. Most bodies share one shape: on the first
 * call they check the incoming result, set started, and make a single suspending call. If that
 * call suspends, the later resumption finds started true, rethrows any delivered failure and
 * finishes the remaining steps.
 */
package unnamed

import android.util.Log
import android.webkit.WebView
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import com.pelritor.privacy.data.datasource.UacfPrivacyDataSource
import com.pelritor.workout.photos.presentation.WorkoutPhotosActivity
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Arity 2 matches Function2: invoke receives a scope or collector first and the completion second.
 */
class TaskCoroutine(

    val kind: Byte,

    completion: Continuation2?,

    val argument: Any?

) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    // Set before the first suspension, so a resumed call continues with the delivered result.
    var started: Boolean = false

    /**
     * Ignores value: the copy keeps kind and argument, gets the new completion, and starts with
     * started false.
     */
    override fun create(
        value: Any?,
        completion: Continuation2
    ): Continuation2 {

        return TaskCoroutine(
            kind,
            completion,
            argument
        )
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {

        // Kind 10 casts the first parameter to EmissionCollector and every other kind to
        // CoroutineScope. create ignores it either way, so a wrong type fails only through this
        // cast.
        val c =
            (if (kind.toInt() == 10)
                create(
                    p1 as EmissionCollector,
                    p2 as Continuation2
                )
            else
                create(
                    p1 as CoroutineScope,
                    p2 as Continuation2
                )) as TaskCoroutine

        // Unit is the first result, so the throwIfFailure check at the top of each body passes on
        // a fresh start.
        val result = c.invokeSuspend(Unit)

        return when (kind.toInt()) {

            // For kind 11 the caller sees COROUTINE_SUSPENDED whatever the body returned.
            11 -> {

                CoroutineSingletons
                    .COROUTINE_SUSPENDED
            }

            else -> result
        }
    }

    override fun invokeSuspend(result: Any?): Any? {

        // Compared by identity: a suspending call returns this marker when its answer will arrive
        // later through a new invokeSuspend call.
        val suspended =
            CoroutineSingletons.COROUTINE_SUSPENDED

        when (kind.toInt()) {

            // Kind 0 awaits DurationState.update and finishes with Unit, whether the update
            // completes at once or after a resume.
            0 -> {

                if (started) {

                    ResultUtils.throwIfFailure(result)

                } else {

                    ResultUtils.throwIfFailure(result)

                    val interactor =
                        argument as DurationState

                    started = true

                    if (interactor.update(this) === suspended) {

                        return suspended
                    }
                }

                return Unit
            }

            // Kind 1 collects the store's updates flow through EmitDispatcher(20, store). Unit is
            // returned only once that collection ends.
            1 -> {

                if (started) {

                    ResultUtils.throwIfFailure(result)

                } else {

                    ResultUtils.throwIfFailure(result)

                    val store =
                        argument as SessionDataStore

                    val updates =
                        store.updates

                    val dispatcher =
                        EmitDispatcher(20, store)

                    started = true

                    if (updates.collect(dispatcher, this) === suspended) {

                        return suspended
                    }
                }

                return Unit
            }

            // Kind 2 fetches the registered subscribers map. value holds either the map returned
            // at once or, after a resume, the delivered result, and both paths reach the loop. For
            // example, two subscribers give two onSessionChanged calls and two debug lines, all
            // carrying the session id from argument.
            2 -> {

                var value = result

                if (started) {

                    ResultUtils.throwIfFailure(value)

                } else {

                    ResultUtils.throwIfFailure(value)

                    started = true

                    value =
                        SubscriberRegistry.INSTANCE
                            .getRegisteredSubscribers(this)

                    if (value === suspended) {

                        return suspended
                    }
                }

                val subscribers =
                    value as Map<String, CrashlyticsAppQualitySessionsSubscriber>

                val newSessionId =
                    argument as String

                // An empty map notifies no one and logs nothing.
                for (subscriber in subscribers.values) {

                    subscriber.onSessionChanged(
                        SessionDetails(newSessionId)
                    )

                    Log.d(
                        "SessionLifecycleClient",
                        "Notified ${subscriber.sessionSubscriberName} of new session $newSessionId"
                    )
                }

                return Unit
            }

            // Kind 3 waits 1500 ms, then destroys the WebView. A resume that delivers a failure
            // throws in throwIfFailure, and destroy is then never reached.
            3 -> {

                if (started) {

                    ResultUtils.throwIfFailure(result)

                } else {

                    ResultUtils.throwIfFailure(result)

                    started = true

                    if (Delays.pause(1500L, this) === suspended) {

                        return suspended
                    }
                }

                (argument as WebView).destroy()

                return Unit
            }

            // Kind 4 hands SuspendBlockContinuation(7, null, callback) to runBlockingSuspend with
            // this coroutine as the continuation.
            4 -> {

                if (started) {

                    ResultUtils.throwIfFailure(result)

                } else {

                    ResultUtils.throwIfFailure(result)

                    val callback =
                        argument as ProgressAnimator

                    started = true

                    val outcome =
                        CommonUtils.runBlockingSuspend(
                            SuspendBlockContinuation(
                                7,
                                null,
                                callback
                            ),
                            this
                        )

                    if (outcome === suspended) {

                        return suspended
                    }
                }

                return Unit
            }

            // Kind 5 never suspends and ignores started. It removes the current selection from an
            // editable field and copies the removed text to the clipboard.
            5 -> {

                ResultUtils.throwIfFailure(result)

                val manager =
                    argument as TextFieldManager

                // Does nothing and returns Unit when the selection is collapsed or the field
                // cannot be edited.
                if (
                    !TextRange.isCollapsed(
                        manager.currentValue().selection
                    ) && manager.isEditable()
                ) {

                    val text =
                        ObfuscatedUtils.selectedText(
                            manager.currentValue()
                        )

                    val textBefore =
                        ObfuscatedUtils.textBeforeSelection(
                            manager.currentValue(),
                            manager.currentValue().annotatedString.text.length
                        )

                    val textAfter =
                        ObfuscatedUtils.textAfterSelection(
                            manager.currentValue(),
                            manager.currentValue().annotatedString.text.length
                        )

                    val builder =
                        AnnotatedStringBuilder(
                            textBefore
                        )

                    builder.append(textAfter)

                    val newAnnotatedString =
                        builder.build()

                    val offset =
                        TextRange.startOf(
                            manager.currentValue().selection
                        )

                    // The new selection collapses to the old selection start, so a start of 2
                    // packs to the range 2..2.
                    val newValue =
                        TextFieldManager.createTextValue(
                            newAnnotatedString,
                            IconResolver.packRange(
                                offset,
                                offset
                            )
                        )

                    // The new value is delivered before the handles are hidden, the edit is
                    // flagged and the clipboard is written.
                    manager.onValueChange.invoke(newValue)

                    manager.updateHandleState(SelectionHandleState.None)
                    manager.editState.changed = true

                    // With no clipboard the edit still applies, but the removed text is not copied
                    // anywhere.
                    manager.clipboard?.let { clipboard ->

                        val transferable =
                            AwaitAllHelper.toClipEntry(text)

                        val impl =
                            clipboard as PlatformClipboard

                        impl.provider.clipboardManager().setPrimaryClip(
                            transferable.clipData
                        )
                    }
                }

                return Unit
            }

            // Kind 6 calls the suspend function held in argument with this coroutine as its
            // continuation.
            6 -> {

                if (started) {

                    ResultUtils.throwIfFailure(result)

                } else {

                    ResultUtils.throwIfFailure(result)

                    val lambda =
                        argument as Function1<
                            Continuation2,
                            Any?>

                    started = true

                    if (lambda.invoke(this) === suspended) {

                        return suspended
                    }
                }

                return Unit
            }

            // Kind 7 collects holder.source.flow with a Collector2 that gets a new LongRingBuffer
            // and holder, so no buffer is shared between runs.
            7 -> {

                if (started) {

                    ResultUtils.throwIfFailure(result)

                    return Unit
                }

                ResultUtils.throwIfFailure(result)

                val holder =
                    argument as ObserverHolder

                started = true

                holder.source.flow.collect(
                    Collector2(
                        LongRingBuffer(),
                        holder,
                        6
                    ),
                    this
                )

                // Reports a suspension whatever collect returned.
                return suspended
            }

            // Kind 8 collects the node's scope flow with a fresh IndexCounter starting at 0 for
            // each run.
            8 -> {

                if (started) {

                    ResultUtils.throwIfFailure(result)

                    return Unit
                }

                ResultUtils.throwIfFailure(result)

                val counter =
                    IndexCounter(0)

                val node =
                    argument as AdaptiveSpacerNode

                started = true

                node.nodeScope.flow.collect(
                    Collector2(
                        counter,
                        node,
                        15
                    ),
                    this
                )

                // Reports a suspension whatever collect returned.
                return suspended
            }

            // Kind 9 awaits Interactor.execute and returns Unit afterwards.
            9 -> {

                if (started) {

                    ResultUtils.throwIfFailure(result)

                } else {

                    ResultUtils.throwIfFailure(result)

                    val interactor =
                        argument as Interactor

                    started = true

                    if (interactor.execute(this) === suspended) {

                        return suspended
                    }
                }

                return Unit
            }

            // Kind 10 fills the privacy settings cache. The two freshness checks run first, so the
            // null test below sees the cache as they leave it. A cached value ends the call at
            // once without fetching, and started stays false.
            10 -> {

                val dataSource =
                    argument as UacfPrivacyDataSource

                // Read before the started branch, so both the first call and a resume use the same
                // cache holder.
                val currentSnapshot =
                    dataSource.privacySettingsCache

                val featureLogger =
                    dataSource.featureLogger

                var value = result

                if (started) {

                    ResultUtils.throwIfFailure(value)

                } else {

                    ResultUtils.throwIfFailure(value)

                    dataSource.ensureSessionFreshCache(
                        "getPrivacySettings.onStart"
                    )

                    dataSource.ensureLocaleFreshCache(
                        "getPrivacySettings.onStart"
                    )

                    if (currentSnapshot.value != null) {

                        return Unit
                    }

                    featureLogger.debug(
                        "UacfPrivacyDataSource",
                        "getPrivacySettings() - No cached value, fetching from UACF"
                    )

                    started = true

                    value =
                        dataSource
                            .fetchPrivacySettingsFromUacf(this)

                    if (value === suspended) {

                        return suspended
                    }
                }

                // After a resume, the fetched settings arrive here as the delivered result.
                val freshSettings =
                    value as PrivacySettings

                featureLogger.debug(
                    "UacfPrivacyDataSource",
                    "getPrivacySettings() - Caching fetched settings with ${freshSettings.consents.size} consents"
                )

                for (consent in
                    freshSettings.consents as List<PrivacyConsent>) {

                    featureLogger.debug(
                        "UacfPrivacyDataSource",
                        "getPrivacySettings() - Consent ${consent.consentId}: contentUrl=${consent.contentUrl}"
                    )
                }

                // compareAndSet keeps any value stored meanwhile by another caller and discards
                // this fetch in that case. The locale tag and session key below are recorded
                // either way.
                currentSnapshot.compareAndSet(
                    null,
                    freshSettings
                )

                dataSource.lastLocaleTag =
                    UacfPrivacyDataSource
                        .getDeviceLanguageTag()

                dataSource.lastSessionKey =
                    dataSource.getSessionKey()

                return Unit
            }

            // Kind 11 collects the view model's empty-event flow through EmitDispatcher(24,
            // activity).
            11 -> {

                val activity =
                    argument as WorkoutPhotosActivity

                if (started) {

                    ResultUtils.throwIfFailure(result)

                } else {

                    ResultUtils.throwIfFailure(result)

                    val index =
                        WorkoutPhotosActivity.DEFAULT_INDEX

                    val events =
                        activity.getViewModel()
                            .getEmptyEvent()

                    val dispatcher =
                        EmitDispatcher(
                            24,
                            activity
                        )

                    started = true

                    if (events.collect(dispatcher, this) === suspended) {

                        return suspended
                    }
                }

                // Reached only when the collection has ended.
                Unreachable.fail()

                return null
            }

            // Kind 12 collects upload events from the repository behind the view model's add-photo
            // feature with WorkoutShareCollector(viewModel, 1).
            12 -> {

                val viewModel =
                    argument as WorkoutShareV2ViewModel

                if (started) {

                    ResultUtils.throwIfFailure(result)

                } else {

                    ResultUtils.throwIfFailure(result)

                    val uploadEvents =
                        WorkoutShareV2ViewModel
                            .getAddPhotoToWorkout(
                                viewModel
                            ).repository
                            .getUploadEvents()

                    val collector =
                        WorkoutShareCollector(
                            viewModel,
                            1
                        )

                    started = true

                    if (uploadEvents.collect(collector, this) === suspended) {

                        return suspended
                    }
                }

                return Unit
            }

            else -> {

                // Every kind not matched above comes here and needs a WorkoutShareViewModel in
                // argument, or the cast throws ClassCastException. It mirrors kind 12 but uses
                // WorkoutShareCollector2.
                val viewModel =
                    argument as WorkoutShareViewModel

                if (started) {

                    ResultUtils.throwIfFailure(result)

                } else {

                    ResultUtils.throwIfFailure(result)

                    val uploadEvents =
                        WorkoutShareViewModel
                            .getAddPhotoToWorkout(
                                viewModel
                            ).repository
                            .getUploadEvents()

                    val collector =
                        WorkoutShareCollector2(
                            viewModel,
                            1
                        )

                    started = true

                    if (uploadEvents.collect(collector, this) === suspended) {

                        return suspended
                    }
                }

                return Unit
            }
        }
    }
}
