/*
 * Builds a main-thread coroutine dispatcher on top of an asynchronous Handler that is obtained
 * through reflection. The static initializer catches any error during construction and keeps it as
 * a failed outcome, so the error does not abort class initialization.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public abstract class MainThreadHandler {

    private static volatile Choreographer choreographer;
    public static final int FLAGS = 0;

    static {
        // builds the main-thread dispatcher; a failure is kept as a failed outcome
        Object outcome;
        try {
            OutcomeCompanion companion = OutcomeValue.Companion;
            outcome = new CoroutineDispatcher3(createAsyncHandler(Looper.getMainLooper()));
        } catch (Throwable error) {
            OutcomeCompanion companion2 = OutcomeValue.Companion;
            outcome = new ResultFailure(error);
        }
        CoroutineDispatcher3 dispatcher = (CoroutineDispatcher3) (outcome instanceof ResultFailure ? null : outcome);
    }

    public static final Handler createAsyncHandler(Looper looper) {
        try {
            // Handler.createAsync is looked up by reflection and invoked as a static method with
            // the looper. Any failure, including a missing method, is rethrown unchanged.
            Object handler = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class}).invoke(null, new Object[]{looper});
            handler.getClass();
            return (Handler) handler;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Generic throw that lets a checked Throwable escape without being wrapped. The
     * RuntimeException return type exists only so callers can write throw rethrow(error).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
