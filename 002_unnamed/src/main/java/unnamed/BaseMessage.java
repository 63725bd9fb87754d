package unnamed;

/**
 * Abstract base that gives subclasses the CallbackMarker type.
 */
public abstract class BaseMessage implements CallbackMarker {
    /**
     * Starts at 0; subclasses may cache their hash here.
     */
    protected int memoizedHashCode = 0;
    public abstract int getSerializedSize();
    public abstract void writeTo(final VarintSizes varintSizes) throws WriteException;

}
