/*
 * A serializable holder with one mutable settings field and a shared companion.
 */
package unnamed;

@SerializableMarker
public final class SettingsHolder {
    public static final SerializerHolder14 Companion = new SerializerHolder14();
    public RetryPolicy settings;
}
