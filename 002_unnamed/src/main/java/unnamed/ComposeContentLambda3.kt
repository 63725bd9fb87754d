/*
 * Implements a composable body that takes the composer as p1 and an Int flag word as p2, with
 * lambdaIndex choosing the branch. Branches 0 and 3 build a layout node step by step: the measure
 * policy, compound key and local map are read first, then after the node calls the policy, locals,
 * key and modifier are set and the captured content runs. Branch 1 does the same for a map node,
 * pushing each MapNodeState value through a setter bound to the GoogleMap, then provides the
 * position value to the captured content. Branch 2 and the else branch forward straight to
 * captured content.
 */
package unnamed

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource

// Runs one of several composable bodies, chosen by lambdaIndex
class ComposeContentLambda3(
    val capturedValue: Any?,
    val capturedFunction: Any?,
    val lambdaIndex: Byte
) : Function2<Any?, Any?, Unit> {

    /**
     * Stores receiver as capturedValue and content as capturedFunction with index 4, which lands
     * in the else branch and calls content with the receiver and the composer.
     */
    constructor(content: Function3<*, *, *, *>, receiver: ContentReceiver) : this(receiver, content, 4)

    override fun invoke(p1: Any?, p2: Any?) {
        when (lambdaIndex.toInt()) {
            0 -> {
                val flg = (p2 as Number).toInt()
                // Worked flags: p2 = 3 gives flg3 true and flg4 1; p2 = 2 gives flg3 false and
                // flg4 0; p2 = 6 also gives flg3 false, since 6 and 3 is 2. Both values go to O,
                // and when it returns false only R runs.
                val flg3 = (flg and 3) != 2
                val flg4 = flg and 1
                val composer = p1 as e02

                val composerImpl = composer as x15
                if (composerImpl.O(flg4, flg3)) {
                    // Sizes the node from the LayoutDimens width and height, then applies the
                    // captured padding, so capturedValue must be a PaddingSpec in this branch.
                    val modifier = BundleFactory.applyPadding(
                        SizeModifiers.size(ModifierCompanion, LayoutDimens.width, LayoutDimens.height),
                        capturedValue as PaddingSpec
                    )
                    val alignment = ArrangementValues.defaultArrangement
                    val alignment2 = AlignmentValues.defaultAlignment
                    val block = capturedFunction as Function3<Any?, Any?, Any?, Any?>
                    val m = ColumnLayout.measurePolicy(alignment, alignment2, composerImpl, 54)
                    val bpu = DiffCalculator.compoundKey(composerImpl)
                    val compositionLocalMap = composerImpl.l()
                    val modifier2 = ComposeLayoutNode.materialize(composerImpl, modifier)
                    NodeFactories.defaults.javaClass
                    val createBlock = NodeApplier.nodeFactory
                    // The values read above are applied only after c0 and then either k, when S is
                    // true, or m0.
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(createBlock)
                    } else {
                        composerImpl.m0()
                    }
                    ComposerSetters.set(composerImpl, m, NodeApplier.policySetter)
                    ComposerSetters.set(composerImpl, compositionLocalMap, NodeApplier.localMapSetter)
                    val block3 = NodeApplier.keySetter
                    // The key setter runs when S is true or when L() no longer equals the compound
                    // key bpu; otherwise it is skipped.
                    if (composerImpl.S || composerImpl.L() != bpu) {
                        StringUtils.applyCompositeKey(bpu, composerImpl, bpu, block3)
                    }
                    ComposerSetters.set(composerImpl, modifier2, NodeApplier.modifierSetter)
                    // The captured Function3 runs with ContentScope as receiver only after the
                    // policy, locals, key and modifier have been set.
                    block.invoke(ContentScope, composerImpl, 6)
                    composerImpl.p(true)
                    return
                }
                composerImpl.R()
            }
            1 -> {
                val flg = (p2 as Number).toInt()
                val d = capturedValue as MapNodeState
                val function2 = d.positionState
                val composerImpl = p1 as x15
                // Unlike the other branches this tests flg and 11: p2 = 2 or 6 gives 2, and if A()
                // is also true only R runs; p2 = 3 gives 3 and always continues.
                if ((flg and 11) == 2 && composerImpl.A()) {
                    composerImpl.R()
                    return
                }
                composerImpl.Z(-2039993954)
                val p = composerImpl.a
                // composerImpl.a is cast to MapViewApplier to reach the GoogleMap and its view;
                // each MapPropertySetter below is bound to that map.
                val d2: GoogleMap = (p as MapViewApplier).map
                val e: View = p.mapView
                // hideDescendants must hold a non-null Boolean; when it is true the map view's
                // accessibility mode is set to 4, and when it is false the mode is left untouched.
                val value = d.hideDescendants.value as Boolean
                if (value) {
                    e.setImportantForAccessibility(4)
                }
                // Painter and layout direction are read from composition locals through j, passed
                // into the MapNode, and pushed again through update setters.
                val painter = composerImpl.j(LocalValues.placeholderLocal) as Placeholder
                val layoutDirection = composerImpl.j(LocalValues.directionLocal) as nr6
                val modifier = MapNode(d, d2, painter, layoutDirection)
                composerImpl.Z(1886828752)
                if (p !is MapViewApplier) {
                    DiffCalculator.invalidApplier()
                    throw null
                }
                composerImpl.W()
                if (composerImpl.S) {
                    // NodeFactoryLambda receives the MapNode built above from the state read in
                    // this pass.
                    composerImpl.k(NodeFactoryLambda(22.toByte(), modifier))
                } else {
                    composerImpl.m0()
                }
                ComposerSetters.update(composerImpl, painter, DispatchFunction2.painterSetter)
                ComposerSetters.update(
                    composerImpl, layoutDirection, DispatchFunction2.modifierSetter
                )
                val descValue = d.contentDescription.value as String?
                ComposerSetters.update(composerImpl, descValue, DispatchFunction2.descriptionSetter)
                // Each MapPropertySetter pairs the map with a selector byte; selectors 17, 18, 20,
                // 21, 2, 3 and 12 get literal values here rather than fields of mapProperties() or
                // uiSettings(), so those values never change with the state.
                ComposerSetters.set(
                    composerImpl, d.locationSource.value as LocationSource?, MapPropertySetter(d2, 16.toByte())
                )
                d.mapProperties().javaClass
                ComposerSetters.set(composerImpl, false, MapPropertySetter(d2, 17.toByte()))
                d.mapProperties().javaClass
                ComposerSetters.set(composerImpl, false, MapPropertySetter(d2, 18.toByte()))
                ComposerSetters.set(
                    composerImpl, d.mapProperties().locationEnabled, MapPropertySetter(d2, 19.toByte())
                )
                d.mapProperties().javaClass
                ComposerSetters.set(composerImpl, false, MapPropertySetter(d2, 20.toByte()))
                d.mapProperties().javaClass
                ComposerSetters.set(composerImpl, null, MapPropertySetter(d2, 21.toByte()))
                ComposerSetters.set(
                    composerImpl, d.mapProperties().styleOptions, MapPropertySetter(d2, 0.toByte())
                )
                ComposerSetters.set(
                    composerImpl, d.mapProperties().mapType, MapPropertySetter(d2, 1.toByte())
                )
                d.mapProperties().javaClass
                ComposerSetters.set(composerImpl, 21.0f, MapPropertySetter(d2, 2.toByte()))
                d.mapProperties().javaClass
                ComposerSetters.set(composerImpl, 3.0f, MapPropertySetter(d2, 3.toByte()))
                // colorScheme and contentPadding are read as nullable casts, so null values reach
                // their setters as they are.
                ComposerSetters.set(
                    composerImpl, d.colorScheme.value as Int?, MapPropertySetter(d2, 4.toByte())
                )
                ComposerSetters.set(
                    composerImpl, d.contentPadding.value as PaddingSpec?, MapPropertySetter(d2, 5.toByte())
                )
                ComposerSetters.set(
                    composerImpl, d.uiSettings().compassEnabled, MapPropertySetter(d2, 6.toByte())
                )
                ComposerSetters.set(
                    composerImpl, d.uiSettings().levelPickerEnabled, MapPropertySetter(d2, 7.toByte())
                )
                ComposerSetters.set(
                    composerImpl, d.uiSettings().toolbarEnabled, MapPropertySetter(d2, 8.toByte())
                )
                ComposerSetters.set(
                    composerImpl, d.uiSettings().locationButtonEnabled, MapPropertySetter(d2, 9.toByte())
                )
                ComposerSetters.set(
                    composerImpl, d.uiSettings().rotateGesturesEnabled, MapPropertySetter(d2, 10.toByte())
                )
                ComposerSetters.set(
                    composerImpl, d.uiSettings().scrollGesturesEnabled, MapPropertySetter(d2, 11.toByte())
                )
                d.uiSettings().javaClass
                ComposerSetters.set(composerImpl, true, MapPropertySetter(d2, 12.toByte()))
                ComposerSetters.set(
                    composerImpl, d.uiSettings().tiltGesturesEnabled, MapPropertySetter(d2, 13.toByte())
                )
                ComposerSetters.set(
                    composerImpl, d.uiSettings().zoomControlsEnabled, MapPropertySetter(d2, 14.toByte())
                )
                ComposerSetters.set(
                    composerImpl, d.uiSettings().zoomGesturesEnabled, MapPropertySetter(d2, 15.toByte())
                )
                // The same position value goes to the delegate setter here and into positionLocal
                // below.
                ComposerSetters.update(
                    composerImpl, function2.value as PositionValue?, DispatchFunction2.delegateSetter
                )
                composerImpl.p(true)
                composerImpl.p(false)
                composerImpl.p(false)
                MapEffects.register(composerImpl, 0)
                // The captured Function2 runs inside provideLocal with positionLocal bound to that
                // value, after MapEffects.register.
                val capturedFunction2 = capturedFunction as Function2<Any?, Any?, Unit>
                ComposeUtils.provideLocal(
                    MapLocals.positionLocal.provide(function2.value as PositionValue?),
                    capturedFunction2,
                    composerImpl,
                    8
                )
            }
            2 -> {
                val flg = (p2 as Number).toInt()
                val flg3 = (flg and 3) != 2
                val flg4 = flg and 1
                val composer = p1 as x15

                if (composer.O(flg4, flg3)) {
                    // Passes the typography's textStyle and the captured Config2 to
                    // TextComposable.show.
                    val themeTypography = capturedValue as ThemeTypography
                    val block = themeTypography.textStyle
                    val block2 = capturedFunction as Config2
                    TextComposable.show(block, block2, composer, 0)
                    return
                }
                composer.R()
            }
            3 -> {
                val flg = (p2 as Number).toInt()
                val flg3 = (flg and 3) != 2
                val flg4 = flg and 1
                val composer = p1 as x15

                if (composer.O(flg4, flg3)) {
                    val block = capturedValue as Config2
                    val config2 = capturedFunction as ContentBox
                    // Follows the same node sequence as branch 0, but uses a box policy built from
                    // boxAlignment and false, an unpadded ModifierCompanion, and the captured
                    // Config2 invoked with the ContentBox.
                    val traceFormat = AlignmentValues.boxAlignment
                    val central = ThemeBackground.boxPolicy(traceFormat, false)
                    val bpu = DiffCalculator.compoundKey(composer)
                    val compositionLocalMap = composer.l()
                    val modifier = ComposeLayoutNode.materialize(composer, ModifierCompanion)
                    NodeFactories.defaults.javaClass
                    val createBlock = NodeApplier.nodeFactory
                    composer.c0()
                    if (composer.S) {
                        composer.k(createBlock)
                    } else {
                        composer.m0()
                    }
                    ComposerSetters.set(composer, central, NodeApplier.policySetter)
                    ComposerSetters.set(composer, compositionLocalMap, NodeApplier.localMapSetter)
                    val block2 = NodeApplier.keySetter
                    if (composer.S || composer.L() != bpu) {
                        StringUtils.applyCompositeKey(bpu, composer, bpu, block2)
                    }
                    ComposerSetters.set(composer, modifier, NodeApplier.modifierSetter)
                    block.invoke(config2, composer, 6)
                    composer.p(true)
                } else {
                    composer.R()
                }
            }
            else -> {
                val flg = (p2 as Number).toInt()
                val flg3 = (flg and 3) != 2
                val flg4 = flg and 1
                val composer = p1 as x15

                if (composer.O(flg4, flg3)) {
                    val block = capturedValue as ContentReceiver
                    val block2 = capturedFunction as Function3<Any?, Any?, Any?, Any?>
                    block2.invoke(block, composer, 6)
                    return
                }
                composer.R()
            }
        }
    }
}
