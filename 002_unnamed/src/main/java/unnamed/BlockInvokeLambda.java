/*
 * Captures the arguments for one ComposeDefaults.FilledCard call and replays them each time it is
 * invoked as a two-argument function. The first argument must be a Composer, and the result is
 * always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlockInvokeLambda implements Function2 {
    public final Config2 sourceA;
    public final Modifier2 sourceB;
    public final Function2 onStart;
    public final Function2 onEnd;
    public final ItemFactory2 scope;
    public final long durationMs;
    public final long delayMs;
    public final long offsetMs;
    public final long startTimeMs;
    public final long endTimeMs;

    public BlockInvokeLambda(Config2 sourceA, Modifier2 sourceB, Function2 onStart, Function2 onEnd, ItemFactory2 scope, long durationMs, long delayMs, long offsetMs, long startTimeMs, long endTimeMs, int changedFlags) {
        this.sourceA = sourceA;
        this.sourceB = sourceB;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.scope = scope;
        this.durationMs = durationMs;
        this.delayMs = delayMs;
        this.offsetMs = offsetMs;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The cast throws ClassCastException if the first argument is anything other than a
        // Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Computed from the constant 7 on each call, so FilledCard receives the same flags on
        // every invocation.
        int interleaveBits = UiUtils.interleaveBits(7);
        Config2 config = this.sourceA;
        Modifier2 modifier = this.sourceB;
        Function2 startContent = this.onStart;
        // The captured fields are passed in constructor order, with the composer and the computed
        // flags appended last.
        ComposeDefaults.FilledCard(config, modifier, startContent, this.onEnd, this.scope, durationMs, delayMs, offsetMs, startTimeMs, endTimeMs, composer, interleaveBits);
        return Unit.INSTANCE;
    }
}
