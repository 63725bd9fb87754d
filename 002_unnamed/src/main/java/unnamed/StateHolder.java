package unnamed;

/**
 * Contract for reading and replacing one HolderState value held by the implementer.
 */
public interface StateHolder {
    void setState(HolderState onContext);

    HolderState getState();
}
