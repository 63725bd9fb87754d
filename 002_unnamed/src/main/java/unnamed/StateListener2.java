/*
 * Holds an int-array state, reacts to new states with a boolean result, and resets.
 */
package unnamed;

public interface StateListener2 {
    int[] getState();

    boolean onStateChange(int[] iArr);

    void reset();
}
