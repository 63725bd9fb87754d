/*
 * Collects standalone helpers used by UI, coroutine, JSON, certificate, HMAC and list-scrolling
 * code. None of them keeps state of its own: what they share lives in view tags, in the current
 * snapshot held by SnapshotRegistry, and in the composer's remembered slots. The snapshot helpers
 * either borrow a snapshot that belongs to the calling thread by swapping its observers, or make a
 * new snapshot current and later restore the previous one before disposing the new one. The
 * composable functions follow one pattern: start a restart group, then either emit their content
 * or skip it, then attach a restart lambda to the scope that endRestartGroup returns.
 * findBidiOffset measures each character of a line into left and right pairs, which getY and
 * direct indexing read back, and then scans the bidi runs for a text segment that the matcher
 * accepts.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.RectF
import android.net.Uri
import android.text.Layout
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.bind.TypeAdapters
import com.milenex.android2.R
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.IOException
import java.io.Writer
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.Bidi
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.CoroutineContext
import zendesk.core.android.internal.toLocalDateTime

const val ZERO = 0

/**
 * Looks up the job stored under TagCodec.sixTag in the context. A context with no job counts as
 * active, so callers keep running outside a job.
 */
fun isCoroutineActive(context: CoroutineContext): Boolean {
    return context[TagCodec.sixTag]?.isActive ?: true
}

/**
 * True only when the scheme is content and the authority is exactly media; a null uri, a file uri
 * or any other provider gives false.
 */
fun isMediaContentUri(uri: Uri?): Boolean {
    return uri != null &&
            uri.scheme == "content" &&
            uri.authority == "media"
}

/**
 * Classifies by Unicode general category. The seven punctuation categories below give true, so '-'
 * (dash) and '(' (start) pass, while symbols such as '+' or '$' and all letters give false.
 */
fun isPunctuation(codePoint: Int): Boolean {
    return when (Character.getType(codePoint)) {
        Character.CONNECTOR_PUNCTUATION.toInt(),
        Character.DASH_PUNCTUATION.toInt(),
        Character.END_PUNCTUATION.toInt(),
        Character.FINAL_QUOTE_PUNCTUATION.toInt(),
        Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
        Character.OTHER_PUNCTUATION.toInt(),
        Character.START_PUNCTUATION.toInt() -> true

        else -> false
    }
}

/**
 * Maps a level string to the matching Android log call under one fixed tag. Any value other than
 * warn or error, including a misspelling, is logged at info level, and cause may be null.
 */
fun logWithLevel(level: String, message: String, cause: Throwable?) {
    when (level) {
        "warn" -> Log.w("Zipline", message, cause)
        "error" -> Log.e("Zipline", message, cause)
        else -> Log.i("Zipline", message, cause)
    }
}

/**
 * Returns a snapshot with no read observer. A transparent or nested snapshot owned by the calling
 * thread is reused in place; anything else, including null, gets a new transparent snapshot that
 * is made current.
 */
fun unwrapSnapshot(snapshot: StateSnapshot?): StateSnapshot {
    if (snapshot is TransparentSnapshot &&
        snapshot.threadId == ViewModelStoreOwnerResolver.currentThreadId()
    ) {
        // The reused snapshot is changed in place, so its old observer is lost here unless the
        // caller saved it beforehand; restoreObserver takes it back as previousObserver.
        snapshot.readObserver = null
        return snapshot
    }
    // Same reuse rule for nested snapshots. A snapshot owned by another thread is never reused and
    // falls through to the new-snapshot path.
    if (snapshot is NestedSnapshot &&
        snapshot.threadId == ViewModelStoreOwnerResolver.currentThreadId()
    ) {
        snapshot.readObserver = null
        return snapshot
    }
    // Any other case, including null or a foreign-thread snapshot, is wrapped in a fresh
    // transparent snapshot, which becomes current before it is returned.
    val newSnapshot = SnapshotRegistry.takeTransparentSnapshot(
        snapshot,
        null,
        false,
    )
    newSnapshot.makeCurrent()
    return newSnapshot
}

/**
 * Keeps the keys whose status is neither disabled nor deleted and that also pass extractKey, in
 * the map's iteration order. Example: {a: enabled, b: disabled, c: enabled} with a predicate
 * accepting a and b yields [a].
 */
fun filterEnabledKeys(
    models: Map<String, KeyStatus?>,
    extractKey: (String) -> Boolean,
): ArrayList<String> {
    // The status filter runs first, so the predicate only ever sees keys that are enabled and not
    // deleted.
    val filteredMap = models
        .filterValues { status -> !status?.isDisabled!! && !status!!.isDeleted }
    return ArrayList(
        filteredMap.keys.filter { key -> extractKey(key) },
    )
}

/**
 * Resolves every reference and keeps the largest value (prefersMax true) or the smallest one.
 * Example: values 3, 7 and 5 give 7 when prefersMax is true and 3 otherwise.
 */
fun selectBound(
    layoutScope: LayoutScope,
    prefersMax: Boolean,
    refs: Array<LayoutReference>,
    default: Float,
): Float {
    var result = Float.NaN
    for (ref in refs) {
        val value = layoutScope.resolve(ref)
        // NaN means no value has been chosen yet, so the first resolved value is always taken. In
        // min mode an equal value also replaces the result, which leaves the number unchanged.
        if (result.isNaN() || prefersMax == (value > result)) {
            result = value
        }
    }
    // An empty refs array leaves result as NaN, so the default is returned.
    return if (result.isNaN()) default else result
}

/**
 * Remembers one LoopingTransition per call site. The first composition finds the EMPTY slot and
 * stores a new instance, and later compositions get the same instance back. run is called on every
 * composition, not only the first, and changed is never read.
 */
