/*
 * Mutable serializable int holder whose companion serializer is a shared static instance.
 */
package unnamed;

@SerializableMarker
public final class SerializableHolder {
    public static final CompanionSerializerB Companion = new CompanionSerializerB();
    public int value;
}
