/*
 * Returns a UUID through a continuation-style asynchronous getId call.
 */
package unnamed;

import java.util.UUID;

public interface IdProvider {
    Object getId(Continuation2<? super UUID> continuation);
}
