/*
 * Captures the button's text, click handler, modifier, float value, flags and defaults. Each
 * invoke passes them unchanged, except the flags, which are rewritten first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-invokes the empty-state button composable with the captured arguments.
public final class RecomposeUpdater implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier2 modifier;
    public final float paramSlots;
    public final int flags;
    public final byte defaults;

    public RecomposeUpdater(String text, Function0 onClick, Modifier2 modifier, float paramSlots, int flags, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.paramSlots = paramSlots;
        this.flags = flags;
        // Only the low 8 bits of defaults are kept, so 256 would be stored as 0.
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeContext composeContext = (ComposeContext) composer;
        ((Integer) changed).getClass();
        int forParentParam = flags;
        // Sets the lowest bit of flags before UiUtils.interleaveBits, so flags 6 becomes 7 before
        // the call.
        int forParent = UiUtils.interleaveBits(forParentParam | 1);
        ActivityFeedEmptyState.EmptyStateButton(text, onClick, modifier, paramSlots, composeContext, forParent, defaults);
        return Unit.INSTANCE;
    }
}
