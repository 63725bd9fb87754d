package unnamed;

/**
 * Factory helpers for distances.
 */
public final class Distances {
    /**
     * Returns a Distance object in meters for a value of type Double.
     */
    public static Distance2 meters(double distance) {
        // The unit is always METERS and the value is passed on unchanged.
        return new Distance2(distance, DistanceUnit.METERS);
    }
}
