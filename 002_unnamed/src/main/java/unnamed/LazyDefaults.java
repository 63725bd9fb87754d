/*
 * Holds one shared lazy value created in NONE safety mode.
 */
package unnamed;

public abstract class LazyDefaults {
    public static final Lazy2 lazyValue = LazyFactory.create(LazySafetyMode.NONE, LazyInitializers.defaultInitializer);
}
