/*
 * Volatile release flag. checkNotReleased fails through Checks.failState once the flag is set.
 */
package unnamed;

public final class ReleaseGuard {
    public volatile boolean released;

    public final void checkNotReleased() {
        if (this.released) {
            Checks.failState("Already released");
        }
    }
}
