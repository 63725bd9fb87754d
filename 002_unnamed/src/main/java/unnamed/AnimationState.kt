/*
 * Keeps an animated value in AnimationValueState and exposes its value and running flag through
 * separate states. Stopping, snapping and animating each hand a lambda over this instance to
 * MutationMutex.execute with the same mutatorMutex. animateInternal builds a TargetAnimation from
 * the current value, the target and the held velocity. resetRunningState clears the velocity, the
 * frame time and the running flag. coerceToBounds clamps each vector component against bounds
 * chosen by the dimension of the velocity vector.
 */
package unnamed

/**
 * Holds an animated value of type [T] with its velocity, running flag and bounds. Values are
 * converted to and from vectors through [typeConverter]; every change runs under [mutatorMutex].
 */
class AnimationState<T, V : AnimVector>(
    initialValue: T,
    val typeConverter: VectorConverter<T, V>,
    val visibilityThreshold: T? = null,
) {
    val animationState = AnimationValueState(typeConverter, initialValue, null, 60)

    val isRunningState = ComposeStateFactory.createState(false)

    val valueState = ComposeStateFactory.createState(initialValue)

    /**
     * [value] is the current value of the animation.
     */
    val value: T get() = animationState.valueHolder.value

    /**
     * [isRunning] indicates whether the animation is currently running.
     */
    val isRunning: Boolean get() = isRunningState.value

    val mutatorMutex = MutationMutex()

    val defaultSpec = SpringConfig(visibilityThreshold, 3)

    suspend fun stop() {
        MutationMutex.execute(mutatorMutex, StopLambda(0, null, this))
    }

    suspend fun animateInternal(
        targetValue: T,
        animationSpec: AnimationSpec<T> = defaultSpec,
        onFrame: (AnimationState<T, V>.() -> Unit)? = null,
    ): Any? {
        // Starts from the velocity currently held by the state
        val initialVelocity: T = typeConverter.convertFromVector.invoke(animationState.velocityVector)

        val anim = TargetAnimation(
            animationSpec,
            typeConverter,
            this.value,
            targetValue,
            typeConverter.convertToVector.invoke(initialVelocity),
        )
        // The start time is whatever lastFrameTimeNanos holds, so after resetRunningState it is
        // Long.MIN_VALUE.
        val startTimeNanos = animationState.lastFrameTimeNanos

        return MutationMutex.execute(
            mutatorMutex,
            AnimateToLambda(this, initialVelocity, anim, startTimeNanos, onFrame, null),
        )
    }

    /**
     * Picks the bound vector that matches the runtime class of the velocity vector, with a
     * fallback for any other vector type.
     */
    val defaultLowerBound = when (animationState.velocityVector) {
        is AnimVector1D -> AwaitAllHelper.lowerBound1D
        is AnimVector2D -> AwaitAllHelper.lowerBound2D
        is AnimVector3D -> AwaitAllHelper.lowerBound3D
        else -> AwaitAllHelper.lowerBoundDefault
    }

    val defaultUpperBound = when (animationState.velocityVector) {
        is AnimVector1D -> AwaitAllHelper.upperBound1D
        is AnimVector2D -> AwaitAllHelper.upperBound2D
        is AnimVector3D -> AwaitAllHelper.upperBound3D
        else -> AwaitAllHelper.upperBoundDefault
    }

    val lowerBound = defaultLowerBound
    val upperBound = defaultUpperBound

    fun resetRunningState() {
        val state = animationState
        state.velocityVector.reset()
        // resetRunningState writes Long.MIN_VALUE here, and the next animateInternal passes that
        // on as startTimeNanos.
        state.lastFrameTimeNanos = Long.MIN_VALUE
        isRunningState.value = false
    }

    fun coerceToBounds(animationValue: T): T {
        // No coercion applied in the default range case.
        if (lowerBound == defaultLowerBound && upperBound == defaultUpperBound) {
            return animationValue
        }
        // isCoerced records whether any component was clamped, so an in-range value is returned as
        // the same instance rather than converted back from the vector.
        var isCoerced = false
        val holder = typeConverter.convertToVector.invoke(animationValue)
        for (i in 0 until holder.size()) {
            val lowerBoundComponent = lowerBound.get(i)
            val upperBoundComponent = upperBound.get(i)
            if (holder.get(i) < lowerBoundComponent || holder.get(i) > upperBoundComponent) {
                // Example: with bounds 0 to 1, a component of 1.5 becomes 1 and -0.2 becomes 0,
                // while 0.4 is left as it is.
                holder.set(RangeUtils.clamp(holder.get(i), lowerBoundComponent, upperBoundComponent), i)
                isCoerced = true
            }
        }
        return if (isCoerced) {
            typeConverter.convertFromVector.invoke(holder)
        } else {
            animationValue
        }
    }

    suspend fun snapTo(newValue: T) {
        MutationMutex.execute(mutatorMutex, SnapToLambda(this, newValue, null))
    }
}
