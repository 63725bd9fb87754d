/*
 * Holds one object of varying type in value, and kind records which constructor filled it. Over
 * that single field the class implements many unrelated callback and adapter interfaces. Each
 * method casts value to the one type it needs, so it works only on an instance built by the
 * matching constructor, and any other pairing fails the cast. Some constructors set value after
 * delegating, because the delegated call cannot refer to this.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView.LayoutManager

import com.google.android.gms.internal.play_billing.zzbw
import com.google.firebase.perf.metrics.Trace

import java.io.IOException
import java.io.InputStream
import java.nio.channels.FileChannel
import java.sql.ResultSet
import java.util.Arrays
import java.util.Collections
import java.util.Locale

import kotlinx.serialization.json.Json

class Mutex(val kind: Byte, var value: Any?) : Dimensional, LoaderFactory, StreamRewinder, ResultReader,
    WorkoutStateListener, MenuCallback, ChannelProvider, ValueSource {
    constructor(holder: TaggedHolder) : this(17, holder.payload as zzbw)
    constructor(api: ConversationApi) : this(23, api)
    /**
     * Kind 3 wraps the stream and marks it at once, so rewindAndGet can reset to this point and
     * cleanup can release the wrapper.
     */
    constructor(stream: InputStream, arrayPool: ArrayPool) : this(
        3,
        SqlBufferedStream(
            stream,
            arrayPool
        ).also {
            // 5 MiB mark limit
            it.mark(5242880)
        }
    )

    /**
     * Kind 7 reads this app's manifest metadata, and a missing bundle becomes Bundle.EMPTY so
     * isSessionsEnabled always has a bundle to query. Every other kind gets a ContextDelegate.
     */
    constructor(context: Context, kind: Byte) : this(kind, null) {
        when (kind.toInt()) {
            7 -> {
                val bundle = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                ).metaData
                value = bundle ?: Bundle.EMPTY
            }

            else -> value = ContextDelegate(context, 3)
        }
    }

    /**
     * Kind 24 passes this to SwitchCallback, which a delegating constructor call cannot reference,
     * so value starts as null and is set here.
     */
    constructor(handler: Handler, switchRunnable: SwitchRunnable) : this(24, null) {
        value = SwitchCallback(this, switchRunnable)
    }

    constructor(session: DatabaseSession) : this(27, session)

    constructor(parameters: Parameters) : this(13, parameters.map.toMutableMap())

    /**
     * Kind 22 gives an empty LongArrayBuffer for a null array; otherwise a copy of the values is
     * inserted after the buffer's current size.
     */
    constructor(longs: LongArray?) : this(22, null) {
        val buffer: LongArrayBuffer
        if (longs != null) {
            val copy = Arrays.copyOf(longs, longs.size)
            buffer = LongArrayBuffer(copy.size)
            // Inserts the copied values at the end of the buffer.
            val index = buffer.size
            if (index < 0) {
                IndexChecks.outOfBounds("")
            }
            if (copy.size != 0) {
                val newSize = copy.size + index
                var content = buffer.content
                if (content.size < newSize) {
                    // Growth takes the larger of the needed size and 1.5 times the old capacity.
                    // With capacity 4, index 4 and 3 values, newSize is 7 and 4 * 3 / 2 is 6, so
                    // the capacity becomes 7.
                    content = Arrays.copyOf(content, Math.max(newSize, content.size * 3 / 2))
                    buffer.content = content
                }
                val currentSize = buffer.size
                // Entries from index onward shift right by the inserted count. When appending,
                // index equals currentSize and nothing moves.
                if (index != currentSize) {
                    content.copyInto(content, copy.size + index, index, currentSize)
                }
                copy.copyInto(content, index, 0, copy.size)
                buffer.size += copy.size
            }
        } else {
            buffer = LongArrayBuffer()
        }
        value = buffer
    }

    /**
     * Chooses a default value for each kind. Any kind not listed gets ReferenceQueueHolder(4), the
     * type findCached expects.
     */
    constructor(kind: Byte) : this(kind, null) {
        value = when (kind.toInt()) {
            21 -> LifecycleDispatcher().also {
                it.owner = this
                it.state = DispatchStates.initial()
            }

            13 -> LinkedHashMap<Any?, Any?>()
            11 -> EntryMetadata(
                "",
                null,
                null,
                null
            )

            5 -> ComposerSetters.create(CursorUtilSpec(11))
            2 -> TaggedHolder(14)
            else -> ReferenceQueueHolder(4)
        }
    }

    override fun cleanup() {
        (value as SqlBufferedStream).release()
    }

    override fun rewindAndGet(): Any {
        (value as SqlBufferedStream).reset()
        return value as SqlBufferedStream
    }

    /**
     * For a LayoutManager value, the parent's usable end is its width minus its right padding: a
     * width of 1080 with padding 24 gives 1056.
     */
    override fun getParentEnd(): Int {
        return (value as LayoutManager).width - (value as LayoutManager).paddingRight
    }

    override fun getChildAt(index: Int): View? {
        return (value as LayoutManager).getChildAt(index)
    }

    /**
     * Child edges include item decorations and margins, so the end adds the right margin and the
     * start subtracts the left margin.
     */
    override fun getChildEnd(view: View): Int {
        val params = view.layoutParams as RecyclerLayoutParams
        return (value as LayoutManager).getDecoratedRight(view) + params.rightMargin
    }

    override fun getChildStart(view: View): Int {
        val params = view.layoutParams as RecyclerLayoutParams
        return (value as LayoutManager).getDecoratedLeft(view) - params.leftMargin
    }

    override fun getParentStart(): Int {
        return (value as LayoutManager).paddingLeft
    }

    /**
     * Returns null when the key is absent, so callers can tell an unset flag from an explicit
     * false.
     */
    fun isSessionsEnabled(): Boolean? {
        val b = value as Bundle
        if (b.containsKey("firebase_sessions_enabled")) {
            return b.getBoolean("firebase_sessions_enabled")
        }
        return null
    }

    /**
     * An error is logged and finishes the check at once. An ACTIVE state asks the tracker for
     * status with a holder wrapping this and leaves the listener unfinished here. Any other state,
     * null included, finishes the check.
     */
    override fun onWorkoutStateRead(state: WorkoutState?, info: WorkoutInfo?, error: Exception?) {
        val b = value as WorkoutStateCheck
        if (error != null) {
            val tag: Any = listOf(LogCategory.ATLAS, LogCategory.FIRMWARE, LogCategory.BLUETOOTH)
            AppLog.shared.log(5, tag, "md9", error, "error reading workout state")
            b.listener.onFinished(b)
        } else {
            if (state == WorkoutState.ACTIVE) {
                val c = b.tracker
                val holder = TaggedHolder(this)
                c.requestStatus(holder)
            } else {
                b.listener.onFinished(b)
            }
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        val b = value as Toolbar
        val supportMenuInvalidator = b.a.e
        // Menu entries hear of the change only while no overflow menu is showing; the toolbar's
        // callback O is notified in every case.
        if (supportMenuInvalidator == null || !supportMenuInvalidator.isOverflowShowing()) {
            val iterator: Iterator<*> = b.G.b.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as MenuEntryAdapter).delegate.onMenuChanged(menu)
            }
        }
        val callback = b.O
        callback?.onMenuModeChange(menu)
    }

    override fun buildMetric(): TraceRecord {
        val c = TraceRecord.newBuilder()
        c.setName((value as Trace).d)
        c.setStartTimeUs((value as Trace).k.a)
        c.setDurationUs((value as Trace).k.e((value as Trace).l))
        for (entry in (value as Trace).e.values) {
            val counter = entry as TraceCounter
            val key = counter.name
            val count = counter.count.get()
            // Each direct write to c.instance comes right after copyOnWrite, and added writes
            // should keep that order.
            c.copyOnWrite()
            (c.instance as TraceRecord).mutableCounters().put(key, count)
        }
        val subtraces = (value as Trace).h
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces) {
                // Each subtrace is wrapped in a new kind-26 instance and converted by this same
                // method, so nesting of any depth is handled by recursion.
                val record = Mutex(26, subtrace).buildMetric()
                c.copyOnWrite()
                (c.instance as TraceRecord).addSubtrace(record)
            }
        }
        val attributes = (value as Trace).attributes
        c.copyOnWrite()
        (c.instance as TraceRecord).mutableAttributes().putAll(attributes)

        val trace = value as Trace
        // The session list is copied while its lock is held, with null entries dropped, so
        // concurrent changes cannot disturb the loop. The copy is unmodifiable.
        val sessions = synchronized(trace.g) {
            val listVar2 = ArrayList<SessionEntry>()
            for (session in trace.g as List<SessionEntry?>) {
                if (session != null) {
                    listVar2.add(session)
                }
            }
            Collections.unmodifiableList(listVar2)
        }
        val array = SessionEntry.toRecords(sessions)
        if (array != null) {
            val array2 = Arrays.asList(*array)
            c.copyOnWrite()
            (c.instance as TraceRecord).addAllSessions(array2)
        }

        return c.build() as TraceRecord
    }

    override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        return false
    }

    /**
     * Kind 2 wraps a TaggedHolder. Every other kind treats value as Resources and pairs it with
     * the factory's Uri-to-AssetFileDescriptor loader.
     */
    override fun build(factory: MultiLoaderFactory): ModelLoader {
        when (this.kind.toInt()) {
            2 -> return HolderModelLoader(value as TaggedHolder)
            else -> {
                val resources = value as Resources
                return AssetResourceLoader(
                    resources,
                    factory.build(
                        Uri::class.java,
                        AssetFileDescriptor::class.java
                    )
                )
            }

        }
    }

    override fun apply(): Any {
        return value as SuppliedValue
    }

    /**
     * The error is always logged, but it reaches the dispatcher only when the dispatcher has a
     * handler, posted there as an AudioEventTask.
     */
    fun onAudioSinkError(e: Exception) {
        Util.logError("MediaCodecAudioRenderer", "Audio sink error", e)
        val renderer = value as AudioRenderer
        val dispatcher = renderer.eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(
                AudioEventTask(
                    dispatcher,
                    e,
                    5
                )
            )
        }
    }

    suspend fun runWith(source: StreamSource) {
        try {
            CoroutineScopes.runScoped(SourceBlock(this, source, null, 6))
        } catch (e: AbortException) {
            // Only aborts raised for this instance are swallowed.
            if (e.owner !== this) {
                throw e
            }
        }
    }

    /**
     * prepare(true) and the lookup run together under the CacheIndex lock, so no other code
     * synchronized on that index can change it between the two steps.
     */
    fun findCached(): CachedResult? {
        val b = value as ReferenceQueueHolder
        val d = b.cache as CacheIndex

        val ld = d
        synchronized(d) {
            b.prepare(true)
            return lookupCached(b, ld)
        }
    }

    private fun lookupCached(holder: ReferenceQueueHolder, ld: CacheIndex): CachedResult? {
        val spec = holder.spec as CacheSpec
        val key = spec.key
        val hd = ld.find(key)
        if (hd != null) {
            return CachedResult(hd)
        } else {
            return null
        }
    }

    /**
     * Reads one row in attribute order. JDBC columns start at 1, so column n fills values[n - 1].
     * The map key is the attribute's non-null label, or else its name, lower-cased with
     * Locale.ROOT so it does not depend on the device locale. For example, name UserId in column 1
     * gives values[0] and the key userid.
     */
    override fun read(set: ResultSet, attributes: Set<*>): ValueBag {
        val queryUtil = ValueBag(attributes.size)
        val sqlTypeRegistry = (this.value as DatabaseSession).configuration.typeRegistry
        var index = 1
        for (c in attributes) {
            val attribute = c as Attribute
            val any: Any? = (sqlTypeRegistry as ResultTypeRegistry).readValue(attribute, set, index)
            val position = index - 1
            var str: String? = attribute.name
            if (attribute is LabelProvider) {
                val label = attribute.label()
                if (label != null) {
                    str = label
                }
            }
            str = if (str != null) str.lowercase(Locale.ROOT) else null
            queryUtil.byName.put(str, any)
            queryUtil.values[position] = any
            index++
        }
        return queryUtil
    }

    fun offset(anchor: Anchor): Anchor {
        if (anchor is FixedAnchor) {
            return anchor
        }
        // A FixedAnchor passes through unchanged. Other anchors are shifted by the negated offset,
        // so an offset of 12 gives ShiftedAnchor(-12, anchor).
        return ShiftedAnchor(-(value as OffsetSource).offset(), anchor)
    }

    /**
     * Every exception becomes a ParseFailure, including a token with no '.', where [1] is out of
     * range. For a token a.b.c, only b is decoded. A null decode result hands an empty string to
     * the JSON decoder.
     */
    fun parseClaims(token: String): ParseResult {
        try {
            // The claims are the second, Base64-encoded part of the token.
            val part = token.split('.')[1]
            val decoded = Base64Codec.decode(part)
            val text = if (decoded != null) String(decoded.data, Charsets.UTF_8) else null
            val json = text ?: ""
            val claims = (value as Json).decodeFromString(TokenClaims.serializer(), json)
            return ParseSuccess(claims)
        } catch (e: Exception) {
            return ParseFailure(e)
        }
    }

    @Throws(IOException::class)
    override fun getChannel(): FileChannel? {
        val b = value as ParcelFileDescriptor
        // statSize is -1 when the descriptor is not a regular file. Otherwise the channel comes
        // from an AutoCloseInputStream, which closes the descriptor when the stream closes. In the
        // -1 case the descriptor is closed before IoFailures.raise is called.
        if (b.statSize != -1L) {
            return ParcelFileDescriptor.AutoCloseInputStream(b).channel
        }
        b.close()
        IoFailures.raise(b, "Not a file: ")
        return null
    }
}
