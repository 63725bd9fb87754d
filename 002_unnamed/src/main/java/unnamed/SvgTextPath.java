/*
 * Model node for an SVG textPath element whose text node is the path field.
 */
package unnamed;

public final class SvgTextPath extends TextContainerElement implements XmlTextNode {
    public String text;
    public SvgLength fillNode;
    public TextMatrixNode path;

    @Override
    public final TextMatrixNode getTextNode() {
        return this.path;
    }

    @Override
    public final String getNodeName() {
        return "textPath";
    }
}
