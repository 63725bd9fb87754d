/*
 * Collects standalone helpers: MPEG audio frame-length parsing over top-level bitrate and
 * sample-rate tables, a chunked whole-stream reader joined by concatChunks, anchored-drag target
 * choice and fling animation, coroutine scope creation and cancellation, an SQL asset script
 * runner, reflective platform lookups, and two composables written directly against the Composer
 * API. The links between them are few: readAllBytes feeds concatChunks, computeFrameLength reads
 * the tables, compareEncodedValues uses the flag and high-float accessors, performFling delegates
 * to animateDeltaSuspend, and runSuspendingSafely goes through runInScope. Both composables depend
 * on Compose matching remembered slots by position, so their rememberedValue calls must keep their
 * order.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.platform.LocalContext
import com.velvadex.android.rollout.RolloutDisplayState
import com.velvadex.android.rollout.RolloutManager
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A scope whose context has no Job counts as active, so this returns true for it.
 */
fun CoroutineScope.isScopeActive(): Boolean = coroutineContext[Job]?.isActive ?: true

const val DEFAULT_FLAGS = 0

@JvmField
val sharedAction = SharedAction(4)

@JvmField
val defaultDecaySpec = DecaySpec(DecayCurve(16))

@JvmField
val firstComposableLambda = ComposableLambdaHolder(391374293, false, ComposableBody(7))

@JvmField
val secondComposableLambda = ComposableLambdaHolder(-1143056779, false, ComposableBody(8))

@JvmField
val thirdComposableLambda = ComposableLambdaHolder(-1626231552, false, ComposableContent(18))

@JvmField
val fourthComposableLambda = ComposableLambdaHolder(1252509639, false, ComposableBody(9))

@JvmField
val fifthComposableLambda = ComposableLambdaHolder(1305300891, false, ComposableBody(10))

@JvmField
val initialCounter = CounterState(0)

@JvmField
val clearedFlag = FlagState(false)

@JvmField
val mpegMimeTypes = arrayOf("audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg")

/**
 * Indexed by the header's two-bit sample-rate field; computeFrameLength halves these for version
 * field 2 and quarters them for version field 0.
 */
@JvmField
val mpegSampleRates = intArrayOf(44100, 48000, 32000)

/**
 * Each bitrate table has 14 entries for header bitrate indices 1 to 14, so lookups subtract one;
 * indices 0 and 15 are rejected before any lookup.
 */
@JvmField
val mpegLayer1Bitrates = intArrayOf(
    32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000
)

@JvmField
val mpegLsfLayer1Bitrates = intArrayOf(
    32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000
)

@JvmField
val mpegLayer2Bitrates = intArrayOf(
    32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000
)

@JvmField
val mpegLayer3Bitrates = intArrayOf(
    32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000
)

@JvmField
val mpegLsfBitrates = intArrayOf(
    8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000
)

@JvmField
val initialIndex = IndexState(0)

@JvmField
val emptyLongObjectTable = LongObjectTable(0, LongArray(0), arrayOf<Any?>())

@JvmField
val defaultPool = SizedPool(1022)

@JvmField
val indexedAction = IndexedAction(15)

/**
 * Flag two is bit 1 and flag one is bit 0 of an encoded value whose high 32 bits hold a float;
 * compareEncodedValues reads all three.
 */
fun Long.hasFlagTwo(): Boolean = (this and 2L) != 0L

fun hasFlagOne(value: Long): Boolean = (value and 1L) != 0L

/** Zero means unset; any other value must lie inside its range. */
fun isValidDimensions(width: Int, height: Int): Boolean {
    // Example: 0 x 1920 passes with the width unset, while 1080 x 1920 fails because widths stop
    // at 1000.
    return (width == 0 || width in 100..1000) && (height == 0 || height in 480..2400)
}

fun Modifier.composedWith(
    function: Function3<*, *, *, *>
): Modifier = this then LayoutFunctionElement(function)

