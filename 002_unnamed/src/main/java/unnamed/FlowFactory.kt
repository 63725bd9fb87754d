/*
 * Pairs an abstract converter base, whose `kind` byte picks its toString text, with a companion of
 * static helpers. The Compose helpers share one slot protocol: open groups on the ComposerRuntime,
 * fold per-argument change bits into a `dirty` mask, skip when nothing changed, cache objects
 * against the ComposerDefaults.EMPTY sentinel, and attach a restarter to the scope from
 * endRestartGroup. waitTimeBanner renders through waitTimeText, dialogHost feeds
 * visibleEntriesEffect, and rememberImagePainter rejects bad data through unsupportedImageType.
 * The other helpers stand alone: channel and shared-flow factories with default-mask wrappers,
 * packed text-range adjustment, window sizing, drawable-to-bitmap conversion and AC-3 frame sizing
 * from the companion tables.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import com.milenex.android2.R
import java.util.ArrayList
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Lock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base for converter-like objects. The kind byte given at construction matters only in toString:
 * kind 14 selects the "Converter[...]" form, and every other value falls back to the default
 * Object text.
 */
abstract class FlowFactory(@JvmField val kind: Byte) : ConverterContract {
    /**
     * Returns wall-clock time from System.currentTimeMillis. The key is ignored, so every key sees
     * the same clock.
     */
    override fun nowMillis(key: Any?): Long {
        val atomicReference: AtomicReference<*> = TimeReferences.reference
        return System.currentTimeMillis()
    }

    /**
     * Hands back SystemValues.current() whatever key is passed.
     */
    override fun systemValue(key: Any?): SharedValues {
        val atomicReference: AtomicReference<*> = TimeReferences.reference
        return SystemValues.current()
    }

    /**
     * Ignores the request and always answers with ResultList.empty().
     */
    override fun emptyResult(s: ResultRequest): ResultList {
        return ResultList.empty()
    }

    override fun toString(): String {
        return when (kind.toInt()) {
            // Shows the name of targetClass(), or the literal "null" when there is none.
            14 -> "Converter[" + (if (targetClass() == null) "null" else targetClass()!!.getName()) + "]"
            else -> super.toString()
        }
    }

    /**
     * The radius scales with interpolation: size 20 at interpolation 0.5 gives radius 10. The path
     * is reset with that radius and the angles 180 and 90. A line then runs to (radius·sin 90°,
     * radius·sin 0°), which is (10, 0) in that example.
     */
    open fun appendCutCorner(path: CornerPath, interpolation: Float, size: Float) {
        val radius = size * interpolation
        path.reset(radius, 180.0f, 90.0f)
        val sin = Math.sin(Math.toRadians(90.0))
        val scaled = radius.toDouble()
        path.lineTo((sin * scaled).toFloat(), (Math.sin(Math.toRadians(0.0)) * scaled).toFloat())
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        @JvmField
        val BLOCKS_PER_SYNCFRAME: IntArray = intArrayOf(1, 2, 3, 6)

        /**
         * Indexed by sampleRateCode in ac3SyncFrameSize. Only codes 0 to 2 pass its range check.
         */
        @JvmField
        val SAMPLE_RATES: IntArray = intArrayOf(48000, 44100, 32000)

        @JvmField
        val HALF_SAMPLE_RATES: IntArray = intArrayOf(24000, 22050, 16000)

        @JvmField
        val CHANNEL_COUNTS: IntArray = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

        /**
         * Indexed by frameSizeCode / 2. It has 19 entries, matching the halfCode < 19 bound in
         * ac3SyncFrameSize, where an entry is multiplied by 4, or by 6 at 32000, to give the frame
         * size.
         */
        @JvmField
        val BITRATES: IntArray = intArrayOf(
            32,
            40,
            48,
            56,
            64,
            80,
            96,
            112,
            128,
            160,
            192,
            224,
            256,
            320,
            384,
            448,
            512,
            576,
            640,
        )

        /**
         * Used instead of BITRATES when the sample rate is 44100. ac3SyncFrameSize adds one for an
         * odd frameSizeCode, then doubles the entry to give the frame size.
         */
        @JvmField
        val FRAME_SIZES_44100: IntArray = intArrayOf(
            69,
            87,
            104,
            121,
            139,
            174,
            208,
            243,
            278,
            348,
            417,
            487,
            557,
            696,
            835,
            975,
            1114,
            1253,
            1393,
        )

        @JvmField
        val sharedDefaults: SharedDefaults = SharedDefaults()

        @JvmField
        val firstContent: ComposableLambdaSpec = ComposableLambdaSpec(-1271713128, false, ContentBlocks(8.toByte()))

        @JvmField
        val secondContent: ComposableLambdaSpec = ComposableLambdaSpec(-209699046, false, ScreenBlocks(0.toByte()))

        @JvmField
        val thirdContent: ComposableLambdaSpec = ComposableLambdaSpec(1145130192, false, ScreenBlocks(1.toByte()))

        /**
         * Pool attached to bitmap resources that were not drawn into a pool bitmap.
         * toBitmapResource uses it for BitmapDrawable bitmaps and for the null result of
         * Animatable drawables.
         */
        @JvmField
        val noRecyclePool: DiscardingPool = DiscardingPool(19.toByte())

        @JvmField
        val lock: Any = Any()

        @JvmField
        val localDefinition: LocalDefinition = LocalDefinition(DefaultValueFactory(13.toByte()))

        @JvmField
        val messagingDefaults: zendesk.classic.messaging.a = zendesk.classic.messaging.a(1.toByte())

        @JvmField
        val sharedHandlers: SharedHandlers = SharedHandlers(2.toByte())

        @JvmField
        val NO_VALUE: NamedSymbol = NamedSymbol("NO_VALUE", 3.toByte())

        /**
         * Looks the key up in the map and falls back to the key's own default holder when it is
         * absent. The chosen holder then reads its value with the whole map passed in.
         */
        @JvmStatic
        fun readLocal(map: LocalMap, key: LocalKey): Any? {
            val holder = map.get(key)
            return ((holder ?: key.defaultHolder()) as LocalValueHolder).readValue(map)
        }

        /**
         * Builds or reuses a RequestPainter for a request inside composition. Data that is an
         * unbuilt ImageRequestSpecBuilder, ImageBitmapData, VectorImageData or PainterData is
         * rejected, and so is a request with a target set. The null returns follow the
         * Preconditions calls. The painter is created once per slot, but its callbacks, scale
         * mode, preview flag, loader and request are reassigned on every call, so changed
         * arguments reach the same instance.
         */
        @JvmStatic
        fun rememberImagePainter(
            request: ImageRequestSpec?,
            imageLoader: ImageLoaderSpec,
            transform: (Any?) -> Any?,
            onState: (Any?) -> Unit,
            scaleMode: ScaleMode,
            composerHandle: ComposerHandle,
            changed: Int,
        ): RequestPainter? {
            var imageRequest = request
            val composer = composerHandle as ComposerRuntime
            composer.startReplaceableGroup(1645646697)
            composer.startReplaceableGroup(952940650)
            val defaultFilter = FilterDefaults.defaultFilter
            composer.startReplaceableGroup(1087186730)
            val empty = ComposerDefaults.EMPTY
            if (imageRequest != null) {
                composer.endGroup(false)
            } else {
                val context = composer.consume(LocalContext) as Context
                composer.startReplaceableGroup(375474364)
                // The remembered request is rebuilt when the context or the incoming request
                // changes, and on first composition when the slot still holds EMPTY.
                val invalid = composer.changed(context) or composer.changed(imageRequest)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === empty) {
                    val builder = ImageRequestSpecBuilder(context)
                    builder.data = imageRequest
                    remembered = builder.build()
                    composer.updateRememberedValue(remembered)
                }
                imageRequest = remembered as ImageRequestSpec
                composer.endGroup(false)
                composer.endGroup(false)
            }
            val data = imageRequest.data
            // Check order: data that is a builder fails first, then the three image kinds throw
            // from unsupportedImageType, and only then is the target tested.
            if (data !is ImageRequestSpecBuilder) {
                if (data is ImageBitmapData) {
                    unsupportedImageType("ImageBitmap")
                }
                if (data is VectorImageData) {
                    unsupportedImageType("ImageVector")
                }
                if (data is PainterData) {
                    unsupportedImageType("Painter")
                }
                if (imageRequest.target == null) {
                    composer.startReplaceableGroup(294038899)
                    var remembered = composer.rememberedValue()
                    // The painter is created only while the slot is empty, so the same painter
                    // survives recomposition. The loader and request are pushed into its state
                    // holders below rather than passed to a new instance.
                    if (remembered === empty) {
                        remembered = RequestPainter(imageRequest, imageLoader)
                        composer.updateRememberedValue(remembered)
                    }
                    val painter = remembered as RequestPainter
                    composer.endGroup(false)
                    painter.transform = transform
                    painter.onState = onState
                    painter.scaleMode = scaleMode
                    painter.enabled = true
                    // The preview flag follows InspectionLocals.inspectionMode on every
                    // composition, not just the first.
                    painter.isPreview = composer.consume(InspectionLocals.inspectionMode) as Boolean
                    painter.imageLoaderState.value = imageLoader
                    painter.requestState.value = imageRequest
                    // onRemembered runs after all properties are assigned, so it sees the current
                    // request and loader.
                    painter.onRemembered()
                    composer.endGroup(false)
                    composer.endGroup(false)
                    return painter
                }
                Preconditions.requireFailed("request.target must be null.")
                return null
            }
            Preconditions.requireFailed(
                "Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?"
            )
            return null
        }

