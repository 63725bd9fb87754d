/*
 * Moves a point between two positions along a quarter-ellipse arc, or along a straight line when
 * mode 3 is chosen or the arc is too flat, over the progress range rangeStart to rangeEnd. The
 * constructor samples the arc at one-degree steps, measures the cumulative length, and inverts it
 * into a 101-entry table that maps a fraction of distance to a fraction of the sweep angle. Equal
 * progress steps therefore cover equal distance. setProgress must run before getX and getY: it
 * reads the table and caches the sine and cosine of the resulting angle, which the getters then
 * read.
 */
package unnamed;

import java.util.Arrays;

public final class ArcEaseCurve
{
    public final float rangeStart;
    public final float rangeEnd;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;

    /**
     * Written only by setProgress and read by getX and getY, so the getters reflect the most
     * recent progress value.
     */
    public float cosValue;
    public float sinValue;

    public final float rangeScale;

    /**
     * Index i stands for distance fraction i / 100, and its value is the matching fraction of the
     * 90-degree sweep; it is filled only in the arc branch.
     */
    public final float[] lookupTable;
    public final boolean isLinear;

    public final float originX;
    public final float originY;
    public final float direction;
    public final float xFactor;
    public final float yFactor;
    public final float arcLength;
    public final float scaledLength;

    public ArcEaseCurve( int pathMode, float rangeStart, float rangeEnd, float startX, float startY, float endX, float endY )
    {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;

        float deltaX = endX - startX;
        float deltaY = endY - startY;
        // mode 1 always inverts; modes 4 and 5 invert depending on the vertical direction
        boolean invertArc = pathMode == 1 || ( pathMode == 4 ? deltaY > 0 : pathMode == 5 && deltaY < 0 );

        this.direction = invertArc ? -1 : 1;
        // Converts a progress offset into a 0..1 fraction; for a range of 0 to 500 it is 0.002.
        this.rangeScale = 1 / ( rangeEnd - rangeStart );
        this.lookupTable = new float[101];
        boolean linear = pathMode == 3;

        // A straight line is used when mode 3 is requested or when either side of the bounding box
        // is under 0.001.
        if ( !linear && !( Math.abs( deltaX ) < 0.001f ) && !( Math.abs( deltaY ) < 0.001f ) )
        {
            this.xFactor = deltaX * direction;
            this.yFactor = deltaY * -direction;
            // Corner of the arc's bounding box: (endX, startY) for an inverted arc, (startX, endY)
            // otherwise.
            this.originX = invertArc ? endX : startX;
            this.originY = invertArc ? startY : endY;
            double angleStep = 90.0;
            float deltaRadiusX = endX - startX;
            float deltaRadiusY = startY - endY;
            // Cumulative lengths go into the shared Dispatchers buffer at indices 1 to 90, so its
            // contents change with every arc constructed.
            float[] segmentLengths = Dispatchers.arcBuffer;
            float length = 0.0f;
            float prevX = 0.0f;
            float prevY = deltaRadiusY;

            for ( int i = 1; i <= angleStep; i++ )
            {
                // Step i is one degree; the sampled point is (deltaRadiusX·sin, deltaRadiusY·cos),
                // starting from (0, deltaRadiusY) at 0 degrees.
                float angle = (float) ( i * 90.0 / angleStep );
                double angleRad = (float) ( angle * ( Math.PI / 180 ) );
                float currentX = deltaRadiusX * (float) Math.sin( angleRad );
                float currentY = deltaRadiusY * (float) Math.cos( angleRad );
                length += (float) Math.hypot( currentX - prevX, currentY - prevY );
                segmentLengths[i] = length;
                prevX = currentX;
                prevY = currentY;
            }

            float totalArcLength = length;
            this.arcLength = totalArcLength;

            for ( int i = 1; i <= angleStep; i += 1 )
            {
                // After dividing, index 90 equals 1 and indices 1 to 90 hold rising fractions of
                // the total length, the sorted order that binarySearch relies on.
                segmentLengths[i] /= totalArcLength;
            }
            int tableSize = lookupTable.length;

            for ( int i = 0; i < tableSize; i++ )
            {
                float fraction = i / 100.0f;
                int searchResult = Arrays.binarySearch( segmentLengths, 0, 91, fraction );

                if ( searchResult >= 0 )
                {
                    // An exact hit at index k means that fraction of the distance is reached after
                    // k degrees.
                    lookupTable[i] = searchResult / 90.0f;
                }
                else if ( searchResult == -1 )
                {
                    lookupTable[i] = 0;
                }
                else
                {
                    // On a miss, searchResult is -(p + 1) for insertion point p, so the bracketing
                    // samples are insertionPoint - 2 and insertionPoint - 1. Example: fraction
                    // 0.50 between 0.49 at index 44 and 0.51 at index 45 gives searchResult -46, a
                    // position 0.5 of the way, and (0.5 + 44) / 90 ≈ 0.494.
                    int insertionPoint = -searchResult;
                    float distFromLower = fraction - segmentLengths[insertionPoint - 2];
                    float segmentLength = segmentLengths[insertionPoint - 1] - segmentLengths[insertionPoint - 2];
                    lookupTable[i] = ( distFromLower / segmentLength + ( insertionPoint - 2 ) ) / 90.0f;
                }
            }
            // Arc length per unit of progress, used as the magnitude of the getX/getY vector.
            this.scaledLength = arcLength * rangeScale;
        }
        else
        {
            float length = (float) Math.hypot( deltaX, deltaY );
            this.arcLength = length;
            this.scaledLength = length * rangeScale;
            this.xFactor = Float.NaN;
            this.yFactor = Float.NaN;
            // In linear mode these hold the displacement per unit of progress rather than a
            // corner; deltaX 200 over a range of 0 to 100 gives originX 2.
            this.originX = deltaX * rangeScale;
            this.originY = deltaY * rangeScale;
            linear = true;
        }
        this.isLinear = linear;
    }

