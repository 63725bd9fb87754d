package unnamed;

public abstract class Preconditions5 {
    /**
     * Always throws IllegalArgumentException with str as its message.
     */
    public static final void fail(String str) {
        throw new IllegalArgumentException(str);
    }
}
