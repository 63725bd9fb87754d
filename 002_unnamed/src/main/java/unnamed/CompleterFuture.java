/*
 * Future whose pending description shows the tag of a completer holder that it reaches through a
 * reference.
 */
package unnamed;

public final class CompleterFuture extends ResolvableFutureBase {
    public final WeakFutureWrapper completerRef;

    public CompleterFuture(WeakFutureWrapper weakFutureWrapper) {
        this.completerRef = weakFutureWrapper;
    }

    @Override // unnamed.ResolvableFutureBase
    public final String pendingToString() {
        // Once get returns null the holder is gone, and the text says so instead of showing a tag.
        FutureCompleterHolder futureCompleterHolder = (FutureCompleterHolder) this.completerRef.ownerRef.get();
        if (futureCompleterHolder == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + futureCompleterHolder.tag + "]";
    }
}