    public final float getX()
    {
        // Since direction squared is 1, the result is the vector (cos·deltaX, sin·deltaY), the
        // ellipse tangent at the current angle, rescaled to length scaledLength.
        float adjustedX = cosValue * xFactor;
        float adjustedY = sinValue * -yFactor;
        float lengthScale = scaledLength / (float) Math.hypot( adjustedX, adjustedY );
        return adjustedX * direction * lengthScale;
    }

    public final float getY()
    {
        float adjustedX = cosValue * xFactor;
        float adjustedY = sinValue * -yFactor;
        float lengthScale = scaledLength / (float) Math.hypot( adjustedX, adjustedY );
        return adjustedY * direction * lengthScale;
    }

    public final void setProgress( float progress )
    {
        // An inverted arc measures progress back from rangeEnd, so the sweep runs in reverse.
        float adjustedProgress = ( direction == -1.0f ) ? ( rangeEnd - progress ) : ( progress - rangeStart );
        float normalizedRange = adjustedProgress * rangeScale;
        float easedValue = 0.0f;

        // Progress at or beyond either end of the range clamps to the first or last angle.
        if ( normalizedRange <= 0.0f )
        {
            easedValue = 0.0f;
        }
        else if ( normalizedRange >= 1.0f )
        {
            easedValue = 1.0f;
        }
        else
        {
            // Scaling to 0..100 lets the integer part pick a table slot; because normalizedRange
            // is below 1 here, index is at most 99 and index + 1 stays inside the table. Example:
            // 0.255 gives index 25 and fractional part 0.5.
            normalizedRange *= 100.0f;
            int index = (int) normalizedRange;
            easedValue = FragmentTransactions.interpolate(
                lookupTable[index + 1],
                lookupTable[index],
                normalizedRange - index,
                lookupTable[index]
            );
        }

        // Turns the 0..1 eased fraction into an angle from 0 to π/2 radians.
        easedValue *= (float) ( Math.PI / 2.0f );
        sinValue = (float) Math.sin( easedValue );
        cosValue = (float) Math.cos( easedValue );
    }
}