/**
 * Pads the set with a zero-valued animator whose duration equals the longest start delay plus
 * duration, so the set's length covers every child. Example: children of 300 ms after 100 ms and
 * 200 ms after none give a 400 ms padding animator. It is inserted at index 0 of the caller's
 * list, which is changed in place.
 */
fun AnimatorSet.playTogetherWithDelay(animators: ArrayList<Animator>) {
    var maxDuration = 0L
    for (i in 0 until animators.size) {
        val animator = animators[i]
        maxDuration = max(maxDuration, animator.duration + animator.startDelay)
    }
    val delayAnimator = ValueAnimator.ofInt(0, 0).apply {
        duration = maxDuration
    }
    animators.add(0, delayAnimator)
    playTogether(animators)
}

/**
 * A ScopeAbortException ends the call quietly, while any other exception from runInScope still
 * reaches the caller.
 */
suspend fun runSuspendingSafely(callback: Function0<*>, block: Function2<*, *, *>) {
    try {
        runInScope(ScopedBlock(callback, block, null, 4))
    } catch (ignored: ScopeAbortException) {
        // An aborted scope ends the block without an error
    }
}

fun Modifier.withDispatcher(): Modifier {
    val dispatcher = defaultDispatcher
    return this.then(DispatcherElement(dispatcher))
}

// Largest buffer size that is read in total
private const val MAX_BUFFER_SIZE = Int.MAX_VALUE - 8

/**
 * Reads to the end of input in growing chunks, then joins them with concatChunks. The total is
 * capped at MAX_BUFFER_SIZE; if one more byte is still available after the cap, an
 * OutOfMemoryError is thrown instead of returning a truncated array.
 */
