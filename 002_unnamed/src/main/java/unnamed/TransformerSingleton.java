/*
 * Stateless ModifierTransformer shared through INSTANCE. transform appends, through then, a
 * TransformElement built from the spec, false and ElementDefaults.DEFAULT.
 */
package unnamed;

public final class TransformerSingleton implements ModifierTransformer {
    public static final TransformerSingleton INSTANCE = new TransformerSingleton();

    @Override
    public final Modifier2 transform(Modifier2 modifier, TransformSpec spec) {
        return modifier.then(new TransformElement(spec, false, ElementDefaults.DEFAULT));
    }
}
