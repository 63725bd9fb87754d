/*
 * Builds, once at class load, an immutable list that holds a single DefaultErrorHandler. Any
 * Throwable thrown while the list is being set up is rethrown as a ServiceConfigurationError that
 * keeps the original message and cause.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ErrorHandlers {

    public static final List handlers;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(
                    new ErrorHandler[]{new DefaultErrorHandler()}
            )
                    .iterator();

        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        handlers = ImmutableLists.copyOf(IteratorSupport.wrap(iterator));
    }
}
