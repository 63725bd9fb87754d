/*
 * A CancellationException whose fillInStackTrace skips capturing the call stack. It installs a
 * preset array chosen by kind and returns itself.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class StacklessCancellationException extends CancellationException {
    public final byte kind;

    public StacklessCancellationException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Throwable's constructor calls this before kind is assigned, so construction always takes
        // case 0, and kind matters only for later calls. Any value other than 0 or 1 uses
        // AuthValidator's array.
        switch (this.kind) {
            case 0:
                setStackTrace(StreamCopier.EMPTY_STACK_TRACE);
                return this;
            case 1:
                setStackTrace(ViewHelper.EMPTY_STACK_TRACE);
                return this;
            default:
                setStackTrace(AuthValidator.EMPTY_STACK_TRACE);
                return this;
        }
    }
}
