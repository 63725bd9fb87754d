package unnamed

import android.content.res.AssetFileDescriptor
import android.graphics.Typeface
import android.media.MediaDrmException
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

class DummyMediaDrm(val category: Byte) :
    EventTracker, MediaDrmApi, ConnectionSettings, ObjectFactory, FileCodec, ObjectResetter, SqlExpressionAppender, EventSink,
    EventListener2, Dimensional, ResultMapper, PairListener {

    /**
     * The default category 14 matches none of 15, 22 or 23, so bindStatement takes its
     * val-qualified else branch.
     */
    constructor() : this(category = 14) {
        val defaults = SharedDefaults.DEFAULT
        val empty = EmptyValue.EMPTY
    }

    /**
     * Like the other session and key calls below, this throws; only openEmptySession throws
     * MediaDrmException with a message.
     */
    override fun createDrmRequest(): DrmRequest =
        throw IllegalStateException()

    override fun provideKeyResponse(
        scope: ByteArray,
        response: ByteArray
    ): ByteArray =
        throw IllegalStateException()

    /**
     * Pairs with read and write: read opens a file read-only, and write only closes the descriptor
     * it is given, so nothing is written to disk.
     */
    override fun getTargetClass(): Class<ParcelFileDescriptor> = ParcelFileDescriptor::class.java

    override fun write(value: ParcelFileDescriptor) {
        value.close()
    }

    override fun clear() = Unit

    override fun release() = Unit

    override fun openEmptySession(): ByteArray = throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")

    override fun restoreKeys(sessionId: ByteArray?, keySetId: ByteArray?) =
        throw IllegalStateException()

    override fun accepts(data: ModifierNode): Boolean = false

    override fun getDataClass(): Class<ViewHelper> = ViewHelper::class.java

    override fun removeKeys(sessionId: ByteArray?) = throw IllegalStateException()

    override fun queryKeyStatus(sessionId: ByteArray?): Map<String, String> =
        throw IllegalStateException()

    override fun openSession(sessionId: ByteArray?): FeedContentMarker = throw IllegalStateException()

    override fun createKeyRequest(
        scope: ByteArray?,
        schemeDatas: List<*>?,
        keyType: Int,
        optionalParameters: HashMap<*, *>?
    ): NamedBytes = throw IllegalStateException()

    override fun getPriority(): Int = 8

    /**
     * Support is decided by resolving the node's dispatcher with false and checking whether the
     * result is set.
     */
    override fun isSupported(data: ModifierNode): Boolean =
        Checks.isSet(
            DispatcherUtils.resolve(
                Dispatchers.requireNode(data),
                false
            )
        )

    /**
     * Every branch casts value to ValueHolder, so any other type throws ClassCastException.
     */
    override fun bindStatement(writer: SqlWriter, value: Any?) {
        when (category) {
            // Writes the expression, "=", "values", the expression again in parentheses, then a
            // space.
            15.toByte() -> {
                val expression = value as ValueHolder<*>
                writer.appendExpression(expression)
                writer.append("=", false)
                writer.append("values", false)
                writer.openParenthesis()
                writer.appendExpression(expression)
                writer.closeParenthesis()
                writer.space()
            }
            22.toByte() -> {
                writer.appendQualified("next", value as ValueHolder<*>)
            }
            23.toByte() -> {
                writer.appendExpression(value as ValueHolder<*>)
            }
            else -> {
                writer.appendQualified("val", value as ValueHolder<*>)
            }
        }
    }

    override fun update(first: Int, second: Int) {}

    override fun createFileLoader(factory: CanvasHandle):
        Layer = UriFileLoader(
        factory.build(
            Uri::class.java, AssetFileDescriptor::class.java
        ),
        0.toByte()
    )

    override fun onAttached(target: AttachTarget) = Unit

    override fun tryConsume(hitResults: HitResultList, node: LayoutNode): Boolean = false
    override fun notifyChange(type: Class<*>?, value: Any?) {
    }
    /**
     * value must be a non-empty map whose keys are attribute expressions; an empty map makes
     * next() throw NoSuchElementException.
     */
    override fun onEvent(compiler: QueryCompiler, value: Any?) {
        val values = value as Map<*, *>
        val writer = compiler.writer as SqlWriter
        // The first key's declaring type decides which key columns form the conflict target, so
        // all keys are expected to share one entity.
        val entityType = (values.keys.iterator().next() as AttributeExpression).declaringType
        with(receiver = writer) {
            keyword(SqlKeyword.INSERT, SqlKeyword.INTO)
            appendTables(values.keys)
            openParenthesis()
            appendColumns(values.keys)
            closeParenthesis()
            space()
            keyword(SqlKeyword.VALUES)
            openParenthesis()
            // Each key's value is written as a parameter through ParameterAppender, in the same
            // key order as the column list.
            commaSeparated(values.keys, ParameterAppender(compiler, values, 1.toByte()))
            closeParenthesis()
            space()

            /*
              ON CONFLICT(...) DO UPDATE SET ...
            */
            keyword(SqlKeyword.ON, SqlKeyword.CONFLICT)
            openParenthesis()
            // ON CONFLICT(col1, col2, ...)
            commaSeparated(entityType.keyAttributes as Set<*>, ByteCodec(21))
            closeParenthesis()
            space()
            keyword(SqlKeyword.DO, SqlKeyword.UPDATE, SqlKeyword.SET)
            // Every inserted column appears again in the SET list, so a conflicting row has all of
            // those columns reassigned.
            commaSeparated(values.keys, CompositeHandler(19))
        }
    }
    /**
     * Whatever accept returns is cast to MappedResult, and a different type throws
     * ClassCastException.
     */
    override fun map(source: MappableSource): Any? =
        source.accept(this) as MappedResult
    override fun convertToValue(type: Class<*>?, value: Any?): Any? =
        null
    override fun onRemoveKeys(sessionId: ByteArray?) = Unit
    override fun createList(): RefCountedResource<*> = RefCountedResource<Any>()
    /**
     * list must be a MutableList, or the cast throws.
     */
    override fun clearList(list: Any?) {
        (list as MutableList<*>).clear()
    }

    /**
     * A node with merged semantics is invalid, and a node without semantics info counts as valid.
     */
    override fun isValid(value: LayoutNode): Boolean = !(value.semanticsInfo()?.merged ?: false)

    override fun trackEvent(
        eventName: String,
        attributes: Map<String, String>
    ) {
    }

    override fun read(file: File): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Converts the position in value1 into the outer node's local coordinates, then hit-tests
     * there with eventHitSource, passing value2 as the result list and the touch flag.
     */
    override fun dispatchEvent(
        value: LayoutNode,
        value1: Long,
        value2: HitResultList,
        eventType: Int,
        isTouchEvent: Boolean
    ) {
        val nodes = value.nodes
        val outer = nodes.outer
        val defaultSource = ChatRenderer.defaultHitSource
        val localPosition = outer.toLocal(value1)
        nodes.outer.hitTest(ChatRenderer.eventHitSource, localPosition, value2, 1, isTouchEvent)
    }

    override fun putValue(
        type: Class<*>,
        key: Any?,
        value: Any?
    ) = Unit

    companion object {
        /**
         * Volatile, so a value written by one thread is seen by readers on other threads.
         */
        @JvmField
        @Volatile
        var instance: DummyMediaDrm? = null

        /**
         * Creates a typeface for the given family and weight; an [italic] value of 1 asks for italic.
         *
         * @param familyName The base font family for this typeface.
         * @param weight The desired weight for the text.
         * @param italic 1 for italic.
         *
         * @return [Typeface.DEFAULT] when nothing is set, else a typeface for the weight and italic flag.
         */
        @JvmStatic
        fun createVariationTypeface(familyName: String?, weight: FontWeight, italic: Int): Typeface {
            // DEFAULT is returned only when all three hold: italic is Typeface.NORMAL, weight is
            // Normal, and the family is null or empty.
            return if (italic == Typeface.NORMAL && weight == FontWeight.Normal && (familyName == null || familyName.isEmpty())) {
                Typeface.DEFAULT
            } else {
                // With no family, DEFAULT is the base, so italic 1 with weight Normal and a null
                // family gives Typeface.create(DEFAULT, weight.value, true).
                val typeface = familyName?.let{ Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT
                // Only the exact value 1 turns on italic; any other value gives an upright face.
                Typeface.create(typeface, weight.value, italic == 1)
            }
        }
    }
}
