/*
 * A serializable image message content with nine fields, labelled "image". The full constructor
 * tags the content with ContentTypes.IMAGE. The deserialization constructor checks a bit mask of
 * which fields were read, nulls out optional fields that are absent, and rejects the content when
 * a required field is missing. equals and hashCode both cover all nine fields. The companion holds
 * the per-field serializers and a copy helper that swaps localUri and actions.
 */
package unnamed

@TypeLabel("image")
@SerialModel
class RouteSegmentsGeometry : MessageContent {
    @JvmField
    val text: String

    @JvmField
    val mediaUrl: String

    /**
     * localUri is nullable, but its mask bit is still required during deserialization.
     */
    @JvmField
    val localUri: String?

    @JvmField
    val mediaType: String

    @JvmField
    val mediaSize: Long

    /**
     * The elements of actions are serialized as RoutePoint values, through the list serializer at
     * index 5 of fieldSerializers.
     */
    @JvmField
    val actions: List<*>?

    @JvmField
    val attachmentId: String?

    @JvmField
    val htmlText: String?

    @JvmField
    val altText: String?

    constructor(
        text: String,
        mediaUrl: String,
        localUri: String?,
        mediaType: String,
        mediaSize: Long,
        actions: List<*>?,
        attachmentId: String?,
        htmlText: String?,
        altText: String?
    ) : super(ContentTypes.IMAGE) {
        this.text = text
        this.mediaUrl = mediaUrl
        this.localUri = localUri
        this.mediaType = mediaType
        this.mediaSize = mediaSize
        this.actions = actions
        this.attachmentId = attachmentId
        this.htmlText = htmlText
        this.altText = altText
    }

    // Deserialization constructor: the bits of seenMask mark which fields were present.
    constructor(
        seenMask: Int,
        text: String,
        mediaUrl: String,
        localUri: String?,
        mediaType: String,
        mediaSize: Long,
        actions: List<*>?,
        attachmentId: String?,
        htmlText: String?,
        altText: String?
    ) : super() {
        // 95 is 0x5f, so bits 0 to 4 and bit 6 are required: text, mediaUrl, localUri, mediaType,
        // mediaSize and attachmentId. Example: a mask of 0x1f lacks bit 6, so a missing
        // attachmentId is reported with this class's descriptor.
        if (95 != (seenMask and 0x5f)) {
            SerializationChecks.missingFields(seenMask, 95, RouteSegmentsGeometrySerializer.instance.getDescriptor())
        }
        this.text = text
        this.mediaUrl = mediaUrl
        this.localUri = localUri
        this.mediaType = mediaType
        this.mediaSize = mediaSize
        // Optional fields whose bit is clear (actions 0x20, htmlText 0x80, altText 0x100) become
        // null, and the value passed in for them is ignored.
        if ((seenMask and 0x20) == 0) {
            this.actions = null
        } else {
            this.actions = actions
        }
        this.attachmentId = attachmentId
        if ((seenMask and 0x80) == 0) {
            this.htmlText = null
        } else {
            this.htmlText = htmlText
        }
        if ((seenMask and 0x100) == 0) {
            this.altText = null
        } else {
            this.altText = altText
        }
    }

    /**
     * Fields are compared in declaration order with ==, so two null values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RouteSegmentsGeometry) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (mediaUrl != other.mediaUrl) {
            return false
        }
        if (localUri != other.localUri) {
            return false
        }
        if (mediaType != other.mediaType) {
            return false
        }
        if (mediaSize != other.mediaSize) {
            return false
        }
        if (actions != other.actions) {
            return false
        }
        if (attachmentId != other.attachmentId) {
            return false
        }
        if (htmlText != other.htmlText) {
            return false
        }
        if (altText != other.altText) {
            return false
        }
        return true
    }

    /**
     * Each field is folded in with a multiplier of 31 in declaration order, and null fields
     * contribute 0. Objects equal under equals therefore get equal hashes.
     */
    override fun hashCode(): Int {
        val urlHash = TextSupport.hashAppend(text.hashCode() * 31, 31, mediaUrl)
        val sizeHash = BuilderSupport.hashAppend(
            TextSupport.hashAppend((urlHash + (localUri?.hashCode() ?: 0)) * 31, 31, mediaType),
            31,
            mediaSize
        )
        val actionsHash = (sizeHash + (actions?.hashCode() ?: 0)) * 31
        val attachmentHash = (actionsHash + (attachmentId?.hashCode() ?: 0)) * 31
        val htmlHash = (attachmentHash + (htmlText?.hashCode() ?: 0)) * 31
        return htmlHash + (altText?.hashCode() ?: 0)
    }

    /**
     * The output is "Image(" followed by each field as name=value. altText and the closing ')' are
     * passed to BuilderSupport.finish.
     */
    override fun toString(): String = BuilderSupport.finish(
        StringBuilder("Image(text=").append(text).append(", mediaUrl=").append(mediaUrl).append(", localUri=")
            .append(localUri).append(", mediaType=").append(mediaType).append(", mediaSize=").append(mediaSize)
            .append(", actions=").append(actions).append(", attachmentId=").append(attachmentId)
            .append(", htmlText=").append(htmlText).append(", altText="),
        altText,
        ')'
    )

    companion object Statics {
        @JvmField
        val Companion = RouteSegmentsGeometryCompanion()

        // There is one slot per field, in field order. Only index 5 (actions) has a serializer,
        // and the other eight slots are null.
        @JvmField
        val fieldSerializers = arrayOf<ValueSerializer?>(
            null, null, null, null, null,
            ElementListSerializer(RoutePoint.Companion.serializer(), 0),
            null, null, null
        )

        // Copy that replaces localUri (mask bit 4 clear) and actions (mask bit 0x20 clear).
        @JvmStatic
        fun copyWith(source: RouteSegmentsGeometry, localUri: String?, actions: ArrayList<*>?, mask: Int): RouteSegmentsGeometry {
            val text = source.text
            val mediaUrl = source.mediaUrl
            // A set mask bit keeps the source's value, and a clear bit takes the argument.
            // Example: mask 4 keeps localUri but replaces actions. The other seven fields are
            // always copied from the source.
            val newLocalUri = if ((mask and 4) != 0) source.localUri else localUri
            val mediaType = source.mediaType
            val mediaSize = source.mediaSize
            val newActions = if ((mask and 0x20) != 0) source.actions else actions
            val attachmentId = source.attachmentId
            val htmlText = source.htmlText
            val altText = source.altText
            return RouteSegmentsGeometry(
                text, mediaUrl, newLocalUri, mediaType, mediaSize, newActions, attachmentId, htmlText, altText
            )
        }
    }
}
