/*
 * Holds a static one-element property array, built once from this class's reference.
 */
package unnamed;

public final class DelegatedProperties {
    public static final KProperty[] delegates;

    static {
        ClassRef reference = new ClassRef(DelegatedProperties.class);
        delegates = new KProperty[]{Reflection.factory.property2(reference)};
    }
}