        @JvmStatic
        fun touchScopeMarker(receiver: ScopeReceiver) {
            val marker = ScopeMarker.INSTANCE
        }

        @JvmStatic
        fun touchTextMarker(receiver: TextReceiver) {
            val marker = TextMarker.INSTANCE
        }

        /**
         * Example: with a buffer of 8 slots, index 10 masked with 7 lands in slot 2. The index is
         * narrowed to Int before masking.
         */
        @JvmStatic
        fun storeAtIndex(buffer: Array<Any?>, index: Long, value: Any?) {
            // The buffer size is a power of two, so masking wraps the index.
            buffer[index.toInt() and (buffer.size - 1)] = value
        }

        /**
         * Wraps the spec in a ModifierSpecElement so it can be chained like any other UiModifier.
         */
        @JvmStatic
        fun toModifier(spec: ModifierSpec): UiModifier {
            return ModifierSpecElement(spec)
        }

        /**
         * Returns the iterable unchanged when it already is an ImmutableListView or
         * PersistentListBase, and builds a PersistentListBuilder directly. Anything else is
         * copied. A Collection whose size plus the empty list's buffer size is at most 32 goes
         * straight into a SmallPersistentList array. Larger collections, and plain iterables whose
         * size is unknown, go through the empty list's builder. So if the empty buffer holds b
         * elements, n elements take the array path when n + b ≤ 32.
         */
        @JvmStatic
        fun toPersistentList(iterable: Iterable<Any?>): ImmutableListView {
            var result: ImmutableListView? = iterable as? ImmutableListView
            if (result == null) {
                result = iterable as? PersistentListBase
                if (result == null) {
                    val builder = iterable as? PersistentListBuilder
                    val built: PersistentListBase? = builder?.build()
                    if (built == null) {
                        val empty = SmallPersistentList.EMPTY
                        if (iterable is Collection<Any?>) {
                            val buffer = empty.buffer
                            if (iterable.size + buffer.size <= 32) {
                                // copyOf keeps the empty list's existing elements at the front and
                                // leaves null slots. The loop fills those slots from index
                                // buffer.size onward.
                                val copy = Arrays.copyOf(buffer, iterable.size + buffer.size)
                                var index = buffer.size
                                val iterator = iterable.iterator()
                                while (iterator.hasNext()) {
                                    copy[index] = iterator.next()
                                    index++
                                }
                                return SmallPersistentList(copy)
                            }
                            val listBuilder = empty.builder()
                            listBuilder.addAll(iterable)
                            return listBuilder.build()
                        }
                        val listBuilder = empty.builder()
                        listBuilder.addAll(iterable)
                        return listBuilder.build()
                    }
                    return built
                }
            }
            return result
        }

        /**
         * Always throws IllegalArgumentException. The message names the type twice: once as
         * unsupported, and once in a hint pointing to androidx.compose.foundation.Image. Because
         * the return type is Nothing, callers can use it where a value is expected.
         */
        @JvmStatic
        fun unsupportedImageType(type: String): Nothing {
            val hint = TextJoiner.join3("If you wish to display this ", type, ", use androidx.compose.foundation.Image.")
            throw IllegalArgumentException(MessageJoiner.join4("Unsupported type: ", type, ". ", hint))
        }

        /**
         * Builds a fresh map that starts from LocalMap.EMPTY and holds only the provided locals,
         * so nothing from parentScope or previous is copied in. A provided value is skipped when
         * parentScope already has its key and canOverride is false. Otherwise the key's
         * updatedHolder combines it with the holder from previous, which is null when the key is
         * new there.
         */
        @JvmStatic
        fun updateLocalMap(values: Array<ProvidedLocalValue>, parentScope: LocalMap, previous: LocalMap): LocalMap {
            val builder = LocalMapBuilder(LocalMap.EMPTY)
            for (provided in values) {
                val key = provided.local
                if (provided.canOverride || !parentScope.containsKey(key)) {
                    builder.put(key, key.updatedHolder(provided, previous.get(key) as LocalValueHolder?))
                }
            }
            return builder.build()
        }

        // Moves or shrinks the packed range to account for the deleted packed range.
        @JvmStatic
        fun adjustRangeAfterDelete(range: Long, deleted: Long): Long {
            // Cases, with ranges read as [start, end): a deletion covering the whole range
            // collapses it to the deletion start. One inside the range shortens the end, one over
            // the tail cuts the end at the deletion start, and one over the head moves start to
            // the deletion start and shortens end. A range wholly after the deletion shifts left
            // by its length, and one wholly before is unchanged.
            var start = TextRanges.start(range)
            var end = TextRanges.end(range)
            // Overlap test for half-open ranges. Ranges that only touch, such as [5,10) and
            // [10,12), count as disjoint.
            if ((TextRanges.start(deleted) < TextRanges.end(range)) and
                (TextRanges.start(range) < TextRanges.end(deleted))
            ) {
                // Deletion covers the range, e.g. [5,10) with [3,12) deleted becomes the empty
                // range [3,3).
                if ((TextRanges.start(deleted) <= TextRanges.start(range)) and
                    (TextRanges.end(range) <= TextRanges.end(deleted))
                ) {
                    start = TextRanges.start(deleted)
                    end = start
                } else if ((TextRanges.start(range) <= TextRanges.start(deleted)) and
                    (TextRanges.end(deleted) <= TextRanges.end(range))
                ) {
                    // Example: [2,10) with [4,6) deleted becomes [2,8).
                    end -= TextRanges.length(deleted)
                } else {
                    val deletedStart = TextRanges.start(deleted)
                    // Partial overlap. A deletion starting after the range start clips the tail,
                    // e.g. [5,10) minus [7,12) gives [5,7). Otherwise it covers the head, e.g.
                    // [5,10) minus [3,7) gives start 3 and end 10 − 4 = 6.
                    if (start >= TextRanges.end(deleted) || deletedStart > start) {
                        end = TextRanges.start(deleted)
                    } else {
                        start = TextRanges.start(deleted)
                        end -= TextRanges.length(deleted)
                    }
                }
            } else if (end > TextRanges.start(deleted)) {
                // Reached only without overlap. Here end > deletion start means the range lies
                // after the deletion, e.g. [8,12) minus [2,5) shifts to [5,9). A range ending at
                // or before the deletion start keeps its place.
                start -= TextRanges.length(deleted)
                end -= TextRanges.length(deleted)
            }
            return RangePacking.pack(start, end)
        }

