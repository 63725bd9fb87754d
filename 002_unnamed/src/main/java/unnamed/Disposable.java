/*
 * Single-method contract for objects that can be told to dispose.
 */
package unnamed;

public interface Disposable {
  void dispose();
}
