/*
 * Applies one of several scalar transfer curves, chosen by curveKind, to a double, reading the
 * coefficients from a shared CurveParams. Kinds 0, 1, 4 and 5 delegate to TransferCurves. Kinds 2
 * and 3 take a power curve at or above a threshold and a straight line below it. Kind 6 and every
 * other value solve those same curves for x, comparing the input against the threshold after it
 * has been mapped through the linear segment.
 */
package unnamed;

public final class CurveFunction implements DoubleOperator {
    public final byte curveKind;
    public final CurveParams curveParams;

    public CurveFunction(CurveParams curveParams, byte b) {
        this.curveKind = b;
        this.curveParams = curveParams;
    }

    @Override
    public final double apply(double x) {
        switch (this.curveKind) {
            case 0: {
                float[] table = TransferCurves.table;
                return TransferCurves.encode(curveParams, x);
            }
            case 1: {
                float[] table = TransferCurves.table;
                return TransferCurves.decode(curveParams, x);
            }
            case 2: {
                CurveParams params = curveParams;
                double scale = params.scale;
                double offset = params.offset;
                double linearScale = params.linearScale;
                double threshold = params.threshold;
                double exponent = params.exponent;
                // Example with scale 1, offset 0, exponent 2, threshold 0.5 and linearScale 0.5: x
                // = 0.8 gives 0.8 squared, which is 0.64, while x = 0.2 stays on the line and
                // gives 0.1.
                return x >= threshold ? Math.pow((scale * x) + offset, exponent) : linearScale * x;
            }
            case 3: {
                CurveParams params = curveParams;
                double scale = params.scale;
                double offset = params.offset;
                double linearScale = params.linearScale;
                double threshold = params.threshold;
                double powerOffset = params.powerOffset;
                double linearOffset = params.linearOffset;
                double exponent = params.exponent;
                return x >= threshold ? Math.pow((scale * x) + offset, exponent) + powerOffset : (x * linearScale) + linearOffset;
            }
            case 4: {
                float[] table = TransferCurves.table;
                return TransferCurves.encodeExtended(curveParams, x);
            }
            case 5: {
                float[] table = TransferCurves.table;
                return TransferCurves.decodeExtended(curveParams, x);
            }
            case 6: {
                CurveParams params = curveParams;
                double scale = params.scale;
                double offset = params.offset;
                double linearScale = params.linearScale;
                double threshold = params.threshold;
                double exponent = params.exponent;
                // The threshold is multiplied by linearScale because x here is an output of the
                // kind 2 curve; with the example numbers the cut is 0.25, so 0.64 maps back to 0.8
                // and 0.1 maps back to 0.2.
                return x >= threshold * linearScale ? (Math.pow(x, ((double) 1) / exponent) - offset) / scale : x / linearScale;
            }
            // Any curveKind outside 0 to 6 lands here and solves the kind 3 curve for x, removing
            // powerOffset or linearOffset before undoing the power or the line.
            default: {
                CurveParams params = curveParams;
                double scale = params.scale;
                double offset = params.offset;
                double linearScale = params.linearScale;
                double threshold = params.threshold;
                double powerOffset = params.powerOffset;
                double linearOffset = params.linearOffset;
                double exponent = params.exponent;
                return x >= threshold * linearScale ? (Math.pow(x - powerOffset, ((double) 1) / exponent) - offset) / scale : (x - linearOffset) / linearScale;
            }
        }
    }
}
