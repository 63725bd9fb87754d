/*
 * Writes the transform for parameter t into the array the caller supplies.
 */
package unnamed;

public interface TransformWriter
{
    void fillTransform(float t, float[] transform);
}
