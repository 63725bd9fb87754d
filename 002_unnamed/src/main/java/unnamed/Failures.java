package unnamed;

public abstract class Failures {
    public static final void failArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    /**
     * The Void variants never return; the return type lets call sites use them as expressions.
     */
    public static final Void failArgumentNothing(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void failState(String str) {
        throw new IllegalStateException(str);
    }

    public static final Void failStateNothing(String str) {
        throw new IllegalStateException(str);
    }
}
