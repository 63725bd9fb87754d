/*
 * Coroutine context element that receives an exception with its coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineErrorHandler extends CoroutineContext.Element {
   void handleException(CoroutineContext context, Throwable exception);
}
