/*
 * Holds one shared PropertyKey constant labelled MagnifierPositionInRoot.
 */
package unnamed;

public abstract class MagnifierKeys {
   public static final PropertyKey magnifierPositionInRoot = new PropertyKey("MagnifierPositionInRoot");
}
