/*
 * Singleton function that ignores its plan context and returns a transition built from a 700
 * timing.
 */
package unnamed

object SizingLambda : (PlanContext) -> Any? {
    override fun invoke(planContext: PlanContext) =
        DimensionUtil.transition(TheButtonUIElement.timed(700))
}
