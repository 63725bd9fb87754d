/*
 * A static initializer fills the table once, when the class loads. The array is sized from
 * values(), so the slot of any constant without an assignment below stays 0, which matches none of
 * the cases 1 to 7.
 */
package unnamed;

// Maps lifecycle event ordinals to switch case numbers.
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] cases = new int[LifecycleEvent.values().length];
        try {
            // Each assignment has its own NoSuchFieldError catch. A constant missing from the
            // loaded LifecycleEvent leaves only its own slot at 0, and the other entries are still
            // filled.
            cases[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LifecycleEvent.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LifecycleEvent.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = cases;
    }
}