fun rememberLayoutState(composer: UiComposer, changed: Int): LoopingTransition {
    val composerImpl = composer as UiComposerImpl
    var remembered = composerImpl.rememberedValue()
    if (remembered === ComposerSlots.EMPTY) {
        remembered = LoopingTransition()
        composerImpl.updateRememberedValue(remembered)
    }
    val transition = remembered as LoopingTransition
    transition.run(composerImpl, 0)
    return transition
}

/**
 * Returns whatever the registry's current-snapshot holder contains, or null when it holds none.
 */
fun getCurrentSnapshot(): StateSnapshot? {
    return SnapshotRegistry.currentSnapshot.get()
}

/**
 * Runs block with readObserver installed. If the current snapshot is a transparent one owned by
 * this thread, it is borrowed by swapping its observers in place. Otherwise a nested or new
 * transparent snapshot is made current for the duration of block and disposed afterwards. In both
 * paths the earlier state is put back even if block throws.
 */
fun <T> runInSnapshot(readObserver: StateReadObserver, block: () -> T): T {
    val previous = getCurrentSnapshot()
    if (previous is TransparentSnapshot &&
        previous.threadId == ViewModelStoreOwnerResolver.currentThreadId()
    ) {
        val previousReadObserver = previous.readObserver
        val previousWriteObserver = previous.writeObserver
        try {
            // Installs the observer produced by mergedObserver. The finally block restores both
            // saved observers, so the borrowed snapshot leaves this call exactly as it entered.
            previous.readObserver = SnapshotRegistry.mergedObserver(
                readObserver,
                previousReadObserver,
                true,
            )
            // The write observer is set back to its own saved value, so only the read side differs
            // while block runs.
            previous.writeObserver = previousWriteObserver
            return block()
        } finally {
            previous.readObserver = previousReadObserver
            previous.writeObserver = previousWriteObserver
        }
    }
    // A current snapshot that is not mutable hosts a nested snapshot. A mutable one, or no
    // snapshot at all, leads to a new transparent snapshot, which receives the mutable one (or
    // null) as its first argument.
    val base = previous.takeIf { it != null && it !is MutableStateSnapshot }
    val snapshot = if (base != null) {
        base.takeNestedSnapshot(readObserver)
    } else {
        TransparentSnapshot(
            previous as? MutableStateSnapshot,
            readObserver,
            null,
            true,
            false,
        )
    }
    // The previous snapshot is restored as current before dispose runs, so the temporary snapshot
    // is never disposed while it is still current.
    return try {
        val prev = snapshot.makeCurrent()
        try {
            block()
        } finally {
            StateSnapshot.restoreCurrent(prev)
        }
    } finally {
        snapshot.dispose()
    }
}

/**
 * Ends a block that either reused or replaced the current snapshot. When prev is the receiver
 * itself, only its read observer is put back, and only transparent or nested snapshots may be
 * reused this way; any other kind fails with error. When prev differs, the receiver becomes
 * current again and prev is disposed.
 */
fun StateSnapshot?.restoreObserver(prev: StateSnapshot, previousObserver: ((Any) -> Unit)?) {
    when {
        prev === this -> when (this) {
            is TransparentSnapshot -> readObserver = previousObserver
            is NestedSnapshot -> readObserver = previousObserver
            else -> error("Non-transparent snapshot was reused: $this")
        }

        else -> {
            // Restoring first means prev is no longer current by the time it is disposed.
            StateSnapshot.restoreCurrent(this)
            prev.dispose()
        }
    }
}

/**
 * Reads one JSON value of any kind and maps reader failures to this code's error types. Empty
 * input gives a JSON null, and input that is truncated, malformed or holds a bad number gives
 * JsonSyntaxError. Any other I/O failure gives JsonIoError.
 */
fun parseJsonElement(jsonReader: JsonStreamReader): JsonNode {
    // Stays true until the reader has seen a first token, so an empty document yields a JSON null.
    var isEmpty = true
    return try {
        // peek makes the reader look at the first token; only when it succeeds is the input known
        // to be non-empty.
        jsonReader.peek()
        isEmpty = false
        TypeAdapters.JSON_ELEMENT.read(jsonReader)
    } catch (e: EOFException) {
        if (isEmpty) {
            JsonNulls.INSTANCE
        } else {
            throw JsonSyntaxError(e)
        }
    } catch (e: MalformedJsonError) {
        throw JsonSyntaxError(e)
    } catch (e: IOException) {
        throw JsonIoError(e)
    } catch (e: NumberFormatException) {
        throw JsonSyntaxError(e)
    }
}

/**
 * Parses one certificate through the platform X.509 factory. Empty input returns null instead of
 * throwing; bytes the factory cannot parse surface as its CertificateException.
 */
fun parseX509Certificate(bytes: ByteArray): X509Certificate? {
    if (bytes.isEmpty()) {
        return null
    }
    val certificate: Certificate = CertificateFactory.getInstance("X.509")
        .generateCertificate(ByteArrayInputStream(bytes))
    // Even though the factory was asked for X.509, the result is still checked, and any other
    // certificate type is rejected with its type name in the message.
    if (certificate !is X509Certificate) {
        throw CertificateException("Not a X.509 certificate: " + certificate.type)
    }
    return certificate
}

/**
 * Stores the owner in the view tag that findViewTreeLifecycleOwner reads back. Passing null leaves
 * this view without an owner, so lookups move on to its ancestors.
 */
fun View.setViewLifecycleOwner(owner: ViewLifecycleOwner?) {
    setTag(R.id.view_tree_lifecycle_owner, owner)
}

/**
 * Does nothing unless the background is a ShadowDrawable; any other background keeps its look.
 */
fun ViewGroup.setShadowElevation(elevation: Float) {
    val drawable = background
    if (drawable is ShadowDrawable) {
        drawable.setElevation(elevation)
    }
}

