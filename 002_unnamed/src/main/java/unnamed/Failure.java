/*
 * Holds a non-null cause; the getClass call throws NullPointerException when cause is null.
 */
package unnamed;

public final class Failure {
    public final Throwable cause;

    public Failure(Throwable cause) {
        boolean enabled = FutureSupport.enabled;
        cause.getClass();
        this.cause = cause;
    }
    static {
        new Failure(new FutureException("Failure occurred while trying to finish a future.", (byte)2));
    }
}
