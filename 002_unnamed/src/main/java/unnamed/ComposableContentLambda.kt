/*
 * Composable content that emits one layout node: it wraps the incoming modifier with an
 * ElevationLambda built from theme, and gives the node a TopStart box measure policy. It then
 * renders containerContent, with packedSize and shape, inside that node. The three invoke
 * arguments arrive untyped and are cast to a Modifier, a ComposerImpl and an Int of flags.
 */
package unnamed

class ComposableContentLambda(theme: MutableElevationStateFlow,
                              @JvmField
                              val packedSize: Long,
                              @JvmField
                              val shape: SurfaceShape,
                              @JvmField
                              val containerContent: Function2<Any?, Any?, Any?>) : Function3<Any?, Any?, Any?, Any> {

    @JvmField
    val theme: ElevationStateFlow = theme

    override fun invoke(animationSpec: Any?, p14nScale: Any?, width: Any?): Any {
        val modifier = animationSpec as Modifier
        var changed = (width as Number).toInt()
        val composer = p14nScale as ComposerImpl

        // Worked flags: with changed 0, 0 and 6 is 0, so 4 or 2 is ORed in, depending on
        // composer.f(modifier). With changed 18, 18 and 6 is 2, and nothing is added.
        if (changed and 6 == 0) {
            changed = changed or if(composer.f(modifier)) 4 else 2
        }
        // With changed 18, 18 and 19 is 18, so the second argument is false; with 2 or 4 it is
        // true. When the call returns false, the else branch calls composer.R() and nothing is
        // emitted.
        if (composer.O(changed and 1, changed and 19 != 18)) {
            val themeDrawer = theme

            val containerDrawElementLambdaFactory = composer.f(themeDrawer)
            var rememberedLambda = composer.L()

            // Unless either condition holds, the earlier ElevationLambda is reused, so repeated
            // invocations keep the same lambda instance in the wrapped modifier.
            if (containerDrawElementLambdaFactory || rememberedLambda === ComposerDefaults.Empty) {
                rememberedLambda = ElevationLambda(themeDrawer, 2)
                composer.j0(rememberedLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val animationSpec = EnumEntriesFactory.wrapModifier( modifier, rememberedLambda as Function1<Any?, Unit> )
            val alignment = ThemeBackground.boxMeasurePolicy(AlignmentValues.TopStart, false)

            val nextCompositeKeyHash = DiffCalculator.currentKeyHash(composer)
            val density = composer.l()
            val resolveModifiers = ComposeLayoutNode.materialize(composer, animationSpec)

            val nodeFactory = NodeApplier.nodeConstructor
            composer.c0()

            if(composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }

            ComposerSetters.setComposeValue(composer, alignment, NodeApplier.setMeasurePolicy )
            ComposerSetters.setComposeValue(composer, density, NodeApplier.setLocalMap )

            val xIntrinsicFnToMaxIntrinsicHeightFn: NodeSetter = NodeApplier.setKeyHash
            if(composer.S || composer.L() != nextCompositeKeyHash) {
                StringUtils.applyKeyHash(nextCompositeKeyHash, composer, nextCompositeKeyHash, xIntrinsicFnToMaxIntrinsicHeightFn)
            }

            ComposerSetters.setComposeValue(composer, resolveModifiers, NodeApplier.setModifier )
            SerializationErrors.renderContent(packedSize, shape, containerContent, composer, 0)
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
    }
}
