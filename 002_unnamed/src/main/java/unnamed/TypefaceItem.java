/*
 * A mutable holder that pairs a parent typeface source with a long position.
 */
package unnamed;

public final class TypefaceItem extends PainterFactory {

   public TypefaceSource parentFamily;
   public long position;
}
