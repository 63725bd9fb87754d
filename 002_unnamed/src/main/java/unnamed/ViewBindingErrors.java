package unnamed;

/**
 * Throws for a view binding whose layout lacks a required view.
 */
public final class ViewBindingErrors {

    private ViewBindingErrors() {
    }

    public static void throwMissingView(String message) {
        throw new NullPointerException(message);
    }
}
