/*
 * Exposes a zero constant; loading the class also constructs a CounterState.
 */
package unnamed;

public abstract class Constants {
    public static final int SENTINEL;

    static {
        SENTINEL = 0;
        new CounterState(0);
    }
}
