/*
 * Returns ConversationType's cached serializer, read through its delegate and cast to
 * ValueSerializer.
 */
package unnamed;

public final class Companion2 {
    public final ValueSerializer serializer() {
        return (ValueSerializer) ConversationType.$cachedSerializer$delegate.getValue();
    }
}
