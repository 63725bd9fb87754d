/*
 * Holds overlayColor, a SelectionColors pair built from a fixed color and withAlpha(color, 0.4F).
 */
package unnamed;

public abstract class ColorPalette {
   public static final SelectionColors overlayColor;

   static {
      long color = ColorConverter.toColorLong(4282550004L);
      overlayColor = new SelectionColors(color, ColorValues.withAlpha(color, 0.4F));
   }
}
