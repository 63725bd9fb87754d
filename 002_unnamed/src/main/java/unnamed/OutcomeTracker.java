/*
 * Contract for recording named outcomes: plain, with a float value, or through a separate
 * unique-outcome call.
 */
package unnamed;

public interface OutcomeTracker {
    void addOutcome(String str);

    void addOutcomeWithValue(String str, float f);

    void addUniqueOutcome(String str);
}