/**
 * Runs only when the drawable's elevation overlay exists and is enabled. It sums the elevation of
 * every View ancestor and stops at the first parent that is not a View. Example: parents at 2f and
 * 4f give 6f. updateZ is called only when that total differs from the stored one, so an unchanged
 * total skips it.
 */
fun updateShadowElevation(view: View, drawable: ShadowDrawable) {
    if (drawable.drawableState.elevationOverlay?.isEnabled == true) {
        var parent: ViewParent? = view.parent
        var totalElevation = 0f
        while (parent is View) {
            totalElevation += parent.elevation
            parent = parent.parent
        }
        val state = drawable.drawableState
        if (state.parentAbsoluteElevation != totalElevation) {
            state.parentAbsoluteElevation = totalElevation
            drawable.updateZ()
        }
    }
}

/**
 * Applies updateShadowElevation with this view as the start of the ancestor walk; for any other
 * background it is a no-op.
 */
fun ViewGroup.refreshShadow() {
    val drawable = background
    if (drawable is ShadowDrawable) {
        updateShadowElevation(this, drawable)
    }
}

/**
 * Maps the transfer object field by field. A missing role becomes 0, and createdAtMs is converted
 * to a local date-time.
 */
fun ParticipantDto.toModel(): ParticipantModel {
    return ParticipantModel(
        displayName = displayName,
        teamId = teamId,
        role = role ?: 0,
        createdAtMs = createdAtMs.toLocalDateTime(),
    )
}

/**
 * Uses the configured tracker when one is set. Otherwise it builds a new FallbackEventTracker on
 * every call rather than keeping one.
 */
fun sendTrackEvent(eventName: String, params: Map<String, Any?>) {
    (Config2.eventTracker ?: FallbackEventTracker(0.toByte())).trackEvent(eventName, params)
}

/**
 * Always throws. Example: i = 3, s = "ab,c", exp = "':'" gives the message Expected ':' at index
 * 3, but was 'c'. i must be a valid index into s, or reading s[i] throws an index exception first.
 */
fun throwExpectedAt(i: Int, s: String, exp: String) {
    throw IllegalArgumentException("Expected $exp at index $i, but was '${s[i]}'")
}

/**
 * Returns the argument itself when it is already a Writer, so no extra layer is added; any other
 * Appendable is wrapped in an AppendableWriter.
 */
fun asWriter(appendable: Appendable): Writer {
    if (appendable is Writer) {
        return appendable
    }
    return AppendableWriter(appendable)
}

/**
 * Builds a new DefaultJob on every call; no job is shared between callers.
 */
fun createJob(): DefaultJob {
    return DefaultJob(null)
}

/**
 * Composable that provides content with a saveable state registry built under the parent registry.
 * When the composer reports nothing changed, the body is skipped. Otherwise a factory keyed on the
 * parent registry and the current owner is remembered, rememberSaved restores or creates the
 * registry with that saver, and the registry is provided to content.
 */
fun provideSaveableRegistry(content: RegistryContent, composer: UiComposer, changed: Int) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(-709502251)
    if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val inputs = arrayOfNulls<Any>(1)
        val registryLocal = SaveableLocals.registry
        val parentRegistry = composerImpl.consume(registryLocal) as StateRegistry
        inputs[0] = parentRegistry
        val owner = RegistryOwners.current(composerImpl)
        val save = SaveLambda(7.toByte())
        val restore = PairCaptureLambda(parentRegistry, owner, 25.toByte())
        val saver = SaverPair(save, restore, 4.toByte())
        // Uses or rather than ||, so changedInstance is called for both values on every pass, even
        // when the first one already reports a change.
        val inputsChanged = composerImpl.changedInstance(parentRegistry) or composerImpl.changedInstance(owner)
        var init = composerImpl.rememberedValue()
        // A new factory is stored only on first composition or when the parent registry or owner
        // instance changed; otherwise the remembered one is reused.
        if (inputsChanged || init === ComposerSlots.EMPTY) {
            init = RegistryFactoryLambda(parentRegistry, owner, 29.toByte())
            composerImpl.updateRememberedValue(init)
        }
        val registry = SaveableMemory.rememberSaved(
            inputs,
            saver,
            init as Function0<*>,
            composerImpl,
            0,
        ) as ScopedStateRegistry
        LocalProvider.provide(
            registryLocal.provides(registry),
            ComposableLambdas.rememberLambda(-412824043, ContentLambda(content, registry, 22.toByte()), composerImpl),
            composerImpl,
            56,
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    // When endRestartGroup returns a scope, the lambda stored there reruns this function with the
    // same content and changed value.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ProviderRestartLambda(content, changed, 3.toByte())
    }
}

/**
 * Unpacks two longs that each hold two floats as raw bits: the high 32 bits give x or width, the
 * low 32 bits give y or height. Example: offset packing (10f, 20f) and size packing (5f, 8f) give
 * left 10, top 20, right 15, bottom 28.
 */
fun rectFromOffsetAndSize(offset: Long, size: Long): FloatRect {
    val leftBits = (offset shr 32).toInt()
    val left = Float.fromBits(leftBits)
    val topBits = (offset and 0xffffffffL).toInt()
    val top = Float.fromBits(topBits)
    val right = Float.fromBits((size shr 32).toInt()) + Float.fromBits(leftBits)
    val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + Float.fromBits(topBits)
    return FloatRect(left, top, right, bottom)
}

/**
 * Draws one share target as a clickable column: a size-54 icon above an uppercase label, both
 * drawn at half alpha when enabled is false. A disabled button shows the waiting text instead of
 * the option's name.
 */
