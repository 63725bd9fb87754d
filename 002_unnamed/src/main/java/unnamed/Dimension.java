/*
 * Two-value enumeration naming an axis, either Width or Height.
 */
package unnamed;

public enum Dimension {
   Width,
   Height;

   Dimension() {
   }

}