        /**
         * Clamps value into [0, 1], writes the result to out[index], and returns 1 when a number
         * was stored and 0 when NaN was. Examples: 1.0000005 is within tolerance and stored as
         * 1.0, while 1.5 and −0.2 are stored as NaN. A NaN input fails the < 0 test, stays NaN
         * through every step, and returns 0.
         */
        @JvmStatic
        fun storeClampedUnit(value: Float, out: FloatArray, index: Int): Int {
            var clamped = 0.0f
            if (!(value < 0.0f)) {
                clamped = value
            }
            if (clamped > 1.0f) {
                clamped = 1.0f
            }
            // Values noticeably outside [0, 1] are rejected as NaN.
            if (Math.abs(clamped - value) > 1.05e-06f) {
                clamped = Float.NaN
            }
            out[index] = clamped
            return if (!clamped.isNaN()) 1 else 0
        }

        /**
         * Picks a channel by capacity code. -2 uses ChannelDefaults.defaultCapacity, -1 is the
         * conflated case, 0 a zero-capacity buffer and Int.MAX_VALUE an unbounded buffer; any
         * other value is the buffer size. Int.MAX_VALUE always gives a BufferedChannelImpl;
         * otherwise only SUSPEND does, and other policies get a ConflatedChannelImpl, with
         * capacity 1 for codes -2 and 0. The conflated code accepts only SUSPEND, which becomes
         * DROP_OLDEST with capacity 1. Example: capacity 5 with DROP_OLDEST gives
         * ConflatedChannelImpl(5, DROP_OLDEST, ...).
         */
        @JvmStatic
        fun createChannel(capacity: Int, overflow: OverflowPolicy?, onUndelivered: ((Any?) -> Unit)?): BufferedChannelImpl? {
            if (capacity != -2) {
                if (capacity != -1) {
                    if (capacity != 0) {
                        if (capacity != Int.MAX_VALUE) {
                            if (overflow == OverflowPolicy.SUSPEND) {
                                return BufferedChannelImpl(capacity, onUndelivered)
                            }
                            return ConflatedChannelImpl(capacity, overflow, onUndelivered)
                        }
                        return BufferedChannelImpl(Int.MAX_VALUE, onUndelivered)
                    }
                    if (overflow == OverflowPolicy.SUSPEND) {
                        return BufferedChannelImpl(0, onUndelivered)
                    }
                    return ConflatedChannelImpl(1, overflow, onUndelivered)
                }
                if (overflow == OverflowPolicy.SUSPEND) {
                    return ConflatedChannelImpl(1, OverflowPolicy.DROP_OLDEST, onUndelivered)
                }
                Preconditions.requireFailed("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                return null
            }
            if (overflow == OverflowPolicy.SUSPEND) {
                val marker = BufferedChannelImpl.sharedMarker
                return BufferedChannelImpl(ChannelDefaults.defaultCapacity, onUndelivered)
            }
            return ConflatedChannelImpl(1, overflow, onUndelivered)
        }

        /**
         * Each set bit in mask swaps an argument for its default: bit 1 forces capacity 0 and bit
         * 2 forces SUSPEND, and onUndelivered is always null. Mask 3 therefore gives
         * createChannel(0, SUSPEND, null), a zero-capacity BufferedChannelImpl.
         */
        @JvmStatic
        fun createChannelWithDefaults(capacity: Int, mask: Int, overflow: OverflowPolicy?): BufferedChannelImpl? {
            return createChannel(
                if ((mask and 1) != 0) 0 else capacity,
                if ((mask and 2) != 0) OverflowPolicy.SUSPEND else overflow,
                null,
            )
        }

        /**
         * Draws the clock drawable as an icon with the given tint and an aspect ratio read from
         * resources. The dirty value puts 4 in the tint slot when the tint changed and 2 when not.
         * The body is skipped only when the low two bits read 2 (unchanged, no forced bit) and the
         * composer is skipping.
         */
        @JvmStatic
        fun clockIcon(tint: Long, composerHandle: ComposerHandle, changed: Int) {
            val composer = composerHandle as ComposerRuntime
            composer.startRestartGroup(-2021958978)
            val dirty = (if (composer.changedLong(tint)) 4 else 2) or changed
            if ((dirty and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val painter = PainterResources.painterOf(R.drawable.zuia_ic_clock, composer, 0)
                val aspectRatio = FloatResources.floatOf(composer, R.dimen.zuia_wait_time_banner_icon_aspect_ratio)
                // ((dirty shl 9) and 0x1c00) moves tint's change bits from 0xe up to the slot of
                // the fourth argument, which is tint in this call.
                IconComposables.icon(
                    painter,
                    null,
                    ColorModifiers.aspectRatio(BaseModifier.INSTANCE, aspectRatio),
                    tint,
                    composer,
                    ((dirty shl 9) and 0x1c00) or 0x30,
                    0,
                )
            }
            // A non-null scope means this group can be recomposed on its own. The restarter
            // captures tint and changed so it can call clockIcon again.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ClockIconRestarter(tint, changed)
            }
        }

        /**
         * Walks the back-stack entries that are at least STARTED, or all of them in inspection
         * mode, and hands each one to the window call below with a remembered dismiss action and
         * its destination properties. The visible list is recomputed only when the back-stack list
         * changes. The transitioning list is created once, and a TransitionSyncEffect keeps it in
         * step with transitionsInProgress. ((dirty and 0xe) == 4) means the navigator argument
         * changed, which also forces new dismiss actions and a new sync effect.
         */
        @JvmStatic
        fun dialogHost(navigator: DialogNavigatorSpec, composerHandle: ComposerHandle, changed: Int) {
            val composer = composerHandle as ComposerRuntime
            composer.startRestartGroup(294589392)
            val dirty = changed or (if (composer.changed(navigator)) 4 else 2)
            if ((dirty and 3) != 2 || !composer.isSkipping()) {
                val stateHolder = SaveableStates.rememberHolder(composer)
                val backStack = FlowStates.collect(navigator.state().backStack, composer)
                val entries = backStack.value as List<*>
                val inspection = composer.consume(InspectionLocals.inspectionMode) as Boolean
                val entriesChanged = composer.changed(entries)
                var remembered = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                // Remember slots are positional. The visible list, the transitioning list, each
                // entry's dismiss action and the sync effect must keep this call order, or later
                // compositions read the wrong cached object.
                if (entriesChanged || remembered === empty) {
                    val list = SnapshotEntryList()
                    remembered = list
                    val visible = ArrayList<Any?>()
                    for (item in entries) {
                        val entry = item as NavEntry
                        if (inspection || entry.lifecycle.currentState.isAtLeast(LifecycleStage.STARTED)) {
                            visible.add(item)
                        }
                    }
                    list.addAll(visible)
                    composer.updateRememberedValue(remembered)
                }
                val visibleEntries = remembered as SnapshotEntryList
                // Installs a lifecycle observer for every back-stack entry, not only the visible
                // ones, with each observer tied to the visible list.
                visibleEntriesEffect(visibleEntries, backStack.value as List<*>, composer, 0)
                val transitions = FlowStates.collect(navigator.state().transitionsInProgress, composer)
                var rememberedTransitions = composer.rememberedValue()
                if (rememberedTransitions === empty) {
                    rememberedTransitions = SnapshotEntryList()
                    composer.updateRememberedValue(rememberedTransitions)
                }
                val transitioning = rememberedTransitions as SnapshotEntryList
                // The per-entry slots live in their own replace group, which is closed before the
                // transition effect is remembered.
                composer.startReplaceGroup(1361037007)
                val iterator = visibleEntries.listIterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as NavEntry
                    val destination = entry.destination as DialogDestinationSpec
                    val entryChanged = ((dirty and 0xe) == 4) or composer.changedInstance(entry)
                    var dismiss = composer.rememberedValue()
                    if (entryChanged || dismiss === empty) {
                        dismiss = DismissAction(navigator, entry, 5.toByte())
                        composer.updateRememberedValue(dismiss)
                    }
                    androidx.compose.ui.window.a.a(
                        dismiss as () -> Unit,
                        destination.properties,
                        LambdaMemo.remember(
                            1129586364,
                            DialogEntryContent(entry, navigator, stateHolder, transitioning, destination),
                            composer,
                        ),
                        composer,
                        384,
                    )
                }
                composer.endGroup(false)
                val inProgress = transitions.value as Set<*>
                val transitionsChanged = composer.changed(transitions) or ((dirty and 0xe) == 4)
                var effect = composer.rememberedValue()
                if (transitionsChanged || effect === empty) {
                    val syncEffect = TransitionSyncEffect(transitions, navigator, transitioning, null, 0.toByte())
                    composer.updateRememberedValue(syncEffect)
                    effect = syncEffect
                }
                EffectRunners.launch2(inProgress, transitioning, effect as (Any?, Any?) -> Any?, composer)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DialogHostRestarter(7.toByte(), changed, navigator)
            }
        }

