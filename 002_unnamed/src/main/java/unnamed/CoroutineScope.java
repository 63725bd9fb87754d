package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A scope that provides a coroutine context.
 */
public interface CoroutineScope {

	/**
	 * The context of this scope.
	 */
	CoroutineContext getCoroutineContext();
}
