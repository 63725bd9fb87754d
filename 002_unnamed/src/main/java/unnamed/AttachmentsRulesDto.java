/*
 * Holds one decoded flag saying whether several attachments are allowed, with value equality,
 * hashing and a readable string. The constructor takes a bitmask of the fields seen while decoding
 * and refuses to build the object when the flag's bit is missing.
 */
package unnamed;

@SerializableMarker
public final class AttachmentsRulesDto {
    public final boolean multiAttachments;

    public static final SerializerHolder11 Companion = new SerializerHolder11();

    public AttachmentsRulesDto(int seen, boolean multiAttachments) {
        // Bit 0 stands for multiAttachments; with seen = 0b10 the masked value is 0, so the
        // missing-field error path runs.
        if (0b01 != (seen & 0b01)) {
            SerializationErrors.throwMissingFieldException(seen, 0b01, AttachmentsRulesSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.multiAttachments = multiAttachments;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AttachmentsRulesDto)) return false;
        return this.multiAttachments == ((AttachmentsRulesDto) other).multiAttachments;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.multiAttachments);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AttachmentsRulesDto(multiAttachments=");
        sb.append(this.multiAttachments);
        sb.append(')');
        return sb.toString();
    }
}
