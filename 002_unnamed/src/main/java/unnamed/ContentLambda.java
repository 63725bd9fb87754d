/*
 * Holds the arguments of one ContentRenderer2.render call so that the render can run again later
 * with a fresh Composer. invoke casts its first argument to Composer, ignores the second, and
 * returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final List items;
    public final boolean enabled;
    public final int selectedIndex;
    public final Function1 onSelect;
    public final Modifier2 modifier;
    public final int value;
    public final int defaults;
    public final int changed;

    public ContentLambda(List items, boolean enabled, int selectedIndex, Function1 onSelect, Modifier2 modifier, int value, int defaults, int changed) {
        this.items = items;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.value = value;
        this.defaults = defaults;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored changed flags are passed with bit 0 forced on and then run through
        // UiUtils.interleaveBits; every other argument is forwarded exactly as captured.
        ContentRenderer2.render(this.items, this.enabled, this.selectedIndex, this.onSelect, this.modifier, this.value, this.defaults, composer, UiUtils.interleaveBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
