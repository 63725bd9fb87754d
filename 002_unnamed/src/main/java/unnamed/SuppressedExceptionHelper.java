/*
 * Adds and reads suppressed exceptions through reflective Method handles held in
 * SuppressedReflection. When a handle is null, adding does nothing and reading returns an empty
 * list. Any failure during invocation is rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class SuppressedExceptionHelper {
    public SuppressedExceptionHelper() {
    }

    public void addSuppressedException(Throwable cause, Throwable suppressed) {
        // Calling getClass throws NullPointerException at once if either argument is null.
        cause.getClass();
        suppressed.getClass();
        Method method = SuppressedReflection.addSuppressedMethod;
        if (method != null) {
            try {
                method.invoke(cause, suppressed);
            } catch (Throwable th) {
                // Exceptions thrown by the invoked method arrive wrapped in
                // InvocationTargetException, and that wrapper is what gets rethrown.
                throw sneakyThrow(th);
            }
        }
    }

    public List getSuppressedExceptions(Throwable th) {
        th.getClass();
        Method method = SuppressedReflection.getSuppressedMethod;
        if (method != null) {
            try {
                // A null argument array invokes the no-argument method; a null result falls
                // through to the empty list.
                Object invoke = method.invoke(th, null);
                if (invoke != null) {
                    // The list is fixed-size and backed by the returned array.
                    List asList = Arrays.asList((Throwable[]) invoke);
                    asList.getClass();
                    return asList;
                }
            } catch (Throwable th2) {
                throw sneakyThrow(th2);
            }
        }
        return CollectionsKt.emptyList();
    }

    public SuppressedExceptionHelper(int i) {
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared return type lets call sites write throw sneakyThrow(t). The cast is
        // unchecked, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
