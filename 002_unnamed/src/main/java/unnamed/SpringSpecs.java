/*
 * Shared spring presets, each built by one factory call. The bouncy trio passes 0.9 as the first
 * argument and the damped trio passes 1.0. Within each trio the second argument rises from slow to
 * fast, for example 300, 700 and 1400.
 */
package unnamed;

public final class SpringSpecs {

    public static final SpringSpecs INSTANCE = new SpringSpecs();

    public static final ScaleSpec BOUNCY_DEFAULT = AnalyticsEvents2.springSpec(0.9f, 700.0f, null, 4);

    public static final ScaleSpec BOUNCY_FAST = AnalyticsEvents2.springSpec(0.9f, 1400.0f, null, 4);

    public static final ScaleSpec BOUNCY_SLOW = AnalyticsEvents2.springSpec(0.9f, 300.0f, null, 4);

    public static final ScaleSpec DAMPED_DEFAULT = AnalyticsEvents2.springSpec(1.0f, 1600.0f, null, 4);

    public static final ScaleSpec DAMPED_FAST = AnalyticsEvents2.springSpec(1.0f, 3800.0f, null, 4);

    public static final ScaleSpec DAMPED_SLOW = AnalyticsEvents2.springSpec(1.0f, 800.0f, null, 4);
}
