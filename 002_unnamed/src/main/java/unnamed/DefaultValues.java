/*
 * Holds one shared float constant, copied from Defaults5.defaultAlpha.
 */
package unnamed;

public abstract class DefaultValues {
   public static final float defaultSize = Defaults5.defaultAlpha;
}
