/*
 * Holds one shared key built from NodeConstructor.falseDefaultB with marker byte 1.
 */
package unnamed;

public abstract class DefaultSpecs {
   public static final CompositionLocalKey DEFAULT = new CompositionLocalKey(NodeConstructor.falseDefaultB, (byte)1);
}
