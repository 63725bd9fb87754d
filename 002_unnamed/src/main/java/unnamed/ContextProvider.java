/*
 * Holds a static composition local key and builds a modifier that applies an optional size before
 * the default size modifiers.
 */
package unnamed;

public abstract class ContextProvider {
    public static final CompositionLocalKey serializer;

    static {
        FactorySupplier s = new FactorySupplier((byte) 6);
        serializer = new CompositionLocalKey(s, (byte) 0);
    }

    public static final Modifier2 createContext(Dp dp) {
        Modifier2 companion = ModifierCompanion.INSTANCE;
        Modifier2 modifier;
        // With a null dp, the companion modifier is used unchanged, so only the default is
        // applied.
        if (dp != null) {
            modifier = SizeModifiers.applySize(companion, dp.value, 1);
        } else {
            modifier = companion;
        }
        return modifier.then(SizeModifiers.DEFAULT);
    }

}
