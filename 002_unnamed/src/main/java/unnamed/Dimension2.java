/*
 * Two-valued enum naming the Width and Height dimensions.
 */
package unnamed;

public enum Dimension2 {
    Width,
    Height;
}
