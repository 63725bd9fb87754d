/*
 * A NetworkMonitor that always reports itself disabled. It creates its listeners as FieldCodec
 * kind 13 and registers a converter named rand that is backed by RandomFunction.
 */
package unnamed;

public final class RandomStatePlugin extends NetworkMonitor {
    @Override
    public final EventListener2 createListener() {
        return new FieldCodec((byte) 13);
    }

    @Override
    public final void registerFunctions(SqlTypeRegistry registry) {
        // The false passed to DefaultValueExpression is fixed for the rand entry.
        registry.addConverter(new DefaultValueExpression("rand", false), RandomFunction.class);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    public RandomStatePlugin(byte kind) {
        super(kind);
    }
}
