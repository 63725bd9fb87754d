/*
 * Holds one shared DefaultProvider, created once when the class initializes.
 */
package unnamed;

public abstract class Defaults6 {

   public static final DefaultProvider DEFAULT_INSTANCE = new DefaultProvider();

}
