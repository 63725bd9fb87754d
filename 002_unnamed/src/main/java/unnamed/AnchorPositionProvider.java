package unnamed;

public final class AnchorPositionProvider implements ConfigReader {
    public final ReadableStateHolder anchorState;
    /**
     * Packed offset added to the position, expressed in the anchor's own coordinates.
     */
    public final long offset;

    public AnchorPositionProvider(ReadableStateHolder stateHolder, long offset) {
        this.anchorState = stateHolder;
        this.offset = offset;
    }

    /**
     * Returns the anchor offset in the given layout coordinates, including the stored offset.
     * Requires anchor to be placed.
     */
    @Override
    public final long anchorOffsetIn(ConfigKey layoutCoordinates) {
        ConfigKey coordinates = (ConfigKey) this.anchorState.anchorCoordinates.getValue();
        if (coordinates == null) {
            // The anchor coordinates are null until the anchor has been placed, and this throws.
            Preconditions2.throwIllegalStateAsVoid("Tried to open context menu before the anchor was placed.");
            CoroutineYield.throwUnsupported();
            return 0L;
        }
        // Converts the offset from anchor space into the given coordinates.
        return layoutCoordinates.localPositionFrom(coordinates, this.offset);
    }

    /**
     * Returns a zero-sized rect at the anchor offset in the given layout coordinates.
     * Requires anchor to be placed.
     */
    @Override
    public final Rect2 anchorRectIn(ConfigKey layoutCoordinates) {
        long offset = anchorOffsetIn(layoutCoordinates);
        return AppUtils2.toRect(offset, 0L);
    }

    /**
     * Creates a ContextMenuState from this provider's anchor state.
     */
    @Override
    public final ContextMenuState getContextMenuState() {
        return LifecycleScopes.createContextMenuState(this.anchorState);
    }
}
