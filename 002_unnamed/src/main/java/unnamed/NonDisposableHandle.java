/*
 * Shared singleton handle: dispose does nothing, getParent returns null, and handles returns false
 * for every throwable.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, ThrowableParent {

    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public void dispose() {
    }


    @Override
    public String toString() {
        return "NonDisposableHandle";
    }

    @Override
    public SessionController getParent() {
        return null;
    }

    @Override
    public boolean handles(Throwable cause) {
        return false;
    }
}
