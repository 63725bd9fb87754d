/*
 * Mutable holder for a scale, title, subtitle, two byte arrays and metadata, with a serializer
 * companion.
 */
package unnamed;

@SerializableMarker
public final class Payload {
    public static final SerializerCompanion Companion = new SerializerCompanion();
    public float scale;
    public String title;
    public String subtitle;
    public byte[] thumbnailData;
    public byte[] previewData;
    public PayloadMetadata metadata;
}