@Throws(IOException::class)
fun LimitedInputStream.readAllBytes(): ByteArray {
    val initialChunkLimit = 8 * 1024
    // Works out to 128 bytes for the first chunk
    val maxInitialSize = min(initialChunkLimit, max(128, Integer.highestOneBit(0) * 2))

    val chunks = ArrayDeque<ByteArray>(20)
    var totalRead = 0
    var chunkSize = maxInitialSize

    while (totalRead < MAX_BUFFER_SIZE) {
        val readSize = min(chunkSize, MAX_BUFFER_SIZE - totalRead) // stay under our limit

        val newChunk = ByteArray(readSize)
        chunks.add(newChunk)

        // This is how full a chunk gets with reads
        var totalChunkRead = 0
        // A single read may return fewer bytes than asked for, so reading continues into the same
        // chunk until it is full; at end of input the partly filled chunk is trimmed by
        // concatChunks using totalRead.
        while (totalChunkRead < readSize) {
            val numRead = read(newChunk, totalChunkRead, readSize - totalChunkRead)
            if (numRead == -1) {
                return concatChunks(chunks, totalRead)
            }
            totalChunkRead += numRead
            totalRead += numRead
        }

        // The next chunk grows four times while below 4 KiB, otherwise twice, saturating at the int range
        val grown = chunkSize.toLong() * (if (chunkSize < 4096) 4 else 2)
        // Sizes run 128, 512, 2048, 8192, then 16384, 32768 and onward. Multiplying in Long keeps
        // the product from wrapping before it is clamped.
        chunkSize = when {
            grown > Int.MAX_VALUE -> Int.MAX_VALUE
            grown < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> grown.toInt()
        }
    }

    // We likely already hit MAX_BUFFER_SIZE, but check anyway
    if (read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    return concatChunks(chunks, MAX_BUFFER_SIZE)
}

/**
 * Picks the element type whose value equals type; an unknown or null type yields null rather than
 * an error. Missing optional fields fall back to an empty label and placeholders, a minimum length
 * of 1, a maximum length of 128 and a minimum item count of 1.
 */
fun RawConversationMessage.mapToContentModel(): FormElementBase? {
    val type = this.type
    val label = this.label

    return when (FormElementType.values().firstOrNull { it.value == type }) {
        FormElementType.TEXT -> {
            val minLenth = minLength
            val maxLength = maxLength
            val placeholder = textPlaceholder

            FormField.Email(
                id,
                name,
                title,
                label ?: "",
                minLenth ?: 1,
                maxLength ?: 128,
                placeholder ?: ""
            )
        }
        FormElementType.NUMBER -> FormField.Number(
            id,
            name,
            title,
            label ?: "",
            numberPlaceholder ?: ""
        )
        FormElementType.SELECT -> {
            // Absent option and selection lists become empty lists, and each entry keeps its id
            // and value in SelectMenuItem.
            val optionsField = (options ?: emptyList()).map {
                SelectMenuItem(it.id, it.value)
            }
            val minItems = selectSize
            val itemsLabels = (selectedOptions ?: emptyList()).map {
                SelectMenuItem(it.id, it.value)
            }

            FormField.Select(
                id,
                name,
                title,
                label ?: "",
                optionsField,
                minItems ?: 1,
                itemsLabels
            )
        }
        else -> null
    }
}

/**
 * Describes a token code in words; codes not listed here, including 3, are reported as a valid
 * token.
 */
fun describeToken(token: Byte): String = when (token.toInt()) {
    1 -> "quotation mark '\"'"
    2 -> "string escape sequence '\\'"
    4 -> "comma ','"
    5 -> "colon ':'"
    6 -> "start of the object '{'"
    7 -> "end of the object '}'"
    8 -> "start of the array '['"
    9 -> "end of the array ']'"
    10 -> "end of the input"
    127 -> "invalid token"
    else -> "valid token"
}

/**
 * A plain Job is added when the context has none, so every scope built here can be cancelled
 * through cancelScope.
 */
fun createScope(context: CoroutineContext): ContextScope =
    ContextScope(if (context[Job] == null) context + Job() else context)

/**
 * The SupervisorJob keeps a failing child from cancelling its siblings or the scope; children run
 * on the main dispatcher.
 */
fun createMainScope(): ContextScope = ContextScope(SupervisorJob() + Dispatchers.Main)

/**
 * Shows one rollout's variant choice in a card, holding the selected variant and an expanded flag
 * in remembered state. The dirty bits record per parameter whether it changed, 4, 32 or 256 when
 * changed and 2, 16 or 128 when not; for the two callbacks, bits already set in changed are kept
 * instead of checked.
 */
fun RolloutVariantCard(
    state: RolloutDisplayState,
    onVariantSelected: Function1<*, *>,
    onReset: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(53450217)
    var dirty = (if (composerImpl.changedInstance(state)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onVariantSelected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onReset)) 256 else 128)
    }
    // Masking with 0x93 keeps bit 0 and the low bit of each parameter slot, so the second argument
    // is false only when all three parameters reported unchanged (2 + 16 + 128 = 146). When the
    // call returns false the group is skipped with skipToGroupEnd.
    if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
        // Prefer the override, then the effective variant; fall back to the first supported one
        var initialVariant: String? = state.overrideVariant
        if (initialVariant == null) {
            initialVariant = state.effectiveVariant
        }
        // Example: override null, effective "C" and supported ["A", "B"] give "A"; with no
        // supported variants the start value is the empty string.
        if (!state.supportedVariants.contains(initialVariant)) {
            initialVariant = null
        }
        if (initialVariant == null) {
            initialVariant = state.supportedVariants.firstOrNull() ?: ""
        }
        val overrideVariant = state.overrideVariant
        val effectiveVariant = state.effectiveVariant
        val supportedVariants = state.supportedVariants
        // Using or instead of || makes every changed call run, which Compose needs because each
        // call reads and advances its own slot; when any key differs, the selection restarts from
        // initialVariant.
        val keysChanged = composerImpl.changed(overrideVariant) or
            composerImpl.changed(effectiveVariant) or
            composerImpl.changed(supportedVariants)
        var selectedValue = composerImpl.rememberedValue()
        if (keysChanged || selectedValue === Composer.Empty) {
            selectedValue = mutableStateOf(initialVariant)
            composerImpl.updateRememberedValue(selectedValue)
        }
        val selectedVariant = selectedValue as MutableState<*>
        // The expanded flag is not keyed, so it survives the rollout changes that reset the
        // selection.
        var expandedValue = composerImpl.rememberedValue()
        if (expandedValue === Composer.Empty) {
            expandedValue = mutableStateOf(false)
            composerImpl.updateRememberedValue(expandedValue)
        }
        val expandedState = expandedValue as MutableState<*>
        cardContainer(
            cardModifier,
            null,
            null,
            null,
            null,
            rememberLambda(
                1106072631,
                RolloutVariantCardContent(state, expandedState, selectedVariant, onVariantSelected, onReset),
                composerImpl
            ),
            composerImpl,
            196614,
            30
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    // When endRestartGroup returns a scope, RolloutVariantCardRestart, built from the same
    // arguments, becomes its update block for later recomposition of this card.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RolloutVariantCardRestart(state, onVariantSelected, onReset, changed)
    }
}

