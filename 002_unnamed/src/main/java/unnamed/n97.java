package unnamed;

/**
 * Throws for a view binding whose layout lacks a required view.
 */
public final class n97 {

    private n97() {
    }

    public static void a(String message) {
        throw new NullPointerException(message);
    }
}
