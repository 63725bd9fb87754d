/*
 * Composable lambda body that, when the composer must run, builds a box with animated alpha and
 * scale, adds semantics and places the caller's content inside. Lambdas and animatables are cached
 * in composer slots read by consecutive rememberedValue calls, so those calls must keep their
 * order for recomposition to read back the right slots.
 */
package unnamed

// Box content that fades and scales depending on whether [from] is the selected item [to].
class SelectionHighlightContent(
    val from: TypedPair,
    val to: TypedPair,
    val transition: SelectionCallback,
    val text: String,
) : Function3<Any, Any, Any, Unit> {

    override fun invoke(p1: Any, p2: Any, p3: Any) {
        val function = p1 as Function2<Any, Any?, Unit>
        val e = p2 as Composer
        var intValue = (p3 as Number).toInt()

        // When the caller gave no change info for the content lambda (bits 6 clear), it is
        // computed here: 4 if the lambda changed, 2 if it did not.
        if ((intValue and 6) == 0) {
            intValue = intValue or if ((e as ComposerImpl).changed(function)) 4 else 2
        }

        val x = e as ComposerImpl

        // The second argument is false only when bits 0x13 equal 0x12; for example flags 0x16 give
        // 0x12 (false) and 0x14 give 0x10 (true).
        if (x.shouldRun(intValue and 1, intValue and 0x13 != 0x12)) {
            val b = to
            var t = from
            // The flag y is true when from equals to; it sets both animations' start values and is
            // passed to the semantics lambda.
            val y = (t == b)

            val o3 = MotionSpecs.resolve(MotionSchemeKey.FastEffects, x)

            val h2 = x.changedInstance(t)
            val h3 = x.changed(transition)
            // The dispatch action is rebuilt only when from or the transition changed, or when the
            // slot is still empty.
            var o4 = x.rememberedValue()
            if ((h2 or h3) || o4 === Composer.Empty) {
                o4 = DispatchTask(t, transition, 12.toByte())
                x.updateRememberedValue(o4)
            }
            val selectAction = o4 as Function0<Unit>

            var o5 = x.rememberedValue()
            if (o5 === Composer.Empty) {
                // Created only once: alpha starts at 1 when not selected and at 0 when selected,
                // and later recompositions reuse the same animatable.
                o5 = AwaitAllHelper.animatableOf(if (!y) 1.0f else 0.0f)
                x.updateRememberedValue(o5)
            }
            val alpha = o5 as AnimatedFloat

            val alphaChanged = x.changed(alpha) or x.changed(y) or x.changed(o3) or x.changedInstance(selectAction)
            var o6 = x.rememberedValue()
            if (alphaChanged || o6 === Composer.Empty) {
                o6 = AnimationEffectLambda(alpha, y, o3, selectAction, null, 1.toByte())
                x.updateRememberedValue(o6)
            }
            EffectRunner.launch(x, y, o6 as Function2<Any?, Any?, Any?>)

            val alphaState = alpha.state

            val o7 = MotionSpecs.resolve(MotionSchemeKey.FastSpatial, x)
            var o8 = x.rememberedValue()
            if (o8 === Composer.Empty) {
                // Scale starts at 0.8 when selected and 1.0 otherwise, and is also created only
                // once.
                o8 = AwaitAllHelper.animatableOf(if (y) 0.8f else 1.0f)
                x.updateRememberedValue(o8)
            }
            val scale = o8 as AnimatedFloat

            val scaleChanged = x.changed(scale) or x.changed(y) or x.changed(o7)
            var o9 = x.rememberedValue()
            if (scaleChanged || o9 === Composer.Empty) {
                o9 = AnimateScaleLambda(scale, y, o7, null)
                x.updateRememberedValue(o9)
            }
            EffectRunner.launch(x, y, o9 as Function2<Any?, Any?, Any?>)

            val scaleState = scale.state
            // The current scale value is passed twice, followed by the alpha value; the remaining
            // arguments are fixed.
            val bz = EnumEntriesFactory.graphicsLayer(
                (scaleState.valueState.value as Number).toFloat(),
                (scaleState.valueState.value as Number).toFloat(),
                (alphaState.valueState.value as Number).toFloat(),
                0.0f,
                null,
                131064
            )

            // The semantics lambda is rebuilt when selection, from or text changes.
            val g = x.changed(y) or x.changedInstance(from) or x.changedInstance(text)
            var o10 = x.rememberedValue()
            if (g || o10 === Composer.Empty) {
                o10 = ConsentActionLambda(y, text, t)
                x.updateRememberedValue(o10)
            }
            val bz1 = SemanticsModifiers.semantics(bz, false, o10 as Function1<Any?, Unit>)

            val policy = ThemeBackground.measurePolicy(AlignmentValues.topStart, false)
            val keyHash = DiffCalculator.compositeKeyHash(x)
            val localMap = x.currentLocalMap()
            val modifier = ModifierMaterializer.materialize(x, bz1)
            val factory = UiNodeSetters.factory
            // A new node is created only while inserting; otherwise the existing node is reused,
            // and the setters then push the measure policy, locals, key hash and modifier.
            x.startReusableNode()
            if (x.inserting) {
                x.createNode(factory)
            } else {
                x.useNode()
            }
            NodeUpdater.set(x, policy, UiNodeSetters.setMeasurePolicy)
            NodeUpdater.set(x, localMap, UiNodeSetters.setLocalMap)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            // The key hash is written only on insert or when the stored value differs from the
            // current one.
            if (x.inserting || x.rememberedValue() != keyHash) {
                ComposeHelpers.updateKeyHash(keyHash, x, keyHash, setKeyHash)
            }
            NodeUpdater.set(x, modifier, UiNodeSetters.setModifier)
            // The content lambda receives only bits 0xe of the change flags.
            function.invoke(x, (intValue and 0xe))
            x.end(true)

        } else {
            x.skipToGroupEnd()
        }
    }
}
