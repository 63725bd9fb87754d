/*
 * Tint implements several callback and converter interfaces, and most overrides hand their
 * arguments straight to a static handler elsewhere. The mode byte is fixed at construction and is
 * read only by convert, where it picks one of three ways to produce a text Selection. The
 * companion holds shared instances for modes 24 to 28. Below the class, top-level helpers run one
 * binder transaction that reads back an Int, expose TopicsManager through a cast and a class
 * reference, and throw a set of standard exceptions.
 */
package unnamed

import android.adservices.topics.TopicsManager
import android.os.IInterface
import android.os.Parcel
import com.brightcove.player.mediacontroller.TimedThumbnailFilter
import com.velvadex.android.device.shoehome.detail.ShoeFragment
import com.velvadex.android.device.shoehome.list.ShoeHomeActivity
import com.velvadex.android.trainingplan.TrainingPlanManager
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicImpl
import java.io.InvalidObjectException

/**
 * The same object serves every listed interface, so one instance can be registered for all of
 * these callbacks at once.
 */
class Tint(val mode: Byte) :
    ValueConverter2,
    ActivityCallback,
    PageSelectionListener,
    TrackGroupMapper,
    ListFilter,
    TimedThumbnailFilter,
    EmptyResultProvider,
    TrainingPlanCallback,
    ErrorCallback {
    /**
     * Forwards the item and its position unchanged to ShoeHomeActivity.select.
     */
    override fun onSelected(item: ShoeHomeItem, position: Int) = ShoeHomeActivity.select(
        item,
        position
    )

    /**
     * Throws ClassCastException when the argument is not a TrackGroup.
     */
    override fun apply(`object`: Any?) =
        (`object` as TrackGroup).items

    override fun onPlanLoaded(result: TrainingPlanDynamicImpl, plans: List<*>) =
        TrainingPlanManager.onActivePlansFetched(result, plans)

    /**
     * Errors are dropped: this body is empty and rethrows nothing.
     */
    override fun onError(exception: Exception?) {}

    /**
     * The writer is ignored, and NullOutputStream2 is returned for every call.
     */
    override fun emptyResult(writer: LimitedOutputStream) =
        NullOutputStream2

    /**
     * Moves the dragged handle of the previous selection to its new anchor. When the new selection
     * is collapsed or meets the edges of two text boxes, the dragged end is moved to an offset
     * looked up in the text.
     */
    override fun convert(input: ConnectivityMonitor): Selection? {
        // Mode 0 and mode 1 each build a fresh selection, differing only in the second argument.
        // Every other mode, including all five in the companion, takes the drag path below.
        when (mode.toInt()) {
            0 -> {
                return ContentRenderer2.createSelection(input, TrackerVariant.VARIANT_10)
            }
            1 -> {
                return ContentRenderer2.createSelection(input, TagCodec.tenTag)
            }
            else -> {
                // primary carries the previous selection, if there is one, and secondary carries
                // the Frame that supplies the text layout and the raw offset.
                val existingSelection: Selection? = input.primary as Selection?
                val selectableTextInputParams = input.secondary as Frame
                // With no previous selection there is nothing to drag, so the call falls back to
                // the same creation that mode 0 uses.
                if (existingSelection == null) {
                    return ContentRenderer2.createSelection(input, TrackerVariant.VARIANT_10)
                } else {
                    val normalStart: AnchorInfo
                    val draggedAnchorInfo: AnchorInfo
                    val normalEnd: AnchorInfo
                    val previousAnchorInfo: AnchorInfo

                    // When input.flag is true the start handle is being dragged and the old end is
                    // kept. Otherwise the end is dragged and the old start is kept.
                    if (input.flag) {
                        draggedAnchorInfo = ContentRenderer2.resolveAnchor(
                            input,
                            selectableTextInputParams,
                            existingSelection.start
                        )
                        previousAnchorInfo = existingSelection.start
                        normalStart = draggedAnchorInfo
                        normalEnd = existingSelection.end

                    } else {
                        normalStart = existingSelection.start

                        draggedAnchorInfo = ContentRenderer2.resolveAnchor(
                            input,
                            selectableTextInputParams,
                            existingSelection.end
                        )
                        previousAnchorInfo = existingSelection.end
                        normalEnd = draggedAnchorInfo
                    }

                    // When the resolved anchor equals the old one, nothing is built and control
                    // drops to the final return of existingSelection.
                    if (draggedAnchorInfo != previousAnchorInfo) {
                        // Handles count as crossed when the cross state says so, or when they are
                        // collapsed and start lies past end. For example, a collapsed state with
                        // start offset 7 and end offset 3 gives true.
                        val newSelection = Selection(
                            start = normalStart,
                            end = normalEnd,
                            handlesCrossed = input.crossState() == HandleState.CROSSED || (input.crossState() == HandleState.COLLAPSED && normalStart.offset > normalEnd.offset)
                        )

                        // check whether to select word in updated selection
                        val shouldSelectWordAtCurrentOffset = if (newSelection.start.selectableId == newSelection.end.selectableId) {
                            // anchors are in the same text box
                            newSelection.start.offset == newSelection.end.offset
                        } else {
                            // anchors are in different text boxes
                            // check whether selection endpoint is at the beginning of a text box
                            val selectionEnd = if (newSelection.handlesCrossed) newSelection.start else newSelection.end
                            val selectionStartOffset = selectionEnd.offset

                            // Suppose the endpoint sits at offset 0 of one box and the other
                            // endpoint has offset 12, and the frame's text is 12 characters long.
                            // The check then passes, so the selection is widened to a word.
                            if (selectionStartOffset == 0) {
                                // check whether selection startpoint is at the end of a text box
                                val indexBeforeSelectionEnd = if (newSelection.handlesCrossed) newSelection.end.offset else newSelection.start.offset
                                val text = (selectableTextInputParams.layout as TextLayoutInfo).input.text.value
                                indexBeforeSelectionEnd == text.length
                            } else {
                                false
                            }
                        }

                        // The text must be non-empty, since the word lookups below run on it.
                        return if (shouldSelectWordAtCurrentOffset && (selectableTextInputParams.layout as TextLayoutInfo).input.text.value.isNotEmpty()) {
                            // get the offset the dragged end moves to (word can span across text boxes)
                            val persist = input.flag
                            val filledText = (selectableTextInputParams.layout as TextLayoutInfo).input.text.value
                            val rawOffset = selectableTextInputParams.rawOffset
                            val handlesCrossed: Boolean
                            val offset: Int
                            // At offset 0 only a word start can be looked up, and the crossed flag
                            // follows which handle is being dragged.
                            if (rawOffset == 0) {
                                offset = ContentRenderer2.findStartOffset(0, filledText)
                                handlesCrossed = persist
                            } else if (rawOffset == filledText.length) {
                                offset = ContentRenderer2.findEndOffset(filledText.length, filledText)
                                handlesCrossed = !persist
                            } else {
                                // Inside the text, the direction comes from persist xor
                                // wasCrossed. For example, dragging the start of an uncrossed
                                // selection gives true xor false, so the word end is used. The old
                                // crossed flag is kept.
                                val wasCrossed = if (existingSelection.handlesCrossed) true else false
                                offset = if (persist xor wasCrossed) {
                                    ContentRenderer2.findEndOffset(rawOffset, filledText)
                                } else {
                                    ContentRenderer2.findStartOffset(rawOffset, filledText)
                                }
                                handlesCrossed = wasCrossed
                            }
                            // Only the dragged end is moved to the looked-up offset, and the other
                            // anchor is left as it was in newSelection.
                            if (persist) {
                                newSelection.copy(
                                    start = ContentRenderer2.anchorAt(
                                        newSelection.start,
                                        selectableTextInputParams,
                                        offset
                                    ),
                                    handlesCrossed = handlesCrossed
                                )
                            } else {
                                newSelection.copy(
                                    end = ContentRenderer2.anchorAt(
                                        newSelection.end,
                                        selectableTextInputParams,
                                        offset
                                    ),
                                    handlesCrossed = handlesCrossed
                                )
                            }
                        } else {
                            newSelection
                        }
                    }

                }
                // Reached only when the dragged anchor did not move, so the caller gets back the
                // very selection it passed in.
                return existingSelection
            }
        }
    }

    /**
     * Passes the list unchanged to TimedThumbnailFilter.e.
     */
    override fun filter(listApi: List<*>) = TimedThumbnailFilter.e(listApi)

    override fun onResult3(shoeApi: Any?) {
        // Throws ClassCastException when the result is not a ShoeFragmentHost.
        ShoeFragment.onResult(shoeApi as ShoeFragmentHost)
    }

    /**
     * Every shared mode lies outside 0 and 1, so convert on any of these instances always takes
     * the drag path.
     */
    companion object {
        @JvmField
        val MODE_24 = Tint(24)
        @JvmField
        val MODE_25 = Tint(25)
        @JvmField
        val MODE_26 = Tint(26)
        @JvmField
        val MODE_27 = Tint(27)
        @JvmField
        val MODE_28 = Tint(28)
    }
}

