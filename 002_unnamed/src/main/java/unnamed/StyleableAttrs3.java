/*
 * Public final int arrays of attribute ids, split into color, icon, layout, size and text groups;
 * final fixes the array references but not their contents.
 */
package unnamed;

public abstract class StyleableAttrs3 {
    public static final int[] colorAttrs = {16842960, 2130969174, 2130969257, 2130969270, 2130969543, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969970};
    public static final int[] iconAttrs = {2130970129};
    public static final int[] layoutAttrs = {16844014, 2130968578, 2130969771, 2130970439};
    public static final int[] sizeAttrs = {16842755, 16843245, 2130968655, 2130969849};
    public static final int[] textAttrs = {16842753, 16842960, 2130969980};
}
