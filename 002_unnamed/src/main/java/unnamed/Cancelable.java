/*
 * Declares one operation, cancel, whose boolean result each implementation defines.
 */
package unnamed;

public interface Cancelable {
   boolean cancel();
}
