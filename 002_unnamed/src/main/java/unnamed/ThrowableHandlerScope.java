/*
 * Coroutine that passes each exception it is asked to handle to EffectRunner with its context,
 * then reports it as handled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ThrowableHandlerScope extends BaseCoroutine {
    @Override
    public final boolean handleException(Throwable exception) {
        EffectRunner.handleCoroutineException(this.context, exception);
        return true;
    }

    public ThrowableHandlerScope(CoroutineContext baseContext, boolean z) {
        super(baseContext, z);
    }
}
