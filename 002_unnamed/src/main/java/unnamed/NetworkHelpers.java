/*
 * Fires tracker requests for a list of URLs as a suspendable call with Kotlin-style defaulted
 * parameters. The mask bits decide which arguments fall back to defaults. Empty input only logs a
 * warning. Otherwise a TrackerRequest is built and awaited, and the caller gets either the
 * coroutine suspension marker or Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Utility object containing common network trackers helper functions. */
public abstract class NetworkHelpers {

    public static final MultiActionContinuation defaultConfig =
        new MultiActionContinuation(3, null, (byte) 4);

    public static final TaskDispatchLambda defaultScope = TaskDispatchLambda.KIND_9;

    /**
     * Fires trackers for the given [urls] with the [requestBuilder].
     */
    public static Object fireTrackers$default(
        ArrayList urls,
        Map headers,
        Function3 requestBuilder,
        ErrorHandler errorHandler,
        Function1 onResult,
        SuspendLambda continuation,
        int mask) {
        // Bit 1 replaces headers with an empty map and bit 4 replaces errorHandler with null; mask
        // 5 applies both, and mask 0 keeps every argument as passed.
        if ((mask & 1) != 0) headers = CollectionsHelper.emptyMap();
        if ((mask & 4) != 0) errorHandler = null;

        final Object result;
        // With no URLs, no request is built and Unit is returned at once after the warning.
        if (urls.isEmpty()) {
            Logger4.logWarning("fireTrackers called with no URLs.");
            result = Unit.INSTANCE;
        } else {
            final TrackerRequest trackerRequest =
                new TrackerRequest(urls, headers, requestBuilder, errorHandler, onResult, null, (byte) 4);
            // Awaiting may suspend; any non-suspended result is discarded and collapsed to Unit.
            Object awaitResult = ArraysUtil.awaitResult(trackerRequest, continuation);
            if (awaitResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                awaitResult = Unit.INSTANCE;
            }

            // Propagate suspension; otherwise complete with Unit.
            if (awaitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return awaitResult;
            }

            result = Unit.INSTANCE;
        }
        return result;
    }
}
