/*
 * Composable lambda that captures every argument of a Players call and repeats that call when the
 * composer invokes it. The constructor stores the int arguments playWhenReady and shuffle as
 * booleans, and invoke turns them back into 1 or 0. Instead of the incoming change bits, invoke
 * passes its stored flags and retries, each sent through UiUtils.interleaveBits.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerSetupFunction implements Function2 {
    public final PlaybackCallback callback;
    public final ChainedValue context;
    public final boolean enabled;
    public final Map extras;
    public final int flags;
    public final Function1 onError;
    public final TextOverflowStyle playerDuration;
    public final boolean playWhenReady;
    public final long playerPosition;
    public final int repeatMode;
    public final int retries;
    public final long seek;
    public final Modifier2 seekPositionUs;
    public final boolean shuffle;
    public final long startPositionUs;
    public final int timeoutMs;
    public final long uri;

    /**
     * Parameter order matches the Players call in invoke, so positions must stay aligned if either
     * one changes.
     */
    public PlayerSetupFunction(ChainedValue context, Modifier2 seekPositionUs, long startPositionUs, long uri, long playerPosition, TextOverflowStyle playerDuration, long seek, int playWhenReady, boolean enabled, int repeatMode, int shuffle, Map extras, Function1 onError, PlaybackCallback callback, int flags, int retries, int timeoutMs) {
        this.context = context;
        this.seekPositionUs = seekPositionUs;
        this.startPositionUs = startPositionUs;
        this.uri = uri;
        this.playerPosition = playerPosition;
        this.playerDuration = playerDuration;
        this.seek = seek;
        // Any nonzero value becomes true, so 0 and 1 pass through unchanged, while 2 comes back as
        // 1.
        this.playWhenReady = playWhenReady != 0;
        this.enabled = enabled;
        this.repeatMode = repeatMode;
        this.shuffle = shuffle != 0;
        this.extras = extras;
        this.onError = onError;
        this.callback = callback;
        this.flags = flags;
        this.retries = retries;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Bit 0 is forced on in flags before interleaving, so flags 4 becomes 5; retries is
        // interleaved unchanged, and timeoutMs is passed as is.
        Players.Players(this.context, this.seekPositionUs, this.startPositionUs, this.uri, this.playerPosition, this.playerDuration, this.seek, this.playWhenReady ? 1 : 0, this.enabled, this.repeatMode, this.shuffle ? 1 : 0, this.extras, this.onError, this.callback, composer, UiUtils.interleaveBits(this.flags | 1), UiUtils.interleaveBits(this.retries), this.timeoutMs);
        return Unit.INSTANCE;
    }
}
