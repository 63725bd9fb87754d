/*
 * Returns the shared BrandsDtoSerializer instance from serializer().
 */
package unnamed;

public final class BrandsDtoCompanion {
    public final KSerializer serializer() {
        return BrandsDtoSerializer.INSTANCE;
    }

}
