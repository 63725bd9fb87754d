/*
 * Splits a DataHolder into a factory function from its first value and a ProviderScope from its
 * second.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ProviderPair
{
    public final ProviderScope scope;
    public final Function1 factory;

    public ProviderPair(DataHolder pair) {
        this.factory = (Function1)pair.firstValue;
        this.scope = (ProviderScope)pair.secondValue;
    }
}
