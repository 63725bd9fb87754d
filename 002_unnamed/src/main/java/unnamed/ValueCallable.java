/*
 * A Callable that also exposes its value through value().
 */
package unnamed;

import java.util.concurrent.Callable;

public interface ValueCallable extends Callable
{
    Object value();
}
