/*
 * SVG group node whose element name is clipPath, with a nullable visibility flag.
 */
package unnamed;

public final class ClipPathElement extends MatrixGroup implements SvgNode {
    public Boolean visible;

    @Override
    public final String getName() {
        return "clipPath";
    }
}
