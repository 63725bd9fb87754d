package unnamed;

/**
 * Workout type 3's row: type 2's row and then the altitude, two bytes, which the visitor has no
 * series for.
 */
public class AltitudeSeries extends WorkoutType2RowParser {
    @Override
    public int size() {
        return 8;
    }
}