/**
 * Builds the override screen as a scaffold with a top bar and a snackbar slot around the rollout
 * list. Unlike the card, each parameter's dirty bits are checked and ORed into changed every time.
 */
fun RolloutOverrideScreen(
    manager: RolloutManager,
    navigator: ScreenNavigator,
    onBack: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1816865076)
    val dirty = changed or
        (if (composerImpl.changedInstance(manager)) 4 else 2) or
        (if (composerImpl.changedInstance(navigator)) 32 else 16) or
        (if (composerImpl.changedInstance(onBack)) 256 else 128)
    if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
        // Four remembered slots are read in a fixed order: coroutine scope, rollout list, dialog
        // flag, snackbar state. Compose matches them by position, so adding or reordering one
        // shifts the rest. None is keyed, so the list is taken from manager only on first
        // composition and a new manager argument does not refresh it.
        var scopeValue = composerImpl.rememberedValue()
        if (scopeValue === Composer.Empty) {
            scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
            composerImpl.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        val context = composerImpl.consume(LocalContext) as Context
        var rolloutsValue = composerImpl.rememberedValue()
        if (rolloutsValue === Composer.Empty) {
            rolloutsValue = mutableStateOf(manager.displayableRollouts)
            composerImpl.updateRememberedValue(rolloutsValue)
        }
        val rollouts = rolloutsValue as MutableState<*>
        var dialogValue = composerImpl.rememberedValue()
        if (dialogValue === Composer.Empty) {
            dialogValue = mutableStateOf(false)
            composerImpl.updateRememberedValue(dialogValue)
        }
        val dialogState = dialogValue as MutableState<*>
        var snackbarValue = composerImpl.rememberedValue()
        if (snackbarValue === Composer.Empty) {
            snackbarValue = SnackbarState()
            composerImpl.updateRememberedValue(snackbarValue)
        }
        val snackbarState = snackbarValue as SnackbarState
        // The top bar and the list content receive the same rollouts state, so both work on one
        // shared list.
        screenScaffold(
            null,
            rememberLambda(
                2044009096,
                RolloutScreenTopBar(onBack, coroutineScope, navigator, context, manager, dialogState, snackbarState, rollouts),
                composerImpl
            ),
            null,
            rememberLambda(720830150, SnackbarSlot(snackbarState, 4), composerImpl),
            null,
            0,
            (composerImpl.consume(localThemeColors) as ThemeColors).background,
            0L,
            null,
            rememberLambda(111547677, RolloutListContent(manager, rollouts, 1), composerImpl),
            composerImpl,
            805309488,
            437
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RolloutScreenRestart(manager, navigator, onBack, changed, 7)
    }
}

/**
 * Chars below '~' (code 126) are looked up by their code in CHAR_TO_TOKEN, so indices 0 to 125 are
 * read; '~' and every char above it map to 0.
 */
fun charToByte(c: Char): Byte = if (c < '~') CharMappings.CHAR_TO_TOKEN[c.code] else 0

/**
 * Joins the chunks from readAllBytes into one array of exactly size bytes, removing them from the
 * deque. Example: 300 bytes read as a full 128-byte chunk and 172 bytes of a 512-byte chunk give
 * the first chunk copied into a 300-byte array, then 172 bytes from the second. An empty stream
 * leaves one unfilled chunk and size 0, which yields an empty array.
 */
