/*
 * Mutable property reference bound to no receiver, built from an owner class or KClass, a name and
 * a signature.
 */
package unnamed;

import java.util.Objects;

public final class TopLevelPropertyReference extends MutablePropertyReference2 {

    public TopLevelPropertyReference(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public TopLevelPropertyReference(KClass owner, String name, String signature) {
        super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, !Objects.nonNull(owner) ? 1 : 0);
    }

    @Override 
    public final Object get(Object receiver) {
        // Reads the property by calling its getter with the given receiver.
        return getGetter().call(receiver);
    }
}
