package unnamed;

/** A shoe's lifetime totals from which its distance is estimated: steps, distance (metres) and time (seconds). */
public final class DistanceResult {
    public int totalSteps;
    public double totalDistance;
    public int totalTime;
}