fun concatChunks(buffers: ArrayDeque<ByteArray>, size: Int): ByteArray {
    if (buffers.isEmpty()) {
        return ByteArray(0)
    }

    val bufferMax = buffers.remove()
    // A first chunk of exactly the requested size is returned as is, without copying.
    if (bufferMax.size == size) {
        return bufferMax
    }

    var remaining = size - bufferMax.size
    val result = Arrays.copyOf(bufferMax, size)
    var offset = bufferMax.size

    while (remaining > 0) {
        val nextChunk = buffers.remove()
        // The last chunk may be only partly filled, so no more than the bytes still owed are
        // copied from it.
        val bytesToWrite = remaining.coerceAtMost(nextChunk.size)
        nextChunk.copyInto(result, offset, 0, bytesToWrite)
        remaining -= bytesToWrite
        offset += bytesToWrite
    }
    return result
}

/**
 * Values with flag one sort first. Otherwise the floats in the high bits decide; when both are
 * non-negative and only one value has flag two, that value sorts first.
 */
fun compareEncodedValues(x: Long, y: Long): Int {
    // Flag one outranks everything: x = 1 and y = 0 return -1 whatever their floats are.
    val xFlagOne = hasFlagOne(x)
    if (xFlagOne != hasFlagOne(y)) return if (xFlagOne) -1 else +1
    // The sign of the float difference, -1, 0 or +1, is the default answer.
    val diff = Math.signum(x.getHighFloat() - y.getHighFloat()).toInt()
    val negative = x.hasFlagTwo() != y.hasFlagTwo()
    return when {
        // A negative float on either side lets the float order stand. Example: x with float 2.0
        // and flag two against y with float 1.0 without it gives -1, although the floats alone say
        // +1.
        minOf(x.getHighFloat(), y.getHighFloat()) < 0 -> diff
        !negative -> diff
        x.hasFlagTwo() -> -1
        else -> +1
    }
}

fun <T> Modifier.withScrollable(state: AnchoredDraggableState<T>, enabled: Boolean): Modifier {
    val orientation = Orientation.Vertical
    return then(FocusableElementAlt(state, enabled))
}

/**
 * Animates from the current offset to target's anchor position, treating an unset (NaN) offset as
 * 0. Nothing runs when target has no position (NaN) or the offset already equals it. DragToValue
 * is given the same FloatRef that holds the starting offset.
 */
suspend fun <T> AnchoredDraggableState<T>.animateTargetOffset(
    initialVelocity: Float,
    dragScope: AnchoredDragScope,
    anchors: DraggableAnchors<T>,
    target: T,
    animationSpec: AnimationSpec<Float>
) {
    val targetOffset = anchors.positionOf(target)
    val previousOffset = FloatRef()
    previousOffset.element = if (offset.isNaN()) 0.0f else offset

    if (!targetOffset.isNaN()) {
        val startOffset = previousOffset.element
        if (startOffset != targetOffset) {
            animate(
                startOffset,
                targetOffset,
                initialVelocity,
                animationSpec,
                DragToValue(dragScope, previousOffset, 1)
            )
        }
    }
}

/**
 * Returns the velocity used up by the drag: the start velocity minus whatever DecayDragBlock
 * leaves in remainingVelocity. Example: a fling at 1000 leaving 200 returns 800; if the block
 * never writes the ref, the result is 0.
 */
suspend fun <T> AnchoredDraggableState<T>.animateDeltaSuspend(
    target: T,
    velocity: Float,
    snapSpec: AnimationSpec<Float>,
    decaySpec: DecaySpec
): Float {
    val remainingVelocity = FloatRef()
    remainingVelocity.element = velocity
    anchoredDrag(
        target,
        MutatePriority.Default,
        DecayDragBlock(this, velocity, snapSpec, remainingVelocity, decaySpec, null)
    )
    return velocity - remainingVelocity.element
}

