/*
 * Modifier node holding a mutable source function; its key is always the shared ProviderKey
 * instance.
 */
package unnamed;

public final class NullableValueProvider extends ModifierNode implements Node2 {
    public DispatchFunction source;

    @Override
    public Object getKey() {
        return ProviderKey.INSTANCE;
    }
}
