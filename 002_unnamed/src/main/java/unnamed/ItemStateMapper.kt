/*
 * Maps a transition context, which has source and target destinations, to a ShapeState. callInfo
 * keeps a float per route, and that state is shared across calls. If the target is in the list
 * held by credentialsRepository, the target's stored float is read, or seeded with 0. It is
 * stepped by ±1 when the routes differ, saved under the source route, and combined with the three
 * injected animation functions. Any other target gets no animations, offset 0 and the default
 * size.
 */
package unnamed

internal class ItemStateMapper(private val callInfo: MutableMap<String, Float>, private val environment: DisplayEnvironment, private val fileFormatter: Function1<PlanContext<Destination>, EnterAnimation>, private val file: Function1<PlanContext<Destination>, ExitAnimation>, private val planStarter: Function1<PlanContext<Destination>, SizeAnimation>, private val credentialsRepository: ElevationStateFlow, private val dagActivator: ScrollStateHolder): Function1<PlanContext<Destination>, ShapeState> {
    override fun invoke(sactivity_list_content: PlanContext<Destination>): ShapeState {
        // A getValue result that is not a List throws ClassCastException.
        if (sactivity_list_content.target() in (credentialsRepository.getValue() as List<*>)) {
            var f = 0.0f
            val value = sactivity_list_content.target().route
            val f2 = callInfo.get(value)
            if (f2 != null) {
                f = f2
            } else {
                callInfo.put(sactivity_list_content.target().route, 0.0f)
            }
            // Step the stored value when the route changes; the two flags pick the direction
            if (sactivity_list_content.source().route != sactivity_list_content.target().route) {
                // For example, target "b" stores 2.0 and source is "a". With both flags false, f
                // becomes 3.0; with either flag true, it becomes 1.0. The result is stored under
                // "a".
                if (environment.flipped.getValue() as Boolean || dagActivator.getValue() as Boolean) {
                    f += -1.0f
                } else {
                    f += 1.0f
                }
            }
            val f7 = f
            // Storing under the source route lets a later transition back to that route start from
            // this value.
            callInfo.put(sactivity_list_content.source().route, f7)
            val invoke = fileFormatter.invoke(sactivity_list_content)
            val invoke2 = file.invoke(sactivity_list_content)
            val invoke3 = planStarter.invoke(sactivity_list_content)
            return ShapeState(invoke, invoke2, f7, invoke3)
        }
        val enterNone = EnterAnimation.NONE
        val exitNone = ExitAnimation.NONE
        // Targets that are not in the list leave callInfo untouched.
        return ShapeState(enterNone, exitNone, 0.0f, SizeAnimation(SizeSpec.DEFAULT))
    }
}