/**
 * Chooses between the state's own snap and decay specs and the AnchoredDefaults ones by the result
 * of c(), then delegates to animateDeltaSuspend.
 */
suspend fun <T> AnchoredDraggableState<T>.performFling(
    target: T,
    velocity: Float
): Float {
    val s = if (c()) snapAnimationSpec else AnchoredDefaults.snapSpec
    val d = if (c()) decayAnimationSpec else AnchoredDefaults.decaySpec

    return animateDeltaSuspend(target, velocity, s, d)
}

fun Modifier.withNestedScroll(connection: NestedScrollHolder): Modifier =
    this then ScrollHolderElement(connection)

/**
 * Layout: one code byte, then, only when a payload exists, its length as a 4-byte little-endian
 * int followed by its bytes. Example: code 3 with a 2-byte payload gives 7 bytes, 03 02 00 00 00
 * and the payload; a null payload gives the code byte alone, an empty one 5 bytes with length 0.
 * Only the low 8 bits of code are kept.
 */
fun encodeMessage(code: Int, payload: ByteArray?): ByteArray {
    val length = if (payload == null) 1 else payload.size + 5
    val buffer = ByteBuffer.allocate(length)
    buffer.order(ByteOrder.LITTLE_ENDIAN)
    buffer.put(code.toByte()) // message code
    payload?.let {
        buffer.putInt(it.size)
        buffer.put(it)
    }
    return buffer.array()
}

/**
 * Throws IllegalStateException when the context has no Job; scopes from createScope and
 * createMainScope always have one.
 */
fun CoroutineScope.cancelScope(reason: CancellationException) {
    return checkNotNull(coroutineContext[Job]) { "Scope cannot be cancelled because it does not have a job: $this" }.cancel(reason)
}

/**
 * Chooses the anchor to settle on. At zero velocity it is the nearest anchor; at or above the
 * velocity threshold it is the nearest anchor in the direction of motion, with positive velocity
 * searching upwards. Between the two, the positional threshold over the gap between the
 * neighbouring anchors decides.
 */
fun <T> DraggableAnchors<T>.computeTarget(
    offset: Float,
    velocity: Float,
    positionalThreshold: Function1<Float, Float>,
    velocityThreshold: Function0<Float>
): T {
    require(!offset.isNaN()) { "The offset provided to computeTarget must not be NaN." }
    val isMoving = abs(velocity) > 0.0f
    val searchUpwards = isMoving && velocity > 0.0f
    if (!isMoving) {
        return closestAnchor(offset)!!
    }
    if (abs(velocity) >= abs(velocityThreshold.invoke())) {
        return closestAnchor(offset, searchUpwards)!!
    }
    val lower = closestAnchor(offset, false)!!
    val lowerPosition = positionOf(lower)
    val upper = closestAnchor(offset, true)!!
    val upperPosition = positionOf(upper)
    val threshold = abs(positionalThreshold.invoke(abs(lowerPosition - upperPosition)))
    // Distance is measured from the anchor being left. Example: anchors at 0 and 100, offset 60,
    // threshold 50: moving up, 60 from the lower anchor reaches 50, so upper wins; moving down, 40
    // from the upper anchor falls short, so upper is kept as well.
    val crossedThreshold = abs((if (searchUpwards) lowerPosition else upperPosition) - offset) >= threshold
    return when (crossedThreshold) {
        true -> if (searchUpwards) upper else lower
        false -> if (searchUpwards) lower else upper
    }
}

/**
 * Hands block to startInPlace with a ScopedContinuation that wraps the caller's continuation and
 * context; whatever startInPlace returns, a value or the suspension marker, becomes this call's
 * outcome.
 */
suspend fun runInScope(block: Function2<*, *, *>): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val coroutine = ScopedContinuation(continuation, continuation.context)
        startInPlace(coroutine, true, coroutine, block)
    }

/**
 * Runs every statement of an SQL script from the assets in one transaction. When [entityName]
 * is given it replaces each `<ENTITY>` in the script.
 */
