/*
 * Enum of toggle states. The first three constants carry lowercase string values, while On, Off
 * and Indeterminate carry a null value.
 */
package unnamed;

public enum ToggleState {
    ENABLED("enabled"),
    DISABLED("disabled"),
    NONE("none"),
    On,
    Off,
    Indeterminate;

    /**
     * Null for On, Off and Indeterminate, so code that reads value must handle null.
     */
    public final String value;

    ToggleState(String value) {
        this.value = value;
    }

    ToggleState() {
        this.value = null;
    }
}
