/*
 * Stores every argument of a ComposeLayoutNode.render call so that the call can be run again
 * later. invoke takes the Composer from its first argument, ignores the second, and renders again
 * with the stored values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda8 implements Function2 {
    public final TimingState timing;
    public final boolean active;
    public final Direction direction;
    public final boolean inverted;
    public final long color;
    public final float strokeWidth;
    public final Modifier2 modifier;
    /**
     * Change flags captured from the original call. invoke sets their lowest bit and normalises
     * them through ComposeFlags before passing them on.
     */
    public final int changed;

    public ComposeContentLambda8(TimingState timing, boolean active, Direction direction, boolean inverted, long color, float strokeWidth, Modifier2 modifier, int changed) {
        this.timing = timing;
        this.active = active;
        this.direction = direction;
        this.inverted = inverted;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer)first;
        int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
        ComposeLayoutNode.render(this.timing, this.active, this.direction, this.inverted, this.color, this.strokeWidth, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