fun shareOptionButton(
    option: ShareOption,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: UiModifier?,
    composer: UiComposer,
    changed: Int,
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(18671620)
    // Builds the dirty flags by or-ing in one of two values per parameter, chosen by whether the
    // composer saw a change for it, plus a fixed mask. The shouldExecute test below reads these
    // flags to decide whether to skip the body.
    val dirty = changed or
            (if (composerImpl.changedInt(option.ordinal)) 4 else 2) or
            (if (composerImpl.changedBoolean(enabled)) 32 else 16) or
            (if (composerImpl.changedInstance(onClick)) 256 else 128) or
            0xc00
    val usedModifier: UiModifier?
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val baseModifier = EmptyModifier.INSTANCE
        val columnModifier = PaddingModifiers.symmetricPadding(
            ClickModifiers.clickable(baseModifier, enabled, null, null, onClick, 14),
            0.0f,
            8.0f,
            1,
        )
        val alignment = Alignments.centerHorizontally
        val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.top, alignment, composerImpl, 48)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
        val nodeFactory = NodeSetters.factory
        // Reuses the existing layout node on recomposition and creates one only while inserting.
        // The setters below push the measure policy, locals, key hash and modifier into it, and
        // end(true) closes the node.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composerImpl, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composerImpl, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.apply(composerImpl, NodeSetters.onAttach)
        NodeUpdater.set(composerImpl, materialized, NodeSetters.setModifier)
        // This when is an exhaustive expression, so a new ShareOption value fails compilation here
        // and in the label mapping below until both handle it.
        val iconRes = when (option) {
            ShareOption.FACEBOOK -> R.drawable.ic_share_facebook
            ShareOption.INSTAGRAM -> R.drawable.ig_white_custom
            ShareOption.TWITTER -> R.drawable.ic_share_twitter
            ShareOption.DOWNLOAD -> R.drawable.ic_share_download
            ShareOption.SHARE_LINK -> R.drawable.ic_share_link
            ShareOption.COPY_LINK -> R.drawable.ic_share_copy_link
            ShareOption.MORE -> R.drawable.ic_share_more
        }
        val painter = Painters.fromResource(iconRes, composerImpl, 0)
        val iconModifier = SizeModifiers.size(baseModifier, 54.0f)
        ImageComposables.image(
            painter,
            null,
            AlphaModifiers.alpha(iconModifier, if (enabled) 1.0f else 0.5f),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            56,
            120,
        )
        val label: String
        if (enabled) {
            // Each label branch runs inside its own replace group with its own key, and end(false)
            // closes that group before the branch is left.
            composerImpl.startReplaceGroup(1817857905)
            val labelRes = when (option) {
                ShareOption.FACEBOOK -> R.string.share_option_facebook
                ShareOption.INSTAGRAM -> R.string.share_option_instagram
                ShareOption.TWITTER -> R.string.share_option_twitter
                ShareOption.DOWNLOAD -> R.string.share_option_download
                ShareOption.SHARE_LINK -> R.string.share_option_share_link
                ShareOption.COPY_LINK -> R.string.share_option_copy_link
                ShareOption.MORE -> R.string.share_option_more
            }
            label = ResourceHelpers.string(composerImpl, labelRes).uppercase(Locale.ROOT)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(1817950223)
            label = ResourceHelpers.string(composerImpl, R.string.share_option_waiting).uppercase(Locale.ROOT)
            composerImpl.end(false)
        }
        // Sets a 14 sp font size; the other arguments are zero or null.
        val labelStyle = TextStyleSpec(0L, ResourceHelpers.sp(14), null, null, 0L, 0, 0L, null, 16777213)
        // The text color comes from the palette provided in composition, at half alpha when
        // disabled to match the icon.
        val labelColor = ColorValues.copyWithAlpha(
            (composerImpl.consume(PaletteLocals.palette) as ColorPalette).textColor,
            if (enabled) 1.0f else 0.5f,
        )
        TextComposables.text(
            label,
            PaddingModifiers.padding(baseModifier, 0.0f, 4.0f, 0.0f, 0.0f, 13),
            labelColor,
            0L,
            null,
            null,
            0L,
            TextAlignment(3),
            0L,
            0,
            false,
            0,
            0,
            labelStyle,
            composerImpl,
            48,
            12582912,
            130040,
        )
        composerImpl.end(true)
        // After a full run the restart lambda receives the empty modifier; after a skip it
        // receives the caller's modifier.
        usedModifier = baseModifier
    } else {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ShareOptionRestartLambda(option, enabled, onClick, usedModifier, changed, 2.toByte())
    }
}

/**
 * Adds one menu item for each activity that can process the text, with a separator before and
 * after, but only when the selection is not collapsed and text is non-empty. Each item's key is
 * its index in the query result, and its label is the label the activity loads.
 */
fun addShareTargets(builder: MenuBuilder, context: Context, editable: Boolean, text: String, selection: Long) {
    if (!TextRanges.isCollapsed(selection) && text.length != 0) {
        val packageManager: PackageManager = context.packageManager
        val activities = TextActions.queryProcessTextActivities.invoke(context) as List<*>
        // No activities means no separators either, so the menu stays untouched.
        if (!activities.isEmpty()) {
            val items = builder.items
            val separator = MenuSeparator.INSTANCE
            items.add(separator)
            val size = activities.size
            for (index in 0 until size) {
                val info = activities[index] as ResolveInfo
                val key = MenuItemKey(index)
                val label = info.loadLabel(packageManager).toString()
                val action = ProcessTextAction(context, info, editable, text, selection)
                items.add(MenuItem(key, label, 0, action))
            }
            items.add(separator)
        }
    }
}

/**
 * Composable that keeps one LoopingAnimationState per call site and returns it; the state is built
 * once from the first values passed in. The updater lambda is rebuilt when the spec instance
 * changes. The disposal lambda, which captures the transition and the state, is rebuilt when the
 * transition instance changes. changed and defaults are not read.
 */
