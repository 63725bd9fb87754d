/*
 * Adds and reads suppressed exceptions. When ai6.b holds a value below 19 it uses the superclass
 * helper; otherwise, including when ai6.b is null, it uses the Throwable's own addSuppressed and
 * getSuppressed.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class SuppressedExceptionStrategy extends SuppressedExceptionHelper {

    public SuppressedExceptionStrategy() {
        super(0);
    }

    @Override
    public final void addSuppressedException(Throwable throwable, Throwable exception) {
        Integer jvmMinorVersion = ai6.b;
        if(jvmMinorVersion != null && jvmMinorVersion < 19) {
            super.addSuppressedException(throwable, exception);
        } else {
            throwable.addSuppressed(exception);
        }
    }

    @Override
    public final List getSuppressedExceptions(Throwable throwable) {
        Integer jvmMinorVersion = ai6.b;
        if(jvmMinorVersion != null && jvmMinorVersion < 19) {
            return super.getSuppressedExceptions(throwable);
        } else {
            Throwable[] suppressed = throwable.getSuppressed();
            // Arrays.asList gives a fixed-size view over the array, so adding to the returned list
            // throws.
            return Arrays.asList(suppressed);
        }
    }

    public SuppressedExceptionStrategy(int unused) {
        super(0);
    }
}
