/*
 * Composable body for one share page. It emits a centered box that fills its scope, draws the
 * messageRes image when that id is non-zero, then shows a spinner, the share map screen or
 * nothing, depending on the current ShareUiState. The box node is started, then created or reused,
 * then receives its measure policy, locals, key hash and modifier before the children run. The
 * whole body is skipped when the changed bits show nothing relevant changed.
 */
package unnamed

import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel
import kotlin.jvm.functions.Function3

class WorkoutShareComposable(
    val messageRes: Int,
    val viewModel: WorkoutShareViewModel,
    val index: Int,
    val pageIndex: Int,
    stateHolder: MutableState,
) : Function3<ModifierScope, ComposeContext, Int, Unit> {

    /**
     * Kept as a read-only State and read on every invoke, so each recomposition sees the latest
     * share state.
     */
    val stateHolder: State = stateHolder

    override fun invoke(
        boxScope: ModifierScope,
        composer: ComposeContext,
        changed: Int,
    ) {
        var changed = changed
        // The 0x6 bits of changed describe boxScope; when they are both clear, the composer is
        // asked and 0x4 marks it changed, 0x2 unchanged.
        if ((changed and 0x6) == 0) {
            changed = changed or if ((composer as Composer).hasChanged(boxScope)) 0x4 else 0x2
        }
        val composerImpl = composer as Composer
        // (changed and 0x13) equals 0x12 only when bits 0x10 and 0x2 are set and bit 1 is clear,
        // e.g. changed 0x12; then shouldExecute may allow the skip, and skipToGroupEnd jumps past
        // the body.
        if (!composerImpl.shouldExecute(changed and 1, (changed and 0x13) != 0x12)) {
            composerImpl.skipToGroupEnd()
            return
        }
        val fillModifier = SizeModifiers.fill
        val contentModifier = ScopeModifiers.applyScope(fillModifier, boxScope)

        val measurePolicy = BoxMeasurePolicies.of(AlignmentValues.center, false)
        val keyHash = composerImpl.compoundKey.hashCode()
        val locals = composerImpl.currentLocals()
        val materializedModifier = ModifierMaterializer.materialize(composerImpl, contentModifier)

        // emit the layout node that hosts the content
        val factory = NodeOps.factory
        // startNode must come before createNode or useNode: while inserting, a new node is built
        // from the factory, otherwise the existing node is reused.
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        // These updaters push the measure policy, locals, key hash and modifier onto the node just
        // started, before any child content is composed.
        Updater.set(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
        Updater.set(composerImpl, locals, NodeOps.setLocals)
        Updater.set(composerImpl, keyHash, NodeOps.setKeyHash)
        Updater.applyKey(composerImpl, NodeOps.applyKeyHash)
        Updater.set(composerImpl, materializedModifier, NodeOps.setModifier)

        // Both branches open and close a group, each with its own key, so the composer can tell
        // the image and no-image layouts apart across recompositions.
        if (messageRes != 0) {
            composerImpl.startGroup(386505918)
            ImageContent.image(
                painterResource(messageRes, composerImpl, 0),
                null,
                fillModifier,
                null,
                ScaleModes.crop,
                0.0F,
                null,
                composerImpl,
                25016,
                104
            )
            composerImpl.endGroup(false)
        } else {
            composerImpl.startGroup(386758134)
            composerImpl.endGroup(false)
        }
        // stateHolder must hold a ShareUiState or the cast throws; each state gets its own group
        // key so switching states replaces the content cleanly.
        when (val state = stateHolder.value as ShareUiState) {
            ShareLoading -> {
                composerImpl.startGroup(-818805017)
                ProgressIndicator.circular(
                    null,
                    0L,
                    0.0F,
                    0L,
                    0,
                    0.0F,
                    composerImpl,
                    0,
                    0x3F
                )
                composerImpl.endGroup(false)
            }

            is ShareContent -> {
                composerImpl.startGroup(-818801902)
                // Forwards the content state, view model, index and page index to the map screen.
                shareMapScreen(
                    state,
                    viewModel,
                    index,
                    pageIndex,
                    composerImpl,
                    0,
                )
                composerImpl.endGroup(false)
            }

            ShareIdle -> {
                composerImpl.startGroup(-818798256)
                composerImpl.endGroup(false)
            }

            else -> throw KotlinHelpers.noWhenBranch(composerImpl, -818807118, false)
        }
        // Closes the box node opened by startNode; every inner group has already been ended by
        // then.
        composerImpl.endGroup(true)
    }

}
