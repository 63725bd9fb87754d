/*
 * Captures every argument of a TextComposable.render call and replays it when invoked as a
 * two-argument Kotlin function. The first argument is cast to Composer and the second is ignored.
 * Two int parameters are stored as booleans, where nonzero means true, and are turned back into 1
 * or 0 on output, so any nonzero input is passed on as exactly 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeviceCommandInvoker implements Function2 {

    public final String tag;
    public final Modifier2 config;
    public final long startTime;
    public final TextOverflowStyle sink;
    public final long deadline;
    public final long endTime;
    public final boolean enabled;
    public final boolean retry;
    public final int attempts;
    public final boolean verbose;
    public final TextOptions options;
    public final int flags;
    public final long interval;
    public final int mask;

    /**
     * Parameters map to fields by position as assigned below, not by name: backoff goes to config,
     * fileOperation to retry, previousCount to attempts, source to verbose, destination to
     * options, elapsedTime to flags and interceptor to mask.
     */
    public DeviceCommandInvoker(String tag,
                                Modifier2 backoff,
                                long startTime,
                                long endTime,
                                long interval,
                                TextOverflowStyle sink,
                                long deadline,
                                int enabled,
                                boolean fileOperation,
                                int previousCount,
                                int source,
                                TextOptions destination,
                                int elapsedTime,
                                int interceptor) {
        this.tag = tag;
        this.config = backoff;
        this.startTime = startTime;
        this.endTime = endTime;
        this.interval = interval;
        this.sink = sink;
        this.deadline = deadline;
        this.enabled = enabled != 0;
        this.retry = fileOperation;
        this.attempts = previousCount;
        this.verbose = source != 0;
        this.options = destination;
        this.flags = elapsedTime;
        this.mask = interceptor;
    }
    public final Object invoke(Object composerArg, Object forceArg) {
        Composer composer = (Composer)composerArg;
        // Bit 0 of flags is set before UiUtils.interleaveBits transforms it; for example, flags 4
        // becomes 5 before the call.
        int updatedFlags = UiUtils.interleaveBits(this.flags | 1);
        TextComposable.render(this.tag, this.config, this.startTime, this.endTime, this.interval, this.sink, this.deadline, this.enabled ? 1 : 0, this.retry, this.attempts, this.verbose ? 1 : 0, this.options, composer, updatedFlags, this.mask);
        return Unit.INSTANCE;
    }
}
