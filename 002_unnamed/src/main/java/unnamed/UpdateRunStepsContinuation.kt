/*
 * Suspending helper that emits a step count into the emitter's mutable steps flow.
 */
package unnamed

internal suspend fun CoreStudioDataEmitter.updateRunSteps(steps: Int) {
    getMutableRunStepsFlow().emit(steps)
}
