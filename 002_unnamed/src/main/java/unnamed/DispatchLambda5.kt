/*
 * One Function2 object whose kind byte and target, fixed at construction, select unrelated bodies.
 * These include composable content wrappers that read the changed-flags argument to decide whether
 * to skip, an item registration callback, a transition-phase predicate, a modifier fold step and a
 * load-state propagation step. Each branch casts target to its own type, so a kind must be paired
 * with the matching target or invoke throws ClassCastException. Most branches return Unit; kind 3
 * returns a Boolean and kind 5 returns the combined modifier chain.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/** Several two-argument lambdas sharing one class; [kind] selects the body that runs. */
class DispatchLambda5 : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Byte

    @JvmField
    val target: Any?

    constructor(kind: Byte, target: Any?) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * flags is accepted but not stored.
     */
    constructor(kind: Byte, flags: Int, target: Any?) : super(2) {
        this.kind = kind
        this.target = target
    }

    /**
     * host is not stored; this constructor always yields kind 6 with the state as target.
     */
    constructor(host: HostScope, state: ContentState) : super(2) {
        kind = 6
        target = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val changed = (p2 as Number).toInt()
                val composer = p1 as UiComposerImpl
                // Bit 0 of changed is the first argument; the second is false only when the low
                // two bits equal 2, so changed = 2 gives (0, false) and changed = 3 gives (1,
                // true).
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    (target as ContentSlot).render(composer, 0)
                } else {
                    composer.skipRemaining()
                }
                return Unit
            }
            1 -> {
                val index = (p1 as Number).toInt()
                val entry = p2 as ItemEntry
                (target as ItemRegistry).register(index, entry)
                return Unit
            }
            2 -> {
                val changed = (p2 as Number).toInt()
                val composer = p1 as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The remembered slot holds the modifier block across recompositions; on first
                    // composition it reads EmptySlot.VALUE and is filled with the shared block.
                    var block = composer.rememberedValue()
                    if (block === EmptySlot.VALUE) {
                        block = SharedLambdas.modifierBlock
                        composer.updateRememberedValue(block)
                    }
                    androidx.compose.ui.window.a.b(
                        ModifierBuilders.withProperties(BaseModifier.INSTANCE, false, block as (Any?) -> Unit),
                        (target as ValueHolder).getValue() as (UiComposer, Int) -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.skipRemaining()
                }
                return Unit
            }
            3 -> {
                val from = p1 as TransitionPhase
                val to = p2 as TransitionPhase
                val postExit = TransitionPhase.PostExit
                // True only when both phases are PostExit and the controller's state is not
                // running.
                return from == postExit && to == postExit && !(target as TransitionController).state.isRunning
            }
            4 -> {
                val composer = p1 as UiComposer
                (p2 as Number).toInt()
                (target as ComposableContent).render(composer, ChangeFlags.update(1))
                return Unit
            }
            5 -> {
                val chain = p1 as ModifierChain
                var element: ModifierChain = p2 as ModifierElement
                val composer = target as UiComposer
                // Composed elements are replaced by their materialized modifier before chaining;
                // other elements are appended as they are, so folding a list with this lambda
                // builds the chain left to right.
                if (element is ComposedElement) {
                    val factory = element.factory as (BaseModifier, UiComposer, Int) -> ModifierChain
                    element = ComposedModifiers.materialize(composer, factory.invoke(BaseModifier.INSTANCE, composer, 0))
                }
                return chain.then(element)
            }
            6 -> {
                val composer = p1 as UiComposer
                // Skips only when the low two bits equal 2 and the composer reports it is
                // skipping; otherwise the entry content runs.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipRemaining()
                } else {
                    ContentLambdas.entry.invoke(target as ContentState, composer, 0)
                }
                return Unit
            }
            7 -> {
                val composer = p1 as UiComposer
                (p2 as Number).toInt()
                ScreenContent.show(target as ScreenModel, composer, ChangeFlags.update(1))
                return Unit
            }
            8 -> {
                val prepend = p1 as LoadStateTracker
                val append = p2 as LoadStateTracker
                val status = target as LoadStatus
                // Each tracker is checked separately for its own direction, so both, one or
                // neither may take the new status, and only updated trackers emit.
                if (LoadRules.shouldReplace(status, prepend.current, LoadDirection.PREPEND)) {
                    prepend.current = status
                    prepend.listener.emit(status)
                }
                if (LoadRules.shouldReplace(status, append.current, LoadDirection.APPEND)) {
                    append.current = status
                    append.listener.emit(status)
                }
                return Unit
            }
            9 -> {
                val changed = (p2 as Number).toInt()
                val composer = p1 as UiComposerImpl
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val contents = target as List<(UiComposer, Int) -> Unit>
                    val size = contents.size
                    for (index in 0 until size) {
                        val content = contents[index]
                        val keyHash = composer.compoundKey.hashCode()
                        val constructor = NodeFactories.constructor
                        composer.startNode()
                        // While inserting, a new node is built from the shared constructor;
                        // otherwise the node already at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        // Each child node gets the composer's compound key hash before its content
                        // is composed inside it.
                        NodeUpdater.apply(composer, keyHash, NodeFactories.setKeyHash)
                        content.invoke(composer, 0)
                        composer.endNode(true)
                    }
                } else {
                    composer.skipRemaining()
                }
                return Unit
            }
            else -> {
                val composer = p1 as UiComposer
                (p2 as Number).toInt()
                (target as ContentRenderer).render(composer, ChangeFlags.update(1))
                return Unit
            }
        }
    }
}
