/*
 * Returns the shared ZiplineServiceTypeSerializer instance from serializer().
 */
package unnamed;

public final class ZiplineServiceTypeCompanion {
    public final KSerializer serializer() {
        return ZiplineServiceTypeSerializer.INSTANCE;
    }
}
