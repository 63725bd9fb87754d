/*
 * Returns the KSerializer held by SerializableModel's cached serializer delegate.
 */
package unnamed;

public final class SerializerAccessor2 {
    public final KSerializer serializer() {
        return (KSerializer) SerializableModel.$cachedSerializer$delegate.getValue();
    }
}
