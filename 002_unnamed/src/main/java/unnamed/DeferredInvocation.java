/*
 * Stores the arguments of one ButtonGroup.render call. When invoked as a Function2 with a composer
 * and an Integer, it passes them on with that composer and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredInvocation implements Function2 {
    public final byte $default;
    public final int $$changed;
    public final Modifier2 $config;
    public final ItemFactory2 $context;
    public final FourLongKey $contextMenu;
    public final ResourceOptions $effectChildCache;
    public final ExecutionContext2 $info;
    public final ComposableContent $size;

    /**
     * The int i2 is narrowed to a byte, which keeps only its low eight bits, so 300 is stored as
     * 44 and 200 becomes -56.
     */
    public DeferredInvocation(Modifier2 modifier2, ItemFactory2 itemFactory2, FourLongKey fourLongKey, ResourceOptions resourceOptions, ExecutionContext2 executionContext2, ComposableContent composableContent, int i, int i2) {
        this.$config = modifier2;
        this.$context = itemFactory2;
        this.$contextMenu = fourLongKey;
        this.$effectChildCache = resourceOptions;
        this.$info = executionContext2;
        this.$size = composableContent;
        this.$$changed = i;
        this.$default = (byte) i2;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ComposeContext composeContext = (ComposeContext) composer;
        ((Integer) changedArg).getClass();

        ItemFactory2 itemFactory2;
        FourLongKey fourLongKey;
        ResourceOptions resourceOptions;
        ExecutionContext2 executionContext2;
        ComposableContent composableContent;
        Modifier2 modifier2;
        modifier2 = this.$config;
        itemFactory2 = this.$context;
        fourLongKey = this.$contextMenu;
        resourceOptions = this.$effectChildCache;
        executionContext2 = this.$info;
        composableContent = this.$size;
        int changed = this.$$changed;

        int forceFlag = 1;
        // Sets the lowest bit of the stored flags before they are converted, so 6 becomes 7 while
        // an odd value such as 7 is unchanged.
        int updated = changed | forceFlag;
        int updatedChanged;
        updatedChanged = ComposerUtils.interleaveBits(updated);

        byte defaults = this.$default;
        ButtonGroup.render(modifier2, itemFactory2, fourLongKey, resourceOptions, executionContext2, composableContent, composeContext, updatedChanged, defaults);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
