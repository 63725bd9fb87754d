/*
 * A coroutine context element that carries a token that can be read and replaced.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface StateElement extends CoroutineContext.Element {
   Object getToken();

   void setToken(Object token);
}
