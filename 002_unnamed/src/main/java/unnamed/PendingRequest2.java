/*
 * Pairs a bounds provider with a continuation and builds a debug string showing the request's
 * hashCode in hexadecimal, the coroutine name when present, the current bounds and the
 * continuation.
 */
package unnamed;

import kotlin.text.CharsKt;

public final class PendingRequest2 {
    public final BoundsProvider boundsProvider;
    public final Continuation3 continuation;

    public PendingRequest2(BoundsProvider boundsProvider, Continuation3 continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        String str;
        Continuation3 continuation = this.continuation;
        // The coroutine name is read from the continuation's context; without one the bracketed
        // name part is left out.
        CoroutineName coroutineName = (CoroutineName) continuation.context.get(CoroutineName.Key);
        if (coroutineName != null) {
            str = coroutineName.name;
        } else {
            str = null;
        }
        StringBuilder builder = new StringBuilder("Request@");
        String num = Integer.toString(hashCode(), CharsKt.checkRadix(16));
        num.getClass();
        builder.append(num);
        builder.append(str != null ? StringFormatter.join("[", str, "](") : "(");
        builder.append("currentBounds()=");
        // The provider is invoked while toString runs, so the printed bounds reflect that moment
        // rather than a stored value.
        builder.append(this.boundsProvider.invoke());
        builder.append(", continuation=");
        builder.append(continuation);
        builder.append(')');
        return builder.toString();
    }
}
