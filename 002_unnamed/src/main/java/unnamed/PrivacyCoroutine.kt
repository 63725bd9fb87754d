/*
 * One SuspendLambda subclass carries four coroutine bodies, and create and invokeSuspend choose
 * between them by variant. Variant 0 collects a distinct-until-changed flow built from snapshots
 * of an observed state, with the payload action wrapped into the collector. Variant 1 animates a
 * float to 1.0 or 0.0 according to flag, then calls the action. Variant 2 ends a pending press by
 * emitting a release or cancel and clearing the state. Any other variant, which its constructor
 * sets to 3, updates a privacy data source's country region, stores the returned ISO code in an
 * ObjectRef and requests consent status.
 */
package unnamed

import com.pelritor.privacy.data.datasource.UacfPrivacyDataSource
import io.uacf.consentservices.sdk.ConsentServicesSdkImpl
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Suspend lambda shared by several call sites; [variant] selects which body runs.
 */
class MultiSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set to true just before the body's single suspending call. On resume the body sees true,
     * rethrows a failed result, and continues with the code after that call.
     */
    @JvmField
    var started: Boolean = false

    @JvmField
    val variant: Byte

    /**
     * Depends on variant: the observed state for 0, the animated float for 1, or the data source
     * for 3. Variant 2 starts with null here and stores its state before emitting, so a resume can
     * clear it.
     */
    @JvmField
    var subject: Any? = null

    /**
     * The threshold config for 0, the animation config for 1, the press state for 2, or the region
     * code for 3.
     */
    @JvmField
    val target: Any?

    @JvmField
    val flag: Boolean

    /**
     * The action for variants 0 and 1, the interaction source for 2, or the ObjectRef that
     * receives the ISO code for 3.
     */
    @JvmField
    val payload: Any?

    constructor(
        state: MutableState,
        flag: Boolean,
        interactionSource: MutableInteractionSource?,
        completion: Continuation<*>?
    ) : super(2, completion) {
        variant = 2
        target = state
        this.flag = flag
        payload = interactionSource
    }

    /**
     * Generic form that takes the variant byte; create uses it for variants 0 and 1.
     */
    constructor(
        subject: Any?,
        flag: Boolean,
        target: Any?,
        action: Function0<*>,
        completion: Continuation<*>?,
        variant: Byte
    ) : super(2, completion) {
        this.variant = variant
        this.subject = subject
        this.flag = flag
        this.target = target
        payload = action
    }

    constructor(
        source: UacfPrivacyDataSource,
        regionCode: String,
        flag: Boolean,
        resultRef: ObjectRef,
        completion: Continuation<*>?
    ) : super(2, completion) {
        variant = 3
        subject = source
        target = regionCode
        this.flag = flag
        payload = resultRef
    }

    /**
     * Copies the captured values into a new instance with the given completion. The copy has
     * started false and, for variant 2, subject null; value is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val variant = this.variant
        val payload = this.payload
        val target = this.target
        when (variant.toInt()) {
            0 -> {
                val state = subject as ObservedState
                val threshold = target as ThresholdConfig
                val action = payload as Function0<*>
                return MultiSuspendLambda(state, flag, threshold, action, completion, 0)
            }
            1 -> {
                val animated = subject as AnimatedFloat
                val spec = target as AnimationConfig
                val action = payload as Function0<*>
                return MultiSuspendLambda(animated, flag, spec, action, completion, 1)
            }
            2 -> return MultiSuspendLambda(
                target as MutableState,
                flag,
                payload as MutableInteractionSource?,
                completion
            )
            else -> return MultiSuspendLambda(
                subject as UacfPrivacyDataSource,
                target as String,
                flag,
                payload as ObjectRef,
                completion
            )
        }
    }

    /**
     * Every branch does the same thing: cast the scope and continuation, build a fresh instance
     * through create, and run it from the start with Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<*>
        return when (variant.toInt()) {
            0 -> (create(scope, completion) as MultiSuspendLambda).invokeSuspend(Unit)
            1 -> (create(scope, completion) as MultiSuspendLambda).invokeSuspend(Unit)
            2 -> (create(scope, completion) as MultiSuspendLambda).invokeSuspend(Unit)
            else -> (create(scope, completion) as MultiSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val payload = this.payload
        val flag = this.flag
        val target = this.target
        when (variant.toInt()) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, result holds the outcome of the suspended call, and a failure is
                    // rethrown here.
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val state = subject as ObservedState
                    val snapshots = SnapshotFlowBuilder.snapshotFlow(StateReader(state, 0))
                    val threshold = target as ThresholdConfig
                    val distinct = FlowOperators.distinctUntilChanged(MappedStateFlow(snapshots, flag, threshold))
                    val action = ActionLambda(19, payload as Function0<*>)
                    this.started = true
                    val collected = distinct.collect(CollectorLambda(action, 12), this)
                    // This amounts to comparing collected with the marker: the body returns the
                    // marker only when collect really suspended, and Unit otherwise.
                    if ((if (collected !== suspended) Unit else collected) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val animated = subject as AnimatedFloat
                    // flag picks the end value: true animates toward 1.0 and false toward 0.0.
                    val targetValue: Float? = if (flag) 1.0f else 0.0f
                    val spec = target as AnimationConfig
                    this.started = true
                    // Whether animateTo suspends or finishes at once, the action after this block
                    // runs only after the animation call has completed.
                    if (AnimatedFloat.animateTo(animated, targetValue, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                (payload as Function0<*>).invoke()
                return Unit
            }
            2 -> {
                var state = target as MutableState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The state saved in subject before emitting is reloaded and cleared once the
                    // emit resumes.
                    state = subject as MutableState
                    ResultKt.throwOnFailure(result)
                    state.value = null
                } else {
                    ResultKt.throwOnFailure(result)
                    // With no pending press, nothing is emitted and the state is left unchanged.
                    val press = state.value as PressInteractionPress?
                    if (press != null) {
                        val interactionSource = payload as MutableInteractionSource?
                        // Released presses end normally, others are reported as cancelled
                        val interaction: Interaction =
                            if (flag) PressInteractionRelease(press) else PressInteractionCancel(press)
                        // Without an interaction source, the press is cleared without emitting
                        // anything, and started stays false.
                        if (interactionSource != null) {
                            subject = state
                            this.started = true
                            if (interactionSource.emit(interaction, this) === suspended) {
                                return suspended
                            }
                        }
                        state.value = null
                    }
                }
                return Unit
            }
            else -> {
                val source = subject as UacfPrivacyDataSource
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = this.started
                var outcome = result
                if (started) {
                    if (!started) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val regionCode = target as String
                    this.started = true
                    // The ISO code comes either straight from this call or, after a suspension,
                    // through result on resume; both paths reach the cast below.
                    outcome = source.updateCountryRegion(regionCode, flag, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val isoCode = outcome as String
                (payload as ObjectRef).element = isoCode
                source.logger.debug(
                    "UacfPrivacyDataSource",
                    "fetchPrivacySettingsFromUacf() - requesting consent status with isoCode=$isoCode"
                )
                val request = CapturedStringLambda(isoCode, 5)
                // consentServices must be a ConsentServicesSdkImpl, or this cast throws. Whatever
                // getConsentStatus returns becomes this body's result.
                return (source.consentServices as ConsentServicesSdkImpl).getConsentStatus(request)
            }
        }
    }
}
