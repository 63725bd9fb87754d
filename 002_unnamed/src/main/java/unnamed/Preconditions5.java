package unnamed;

public abstract class Preconditions5 {
    /**
     * Always throws IllegalArgumentException with message as its message.
     */
    public static final void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
