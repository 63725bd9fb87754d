/*
 * Represents a form message: an id, the list of form elements, and a flag for whether chat input
 * is blocked. The public constructor tags the content as MessageContentType.FORM. The decoding
 * constructor first checks a bitmask of the fields that were read. Equality, hashing and toString
 * cover all three fields.
 */
package unnamed

@TypeTag("form")
@SerializableMarker
class FormData : MessageContent {
    @JvmField
    val formId: String
    @JvmField
    val fields: List<FormElementBase>
    @JvmField
    val blockChatInput: Boolean

    /**
     * The fields parameter must be an ArrayList, but the property keeps it as a plain List.
     */
    constructor(formId: String, fields: ArrayList<FormElementBase>, blockChatInput: Boolean) : super(MessageContentType.FORM) {
        this.formId = formId
        this.fields = fields
        this.blockChatInput = blockChatInput
    }

    // Decoding constructor; all three fields must have been read.
    constructor(seenFields: Int, formId: String, fields: List<FormElementBase>, blockChatInput: Boolean) : super() {
        // Mask 7 holds one bit per field. For example, seenFields 5 (binary 101) masks to 5, which
        // is not 7, so decoding fails.
        if (7 != (seenFields and 7)) {
            throwMissingFields(seenFields, 7, FormDataSerializer.INSTANCE.getDescriptor())
            // Reached only if throwMissingFields returns normally.
            throw NullPointerException()
        }
        this.formId = formId
        this.fields = fields
        this.blockChatInput = blockChatInput
    }

    override fun toString(): String {
        return "Form(formId=" + this.formId + ", fields=" + this.fields + ", blockChatInput=" + this.blockChatInput + ')'
    }

    override fun hashCode(): Int {
        var result = this.formId.hashCode()
        result = result * 31 + this.fields.hashCode()
        result = result * 31 + blockChatInput.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is FormData) {
            return false
        } else {
            val it: FormData = other
            if (this.formId != it.formId) {
                return false
            } else if (this.fields != it.fields) {
                return false
            } else {
                return this.blockChatInput == it.blockChatInput
            }
        }
    }

    companion object Statics {
        @JvmField
        val Companion = FormDataCompanion()

        @JvmField
        val SERIALIZERS: Array<FieldSerializer?> = arrayOf(null, ListFieldSerializer(FormElementBase.Companion.serializer(), 0), null)
    }
}
