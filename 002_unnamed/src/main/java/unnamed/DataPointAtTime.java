/*
 * Mutable holder pairing a long time with a float data point, with value-based equality, matching
 * hashing and a readable string form.
 */
package unnamed;

public final class DataPointAtTime {

  public long time;

  public float dataPoint;

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof DataPointAtTime)) {
      return false;
    } else {
      DataPointAtTime other = (DataPointAtTime) object;
      if (this.time != other.time) {
        return false;
      } else {
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike a
        // plain == on floats.
        return Float.compare(this.dataPoint, other.dataPoint) == 0;
      }
    }
  }

  @Override
  public int hashCode() {
    int timeHash = Long.hashCode(this.time);
    return timeHash * 31 + Float.hashCode(this.dataPoint);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("DataPointAtTime(time=");
    builder.append(this.time);
    builder.append(", dataPoint=");
    builder.append(this.dataPoint);
    builder.append(')');
    return builder.toString();
  }
}
