/*
 * Composable render callback that captures eight arguments plus an owner config and change flags,
 * then replays them when invoked with a Composer. The state byte picks the target: 0 or 1 forwards
 * the typed arguments to ArraysUtil.render, and any other value forwards them untyped to the
 * owner's own render method. The second invoke argument is ignored and Unit is always returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CapturedLambda implements Function2 {
    public final byte state;
    public final Object param0;
    public final Object param1;
    public final Object param2;
    public final Object param3;
    public final Object param4;
    public final Object param5;
    public final Object param6;
    public final Object param7;
    public final Config2 owner;
    public final int flags;

    /**
     * Whatever state is passed decides the path at invoke time; the int before flags is not
     * stored.
     */
    public CapturedLambda(Modifier2 modifier, ContentAlignment contentAlignment, Function0 onCenterClickOrAction, ProgressState progress, SizingSpec sizing, LabelSet labels, Function1 effects, ScaleProvider scaling, Config2 owner, int unused, int flags, byte state) {
        this.state = state;
        this.param0 = modifier;
        this.param1 = contentAlignment;
        this.param2 = onCenterClickOrAction;
        this.param3 = progress;
        this.param4 = sizing;
        this.param5 = labels;
        this.param6 = effects;
        this.param7 = scaling;
        this.owner = owner;
        this.flags = flags;
    }

    /**
     * Always sets state 2, so invoke takes the owner.render path with the arguments in their given
     * order.
     */
    public CapturedLambda(Config2 owner, Object param0, Object param1, Object param2, Object param3, Object param4, Object param5, Object param6, Object param7, int flags) {
        this.state = 2;
        this.owner = owner;
        this.param0 = param0;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.param6 = param6;
        this.param7 = param7;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.state) {
            case 0:
            case 1: {
                // This path passes interleaveBits(1) and the raw flags, rather than deriving the
                // changed value from flags.
                int interleaveBits = UiUtils.interleaveBits(1);
                ArraysUtil.render((Modifier2) this.param0, (ContentAlignment) this.param1, (Function0) this.param2, (ProgressState) this.param3,
                        (SizingSpec) this.param4, (LabelSet) this.param5, (Function1) this.param6, (ScaleProvider) this.param7,
                        (Config2) this.owner, composer, interleaveBits, this.flags);
                break;
            }
            default: {
                // OR-ing in 1 forces the lowest bit on, so the changed value passed to
                // owner.render is always odd.
                int changed = UiUtils.interleaveBits(this.flags) | 1;
                this.owner.render(this.param0, this.param1, this.param2, this.param3, this.param4,
                        this.param5, this.param6, this.param7, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
