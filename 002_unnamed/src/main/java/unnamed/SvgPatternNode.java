/*
 * Model node for an SVG pattern element whose public fields are set from outside and read
 * directly.
 */
package unnamed;

import android.graphics.Matrix;

public final class SvgPatternNode extends SvgElementBase implements SvgDefinition {
    public Boolean fillEnabled;
    public SvgLength fillNode;
    public String href;
    public Matrix patternTransform;
    public SvgLength contentNode;
    public SvgLength viewportNode;
    public SvgLength strokeNode;
    public Boolean strokeEnabled;

    @Override
    public final String getNodeName() {
        return "pattern";
    }
}