/**
 * Runs a single synchronous transaction on the proxy's binder. A remote failure is rethrown by
 * readException before the Int is read. The finally block recycles both parcels whether the call
 * returns or throws.
 */
fun readRemoteInt(remoteInt: IInterface): Int {
    // Throws ClassCastException unless the interface is a RemoteServiceProxy.
    val proxy = remoteInt as RemoteServiceProxy
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
        data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
        proxy.binder.transact(1, data, reply, 0)
        reply.readException()
        return reply.readInt()
    } finally {
        reply.recycle()
        data.recycle()
    }
}

/**
 * Throws ClassCastException when the object is not a TopicsManager.
 */
fun asTopicsManager(`object`: Any?) =
    `object` as TopicsManager

fun topicsManagerClass() =
    TopicsManager::class.java

fun throwClassCast(): Nothing =
    throw ClassCastException()

/**
 * The message is s followed by c and a period. For example, s = "bad tag " with c = 3 gives "bad
 * tag 3.".
 */
fun throwInvalidObject(c: Int, s: String): Nothing =
    throw InvalidObjectException("$s$c.")

fun throwAssertion(obj: Any?, s: String): Nothing =
    throw AssertionError("$s$obj")

fun throwIndexOutOfBounds(s: String): Nothing =
    throw IndexOutOfBoundsException(s)

/**
 * Appends o and then p to the caller's builder, so that builder is changed before the exception is
 * thrown.
 */
fun throwIllegalState(sb: StringBuilder, o: Any?, p: Any?): Nothing {
    sb.append(o)
    sb.append(p)
    throw IllegalStateException(sb.toString().toString())
}

/**
 * The given throwable becomes the cause of the new IllegalStateException.
 */
fun wrapIllegalState(e: Throwable): Nothing =
    throw IllegalStateException(e)