fun animateLoopingValue(
    transition: LoopingTransition,
    initialValue: Float,
    targetValue: Float,
    spec: LoopingSpec,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
): LoopingAnimationState {
    val composerImpl = composer as UiComposerImpl
    var remembered = composerImpl.rememberedValue()
    val empty = ComposerSlots.EMPTY
    if (remembered === empty) {
        remembered = LoopingAnimationState(transition, initialValue, targetValue, spec)
        composerImpl.updateRememberedValue(remembered)
    }
    val animationState = remembered as LoopingAnimationState
    val specChanged = composerImpl.changedInstance(spec)
    var updater = composerImpl.rememberedValue()
    if (specChanged || updater === empty) {
        val newUpdater = AnimationUpdateLambda(initialValue, animationState, targetValue, spec, 2.toByte())
        composerImpl.updateRememberedValue(newUpdater)
        updater = newUpdater
    }
    // The remembered updater is handed to sideEffect on every composition.
    Effects.sideEffect(updater as Function0<*>, composerImpl)
    val transitionChanged = composerImpl.changedInstance(transition)
    var disposer = composerImpl.rememberedValue()
    if (transitionChanged || disposer === empty) {
        disposer = PairCaptureLambda(transition, animationState, 23.toByte())
        composerImpl.updateRememberedValue(disposer)
    }
    // The disposal lambda is registered with animationState as the effect's key.
    Effects.disposableEffect(animationState, disposer as Function1<*, *>, composerImpl)
    return animationState
}

// Area of the triangle whose corners are stored as x, y pairs in the first six values.
fun triangleArea(points: FloatArray): Float {
    // Fewer than six values cannot describe three corners, so the area is 0.
    if (points.size < 6) {
        return 0.0f
    }
    val x1 = points[0]
    val y1 = points[1]
    val x2 = points[2]
    val y2 = points[3]
    val x3 = points[4]
    val y3 = points[5]
    // Shoelace formula: half a cross product whose sign depends on winding order, which is why a
    // negative result is flipped. Example: (0,0), (4,0), (0,3) give 12 * 0.5 = 6.
    val area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f
    if (area < 0.0f) {
        return -area
    }
    return area
}

/**
 * Cancels the job found under TagCodec.sixTag with the given cause; a context without a job is
 * left alone.
 */
fun cancelJob(
    context: CoroutineContext,
    cause: CancellationException,
) {
    context[TagCodec.sixTag]?.cancel(cause)
}

/**
 * An annotation on the descriptor overrides the format-wide discriminator. The first matching
 * annotation wins, and the configuration value is used when there is none.
 */
fun classDiscriminator(json: JsonFormat, descriptor: DescriptorInfo): String {
    for (annotation in descriptor.annotations) {
        if (annotation is ClassDiscriminator) {
            return annotation.discriminator
        }
    }
    return json.configuration.classDiscriminator
}

/**
 * Computes the MAC over data in one pass with a newly created Mac, so no instance is shared
 * between calls. An unknown algorithm name or a key the algorithm rejects becomes an HmacError
 * that keeps the original exception as its cause. Failures after initialisation are not wrapped.
 */
@Throws(HmacError::class)
fun computeHmac(algorithm: String, key: SecretKeySpec, data: ByteArray): ByteArray {
    val mac: Mac
    try {
        mac = Mac.getInstance(algorithm)
        mac.init(key)
    } catch (e: NoSuchAlgorithmException) {
        throw HmacError("Unsupported HMAC algorithm: " + e.message, e)
    } catch (e: InvalidKeyException) {
        throw HmacError("Invalid HMAC key: " + e.message, e)
    }
    mac.update(data)
    return mac.doFinal()
}

/**
 * Scrollbar thumb size. Without smooth scrolling it counts the items from the first to the last
 * visible child inclusive, so positions 3 and 7 give 5. With smooth scrolling it is the pixel
 * distance from the start child's decorated start to the end child's decorated end, capped at the
 * total space. It returns 0 when there are no children or no items, or when either child is null.
 */
fun computeScrollExtent(
    state: ScrollState,
    metrics: OrientationMetrics,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    smoothScrollbarEnabled: Boolean,
): Int {
    if (layoutManager.childCount != 0 && state.itemCount() != 0 && startChild != null && endChild != null) {
        if (!smoothScrollbarEnabled) {
            return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
        }
        val extent = metrics.decoratedEnd(endChild) - metrics.decoratedStart(startChild)
        return Math.min(metrics.totalSpace(), extent)
    }
    return 0
}

/**
 * Scrollbar position. itemsBefore counts the items ahead of the visible block: normally the lowest
 * visible position, or the items after the highest one when the layout is reversed. Example: 100
 * items with positions 10 to 14 visible give 10, or 85 when reversed.
 */
fun computeScrollOffset(
    state: ScrollState,
    metrics: OrientationMetrics,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    smoothScrollbarEnabled: Boolean,
    reverseLayout: Boolean,
): Int {
    if (layoutManager.childCount != 0 && state.itemCount() != 0 && startChild != null && endChild != null) {
        val minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
        val maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
        val itemsBefore = if (reverseLayout) {
            Math.max(0, state.itemCount() - maxPosition - 1)
        } else {
            Math.max(0, minPosition)
        }
        if (!smoothScrollbarEnabled) {
            return itemsBefore
        }
        // Smooth mode turns the item count into pixels using the visible block's average item
        // size, then adds how far the start child sits before the padded start. Example: 5 visible
        // items spanning 500 px make 100 px each, so 10 items give 1000; with the start child's
        // edge 30 px above the padded start, the result is 1030.
        return Math.round(
            itemsBefore * (Math.abs(metrics.decoratedEnd(endChild) - metrics.decoratedStart(startChild)).toFloat() /
                    (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1)) +
                    (metrics.startAfterPadding() - metrics.decoratedStart(startChild)),
        )
    }
    return 0
}

/**
 * Scrollbar total length, in the same units as the extent and offset helpers: the item count when
 * not smooth, otherwise the average visible item size times the item count, truncated. Example:
 * 500 px over 5 items with 100 items gives 10000.
 */
