/*
 * Disposable handle that reports whether it handles a cause and gives its parent.
 */
package unnamed;

public interface ThrowableParent extends DisposableHandle {
   boolean handles(Throwable cause);

   SessionController getParent();
}
