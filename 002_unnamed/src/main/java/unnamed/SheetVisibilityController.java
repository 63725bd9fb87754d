package unnamed;

/**
 * Shows the sheet by marking it visible and storing a {@link CacheFlag},
 * and resets the stored sheet state when hidden.
 */
public final class SheetVisibilityController extends SheetActionHandler {
    public final ConfigurationCallbackWrapper visibleState;
    public final SheetStateHolder stateHolder;

    public SheetVisibilityController(ConfigurationCallbackWrapper visibleState, SheetStateHolder stateHolder) {
        this.visibleState = visibleState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final void onHide() {
        // Hiding only resets the stored state; visibleState keeps its last value.
        stateHolder.current = SheetStates.HIDDEN;
    }

    @Override
    public final void onShow() {
        visibleState.setValue(Boolean.TRUE);
        // Each show stores a fresh flag, replacing any previous state.
        CacheFlag cacheFlag = new CacheFlag(true);
        stateHolder.current = cacheFlag;
    }
}
