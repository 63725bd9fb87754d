/*
 * Holds a shared BooleanSetting constant whose value is false.
 */
package unnamed;

public abstract class Defaults3 {
   public static final BooleanSetting DISABLED = new BooleanSetting(false);
}
