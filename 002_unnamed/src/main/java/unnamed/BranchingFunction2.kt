/*
 * Runs one of six bodies chosen by caseId, each casting its two captured values and two arguments
 * to the types that branch expects. Branches 0 and 3 update paging state, branches 1, 2, 4 and 5
 * drive Compose composition, and every id other than 0–5 takes the drawing branch. A wrong caseId
 * for the captures fails with a ClassCastException at the first cast.
 */
package unnamed

/**
 * Two-argument function whose body is selected by [caseId].
 */
class BranchingFunction2(val capture1: Any?, val capture2: Any?, val caseId: Byte) : Function2<Any?, Any?, Unit> {

    /**
     * The Int argument is dropped; only the captures and caseId are kept.
     */
    constructor(capture1: Any?, capture2: Any?, unused: Int, caseId: Byte) : this(capture1, capture2, caseId)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(first: Any?, second: Any?) {
        when (caseId) {
            0.toByte() -> {
                val index = (first as Number).toInt()
                val item = second as PagedItem
                val pagedItemEmitter = capture2 as ItemEmitter
                // An item is emitted only if its key is not already in the collector's loadedKeys,
                // and the updates signal fires only after such an emit.
                if (!(capture1 as PageCollector).loadedKeys.contains(item.key)) {
                    pagedItemEmitter.emitItem(index, item)
                    pagedItemEmitter.updates.tryEmit(Unit)
                }
            }
            1.toByte() -> {
                val composer = first as Composer
                (second as Number).toInt()
                androidx.compose.ui.window.a.b(
                    capture1 as Modifier2,
                    capture2 as Function2<Any?, Any?, Any?>,
                    composer,
                    RecomposeScopeImplKt.interleaveBits(1)
                )
            }
            2.toByte() -> {
                val composer = first as Composer
                (second as Number).toInt()
                FlowContentPagerController(
                    capture1 as List<Any?>,
                    capture2 as Collection<Any?>,
                    composer,
                    RecomposeScopeImplKt.interleaveBits(1)
                )
            }
            // The load type picks which state is updated: PREPEND writes the prepend state, any
            // other type writes the append state. A null key still clears current but is not added
            // to the tracker.
            3.toByte() -> {
                val prependState = first as PageState
                val appendState = second as PageState
                val loadType = capture1 as LoadType2
                val pageKey = capture2 as PageRef?
                if (loadType == LoadType2.PREPEND) {
                    prependState.current = pageKey
                    if (pageKey != null) {
                        prependState.tracker.add(pageKey)
                    }
                } else {
                    appendState.current = pageKey
                    if (pageKey != null) {
                        appendState.tracker.add(pageKey)
                    }
                }
            }
            4.toByte() -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                // The low two bits of the changed mask equal to 2 mean the parameters are
                // unchanged, so the group may be skipped; for example changed 6 gives 6 and 3 = 2.
                val parametersChanged = (changed and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, parametersChanged)) {
                    val active = (capture1 as CoroutineState2).state.value as Boolean
                    val function2 = capture2 as Function2<Any?, Any?, Any?>
                    // The group is keyed on the active flag, so toggling it is seen as a change by
                    // changed(active) below.
                    composerImpl.startReusableGroup(active)
                    val activeChanged = composerImpl.changed(active)
                    if (active) {
                        function2.invoke(composerImpl, 0)
                    } else {
                        // Deactivation is only valid before the group has emitted any node.
                        if (composerImpl.groupNodeCount != 0) {
                            Checks.fail("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        // While inserting there is no old content to deactivate. If the flag did
                        // not change, the old group is skipped as is; otherwise pending changes
                        // are flushed first so the deactivate operation lands after them, then
                        // invalidations between the group's start and end are dropped.
                        if (!composerImpl.inserting) {
                            if (!activeChanged) {
                                composerImpl.skipReaderToGroupEnd()
                            } else {
                                val reader = composerImpl.reader
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                val writer = composerImpl.changeListWriter
                                writer.flushPending(false)
                                writer.changeList.operations.push(ChangeOperation.DeactivateCurrentGroup)
                                ComposerHelpers.removeInvalidationsInRange(start, end, composerImpl.invalidations)
                                composerImpl.reader.skipToEnd()
                            }
                        }
                    }
                    // Reuse mode ends once the reader is back in the group that started it.
                    if (composerImpl.reusing && composerImpl.reader.parent == composerImpl.reusingGroup) {
                        composerImpl.reusingGroup = -1
                        composerImpl.reusing = false
                    }
                    // Closes the group opened by startReusableGroup in both the active and
                    // inactive paths.
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            5.toByte() -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                val itemKey = capture1 as ItemKey
                // The feature is composed unless the parameters are unchanged and the composer is
                // skipping; for changed 2 while skipping, the group is skipped.
                if ((changed and 3) != 2 || !(composer as ComposerImpl).isSkipping()) {
                    (itemKey.binding as FeatureBinding).feature(
                        capture2 as ViewModelStoreOwnerHolder,
                        itemKey,
                        composer,
                        0
                    )
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            else -> {
                val canvas2 = first as Canvas2
                val drawState = second as DrawState
                val chatRenderer = capture1 as ChatRenderer
                val composeView = chatRenderer.composeView
                // When the view is attached, the canvas and draw state are stored, then the action
                // runs under read observation so state it reads triggers invalidationCallback
                // later; when detached, pendingDraw records that a draw is still owed.
                if (composeView.isAttached()) {
                    chatRenderer.currentCanvas = canvas2
                    chatRenderer.currentDrawState = drawState
                    val snapshotObserver =
                        (AbstractComposeViewKt.requireOwner(composeView) as AndroidComposeView).snapshotObserver
                    val invalidationCallback = ChatRenderer.invalidationCallback
                    val actionLambda2 = capture2 as ActionLambda2
                    snapshotObserver.observer.observeReads(chatRenderer, invalidationCallback, actionLambda2)
                    chatRenderer.pendingDraw = false
                } else {
                    chatRenderer.pendingDraw = true
                }
            }
        }
    }
}
