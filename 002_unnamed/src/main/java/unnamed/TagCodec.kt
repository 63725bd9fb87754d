/*
 * One class implements many unrelated callback interfaces, and the Byte mode given at construction
 * changes behaviour only in createCollection and toString. The companion holds fixed-mode
 * instances plus a few token and bound constants. The members cover equality policies, encoder
 * registration, scaling of packed float sizes, word ranges in laid-out text, space-evenly
 * arrangement, lifecycle disposal for a compose host view and a two-table SQLite schema at version
 * 2. Most members stand alone. The schema methods are linked: upgrade drops both tables, calls
 * createTables and then writes the version that getVersion reports.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executor

class TagCodec : CollectionFactory, EncoderSetup, kotlin.coroutines.f, ClearHandler, StyleSpecFactory, DatabaseSchema, MutationPolicy, ScaleStrategy, ComponentFactory, TextBoundaryFinder, HorizontalArrangement, VerticalArrangement, EqualityCheck, LayerFactory, CompositionStrategy, OffsetTransform, Spacing, SharedBehavior {

    /**
     * Read only by createCollection and toString.
     */
    @JvmField
    val mode : Byte

    constructor(mode: Byte) {
        this.mode = mode
    }

    /**
     * Kotlin == calls equals and counts two nulls as equal, so null to null reports no change.
     */
    override fun structurallyEqual(oldValue : Any?, newValue : Any?) : Boolean{
        return oldValue == newValue
    }

    /**
     * Returns false for every pair, even the same reference passed twice.
     */
    override fun neverEqual (oldValue : Any?, newValue: Any?) : Boolean{
        return false
    }

    override fun createCollection(): Any {
        when(this.mode.toInt()){
            // Mode 23 yields a LinkedHashSet. Every other mode, including each companion instance,
            // yields a LinkedHashMap.
            23 -> return LinkedHashSet<Any?>()

            else -> return LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * The source is ignored, and each call returns a new ModeLayer with mode 1.
     */
    override fun createLayer(source: LayerSource): Layer {
        return ModeLayer(1.toByte())
    }

    override fun defaultSpec(): StyleSpec = CombinedStyleSpec(PrimaryStyle.DEFAULT, null)

    override fun createSpec(primary: PrimaryStyle, secondary: SecondaryStyle?): StyleSpec = CombinedStyleSpec(primary, secondary)

    /**
     * Each encoder singleton is registered for two classes, the plain name and its Value-suffixed
     * counterpart, so both resolve to the same encoder.
     */
    override fun configure(registry: EncoderRegistry){
        val batchedLogsEncoder = BatchedLogsEncoder.INSTANCE
        registry.registerEncoder(BatchedLogs::class.java, batchedLogsEncoder)
        registry.registerEncoder(BatchedLogsValue::class.java, batchedLogsEncoder)

        val logRequestEncoder = LogRequestEncoder.INSTANCE
        registry.registerEncoder(LogRequest::class.java, logRequestEncoder)
        registry.registerEncoder(LogRequestValue::class.java, logRequestEncoder)

        val clientDetailsEncoder = ClientDetailsEncoder.INSTANCE
        registry.registerEncoder(ClientDetails::class.java, clientDetailsEncoder)
        registry.registerEncoder(ClientDetailsValue::class.java, clientDetailsEncoder)

        val androidClientDetailsEncoder = AndroidClientDetailsEncoder.INSTANCE
        registry.registerEncoder(AndroidClientDetails::class.java, androidClientDetailsEncoder)
        registry.registerEncoder(AndroidClientDetailsValue::class.java, androidClientDetailsEncoder)

        val logEventEncoder = LogEventEncoder.INSTANCE
        registry.registerEncoder(LogEvent::class.java, logEventEncoder)
        registry.registerEncoder(LogEventValue::class.java, logEventEncoder)

        val networkDetailsEncoder = NetworkDetailsEncoder.INSTANCE
        registry.registerEncoder(NetworkDetails::class.java, networkDetailsEncoder)
        registry.registerEncoder(NetworkDetailsValue::class.java, networkDetailsEncoder)
    }

    // Sizes are two floats packed into a Long: width in the high 32 bits, height in the low 32 bits
    override fun minPacked(src : Long, dst : Long) : Long{
        // No scaling is done when the source fits on both axes: a source of (100, 50) in a
        // destination of (200, 100) returns 1 in both halves. A NaN half fails the comparison and
        // goes to fitScale.
        if(Float.fromBits((src shr 32).toInt()) <= Float.fromBits((dst shr 32).toInt()) && Float.fromBits((src and 0xFFFFFFFFL).toInt()) <= Float.fromBits((dst and 0xFFFFFFFFL).toInt())){
            return (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        // The single factor fills both halves, so width and height scale alike and the aspect
        // ratio is kept.
        val scale = ScaleMath.fitScale(src, dst)
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    override fun passThrough(value : Long) : Long{
        return value
    }

    override fun spacing(): Float = 0.0f

    /**
     * The cast fails if holder.result is not a TextLayoutSnapshot. The word start and word end
     * around offset are packed into one Long by TextRanges.pack.
     */
    override fun offsetFor(holder : TextLayoutHolder, offset : Int) : Long{
        val text = (holder.result as TextLayoutSnapshot).layoutInput.annotatedText.text
        return TextRanges.pack(TextRanges.wordStart(offset, text), TextRanges.wordEnd(offset, text))
    }

    /**
     * Matches the version that upgrade writes.
     */
    override fun getVersion(): Int = 2

    override fun arrangeHorizontally(density : DensityScope, totalSize : Int, sizes : IntArray, layoutDirection : LayoutDirection, outPositions : IntArray){
        // The last argument is true only when the direction is not Ltr; vertical arrangement
        // always passes false.
        if(layoutDirection == LayoutDirection.Ltr){
            ArrangementMath.placeSpaceEvenly(totalSize, sizes, outPositions, false)
            return
        }
        ArrangementMath.placeSpaceEvenly(totalSize, sizes, outPositions, true)
    }

    override fun clearTarget(target : Clearable){
        target.clear()
    }

    /**
     * When the view is attached, the disposer comes from installing on the owner's lifecycle. A
     * view with no owner goes to StateChecks.fail, and the null return follows Unreachable.signal.
     */
    override fun installFor(view : ComposeHostView): Function0<*>? {
        if(view.isAttachedToWindow){
            val owner = ViewTreeOwners.findLifecycleOwner(view)
            if(owner != null){
                return LifecycleDisposers.install(view, owner.lifecycle)
            }
            StateChecks.fail("View tree for " + view + " has no ViewTreeLifecycleOwner")
            Unreachable.signal()
            return null
        }
        // Not attached yet: wait for attachment, keeping the way to remove the listener in a ref
        val disposerRef = ObjectRef(0)
        val listener = AttachStateListener(1.toByte(), view, disposerRef)
        view.addOnAttachStateChangeListener(listener)
        // The ref is filled only after the listener is added, and the listener holds the same ref.
        disposerRef.element = ListenerRemoval(view, listener, 15.toByte())
        // Returns a RefFunction over the ref rather than the ListenerRemoval itself.
        return RefFunction(15.toByte(), disposerRef)
    }

    /**
     * Any rows in device and devicedetail are lost: both tables are dropped, created again empty
     * and then marked as version 2.
     */
    override fun upgrade(database : SQLiteDatabase){
        database.execSQL("DROP TABLE IF EXISTS device")
        database.execSQL("DROP TABLE IF EXISTS devicedetail")
        // Must follow the drops: CREATE TABLE IF NOT EXISTS would otherwise keep the old table
        // layouts.
        createTables(database)
        database.setVersion(2)
    }

    override fun arrangeVertically(density : DensityScope, totalSize : Int, sizes : IntArray, outPositions : IntArray){
        ArrangementMath.placeSpaceEvenly(totalSize, sizes, outPositions, false)
    }

    /**
     * Looks up the Executor registered under ExecutorQualifier and converts it with
     * DispatcherConversions.fromExecutor; the cast fails if the lookup returns anything else.
     */
    override fun createComponent(container : ComponentLookup): Any? {
        val executor = container.get(QualifiedType(ExecutorQualifier::class.java, Executor::class.java))
        return DispatcherConversions.fromExecutor(executor as Executor)
    }

    /**
     * IF NOT EXISTS turns a repeat call into a no-op for tables already present. devicefk holds an
     * integer id but declares no foreign key constraint.
     */
    override fun createTables(database : SQLiteDatabase){
        database.execSQL("CREATE TABLE IF NOT EXISTS device (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, address TEXT, platform INTEGER, autoconnect BOOLEAN);")
        database.execSQL("CREATE TABLE IF NOT EXISTS devicedetail (_id INTEGER PRIMARY KEY AUTOINCREMENT, devicefk INTEGER, name TEXT, manufacturerid TEXT, serviceuuid TEXT, overflowserviceid TEXT, solicitedserviceid TEXT);")
    }

    override fun toString(): String {
        // Only modes 11 and 17 have names. STRUCTURAL_EQUALITY_POLICY uses mode 11, while no
        // companion instance uses 17.
        when(this.mode.toInt()){
            11 -> return "StructuralEqualityPolicy"
            17 -> return "Arrangement#SpaceEvenly"
            else -> return super.toString()
        }
    }

    /**
     * Each preset is built once, when the companion is first loaded; shared starts null.
     */
    companion object {
        @JvmField
        var shared: TagCodec? = null
        @JvmField
        val MODE_1 = TagCodec(1)
        @JvmField
        val KIND_TOKEN_1 = KindToken(1)
        @JvmField
        val KIND_TOKEN_2 = KindToken(2)
        @JvmField
        val MODE_3 = TagCodec(3)
        @JvmField
        val MODE_4 = TagCodec(4)
        /**
         * All four values are NaN, so every ordered comparison with them is false.
         */
        @JvmField
        val UNSPECIFIED_BOUNDS = FloatBounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        @JvmField
        val MODE_6 = TagCodec(6)
        @JvmField
        val MODE_7 = TagCodec(7)
        @JvmField
        val MODE_8 = TagCodec(8)
        @JvmField
        val MODE_9 = TagCodec(9)
        @JvmField
        val MODE_10 = TagCodec(10)
        @JvmField
        val STRUCTURAL_EQUALITY_POLICY = TagCodec(11)
        @JvmField
        val FLAG_TOKEN_13 = FlagToken(13.toByte())
        @JvmField
        val FLAG_TOKEN_14 = FlagToken(14.toByte())
        @JvmField
        val MODE_13 = TagCodec(13)
        @JvmField
        val MODE_14 = TagCodec(14)

        // Returns the first byte of the array, or -1 when there is none
        @JvmStatic
        fun firstByte(bytes: ByteArray?): Int {
            // Null and empty input both return -1. Byte order does not matter for a single-byte
            // get. The byte is signed, so a stored 0xFF also returns -1.
            if (bytes != null && bytes.size != 0) {
                val buffer = ByteBuffer.wrap(bytes.clone())
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                return buffer.get().toInt()
            }
            return -1
        }

        // Each pair is (stop position, color); the gradient runs from (0, 0) down to (0, +infinity)
        @JvmStatic
        fun verticalGradient(vararg pairs: Pair<*, *>): GradientBrush {
            // copyOf takes a shallow copy of the vararg array, so the pairs themselves are shared.
            val stops = pairs.copyOf()
            val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
            val end = (0.0f.toRawBits().toLong() shl 32) or (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xFFFFFFFFL)
            val colors = ArrayList<ColorValue>(stops.size)
            // Colors and offsets are filled in the same order, so index i of each comes from pair
            // i. For example, (0f to red, 1f to blue) gives colors [red, blue] and offsets [0, 1].
            for (pair in stops) {
                colors.add(pair.second as ColorValue)
            }
            val offsets = ArrayList<Float>(stops.size)
            for (pair in stops) {
                // first must be a Number and second a ColorValue, or the cast fails. An Int stop
                // of 1 becomes 1.0f.
                offsets.add((pair.first as Number).toFloat())
            }
            return GradientBrush(colors, offsets, start, end)
        }
    }
}
