/*
 * Holds one Mutex2 created by StreamCopier.createMutex when the class is initialised.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final Mutex2 defaultValue = StreamCopier.createMutex();
}
