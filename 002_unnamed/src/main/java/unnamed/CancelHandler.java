/*
 * Adapts one of three target types to ErrorHandler, chosen by the kind byte: kind 0 cancels a
 * ScheduledFuture, kind 1 hands the error to a Function1, and any other kind disposes a
 * DisposableHandle. toString labels each kind to match.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function1;

public final class CancelHandler implements ErrorHandler {
    public final byte kind;
    public final Object target;

    public CancelHandler(byte b, Object obj) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            case 1:
                ((Function1) this.target).invoke(th);
                return;
            default:
                ((DisposableHandle) this.target).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) this.target) + ']';
            case 1:
                // The hex part comes from this handler, not from the function, and follows the
                // function class's simple name.
                return "CancelHandler.UserSupplied[" + ((Function1) this.target).getClass().getSimpleName() + '@' + ComposeLayoutNode.hexAddress(this) + ']';
            default:
                return "DisposeOnCancel[" + ((DisposableHandle) this.target) + ']';
        }
    }
}
