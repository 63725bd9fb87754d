/*
 * Converts colors from one RGB space to another whose white point may differ. The constructor
 * precomputes one 3x3 matrix from linear source RGB to linear destination RGB, passing through a
 * D50 reference white when the two white points differ. transform then decodes each channel with
 * the source transfer function, applies that matrix, and encodes with the destination's, leaving
 * alpha as it was.
 */
package unnamed;

public final class ChromaticAdaptation extends ColorConnector {
    public final RgbSpace source;
    public final RgbSpace destination;
    /**
     * Stored column by column: transform computes x as m[0]·r + m[3]·g + m[6]·b, so m[0..2] are
     * the weights of linear red.
     */
    public final float[] matrix;

    public ChromaticAdaptation(RgbSpace source, RgbSpace destination) {
        super(destination, source, destination, null);
        this.source = source;
        this.destination = destination;
        float[] adaptation = (float[]) AdaptationMethods.DEFAULT.matrix;
        WhitePoint sourceWhitePoint = source.whitePoint;
        float[] sourceXYZ = source.transform;
        WhitePoint destinationWhitePoint = destination.whitePoint;
        float[] destinationFromXYZ = destination.inverseTransform;
        float[] result;
        // Equal white points need no adaptation, only the source-to-XYZ and XYZ-to-destination
        // matrices combined.
        if (AnalyticsEvents2.compareWhitePoints(sourceWhitePoint, destinationWhitePoint)) {
            result = AnalyticsEvents2.multiply3x3(destinationFromXYZ, sourceXYZ);
        } else {
            float[] sourceWhiteXyz = sourceWhitePoint.toXyz();
            float[] destinationWhiteXyz = destinationWhitePoint.toXyz();
            WhitePoint d50 = AppHelpers.whitePointTwo;
            // adapt both sides to D50 unless they already use it
            float[] adaptedSource = !AnalyticsEvents2.compareWhitePoints(sourceWhitePoint, d50)
                    ? AnalyticsEvents2.multiply3x3(AnalyticsEvents2.adaptationMatrix(adaptation, sourceWhiteXyz, new float[]{0.964212F, 1.0F, 0.825188F}), sourceXYZ)
                    : sourceXYZ;
            // The destination's to-XYZ matrix is adapted to D50 and then inverted, giving a map
            // from D50-based XYZ back to destination RGB; a destination already at D50 uses its
            // stored inverse as is.
            result = AnalyticsEvents2.multiply3x3(
                    !AnalyticsEvents2.compareWhitePoints(destinationWhitePoint, d50)
                            ? AnalyticsEvents2.inverse3x3(AnalyticsEvents2.multiply3x3(AnalyticsEvents2.adaptationMatrix(adaptation, destinationWhiteXyz, new float[]{0.964212F, 1.0F, 0.825188F}), destination.transform))
                            : destinationFromXYZ,
                    adaptedSource);
        }

        this.matrix = result;
    }

    @Override
    public final long transform(long color) {
        float r = ColorValues.red(color);
        float g = ColorValues.green(color);
        float b = ColorValues.blue(color);
        float a = ColorValues.alpha(color);
        // convert source color to linear according to source
        TransferFunction toLinear = this.source.toLinear;
        // Channels are made linear first, because the matrix only holds for linear values.
        float linearR = (float) toLinear.apply(r);
        float linearG = (float) toLinear.apply(g);
        float linearB = (float) toLinear.apply(b);
        // adapt with the combined matrix
        float[] m = this.matrix;
        // With an identity matrix {1,0,0, 0,1,0, 0,0,1}, x, y and z are just the linear red, green
        // and blue.
        float x = m[6] * linearB + (m[3] * linearG + m[0] * linearR);
        float y = m[7] * linearB + (m[4] * linearG + m[1] * linearR);
        float z = m[8] * linearB + (m[5] * linearG + m[2] * linearR);
        // convert from linear according to destination
        RgbSpace destination = this.destination;
        TransferFunction fromLinear = destination.fromLinear;
        // Alpha is copied unchanged; the three channels are re-encoded for the destination and
        // packed as a color in that space.
        return ColorFactory.create((float) fromLinear.apply(x), (float) fromLinear.apply(y), (float) fromLinear.apply(z), a, destination);
    }
}
