/*
 * Callback that receives the selected frequency as a String.
 */
package unnamed;

public interface FrequencySelectionListener {
    void onFrequencySelected(String frequency);
}