fun computeScrollRange(
    state: ScrollState,
    metrics: OrientationMetrics,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    smoothScrollbarEnabled: Boolean,
): Int {
    if (layoutManager.childCount != 0 && state.itemCount() != 0 && startChild != null && endChild != null) {
        if (!smoothScrollbarEnabled) {
            return state.itemCount()
        }
        return ((metrics.decoratedEnd(endChild) - metrics.decoratedStart(startChild)).toFloat() /
                (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1) *
                state.itemCount()).toInt()
    }
    return 0
}

/**
 * Only mode 1 gets an AlternateModeHandler; 0 and every other value get a DefaultModeHandler. A
 * new handler is built on each call.
 */
fun modeHandlerFor(mode: Int): ModeHandler {
    if (mode != 0) {
        if (mode != 1) {
            return DefaultModeHandler(23.toByte())
        }
        return AlternateModeHandler(23.toByte())
    }
    return DefaultModeHandler(23.toByte())
}

/**
 * True when s equals other, or when s is wrapped in a single outer pair of parentheses whose
 * trimmed inside equals other. Example: "( a + b )" matches "a + b", but "(a)(b)" does not. A null
 * other never matches.
 */
public fun matchesStripped(s: String, other: String?): Boolean {
    if (s == other) return true
    if (s.isNotEmpty()) {
        var depth = 0
        for (index in s.indices) {
            val c = s[index]
            // The first character must open a parenthesis; otherwise there is no outer pair to
            // strip.
            if (index == 0 && c != '(') return false
            if (c == '(') {
                depth++
            } else if (c == ')') {
                // Depth returning to 0 before the last character means the outer pair closed
                // early, as in "(a)(b)", so s is not one wrapped expression.
                depth--
                if (depth == 0 && index != s.length - 1) return false
            }
        }

        // Unbalanced input such as "((a)" leaves depth above 0 and falls through to false. In the
        // balanced case the outer pair is dropped and spaces are trimmed before comparing.
        if (depth == 0) return s.substring(1, s.length - 1).trim() == other
    }
    return false
}

/**
 * Throws the job's cancellation exception once the job is no longer active. A context with no job,
 * or with an active one, returns normally.
 */
