/*
 * Stores, in a public final field, the result of ComposeStateFactory.create applied to an
 * IntInitializer built from the constructor's int.
 */
package unnamed;

public final class DeferredValueHolder implements ValueHolder {
    public final LazyValue lazyValue;

    public DeferredValueHolder(int value) {
        lazyValue = ComposeStateFactory.create(new IntInitializer(value));
    }
}
