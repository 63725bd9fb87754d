/*
 * Bundles two captured values and a kind byte into a no-argument callback. invoke switches on the
 * kind, casts first and second to the types that branch expects, and runs one short action with
 * them. Kinds 0 through 17 each have their own branch, and every other value falls to the else
 * branch, which sends OnMapSnapshotFailed to a view model. Branches return different things: most
 * return Unit, while others return a built descriptor, a match result, a Boolean, an OffsetValue
 * or null, so a caller must know which kind it built.
 */
package unnamed

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.textclassifier.TextClassification

import com.velvadex.android.rollout.RolloutManager
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel

import io.uacf.gymworkouts.ui.internal.routinedetails.ModifyStatsFragment
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivity
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/**
 * first and second are untyped, so a pairing that does not suit the kind only fails, with a
 * ClassCastException, when invoke runs.
 */
class DispatchTask(
    val first: Any?,
    val second: Any?,
    val kind: Byte,
) : Function0<Any?> {

    /**
     * Builds the kind-16 callback from an action holder and a URI handler; the holder argument is
     * accepted but not stored.
     */
    constructor(holder: ActivityHolder, first: ActionHolder, second: AndroidUriHandler) : this(first, second, 16)


    override fun invoke(): Any? {
        // kind is compared as a Byte, so each label is converted with toByte, and any value
        // outside 0..17 reaches else.
        return when (kind) {
            (0).toByte() -> MessageLogView.r(first as MessageLogView, second as List<Nothing>)
            (1).toByte() -> {
                // Kind 1 runs the activity steps only when the fragment's host qualifies, but it
                // reports analytics on every call.
                val fragment = first as ModifyStatsFragment
                val itemList = second as ItemListHolder
                val context = fragment.context
                var candidate: Any? = null
                // candidate stays null when the fragment has no context or its context is not a
                // RoutineDetailsHost, and then the three activity calls are skipped.
                if (context is RoutineDetailsHost) candidate = context
                if (candidate != null) {
                    // This cast requires the host to be a RoutineDetailsActivity, so any other
                    // RoutineDetailsHost throws here.
                    val activity = candidate as RoutineDetailsActivity
                    activity.getRoutineViewModel().applyStatTargetsToSegments()
                    activity.getRoutineViewModel().clearSelectedSegmentGroupId()
                    activity.showSection(RoutineDetailsActivity.RoutineDetailsSection.ROUTINE_DETAILS)
                }
                val analytics = (fragment.getRoutineViewModel() as RoutineDetailsViewModel).getAnalytics()
                // The list is spread into a vararg array, so report receives each item as a
                // separate argument.
                analytics.report(*itemList.getItems().toTypedArray<Any?>())
                Unit
            }
            (2).toByte() -> {
                val resolver = first as StyleResolver
                val action = second as PendingAction
                // Kind 2 runs the pending action only when the counter reads exactly zero; any
                // other count skips it.
                if ((resolver.counter as IntCounter).get() == 0) {
                    action.invoke()
                }
                Unit
            }
            (3).toByte() -> {
                val name = first as String
                val cache = second as EnumCacheHolder
                // Kind 3 builds a descriptor named by first with an empty element array, and
                // passes cache inside a DispatchingFunction12 of kind 25.
                ArraysUtil.buildDescriptor(
                    name,
                    StructureKind.INSTANCE,
                    arrayOfNulls<ElementDescriptor>(0),
                    DispatchingFunction12(25, cache)
                )
            }
            (4).toByte() -> {
                // Kind 4 walks a set whose metadata packs eight one-byte slot flags into each
                // Long, and it passes each occupied slot's element to recordValue.
                val set = first as ElementSet<*>
                val composition = second as CompositionController
                val elements = set.elements
                val metadata = set.metadata
                // When metadata has fewer than two words, lastIndex is negative and nothing is
                // scanned.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // each metadata byte below 0x80 marks an occupied slot
                        if ((((slot.inv() shl 7) and slot) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // This gives 8 for i below lastIndex. At i == lastIndex, (0).inv() is
                            // -1, whose sign bit shifted down is 1, so only 7 bytes of the final
                            // word are read.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0..<count) {
                                if ((0xFFL and slot) < 128) {
                                    // (i shl 3) + j turns byte j of word i into an element index;
                                    // for example, word 2 byte 3 is element 19.
                                    composition.recordValue(elements[(i shl 3) + j])
                                }
                                // The next byte's flag moves into the low eight bits for the
                                // following test.
                                slot = slot shr 8
                            }
                            // A count below 8 occurs only on the final word, so the scan stops
                            // after it.
                            if (count != 8) break
                        }
                        // Words skipped by the test above still reach this check, so the loop
                        // always ends at lastIndex.
                        if (i == lastIndex) break
                        i++
                    }
                }
                Unit
            }
            (5).toByte() -> {
                val regex = first as Regex
                val sequence = second as CharSequence
                // Kind 5 searches from index 0, returning a MatcherMatchResult for the first match
                // or null when nothing matches.
                val matcher = regex.toPattern().matcher(sequence)
                if (matcher.find(0)) MatcherMatchResult(matcher, sequence) else null
            }
            (6).toByte() -> {
                (first as Function1<String?, Any?>).invoke((second as ScrollStateHolder).value as String?)
                // The callback's result is discarded, and a holder value that is not a String
                // fails the cast.
                Unit
            }
            (7).toByte() -> {
                val manager = first as RolloutManager
                val state = second as ScrollStateHolder
                // Overrides are cleared first, so the state holder receives displayableRollouts as
                // they stand after the reset.
                manager.clearAllOverrides()
                state.value = manager.displayableRollouts
                Unit
            }
            (8).toByte() -> {
                val controller = first as ConsentRepository
                val function = second as Function0<*>
                // Kind 8 calls the fallback only when popBackStack returns false.
                if (!controller.popBackStack()) {
                    function.invoke()
                }
                Unit
            }
            (9).toByte() -> {
                // Kind 9 returns false while the list is empty, loading, refreshing or at its end,
                // or when nothing is visible. Otherwise it returns whether the last visible index
                // has reached the threshold.
                val listState = first as PagedListState<*>
                val scrollState = second as ScrollState
                if (listState.items.isEmpty()) {
                    false
                } else if (listState.isLoading) {
                    false
                } else if (listState.isRefreshing) {
                    false
                } else if (listState.isEndReached) {
                    false
                } else {
                    val lastVisible = scrollState.getLayoutInfo().visibleItems.lastOrNull() as ScrollItem?
                    if (lastVisible != null) {
                        val index = lastVisible.index
                        // For example, with 10 items lastIndex is 9 and the threshold is 7, so a
                        // visible index of 7 or more gives true. With 2 items the threshold of -1
                        // is raised to 0.
                        val threshold = listState.items.lastIndex - 2
                        index >= (if (threshold < 0) 0 else threshold)
                    } else {
                        false
                    }
                }
            }
            (10).toByte() -> {
                val name = first as String
                val owner = second as DescriptorOwner
                // Kind 10 mirrors kind 3, but with PrimitiveKind and a DescriptorInitializer of
                // kind 0 around owner.
                ArraysUtil.buildDescriptor(
                    name,
                    PrimitiveKind.INSTANCE,
                    arrayOfNulls<ElementDescriptor>(0),
                    DescriptorInitializer(owner, 0)
                )
            }
            (11).toByte() -> {
                (first as Function1<Any?, Any?>).invoke(second as UiEvent?)
                Unit
            }
            (12).toByte() -> {
                val pair = first as TypedPair
                val selection = second as SelectionState
                // Kind 12 does nothing when pair equals the current selection. Otherwise it
                // removes the entries matched by a kind-4 MatchPredicate over pair, then
                // invalidates the scope only if both the scope and its owner are non-null.
                if (pair != selection.current) {
                    selection.entries.removeAll(MatchPredicate(4, pair))
                    val scope = selection.scope
                    if (scope != null) {
                        val owner = scope.owner
                        if (owner != null) {
                            owner.invalidate(scope, null)
                        }
                    }
                }
                Unit
            }
            (13).toByte() -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                // The request code is the text's hashCode, or 0 for null text, so classifications
                // with equal text share one PendingIntent, and FLAG_UPDATE_CURRENT refreshes that
                // intent's extras.
                val activity = PendingIntent.getActivity(
                    context,
                    (if (text != null) text.hashCode() else 0),
                    classification.intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // From API 34 the send goes through Api34Impl; older levels call send directly.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Impl.send(activity)
                } else {
                    activity.send()
                }
                Unit
            }
            (14).toByte() -> {
                val scope = first as CoroutineScope
                val function = second as Function1<*, *>
                // Kind 14 passes CoroutineStart.UNDISPATCHED and a kind-6 SuspendTask wrapping
                // function to ComposeUtils.launch on the given scope.
                ComposeUtils.launch(scope, null, CoroutineStart.UNDISPATCHED, SuspendTask(6, null, function), 1)
                Unit
            }
            (15).toByte() -> {
                // Kind 15 returns the unspecified offset unless a drag is active over non-empty
                // text with a known handle and layout. In that case it returns the drag x clamped
                // to the handle's line, paired with that line's vertical centre.
                val manager = first as SelectionManager
                // Only the high 32 bits of size, the width half, are read below.
                val size = ((second as ScrollStateHolder).value as PackedSize).packed
                val dragPosition = manager.getDragPosition()
                // packed offset with both coordinates unspecified (NaN)
                var packedOffset = 9205357640488583168L
                if (dragPosition != null) {
                    val position = dragPosition.packed
                    val transformedText = manager.getTransformedText()
                    if (transformedText != null && transformedText.text.length != 0) {
                        val handle = manager.draggingHandle.value as HandleType?
                        val mapping: Int =
                            if (handle == null) -1 else HandleWhenMappings.handleTypeSwitchMap[handle.ordinal]
                        if (mapping != -1) {
                            val selectionEdge: Long
                            // Mappings 1 and 2 read the high 32 bits of the packed selection and
                            // mapping 3 reads the low 32 bits; any other value calls
                            // noWhenBranchMatched and returns null.
                            if (mapping != 1 && mapping != 2) {
                                if (mapping != 3) {
                                    Errors.noWhenBranchMatched()
                                    return null
                                }
                                selectionEdge = manager.getFieldValue().selection and 0xFFFFFFFFL
                            } else {
                                selectionEdge = manager.getFieldValue().selection shr 32
                            }
                            val offset = selectionEdge.toInt()
                            val layoutState = manager.layoutState
                            if (layoutState != null) {
                                val layoutResult = layoutState.getLayoutResult()
                                if (layoutResult != null) {
                                    val currentLayoutState = manager.layoutState
                                    if (currentLayoutState != null) {
                                        val layoutText = currentLayoutState.textDelegate.text as AnnotatedText?
                                        if (layoutText != null) {
                                            // The offset is mapped into the transformed text and
                                            // clamped to 0..length, so getLineForOffset never
                                            // receives an out-of-range value.
                                            val transformedOffset = IntRangeFactory.coerceIn(
                                                manager.offsetMapping.originalToTransformed(offset),
                                                0,
                                                layoutText.text.length
                                            )
                                            // Only x is taken from the local drag position,
                                            // decoded from the float bits in its high 32 bits.
                                            val x = java.lang.Float.intBitsToFloat((layoutResult.toLocal(position) shr 32).toInt())
                                            val layout = layoutResult.layout
                                            val lines = layout.lines
                                            val line = lines.getLineForOffset(transformedOffset)
                                            val lineLeft = layout.getLineLeft(line)
                                            val lineRight = layout.getLineRight(line)
                                            // Using min and max keeps the range valid whichever of
                                            // lineLeft and lineRight is larger.
                                            val clampedX = IntRangeFactory.coerceIn(
                                                x,
                                                Math.min(lineLeft, lineRight),
                                                Math.max(lineLeft, lineRight)
                                            )
                                            // A zero size always keeps the result. Otherwise x may
                                            // lie at most half the width outside the line; for
                                            // example, width 101 allows 50 by integer division,
                                            // and anything further returns the unspecified offset.
                                            if (PackedSize.isEqual(size, 0L)
                                                || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)
                                            ) {
                                                val lineTop = lines.getLineTop(line)
                                                val centerY = ((lines.getLineBottom(line) - lineTop) / 2.0f) + lineTop
                                                // clampedX goes into the high 32 bits and centerY
                                                // into the low 32 bits as raw float bits; masking
                                                // centerY keeps its sign from spilling into the high
                                                // half.
                                                packedOffset = (java.lang.Float.floatToRawIntBits(clampedX).toLong() shl 32) or
                                                    (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xFFFFFFFFL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                OffsetValue(packedOffset)
            }
            (16).toByte() -> {
                val actionHolder = first as ActionHolder
                val contextHolder = second as AndroidUriHandler
                // Only an OpenUrlAction starts an ACTION_VIEW intent. A missing activity becomes
                // an IllegalArgumentException with a Can't open message, which the outer catch
                // discards along with any other IllegalArgumentException from inside the try.
                val action = actionHolder.value as ClickAction?
                if (action is OpenUrlAction) {
                    try {
                        val url = action.url
                        try {
                            contextHolder.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        } catch (e1: ActivityNotFoundException) {
                            throw IllegalArgumentException(HashCombiner.concat('.', "Can't open ", url), e1)
                        }
                    } catch (e1: IllegalArgumentException) {
                        // a link that cannot be opened is ignored
                    }
                }
                Unit
            }
            (17).toByte() -> {
                val tokenInfo = first as AuthTokenInfo?
                val context = second as Context
                try {
                    val token = tokenInfo?.getToken()
                    // A null tokenInfo, a null token and an empty token all skip the update;
                    // otherwise the stored token info is loaded and passed to updateToken with the
                    // new token.
                    if (token != null && token.length != 0) {
                        val storedInfo = RequestHandlers.getTokenRequestHandler().loadTokenInfo(context, false)
                        RequestHandlers.getTokenRequestHandler().updateToken(token, storedInfo, context)
                    }
                } catch (e1: Exception) {
                    ErrorLogger.log(e1, null, null)
                }
                Unit
            }
            else -> {
                // Every kind not matched above, not only 18, lands here.
                val model = first as WorkoutShareV2ViewModel
                val variant = second as WorkoutCardVariant
                model.onEvent(OnMapSnapshotFailed(variant))
                Unit
            }
        }
    }
}
