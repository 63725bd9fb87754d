/*
 * Node for the svg element, holding optional fill, stroke, width and transform values.
 */
package unnamed;

/**
 * The {@code svg} element.
 */
public final class SvgNode extends SvgElement {

    public SvgValue fill;
    public SvgValue stroke;
    public SvgValue strokeWidth;
    public SvgValue transform;

    @Override
    public final String getTagName() {
        return "svg";
    }
}
