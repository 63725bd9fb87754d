/*
 * Composable lambda that renders ToggleSwitch with values captured at construction. invoke casts
 * its first argument to a Composer, ignores the second, and passes the stored fields plus a
 * changed value derived from the stored flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhotoSelectionFunction implements Function2 {
    public final PhotoSelectionCallbacks callbacks;
    public final boolean enabled;
    public final byte flags;
    public final Function1 onAction;
    public final boolean showDivider;
    public final Modifier2 state;

    public PhotoSelectionFunction(boolean enabled, Function1 onAction, Modifier2 state, boolean showDivider, PhotoSelectionCallbacks callbacks, int flags) {
        this.enabled = enabled;
        this.onAction = onAction;
        this.state = state;
        this.showDivider = showDivider;
        this.callbacks = callbacks;
        // Narrowed to a byte, so only the low 8 bits of the int argument are kept.
        this.flags = (byte) flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The lowest bit is always set before the flags go through interleaveBits.
        int changed = UiUtils.interleaveBits(this.flags | 1);
        ToggleSwitch.render(this.enabled, this.onAction, this.state, this.showDivider, this.callbacks, composer, changed);
        return Unit.INSTANCE;
    }
}
