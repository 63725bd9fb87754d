/*
 * Names the two axes along which a layout size is measured.
 */
package unnamed;

public enum LayoutDimension {
    Width,
    Height
}
