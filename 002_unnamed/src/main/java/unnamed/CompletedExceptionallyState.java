/*
 * Completed-exceptionally state with a volatile int field whose raw memory offset is computed once
 * at class load for Unsafe-based access.
 */
package unnamed;

public final class CompletedExceptionallyState extends CompletedExceptionally {
    /**
     * Offset of _resumed$volatile; renaming that field makes getDeclaredField throw during class
     * initialization.
     */
    public static final long RESUMED_OFFSET;

    private volatile int _resumed$volatile;

    public CompletedExceptionallyState(boolean z, Throwable th) {
        super(z, th);
    }

    static {
        try {
            RESUMED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(CompletedExceptionallyState.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable th) {
            // Rethrows the checked exception unchanged, because generic erasure lets it escape as
            // unchecked.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
