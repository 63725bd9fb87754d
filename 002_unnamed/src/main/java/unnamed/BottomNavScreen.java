package unnamed;

/**
 * A screen of the bottom navigation that its controllers ask to track a view of it.
 */
public interface BottomNavScreen {
    void triggerScreenViewedAnalytics();
}