@Throws(IOException::class)
fun executeSqlScript(context: Context, database: SQLiteDatabase, entityName: String?, assetName: String): Int {
    // The whole asset is read into memory first, and the stream is closed even when reading fails.
    val stream: InputStream = context.resources.assets.open(assetName)
    val bytes: ByteArray
    try {
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        var read = stream.read(buffer)
        while (read != -1) {
            output.write(buffer, 0, read)
            read = stream.read(buffer)
        }
        bytes = output.toByteArray()
    } finally {
        stream.close()
    }
    val script = String(bytes, Charsets.UTF_8)
    val statements = (if (entityName != null) script.replace("<ENTITY>", entityName) else script)
        .split(Regex(";(\\s)*[\n\r]"))
    // All statements share one transaction: if any execSQL throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every earlier statement back.
    database.beginTransaction()
    var executed = 0
    try {
        for (statement in statements) {
            // Trimming drops every char up to the space, control chars included, so blank pieces
            // are skipped and not counted.
            val sql = statement.trim { it <= ' ' }
            if (sql.length > 0) {
                database.execSQL(sql)
                executed++
            }
        }
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
    logMessage("Executed $executed statements from SQL script '$assetName'")
    return executed
}

/**
 * When disabled, the plain Modifier companion is chained, which leaves the chain unchanged.
 */
fun Modifier.thenIf(enabled: Boolean, config: ElementConfig): Modifier =
    this.then(if (enabled) ConfiguredElement(config) else Modifier)

/**
 * Builds the toggle colours once per ThemeColors instance and stores them in cachedToggleColors;
 * later calls return that same object without resolving again. Disabled entries use their token at
 * 38% alpha.
 */
fun defaultToggleColors(colors: ThemeColors): ToggleColors {
    val cached = colors.cachedToggleColors
    if (cached == null) {
        val transparent = transparentColor
        val selected = ToggleTokens.selected
        val disabled = ToggleTokens.disabled
        val created = ToggleColors(
            resolveColor(colors, ToggleTokens.checkmark),
            transparent,
            resolveColor(colors, selected),
            transparent,
            withAlpha(resolveColor(colors, disabled), 0.38f),
            transparent,
            withAlpha(resolveColor(colors, disabled), 0.38f),
            resolveColor(colors, selected),
            resolveColor(colors, ToggleTokens.unselectedBorder),
            withAlpha(resolveColor(colors, disabled), 0.38f),
            withAlpha(resolveColor(colors, ToggleTokens.disabledUnselectedBorder), 0.38f),
            withAlpha(resolveColor(colors, disabled), 0.38f)
        )
        colors.cachedToggleColors = created
        return created
    }
    return cached
}

/**
 * Reinterprets the upper 32 bits as IEEE float bits. Example: 0x3F800000_00000000 gives 1.0f.
 */
fun Long.getHighFloat(): Float = Float.fromBits((this shr 32).toInt())

/** Returns the platform's emoji consistency set, or an empty set when it is unavailable or malformed. */
fun loadEmojiConsistencySet(): Set<*> {
    // The class is looked up by reflection, so a missing class or method, like any other failure,
    // yields the empty set. A single element that is not an IntArray discards the whole set.
    try {
        val result = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
            .invoke(null)
            ?: return Collections.EMPTY_SET
        val set = result as Set<*>
        for (item in set) {
            if (item !is IntArray) {
                return Collections.EMPTY_SET
            }
        }
        return set
    } catch (e: Throwable) {
        return Collections.EMPTY_SET
    }
}

/** Places the short id in the high bits of a fixed base UUID. */
fun uuidFromShortId(shortId: Int): UUID =
    UUID((shortId.toLong() shl 32) or 0x1000L, -9223371485494954757L)

/** Frame length in bytes for an MPEG audio frame header, or -1 if the header is not valid. */
fun computeFrameLength(header: Int): Int {
    // The top 11 bits must all be set as the frame sync; the reserved field values below also
    // return -1: version 1, layer 0, bitrate index 0 or 15, sample-rate index 3.
    if ((header and 0xFFE00000.toInt()) != 0xFFE00000.toInt()) return -1
    val version = (header ushr 19) and 0x03
    if (version == 1) return -1
    val layer = (header ushr 17) and 0x03
    if (layer == 0) return -1
    val bitrateIndex = (header ushr 12) and 0x0F
    if (bitrateIndex == 0 || bitrateIndex == 0x0F) return -1
    val sampleRateIndex = (header ushr 10) and 0x03
    if (sampleRateIndex == 3) return -1
    var sampleRate = mpegSampleRates[sampleRateIndex]
    // Version field 3 uses the table value as is, 2 halves it and 0 quarters it, so 44100 becomes
    // 22050 or 11025.
    if (version == 2) {
        sampleRate /= 2
    } else if (version == 0) {
        sampleRate /= 4
    }
    val padding = (header ushr 9) and 1

    // Layer field 3 is Layer I, whose length counts 4-byte slots. Example: version 3, bitrate
    // index 1 (32000) and sample-rate index 0 (44100) give 32000 * 12 / 44100 = 8 by integer
    // division, plus padding 0, times 4, so 32 bytes.
    if (layer == 3) {
        val bitrate: Int = if (version == 3) {
            mpegLayer1Bitrates[bitrateIndex - 1]
        } else {
            mpegLsfLayer1Bitrates[bitrateIndex - 1]
        }
        return ((bitrate * 12 / sampleRate) + padding) * 4
    }

    // Layer field 2 selects the version-3 Layer II table and field 1 the Layer III table; for
    // versions 0 and 2 both layers share mpegLsfBitrates.
    val bitrate: Int = if (version == 3) {
        if (layer == 2) {
            mpegLayer2Bitrates[bitrateIndex - 1]
        } else {
            mpegLayer3Bitrates[bitrateIndex - 1]
        }
    } else {
        mpegLsfBitrates[bitrateIndex - 1]
    }

    // The remaining cases hand the bitrate, a coefficient of 144 (or 72 for layer field 1 outside
    // version 3), the sample rate and the padding to FragmentTransactions.scale.
    if (version == 3) {
        return FragmentTransactions.scale(bitrate, 144, sampleRate, padding)
    }
    return FragmentTransactions.scale(if (layer == 1) 72 else 144, bitrate, sampleRate, padding)
}

/**
 * Reads the debug.layout system property by reflection, caching the class and the getBoolean
 * method in SystemPropertiesCache so later calls skip the lookups. Any Exception, such as a
 * missing class or method, gives false, and so does a result that is not a Boolean.
 */
fun isLayoutDebugEnabled(): Boolean {
    return try {
        if (SystemPropertiesCache.systemPropertiesClass == null) {
            SystemPropertiesCache.systemPropertiesClass = Class.forName("android.os.SystemProperties")
        }

        var getBooleanMethod: Method? = SystemPropertiesCache.getBooleanMethod
        if (getBooleanMethod == null) {
            getBooleanMethod = SystemPropertiesCache.systemPropertiesClass?.getDeclaredMethod(
                "getBoolean",
                String::class.java,
                Boolean::class.javaPrimitiveType
            )
            SystemPropertiesCache.getBooleanMethod = getBooleanMethod
        }

        val result = getBooleanMethod?.invoke(null, "debug.layout", false)
        (result as? Boolean) == true
    } catch (e: Exception) {
        false
    }
}

/**
 * Both ids are inserted as given into a fixed console path.
 */
fun buildFirebaseUrl(projectId: String, appId: String): String =
    "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"

/**
 * Runs action with the upstream cause. If action throws anything other than cause itself, cause is
 * attached as a suppressed exception before rethrowing, so neither is lost; the identity check is
 * needed because adding an exception to itself throws IllegalArgumentException.
 */
suspend fun <T> FlowCollector<T>.handleCoroutineFailure(
    action: suspend FlowCollector<T>.(Throwable?) -> Unit,
    cause: Throwable?
) {
    try {
        action(cause)
    } catch (e: Throwable) {
        if (cause != null && cause !== e) {
            e.addSuppressed(cause)
        }
        throw e
    }
}
