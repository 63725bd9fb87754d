/*
 * Derives a timestamp in microseconds from padding plus base seconds; the three vectors are
 * ignored.
 */
package unnamed;

public interface TimeSpanProvider extends TimestampProvider {
  int getPaddingSeconds();

  int getBaseSeconds();

  @Override
  default long getTimestampUs(AnimationVector v1, AnimationVector v2, AnimationVector v3) {
    return (getPaddingSeconds() + getBaseSeconds()) * 1000000L;
  }
}
