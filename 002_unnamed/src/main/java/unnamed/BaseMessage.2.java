package unnamed;

public abstract class BaseMessage {
    /**
     * Starts at 0; subclasses may cache their hash here.
     */
    protected int memoizedHashCode = 0;
    public abstract int getSerializedSize();
    public abstract void writeTo(final VarintSizes varintSizes) throws WriteException;

}
