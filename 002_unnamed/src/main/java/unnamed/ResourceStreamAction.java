/*
 * Privileged action that opens a named resource as a stream through the owner's class loader, or
 * through the system class loader when the owner has none.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class ResourceStreamAction implements PrivilegedAction {
    public final String name;
    public final ResourceOwner owner;

    public ResourceStreamAction(ResourceOwner resourceOwner, String name) {
        this.owner = resourceOwner;
        this.name = name;
    }

    @Override
    public final Object run() {
        if (this.owner.classLoader != null) {
            // The class loader field is read twice, once for the null check and once for the call.
            return this.owner.classLoader.getResourceAsStream(this.name);
        }
        return ClassLoader.getSystemResourceAsStream(this.name);
    }
}