        @JvmStatic
        fun pairedSerializer(first: ValueSerializer, second: ValueSerializer): PairedSerializer {
            return PairedSerializer(first, second)
        }

        /**
         * Validates and sizes a shared flow. A negative replay or extraBufferCapacity fails
         * through checkFailed. When both are zero, any policy other than SUSPEND fails, as the
         * message states. Otherwise capacity is replay + extra, e.g. 1 + 4 gives
         * ReplaySharedFlow(1, 5, policy).
         */
        @JvmStatic
        fun createSharedFlow(replay: Int, extraBufferCapacity: Int, overflow: OverflowPolicy?): ReplaySharedFlow? {
            if (replay >= 0) {
                if (extraBufferCapacity >= 0) {
                    if (replay <= 0 && extraBufferCapacity <= 0 && overflow != OverflowPolicy.SUSPEND) {
                        ErrorMessages.failWith(
                            overflow,
                            "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ",
                        )
                        return null
                    }
                    // Example: replay 1 with extraBufferCapacity Int.MAX_VALUE wraps to a negative
                    // sum and becomes Int.MAX_VALUE.
                    val total = extraBufferCapacity + replay
                    // An overflowing sum means an unbounded buffer.
                    val capacity = if (total < 0) Int.MAX_VALUE else total
                    return ReplaySharedFlow(replay, capacity, overflow)
                }
                Preconditions.checkFailed(
                    MessageHelpers.withInt(extraBufferCapacity, "extraBufferCapacity cannot be negative, but was ")
                )
                return null
            }
            Preconditions.checkFailed(MessageHelpers.withInt(replay, "replay cannot be negative, but was "))
            return null
        }

        /**
         * Bits 1, 2 and 4 of mask replace replay, extraBufferCapacity and overflow with 0, 0 and
         * SUSPEND. Mask 7 yields createSharedFlow(0, 0, SUSPEND), which passes validation with
         * capacity 0.
         */
        @JvmStatic
        fun createSharedFlowWithDefaults(
            replay: Int,
            extraBufferCapacity: Int,
            overflow: OverflowPolicy?,
            mask: Int,
        ): ReplaySharedFlow? {
            return createSharedFlow(
                if ((mask and 1) != 0) 0 else replay,
                if ((mask and 2) != 0) 0 else extraBufferCapacity,
                if ((mask and 4) != 0) OverflowPolicy.SUSPEND else overflow,
            )
        }

