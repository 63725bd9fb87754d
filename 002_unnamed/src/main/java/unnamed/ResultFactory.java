/*
 * Returns a new ResultValue seeded with the shared ResultDefaults.initial on every call.
 */
package unnamed;

public abstract class ResultFactory {
    public static ResultValue create() {
        return new ResultValue(ResultDefaults.initial);
    }
}