fun ensureActive(context: CoroutineContext) {
    val job = context[TagCodec.sixTag]
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

/**
 * Passes the event to the channel together with a newly built EventCallback.
 */
public suspend fun sendAndAwait(
    channel: EventChannel,
    event: String,
) {
    channel.sendEvent(event, EventCallback(19.toByte()))
}

// Writes the hex characters of the selected bytes of value, most significant byte first.
fun writeHexBytes(value: Long, dest: ByteArray, destOffset: Int, startIndex: Int, endIndex: Int) {
    // Byte index 0 is the most significant byte of value. shift counts bytes from the least
    // significant end, and shift shl 3 turns that into a bit count. Example: startIndex 6 and
    // endIndex 8 give shift 1 and then 0, writing four characters for the two lowest bytes.
    var shift = 7 - startIndex
    val lastShift = 8 - endIndex
    // Holds only when startIndex < endIndex, so an empty or inverted range writes nothing. dest
    // needs 2 * (endIndex - startIndex) bytes from destOffset onward.
    if (lastShift <= shift) {
        var offset = destOffset
        while (true) {
            val byteValue = (value shr (shift shl 3) and 0xffL).toInt()
            // Each table entry packs two output characters: the first in its high byte and the
            // second in its low byte.
            val chars = HexTable.bytePairs[byteValue]
            dest[offset] = (chars shr 8).toByte()
            dest[offset + 1] = chars.toByte()
            offset += 2
            if (shift == lastShift) {
                return
            }
            shift--
        }
    }
}

/**
 * Empty input gives " }". Otherwise each element goes on its own line, with commas between
 * elements and a newline before and after the block; the whole block is indented and then followed
 * by "},". Example: [a, b] becomes the indented form of "\na,\nb\n" followed by "},".
 */
public fun joinLines(props: Collection<*>): String =
    props
        .takeIf { it.isNotEmpty() }
        ?.joinToString(",\n", "\n", "\n")
        ?.let { Indentation.indent(it) }
        ?.plus("},")
        ?: " }"

/**
 * Checks startView first, then walks up through its parents until a parent is not a View, and
 * returns the first owner stored by setViewLifecycleOwner. It returns null when no view on that
 * path has one.
 */
fun findViewTreeLifecycleOwner(startView: View): ViewLifecycleOwner? =
    generateSequence(startView) {
        ViewParents.parentOf(it) as? View
    }.firstNotNullOfOrNull { view ->
        view.getTag(R.id.view_tree_lifecycle_owner) as? ViewLifecycleOwner
    }

/**
 * Reads the second float of character i's pair in an array laid out as two floats per character,
 * counted from lineStart; in findBidiOffset that slot holds the right edge. Example: i = 12 with
 * lineStart = 10 reads index 5.
 */
public fun getY(
    curPositions: FloatArray,
    i: Int,
    lineStart: Int,
): Float {
    return curPositions[2 * (i - lineStart) + 1]
}

/**
 * Uses the same lookup as ensureActive, but a missing job raises an IllegalStateException whose
 * message includes the context.
 */
fun requireJob(context: CoroutineContext): CoroutineJob =
    context[TagCodec.sixTag]
        ?: error(
            "Current context doesn't contain Job in it: $context",
        )

fun adjustLineForOffset(
    layout: Layout,
    offset: Int,
    start: Boolean,
): Int =
    when {
        offset <= 0 -> 0
        offset >= layout.text.length -> layout.lineCount - 1
        else -> {
            val line = layout.getLineForOffset(offset)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            when {
                lineStart == offset && start -> line - 1
                lineStart != offset && lineEnd == offset && !start -> line + 1
                else -> line
            }
        }
    }

// Searches the bidi runs of a line for the first (or, going backwards, last) text segment
// whose bounds the matcher accepts against the given rectangle.
fun findBidiOffset(
    textLayout: TextComposable,
    layout: Layout,
    paragraphInfo: ConnectionChecker,
    lineNumber: Int,
    rect: RectF,
    segmentFinder: TextSegmentFinder,
    rectMatcher: RectMatcher,
    forward: Boolean,
): Int {
    val lineTop = layout.getLineTop(lineNumber)
    val lineBottom = layout.getLineBottom(lineNumber)
    val lineStartOffset = layout.getLineStart(lineNumber)
    val lineEndOffset = layout.getLineEnd(lineNumber)
    // An empty line has no characters to measure, so there is nothing to find.
    if (lineStartOffset == lineEndOffset) {
        return -1
    }
    // Holds two floats per character of the line, indexed from lineStartOffset: the left edge at
    // the even index and the right edge at the following odd index, which getY reads.
    val curPositionsAndAdvances =
        FloatArray((lineEndOffset - lineStartOffset) * 2)
    val paragraphTextLayout = textLayout.layout
    val offscreenBoundsStart =
        paragraphTextLayout.getLineStart(lineNumber)
    val offscreenBoundsFinish =
        textLayout.getLineEnd(lineNumber)
    val positionsArraySize = offscreenBoundsFinish - offscreenBoundsStart
    // Guards the fill loop below, which writes two values for every offset from
    // offscreenBoundsStart up to offscreenBoundsFinish.
    if (curPositionsAndAdvances.size < positionsArraySize * 2) {
        InlineChecks.throwIllegalArgument("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
    }
    val charMeasurer = CharPositionMeasurer(textLayout)
    // A paragraph direction of 1 means left to right, as with Layout.DIR_LEFT_TO_RIGHT.
    val isParagraphLtr: Boolean =
        (paragraphTextLayout.getParagraphDirection(lineNumber) == 1)
    var index = 0
    var charOffset = offscreenBoundsStart
    while (charOffset < offscreenBoundsFinish) {
        val leftStart: Float
        val rightAdvance: Float
        val charIsRtl = paragraphTextLayout.isRtlCharAt(charOffset)
        // Each of the four combinations of paragraph and character direction calls the measurer
        // with its own flags at charOffset and charOffset + 1, and assigns the two results to
        // leftStart and rightAdvance in an order that depends on the branch.
        if (isParagraphLtr && !charIsRtl) {
            leftStart = charMeasurer
                .measure(false, false, true, charOffset)
            rightAdvance = charMeasurer
                .measure(true, true, true, charOffset + 1)
        } else if (isParagraphLtr && charIsRtl) {
            rightAdvance = charMeasurer
                .measure(false, false, false, charOffset)
            leftStart = charMeasurer
                .measure(true, true, false, charOffset + 1)
        } else if (charIsRtl) {
            rightAdvance = charMeasurer
                .measure(false, false, true, charOffset)
            leftStart = charMeasurer
                .measure(true, true, true, charOffset + 1)
        } else {
            leftStart = charMeasurer
                .measure(false, false, false, charOffset)
            rightAdvance = charMeasurer
                .measure(true, true, false, charOffset + 1)
        }
        curPositionsAndAdvances[index] = leftStart
        curPositionsAndAdvances[index + 1] = rightAdvance
        index += 2
        charOffset += 1
    }
    // Run boundaries come from the paragraph-level Bidi cut down to this line. The run offsets it
    // reports are relative to the line start, so curLineStart is added back to make them absolute.
    val paragraphEditorLayout = paragraphInfo.layout as Layout
    val curLineStart = paragraphEditorLayout.getLineStart(lineNumber)
    val curLineEnd = paragraphEditorLayout.getLineEnd(lineNumber)
    val paragraphIndex = paragraphInfo.paragraphForOffset(curLineStart, false)
    val baseOffset = paragraphInfo.paragraphStart(paragraphIndex)
    val ref: Bidi? = paragraphInfo.paragraphBidi(paragraphIndex)
    // An odd embedding level marks a right-to-left run. Without Bidi data the whole line becomes
    // one run whose direction comes from its first character.
    val ranges: Array<BidiRun> =
        ref
            ?.let { bidi ->
                bidi.createLineBidi(
                    curLineStart - baseOffset,
                    curLineEnd - baseOffset
                )
            }
            ?.let { lineBidi ->
                Array(lineBidi.runCount) { runIndex ->
                    BidiRun(
                        lineBidi.getRunStart(runIndex) + curLineStart,
                        lineBidi.getRunLimit(runIndex) + curLineStart,
                        lineBidi.getRunLevel(runIndex) % 2 == 1,
                    )
                }
            }
            ?: arrayOf(
                BidiRun(
                    curLineStart,
                    curLineEnd,
                    paragraphEditorLayout.isRtlCharAt(curLineStart),
                )
            )
    // Forward scans the runs first to last and backward scans them last to first; the first run
    // that yields a match ends the search.
    val runRange = if (forward) ranges.indices else ranges.indices.reversed()
    for (i in runRange) {
        val run = ranges[i]
        val runIsRtl = run.isRtl
        val runStart = run.start
        val runEnd = run.end
        val runLeftX: Float =
            if (runIsRtl) {
                curPositionsAndAdvances[(runEnd - 1 - lineStartOffset) * 2]
            } else {
                curPositionsAndAdvances[(runStart - lineStartOffset) * 2]
            }
        val runRightX: Float =
            if (runIsRtl) {
                getY(
                    curPositions = curPositionsAndAdvances,
                    i = runStart,
                    lineStart = lineStartOffset,
                )
            } else {
                getY(
                    curPositions = curPositionsAndAdvances,
                    i = runEnd - 1,
                    lineStart = lineStartOffset,
                )
            }
        var found = -1
        // Runs that do not overlap the rectangle horizontally are skipped without any search.
        if (runRightX >= rect.left && runLeftX <= rect.right) {
            if (forward) {
                // The forward search starts at the run's first character when the rectangle begins
                // at or before the run's leading edge. Otherwise a binary search finds the
                // character under the rectangle's leading edge: its left edge for left-to-right
                // runs, its right edge for right-to-left runs.
                val low = if (!runIsRtl && rect.left <= runLeftX || runIsRtl && rect.right >= runRightX) {
                    runStart
                } else {
                    var high = runEnd
                    var lowBound = runStart
                    while (high - lowBound > 1) {
                        val mid = (high + lowBound) / 2
                        val x = curPositionsAndAdvances[(mid - lineStartOffset) * 2]
                        if (!runIsRtl && x > rect.left || runIsRtl && x < rect.right) {
                            high = mid
                        } else {
                            lowBound = mid
                        }
                    }
                    if (runIsRtl) high else lowBound
                }
                // Widens the starting character to the segment around it, clamped to the run, then
                // walks forward one segment at a time until the matcher accepts one; the result is
                // that segment's start offset.
                var segmentEnd = segmentFinder.nextEndBoundary(low)
                if (segmentEnd != -1) {
                    var segmentStart = segmentFinder.previousStartBoundary(segmentEnd)
                    if (segmentStart < runEnd) {
                        if (segmentStart < runStart) segmentStart = runStart
                        if (segmentEnd > runEnd) segmentEnd = runEnd
                        // Top and bottom come from the line, while left and right are refilled for
                        // each segment from the measured pairs. In right-to-left runs the left
                        // edge comes from the segment's last character and the right edge from its
                        // first.
                        val runRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                        while (true) {
                            runRect.left =
                                if (runIsRtl) {
                                    curPositionsAndAdvances[(segmentEnd - 1 - lineStartOffset) * 2]
                                } else {
                                    curPositionsAndAdvances[(segmentStart - lineStartOffset) * 2]
                                }
                            runRect.right =
                                if (runIsRtl) {
                                    getY(curPositionsAndAdvances, segmentStart, lineStartOffset)
                                } else {
                                    getY(curPositionsAndAdvances, segmentEnd - 1, lineStartOffset)
                                }
                            if (rectMatcher.invoke(runRect, rect) as Boolean) {
                                found = segmentStart
                                break
                            }
                            // Stops when there are no more segments or when the next one begins at
                            // or after the run's end.
                            segmentStart = segmentFinder.nextStartBoundary(segmentStart)
                            if (segmentStart == -1 || segmentStart >= runEnd) break
                            segmentEnd = segmentFinder.nextEndBoundary(segmentStart)
                            if (segmentEnd > runEnd) segmentEnd = runEnd
                        }
                    }
                }
            } else {
                // The backward search mirrors the forward one from the trailing edge. It starts at
                // the run's last character when the rectangle reaches past the run's trailing
                // edge; otherwise it binary-searches for the character under the rectangle's
                // trailing edge.
                val high = if (!runIsRtl && rect.right >= runRightX || runIsRtl && rect.left <= runLeftX) {
                    runEnd - 1
                } else {
                    var highBound = runEnd
                    var lowBound = runStart
                    while (highBound - lowBound > 1) {
                        val mid = (highBound + lowBound) / 2
                        val x = curPositionsAndAdvances[(mid - lineStartOffset) * 2]
                        if (!runIsRtl && x > rect.right || runIsRtl && x < rect.left) {
                            highBound = mid
                        } else {
                            lowBound = mid
                        }
                    }
                    if (runIsRtl) highBound else lowBound
                }
                // Starting from high + 1 means the segment that contains high itself is found. In
                // this direction the result is the matching segment's end offset, not its start.
                var segmentStart = segmentFinder.previousStartBoundary(high + 1)
                if (segmentStart != -1) {
                    var segmentEnd = segmentFinder.nextEndBoundary(segmentStart)
                    if (segmentEnd > runStart) {
                        if (segmentStart < runStart) segmentStart = runStart
                        if (segmentEnd > runEnd) segmentEnd = runEnd
                        val runRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                        while (true) {
                            runRect.left =
                                if (runIsRtl) {
                                    curPositionsAndAdvances[(segmentEnd - 1 - lineStartOffset) * 2]
                                } else {
                                    curPositionsAndAdvances[(segmentStart - lineStartOffset) * 2]
                                }
                            runRect.right =
                                if (runIsRtl) {
                                    getY(curPositionsAndAdvances, segmentStart, lineStartOffset)
                                } else {
                                    getY(curPositionsAndAdvances, segmentEnd - 1, lineStartOffset)
                                }
                            if (rectMatcher.invoke(runRect, rect) as Boolean) {
                                found = segmentEnd
                                break
                            }
                            // Steps back one segment and stops when the run's start is reached.
                            segmentEnd = segmentFinder.previousEndBoundary(segmentEnd)
                            if (segmentEnd == -1 || segmentEnd <= runStart) break
                            segmentStart = segmentFinder.previousStartBoundary(segmentEnd)
                            if (segmentStart < runStart) segmentStart = runStart
                        }
                    }
                }
            }
        }
        // A run with no accepted segment leaves found at -1, and the scan moves on to the next
        // run.
        if (found >= 0) {
            return found
        }
    }
    return -1
}

/**
 * A JobStateMachine takes the completion node directly. Any other job receives the node's
 * onCancelling flag and its invoke function as a plain handler, and the handle from whichever call
 * ran is returned.
 */
public fun invokeOnJobCancel(
    job: CoroutineJob,
    invokeImmediately: Boolean,
    node: CompletionNode,
): JobHandle {
    if (job is JobStateMachine) {
        return job.attachCompletionNode(invokeImmediately, node)
    } else {
        return job.invokeOnCompletion(node.onCancelling, invokeImmediately, node::invoke)
    }
}