        /**
         * Registers a lifecycle observer for every back-stack entry. Change bits are 4 or 2 for
         * visibleEntries and 32 or 16 for backStack. The body is skipped only when (dirty and
         * 0x13) equals 18, that is bits 2 and 16 set and the forced bit clear, so both arguments
         * are unchanged, and the composer is skipping.
         */
        @JvmStatic
        fun visibleEntriesEffect(
            visibleEntries: List<*>,
            backStack: Collection<*>,
            composerHandle: ComposerHandle,
            changed: Int,
        ) {
            val composer = composerHandle as ComposerRuntime
            composer.startRestartGroup(1537894851)
            if (((
                    (if (composer.changedInstance(visibleEntries)) 4 else 2) or changed or
                        (if (composer.changedInstance(backStack)) 32 else 16)
                    ) and 0x13) == 18 && composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                val inspection = composer.consume(InspectionLocals.inspectionMode) as Boolean
                for (item in backStack) {
                    val entry = item as NavEntry
                    val lifecycle = entry.lifecycle
                    // An entry's observer is rebuilt when inspection mode, the visible list or
                    // that entry changes. Each observer is handed to a disposable effect on the
                    // entry's own lifecycle.
                    val invalid = composer.changedBoolean(inspection) or composer.changedInstance(visibleEntries) or
                        composer.changedInstance(entry)
                    var observer = composer.rememberedValue()
                    if (invalid || observer === ComposerDefaults.EMPTY) {
                        observer = EntryVisibilityObserver(entry, visibleEntries, inspection)
                        composer.updateRememberedValue(observer)
                    }
                    EffectRunners.disposable(lifecycle, observer as (Any?) -> Any?, composer)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VisibleEntriesRestarter(visibleEntries, backStack, changed, 2.toByte())
            }
        }

        /**
         * Renders the wait-time banner as a bordered, clipped, focusable column. HiddenBanner
         * returns before any node is emitted, QueueBanner derives wait and queue texts from its
         * state, and any other state shows the will-be-shortly and up-next strings. Eight change
         * slots are folded into dirty, and the modifier slot bits 0x6000000 are always set.
         * Skipping requires (dirty and 0x2492493) == 0x2492492: every slot's unchanged bit on and
         * the forced bit off.
         */
        @JvmStatic
        fun waitTimeBanner(
            state: BannerState,
            iconColor: Long,
            borderColor: Long,
            highlightBorderColor: Long,
            titleColor: Long,
            subtitleColor: Long,
            highlighted: Boolean,
            onSizeChanged: (Any?) -> Unit,
            modifier: UiModifier?,
            composerHandle: ComposerHandle,
            changed: Int,
        ) {
            val composer = composerHandle as ComposerRuntime
            composer.startRestartGroup(-1731051425)
            val singleUnit: Int = 1
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or
                (if (composer.changedLong(iconColor)) 32 else 16) or
                (if (composer.changedLong(borderColor)) 256 else 128) or
                (if (composer.changedLong(highlightBorderColor)) 2048 else 1024) or
                (if (composer.changedLong(titleColor)) 16384 else 8192) or
                (if (composer.changedLong(subtitleColor)) 131072 else 65536) or
                (if (composer.changedBoolean(highlighted)) 1048576 else 524288) or
                (if (composer.changedInstance(onSizeChanged)) 8388608 else 4194304) or
                0x6000000
            val usedModifier: UiModifier?
            if ((dirty and 0x2492493) == 38347922 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val shape = CornerShapes.rounded(
                    DimensionResources.dimensionOf(composer, R.dimen.zuia_wait_time_banner_border_radius)
                )
                if (state is HiddenBanner) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = HiddenBannerRestarter(
                            state,
                            iconColor,
                            borderColor,
                            highlightBorderColor,
                            titleColor,
                            subtitleColor,
                            highlighted,
                            onSizeChanged,
                            changed,
                        )
                        return
                    }
                    return
                }
                val border: BorderSpec
                // Highlighted banners use the highlight colour at border width. Others use
                // borderColor faded by a resource alpha, at divider size.
                if (highlighted) {
                    composer.startReplaceGroup(2081561351)
                    border = SharedValues.border(
                        highlightBorderColor,
                        DimensionResources.dimensionOf(composer, R.dimen.zuia_border_width),
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(2081714150)
                    val dividerSize = DimensionResources.dimensionOf(composer, R.dimen.zuia_divider_size)
                    border = SharedValues.border(
                        ColorAlpha.withAlpha(
                            borderColor,
                            FloatResources.floatOf(composer, R.dimen.zuia_wait_time_banner_border_alpha),
                        ),
                        dividerSize,
                    )
                    composer.endGroup(false)
                }
                val showsWaitTime: Boolean
                val showsQueue: Boolean
                val queueText: String
                val waitText: String
                if (state is QueueBanner) {
                    composer.startReplaceGroup(2082150506)
                    showsWaitTime = state.showsWaitTime
                    val range = state.waitRange
                    val first = range.first
                    val second = range.second
                    composer.startReplaceGroup(-1769123263)
                    // Orders the range so the first element is the larger bound. The bounds are
                    // treated as seconds: divided by 60 for minutes, then by 60 and 24, with the
                    // upper bound rounded up and the lower bound rounded down at each step. For
                    // example, (150, 400) gives maxMinutes ceil(6.67) = 7 and minMinutes
                    // floor(2.5) = 2, which ends as MinutesRangeText(2, 7).
                    val pair = if (first > second) first to second else second to first
                    val longer = pair.component1().toLong()
                    val shorter = pair.component2().toLong()
                    val maxMinutes = Math.ceil(longer / 60.0).toInt()
                    val minMinutes = Math.floor(shorter / 60.0).toInt()
                    val maxHours = Math.ceil(maxMinutes / 60.0).toInt()
                    val minHours = Math.floor(minMinutes / 60.0).toInt()
                    val maxDays = Math.ceil(maxHours / 24.0).toInt()
                    val minDays = Math.floor(minHours / 24.0).toInt()
                    val waitTime: WaitTimeText
                    // The larger bound picks the unit: above 86400 days, above 3600 hours, at most
                    // 60 the one-minute texts, otherwise minutes. Within a unit, a lower bound
                    // below 1 gives an up-to text, equal bounds an exact text, and anything else a
                    // range. Example: (5000, 9000) gives maxHours ceil(150/60) = 3 and minHours
                    // floor(83/60) = 1, so HoursRangeText(1, 3). A bound of exactly 3600 stays in
                    // minutes as 60.
                    if (longer > 86400L) {
                        waitTime = if (minDays < 1) {
                            UpToDaysText(maxDays)
                        } else if (maxDays == minDays) {
                            ExactDaysText(maxDays)
                        } else {
                            DaysRangeText(minDays, maxDays)
                        }
                    } else if (longer > 3600L) {
                        waitTime = if (minHours < 1) {
                            UpToHoursText(maxHours)
                        } else if (maxHours == minHours) {
                            ExactHoursText(maxHours)
                        } else {
                            HoursRangeText(minHours, maxHours)
                        }
                    } else if (longer <= 60L) {
                        waitTime = if (maxMinutes == 1 && minMinutes == 1) {
                            AboutMinuteText(R.string.zuia_static_wait_time_banner_join_about_minute, 5.toByte())
                        } else {
                            WithinMinuteText(R.string.zuia_static_wait_time_banner_join_within_minute, 5.toByte())
                        }
                    } else if (minMinutes < 1) {
                        waitTime = UpToMinutesText(maxMinutes)
                    } else if (maxMinutes == minMinutes) {
                        waitTime = ExactMinutesText(maxMinutes)
                    } else {
                        waitTime = MinutesRangeText(minMinutes, maxMinutes)
                    }
                    composer.startReplaceGroup(1984271312)
                    // Each text class formats inside its own replace group. Range texts pass lower
                    // then upper, the one-minute texts pass singleUnit, and a class matching no
                    // branch throws from unexpectedGroup.
                    if (waitTime is ExactDaysText) {
                        composer.startReplaceGroup(1355958944)
                        waitText = ResourceStrings.format(waitTime.stringRes, arrayOf<Any?>(waitTime.count), composer)
                        composer.endGroup(false)
                    } else if (waitTime is ExactHoursText) {
                        composer.startReplaceGroup(1355961729)
                        waitText = ResourceStrings.format(waitTime.stringRes, arrayOf<Any?>(waitTime.count), composer)
                        composer.endGroup(false)
                    } else if (waitTime is AboutMinuteText) {
                        composer.startReplaceGroup(1355964573)
                        waitText = ResourceStrings.format(waitTime.stringRes, arrayOf<Any?>(singleUnit), composer)
                        composer.endGroup(false)
                    } else if (waitTime is ExactMinutesText) {
                        composer.startReplaceGroup(1355967331)
                        waitText = ResourceStrings.format(waitTime.stringRes, arrayOf<Any?>(waitTime.count), composer)
                        composer.endGroup(false)
                    } else if (waitTime is DaysRangeText) {
                        composer.startReplaceGroup(1355970255)
                        val stringRes = waitTime.stringRes
                        val formatArgs = arrayOfNulls<Any>(2)
                        formatArgs[0] = waitTime.lower
                        formatArgs[1] = waitTime.upper
                        waitText = ResourceStrings.format(stringRes, formatArgs, composer)
                        composer.endGroup(false)
                    } else if (waitTime is HoursRangeText) {
                        composer.startReplaceGroup(1355974609)
                        val stringRes = waitTime.stringRes
                        val formatArgs = arrayOfNulls<Any>(2)
                        formatArgs[0] = waitTime.lower
                        formatArgs[1] = waitTime.upper
                        waitText = ResourceStrings.format(stringRes, formatArgs, composer)
                        composer.endGroup(false)
                    } else if (waitTime is MinutesRangeText) {
                        composer.startReplaceGroup(1355979029)
                        val stringRes = waitTime.stringRes
                        val formatArgs = arrayOfNulls<Any>(2)
                        formatArgs[0] = waitTime.lower
                        formatArgs[1] = waitTime.upper
                        waitText = ResourceStrings.format(stringRes, formatArgs, composer)
                        composer.endGroup(false)
                    } else if (waitTime is UpToDaysText) {
                        composer.startReplaceGroup(1355983488)
                        waitText = ResourceStrings.format(waitTime.stringRes, arrayOf<Any?>(waitTime.count), composer)
                        composer.endGroup(false)
                    } else if (waitTime is UpToHoursText) {
                        composer.startReplaceGroup(1355986305)
                        waitText = ResourceStrings.format(waitTime.stringRes, arrayOf<Any?>(waitTime.count), composer)
                        composer.endGroup(false)
                    } else if (waitTime is WithinMinuteText) {
                        composer.startReplaceGroup(1355989181)
                        waitText = ResourceStrings.format(waitTime.stringRes, arrayOf<Any?>(singleUnit), composer)
                        composer.endGroup(false)
                    } else {
                        if (waitTime !is UpToMinutesText) {
                            throw MessageHelpers.unexpectedGroup(composer, 1355958214, false)
                        }
                        composer.startReplaceGroup(1355991971)
                        waitText = ResourceStrings.format(waitTime.stringRes, arrayOf<Any?>(waitTime.count), composer)
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                    composer.endGroup(false)
                    showsQueue = state.showsQueuePosition
                    // The queue position serves both as the plural quantity and as the single
                    // format argument of the bannerQueue plurals.
                    val formatArgs = arrayOfNulls<Any>(1)
                    val position = state.queuePosition
                    formatArgs[0] = position
                    queueText = (composer.consume(LocalResources) as Resources)
                        .getQuantityString(R.plurals.bannerQueue, position, *Arrays.copyOf(formatArgs, 1))
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(2082609027)
                    waitText = ResourceStrings.text(composer, R.string.zuia_static_wait_time_banner_will_be_shortly)
                    queueText = ResourceStrings.text(composer, R.string.zuia_static_wait_time_banner_you_are_up_next)
                    composer.endGroup(false)
                    showsWaitTime = true
                    showsQueue = true
                }
                val centerAlignment = Alignments.centerHorizontally
                val container = PaddingModifiers.symmetricPadding(
                    SizeModifiers.heightIn(
                        0.0f,
                        DimensionResources.dimensionOf(composer, R.dimen.zuia_wait_time_banner_min_height),
                        1,
                    ),
                    DimensionResources.dimensionOf(composer, R.dimen.zuia_spacing_medium),
                    0.0f,
                    2,
                ).then(SizeModifiers.FILL_MAX_WIDTH)
                composer.startReplaceGroup(-1318272805)
                // (dirty and 0x1c00000) == 8388608 means onSizeChanged's slot holds the changed
                // value 4. So the forwarding lambda is rebuilt only when the callback instance
                // changes, or on first composition.
                val callbackChanged = if ((dirty and 0x1c00000) == 8388608) 1 else 0
                var sizeCallback = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (callbackChanged != 0 || sizeCallback === empty) {
                    sizeCallback = ForwardingLambda(onSizeChanged, 14.toByte())
                    composer.updateRememberedValue(sizeCallback)
                }
                val sizeListener = sizeCallback as (Any?) -> Unit
                composer.endGroup(false)
                // Modifier order, outer to inner: height bound and horizontal padding, full width,
                // size callback, focus, border, clip, inner padding, merged semantics and the test
                // tag.
                val focusable = FocusModifiers.focusable(PaddingModifiers.onSizeChanged(container, sizeListener), true, null)
                val borderWidth = border.width
                val borderBrush = border.brush
                val bordered = PaddingModifiers.padding(
                    UiHelpers.clip(focusable.then(BorderElement(borderWidth, borderBrush, shape)), shape),
                    DimensionResources.dimensionOf(composer, R.dimen.zuia_spacing_medium),
                )
                composer.startReplaceGroup(-1318259209)
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock === empty) {
                    semanticsBlock = SemanticsLambda(13.toByte())
                    composer.updateRememberedValue(semanticsBlock)
                }
                val semanticsProperties = semanticsBlock as (Any?) -> Unit
                composer.endGroup(false)
                val tagged = TagModifiers.testTag(
                    SemanticsModifiers.semantics(bordered, true, semanticsProperties),
                    "ZUIWaitTimeBannerTag",
                )
                val topArrangement = Arrangements.top
                val columnPolicy = ColumnPolicies.measurePolicy(topArrangement, centerAlignment, composer, 48)
                val keyHash = CompositeKeys.currentHash(composer)
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, tagged)
                val nodeFactory = NodeOperations.nodeFactory
                // Emits the column node: a new node when inserting, the existing one otherwise.
                // The key hash is pushed only when inserting or when it differs from the stored
                // value, while measure policy, locals and modifier go through NodeUpdater.set.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOperations.setMeasurePolicy
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeOperations.setLocalMap
                NodeUpdater.set(composer, localMap, setLocalMap)
                val setKeyHash = NodeOperations.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    BuilderHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOperations.setModifier
                NodeUpdater.set(composer, materialized, setModifier)
                val baseModifier = BaseModifier.INSTANCE
                // When both texts show, an inner start-aligned column holds the wait text and a
                // faded, centred queue line. When only one shows, a single waitTimeText carries
                // it, with titleColor for the wait text or subtitleColor for the queue text. When
                // neither shows, an empty replace group keeps the group structure the same.
                if (showsWaitTime && showsQueue) {
                    composer.startReplaceGroup(-35313828)
                    val innerPolicy = ColumnPolicies.measurePolicy(topArrangement, Alignments.start, composer, 0)
                    val innerHash = CompositeKeys.currentHash(composer)
                    val innerLocals = composer.currentLocalMap()
                    val innerModifier = ModifierMaterializer.materialize(composer, baseModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, innerPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, innerLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != innerHash) {
                        BuilderHelpers.updateKeyHash(innerHash, composer, innerHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, innerModifier, setModifier)
                    // Change-bit remapping: (dirty shr 3) and 0xe moves iconColor's slot into
                    // waitTimeText's first slot, and (dirty shr 6) and 0x380 moves titleColor's
                    // slot (0xe000) into its third. The text slot stays 0, so waitTimeText checks
                    // the string itself.
                    waitTimeText(iconColor, waitText, titleColor, composer, ((dirty shr 3) and 0xe) or ((dirty shr 6) and 0x380))
                    val subtitleTint = ColorAlpha.withAlpha(
                        subtitleColor,
                        FloatResources.floatOf(composer, R.integer.zuia_wait_time_banner_subtitle_alpha),
                    )
                    val aligned = AlignModifier(centerAlignment)
                    composer.startReplaceGroup(-434979386)
                    val textChanged = composer.changed(queueText)
                    var description = composer.rememberedValue()
                    if (textChanged || description === empty) {
                        description = DescriptionLambda(queueText, 27.toByte())
                        composer.updateRememberedValue(description)
                    }
                    val descriptionBlock = description as (Any?) -> Unit
                    composer.endGroup(false)
                    TextComposables.text(
                        queueText,
                        SemanticsModifiers.semantics(aligned, false, descriptionBlock),
                        subtitleTint,
                        0L,
                        0L,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        130552,
                    )
                    // endGroup(true) closes the reusable inner node opened by startReusableNode
                    // above.
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else if (showsWaitTime) {
                    composer.startReplaceGroup(-34540595)
                    waitTimeText(iconColor, waitText, titleColor, composer, ((dirty shr 3) and 0xe) or ((dirty shr 6) and 0x380))
                    composer.endGroup(false)
                } else if (showsQueue) {
                    composer.startReplaceGroup(-34336057)
                    // Shifting by 9 instead of 6 moves subtitleColor's slot (0x70000) into the
                    // text-colour slot.
                    waitTimeText(iconColor, queueText, subtitleColor, composer, ((dirty shr 3) and 0xe) or ((dirty shr 9) and 0x380))
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-34164999)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                // The restarter receives BaseModifier.INSTANCE after a full composition, but the
                // caller's modifier after a skip.
                usedModifier = baseModifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = WaitTimeBannerRestarter(
                    state,
                    iconColor,
                    borderColor,
                    highlightBorderColor,
                    titleColor,
                    subtitleColor,
                    highlighted,
                    onSizeChanged,
                    usedModifier,
                    changed,
                )
            }
        }

        /**
         * Lays out the text preceded by an inline clock icon. Each of the three slots is checked
         * with the composer only when the caller passed 0 for it; bits forwarded from
         * waitTimeBanner are used as given. Skipping needs (dirty and 0x93) == 0x92: all three
         * arguments unchanged and no forced bit.
         */
        @JvmStatic
        fun waitTimeText(iconColor: Long, text: String, textColor: Long, composerHandle: ComposerHandle, changed: Int) {
            val composer = composerHandle as ComposerRuntime
            composer.startRestartGroup(176156886)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedLong(iconColor)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedLong(textColor)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val builder = AnnotatedTextBuilder()
                val textBuilder = builder.text
                // The replacement character is the placeholder for the inline clock icon.
                val iconSpan = SpanRange(AnnotationTag("image"), textBuilder.length, 0, 4)
                val spans = builder.spanStack
                spans.add(iconSpan)
                builder.annotations.add(iconSpan)
                spans.size
                // The annotation covers exactly the one appended character, and pop ends it before
                // the text is appended. So the icon sits before the text, and only that character
                // maps to the "image" inline content.
                val appended = textBuilder.append("\ufffd")
                builder.pop()
                appended.append(text)
                val annotated = builder.build()
                // The "image" key must match the annotation tag. The placeholder's width and
                // height come from resource floats, each packed with the same constant, and the
                // icon content is memoized with iconColor.
                val inlineContent = mapOf(
                    "image" to InlineContentSpec(
                        PlaceholderSpec(
                            ResourceStrings.packUnit(
                                4294967296L,
                                FloatResources.floatOf(composer, R.dimen.zuia_wait_time_banner_icon_relative_width),
                            ),
                            ResourceStrings.packUnit(
                                4294967296L,
                                FloatResources.floatOf(composer, R.dimen.zuia_wait_time_banner_icon_relative_height),
                            ),
                        ),
                        LambdaMemo.remember(1392451830, InlineIconContent(iconColor), composer),
                    )
                )
                composer.startReplaceGroup(1787466268)
                // Slot value 32 means the text changed, so the accessibility description is
                // rebuilt only then or on first composition.
                val textChanged = if ((dirty and 0x70) == 32) 1 else 0
                var description = composer.rememberedValue()
                if (textChanged != 0 || description === ComposerDefaults.EMPTY) {
                    description = DescriptionLambda(text, 28.toByte())
                    composer.updateRememberedValue(description)
                }
                val descriptionBlock = description as (Any?) -> Unit
                composer.endGroup(false)
                TextComposables.annotatedText(
                    annotated,
                    SemanticsModifiers.semantics(BaseModifier.INSTANCE, false, descriptionBlock),
                    textColor,
                    0L,
                    0L,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    inlineContent,
                    null,
                    null,
                    composer,
                    dirty and 0x380,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = WaitTimeTextRestarter(changed, text, iconColor, textColor)
            }
        }

        /**
         * Measures the window of a view in pixels and dp. It unwraps the context through
         * ContextWrapper.baseContext until it reaches an Activity, InputMethodService or
         * Application. If one is found, window metrics come from the calculator for SDK 34 and up,
         * 30 and up, or older. Otherwise the configuration's screenWidthDp and screenHeightDp are
         * converted with the context's density.
         */
        @JvmStatic
        fun windowSize(view: View): WindowSizeSpec {
            val context = view.context
            var current: Context? = context
            // Walks the wrapper chain up to the hosting Activity, InputMethodService or Application.
            while (true) {
                if (current is ContextWrapper) {
                    if (current is Activity || current is InputMethodService || current is Application) {
                        break
                    }
                    if (current.baseContext != null) {
                        current = current.baseContext
                        continue
                    }
                }
                // A non-wrapper context, or a wrapper with no base context, ends the walk with
                // null and takes the configuration fallback.
                current = null
                break
            }
            if (current != null) {
                val defaults = MetricsDefaults.INSTANCE
                val decorator = MetricsDefaults.decorator
                val wrapper = current as ContextWrapper
                val sdk = Build.VERSION.SDK_INT
                val metrics = (
                    if (sdk >= 34) {
                        Api34Metrics.calculator
                    } else if (sdk >= 30) {
                        Api30Metrics.calculator
                    } else {
                        LegacyMetrics.calculator
                    }
                    ).computeMetrics(wrapper, decorator.settings)
                val width = metrics.bounds().width()
                // Packs width into the high 32 bits and height into the low 32, e.g. 1080×2400
                // gives (1080 shl 32) or 2400. The mask keeps a height's sign bits out of the
                // width half.
                val pixelSize = (metrics.bounds().height().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                val dpSize = UiHelpers.densityOf(current).toDpSize(SizeConversions.toFloatSize(pixelSize))
                return WindowSizeSpec(pixelSize, dpSize)
            }
            val configuration: Configuration = context.resources.configuration
            val density = UiHelpers.densityOf(context)
            val dpSize = SharedValues.dpSize(configuration.screenWidthDp, configuration.screenHeightDp)
            val pixels = density.toPixelSize(dpSize)
            // The density conversion returns two floats packed as raw bits, width high and height
            // low. They are decoded with Float.fromBits, truncated to Int and repacked in the same
            // layout as the metrics path.
            val width = Float.fromBits((pixels shr 32).toInt()).toInt()
            val pixelSize = (Float.fromBits((pixels and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL) or
                (width.toLong() shl 32)
            return WindowSizeSpec(pixelSize, dpSize)
        }

        /**
         * Collects a flow into composable state, with STARTED as the minimum lifecycle state. The
         * state starts from flow.value and is created only once. The collector lambda is rebuilt
         * when the lifecycle, minimum state, coroutine context or flow changes, and a new
         * StateProducer is made whenever that collector instance changes. The producer goes to
         * launchKeys with flow, lifecycle, STARTED and EmptyCoroutineContext as keys.
         */
        @JvmStatic
        fun collectAsLifecycleState(flow: FlowState, composerHandle: ComposerHandle): MutableValueState {
            val keys = arrayOfNulls<Any>(4)
            keys[0] = flow
            val ownerLocal = LifecycleLocals.owner
            val owner = (composerHandle as ComposerRuntime).consume(ownerLocal) as LifecycleOwnerSpec
            val minState = LifecycleStage.STARTED
            val context = EmptyCoroutineContext
            val initial = flow.value
            val lifecycle = owner.lifecycle
            keys[1] = lifecycle
            keys[2] = minState
            keys[3] = context
            val composer = composerHandle
            val invalid = composer.changedInstance(lifecycle) or composer.changedInt(minState.ordinal) or
                composer.changedInstance(context) or composer.changedInstance(flow)
            var collector = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (invalid || collector === empty) {
                val block = LifecycleCollector(lifecycle, minState, context, flow, null, 5.toByte())
                composer.updateRememberedValue(block)
                collector = block
            }
            val collectBlock = collector as (Any?, Any?) -> Any?
            var remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = ResourceStrings.newState(initial)
                composer.updateRememberedValue(remembered)
            }
            val state = remembered as MutableValueState
            val effectKeys = Arrays.copyOf(keys, 4)
            val blockChanged = composer.changedInstance(collectBlock)
            var producer = composer.rememberedValue()
            if (blockChanged || producer === empty) {
                producer = StateProducer(collectBlock, state, null, 3.toByte())
                composer.updateRememberedValue(producer)
            }
            EffectRunners.launchKeys(effectKeys, producer as (Any?, Any?) -> Any?, composer)
            return state
        }

        /**
         * Resolves a colour resource with the current context's theme and converts the platform
         * colour int with ColorModifiers.colorOf.
         */
        @JvmStatic
        fun colorResource(composerHandle: ComposerHandle, id: Int): Long {
            val contextLocal = LocalContext
            val composer = composerHandle as ComposerRuntime
            val context = composer.consume(contextLocal) as Context
            val resources = composer.consume(LocalResources) as Resources
            val theme = context.theme
            val typedValues: ThreadLocal<*> = ResourceCaches.typedValues
            return ColorModifiers.colorOf(resources.getColor(id, theme))
        }

        /**
         * Turns a drawable's current frame into a bitmap resource. A BitmapDrawable's own bitmap
         * is used and paired with noRecyclePool. Animatable drawables give a null bitmap. Other
         * drawables are drawn into a bitmap taken from pool. Int.MIN_VALUE as width or height
         * means original size; it fails with a warning and a null bitmap when the drawable has no
         * positive intrinsic size in that dimension.
         */
        @JvmStatic
        fun toBitmapResource(pool: BitmapPoolSpec, drawable: Drawable, width: Int, height: Int): BitmapResourceSpec {
            var targetWidth = width
            var targetHeight = height
            val current = drawable.current
            var recyclable = 0
            val bitmap: Bitmap?
            if (current is BitmapDrawable) {
                bitmap = current.bitmap
            } else if (current !is Animatable) {
                if (targetWidth == Int.MIN_VALUE && current.intrinsicWidth <= 0) {
                    if (Log.isLoggable("DrawableToBitmap", 5)) {
                        Log.w(
                            "DrawableToBitmap",
                            "Unable to draw " + current +
                                " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width",
                        )
                    }
                    bitmap = null
                } else if (targetHeight != Int.MIN_VALUE || current.intrinsicHeight > 0) {
                    if (current.intrinsicWidth > 0) {
                        targetWidth = current.intrinsicWidth
                    }
                    if (current.intrinsicHeight > 0) {
                        targetHeight = current.intrinsicHeight
                    }
                    // The shared lock serializes drawing into pooled bitmaps. The bitmap is
                    // cleared to 0 before drawing so earlier pixel content cannot show through.
                    // setBitmap(null) detaches the canvas before the lock is released.
                    val lock: Lock = DrawableLocks.bitmapLock
                    lock.lock()
                    val drawn = pool.getDirty(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                    bitmap = drawn
                    try {
                        drawn.eraseColor(0)
                        val canvas = Canvas(drawn)
                        current.setBounds(0, 0, targetWidth, targetHeight)
                        current.draw(canvas)
                        canvas.setBitmap(null)
                    } finally {
                        lock.unlock()
                    }
                } else {
                    if (Log.isLoggable("DrawableToBitmap", 5)) {
                        Log.w(
                            "DrawableToBitmap",
                            "Unable to draw " + current +
                                " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height",
                        )
                    }
                    bitmap = null
                }
                // Set for every non-bitmap, non-animatable drawable, even when the size check left
                // bitmap null.
                recyclable = 1
            } else {
                bitmap = null
            }
            // Only bitmaps drawn here may go back to the pool.
            return BitmapResourceSpec.obtain(if (recyclable == 0) noRecyclePool else pool, bitmap)
        }

        @JvmStatic
        fun fuse(flow: SharedFlowSource, context: CoroutineContext, capacity: Int, overflow: OverflowPolicy): FlowSpec {
            // Returns flow itself only when capacity is 0 or -3 and overflow is SUSPEND; the
            // context is then not applied. Any other capacity or policy wraps the flow in a
            // FlowOperator that carries the context.
            if ((capacity != 0 && capacity != -3) || overflow != OverflowPolicy.SUSPEND) {
                return FlowOperator(capacity, overflow, flow, context)
            }
            return flow
        }

        /**
         * Places the index's 32 bits in the upper half of the most-significant long, ORed with a
         * fixed constant. The least-significant long is the same for every index.
         */
        @JvmStatic
        fun uuidFor(index: Int): UUID {
            return UUID((index.toLong() shl 32) or 0x21a500004c8611e2L, -4828694428840584602L)
        }

        // Returns the AC-3 syncframe size in bytes, or -1 for out-of-range codes.
        @JvmStatic
        fun ac3SyncFrameSize(sampleRateCode: Int, frameSizeCode: Int): Int {
            // Examples: rate code 0 (48000) with frame code 8 gives halfCode 4, bitrate 64 and 256
            // bytes. Rate code 2 (32000) with the same frame code gives 384. Rate code 1 (44100)
            // with frame code 9 gives (1 + 139) × 2 = 280. Odd frame codes add a word only at
            // 44100. Frame codes above 37, or rate codes outside 0..2, return -1.
            val halfCode = frameSizeCode / 2
            if (sampleRateCode >= 0 && sampleRateCode < 3 && frameSizeCode >= 0 && halfCode < 19) {
                val sampleRate = SAMPLE_RATES[sampleRateCode]
                if (sampleRate == 44100) {
                    val words = FRAME_SIZES_44100[halfCode]
                    return (frameSizeCode % 2 + words) * 2
                }
                val bitrate = BITRATES[halfCode]
                if (sampleRate == 32000) {
                    return bitrate * 6
                }
                return bitrate * 4
            }
            return -1
        }

        /**
         * Get-or-create under NamedRegistry.LOCK. The first call for a name stores a new
         * NamedRegistry, and later calls through this method get that same instance.
         */
        @JvmStatic
        fun registryFor(name: String): NamedRegistry {
            return synchronized(NamedRegistry.LOCK) {
                val entries = NamedRegistry.ENTRIES
                var entry = entries.get(name)
                if (entry == null) {
                    entry = NamedRegistry()
                    entries.put(name, entry)
                }
                entry as NamedRegistry
            }
        }

        /**
         * Wraps only serializers whose descriptor is not already nullable, so repeated calls do
         * not stack NullableSerializer layers.
         */
        @JvmStatic
        fun nullable(serializer: ValueSerializer): ValueSerializer {
            if (serializer.descriptor.isNullable()) {
                return serializer
            }
            return NullableSerializer(serializer)
        }

        /**
         * Appends a LambdaElement running block after the existing modifier chain.
         */
        @JvmStatic
        fun withElement(modifier: UiModifier, block: (Any?) -> Unit): UiModifier {
            return modifier.then(LambdaElement(block))
        }
    }
}
