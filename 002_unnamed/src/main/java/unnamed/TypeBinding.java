/*
 * Immutable pair binding a class to the size resolver supplied for it.
 */
package unnamed;

/**
 * Immutable pair binding a class to the size resolver supplied for it.
 */
public final class TypeBinding {
    public final SizeResolver binder;
    public final Class type;

    public TypeBinding(Class cls, SizeResolver sizeResolver) {
        this.type = cls;
        this.binder = sizeResolver;
    }
}
