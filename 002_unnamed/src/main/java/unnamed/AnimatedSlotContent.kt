/*
 * Composes one slot of an animated content switch for a single value. It remembers the transform
 * chosen by onSelect, an exit spec, a visibility flag and three lambdas, then passes them with the
 * scroll animator to AnimatedEnterExit.render. Each remembered value is read back from the
 * composer's slot table in a fixed order. Inserting, removing or reordering any rememberedValue
 * call would pair values with the wrong slots on recomposition.
 */
package unnamed

class AnimatedSlotContent(
    val animator: ScrollAnimator,
    val value: Any?,
    val onSelect: (PlanContext) -> ContentTransform,
    val plan: PlanContext,
    val exclusion: ExclusionSet,
    val config: ComposableBlock,
) : (ComposerApi, Int) -> Unit {

    override fun invoke(composer: ComposerApi, changed: Int) {
        val x = composer as RecomposingComposer
        // If shouldExecute reports false, the group is skipped through skipToGroupEnd and every
        // remembered value stays as it was.
        if (x.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val empty = ComposerSentinels.EMPTY
            var rememberedTransform = x.rememberedValue()
            if (rememberedTransform === empty) {
                // The transform is computed only when its slot is empty, so later changes to
                // onSelect or plan never reach it.
                rememberedTransform = onSelect(plan)
                x.updateRememberedValue(rememberedTransform)
            }
            val transform = rememberedTransform as ContentTransform
            val segment = animator.currentSegment()
            val target = animator.targetValue
            val segmentTarget = segment.targetState()
            // This flags a change only when the result of comparing the segment target to this
            // slot's value flips. If the value is B and the target moves from A to B, the flag is
            // true and the exit becomes NONE, so a slot that is becoming the target gets no exit.
            val segmentTargetChanged = x.changedFlag(segmentTarget == value)
            var rememberedExit = x.rememberedValue()
            if (segmentTargetChanged || rememberedExit === empty) {
                rememberedExit = if (animator.currentSegment().targetState() == value) {
                    ExitSpec.NONE
                } else {
                    onSelect(plan).exit
                }
                x.updateRememberedValue(rememberedExit)
            }
            val exitSpec = rememberedExit as ExitSpec
            var rememberedFlag = x.rememberedValue()
            if (rememberedFlag === empty) {
                rememberedFlag = VisibilityFlag(value == target.getValue())
                x.updateRememberedValue(rememberedFlag)
            }
            val visibility = rememberedFlag as VisibilityFlag
            val enter = transform.enter
            val transformChanged = x.changed(transform)
            var rememberedLayout = x.rememberedValue()
            if (transformChanged || rememberedLayout === empty) {
                rememberedLayout = LayoutLambda(0, transform)
                x.updateRememberedValue(rememberedLayout)
            }
            @Suppress("UNCHECKED_CAST")
            val layoutBlock = rememberedLayout as Function3<Any?, Any?, Any?, Any?>
            val modifier = LayoutModifiers.layout(EmptyModifier.INSTANCE, layoutBlock)
            val isTarget = value == target.getValue()
            // The flag object is remembered once, but its isTarget state is set on every pass, so
            // it follows the animator's current target.
            visibility.isTarget.setValue(isTarget)
            val visibleModifier = modifier.then(visibility)
            val valueChanged = x.changed(value)
            var rememberedKey = x.rememberedValue()
            if (valueChanged || rememberedKey === empty) {
                rememberedKey = ValueLambda(6, value)
                x.updateRememberedValue(rememberedKey)
            }
            @Suppress("UNCHECKED_CAST")
            val keyLambda = rememberedKey as Function1<Any?, Any?>
            val exitChanged = x.changedInstance(exitSpec)
            var rememberedExitLambda = x.rememberedValue()
            if (exitChanged || rememberedExitLambda === empty) {
                rememberedExitLambda = TransitionLambda(3, exitSpec)
                x.updateRememberedValue(rememberedExitLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val exitLambda = rememberedExitLambda as Function2<Any?, Any?, Any?>
            val content = ComposableLambdas.rememberLambda(-143346359, SlotContentLambda(exclusion, value, plan, config), x)
            AnimatedEnterExit.render(animator, keyLambda, visibleModifier, enter, exitSpec, exitLambda, content, x, 12582912)
        } else {
            x.skipToGroupEnd()
        }
    }
}
