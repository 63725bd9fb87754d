package unnamed;

/**
 * Per-message-type operations on lite messages. Some methods take Object and others LiteMessage,
 * so callers must pass instances of the type this schema handles.
 */
public interface Schema {

    /**
     * Writes all fields in the given message to the writer.
     */
    void writeTo(Object message, MessageWriter writer) throws WriteException;

    /**
     * Computes the hash code for the given message.
     */
    int computeHash(LiteMessage message);

    /**
     * Checks whether two messages of this type are equal.
     */
    boolean areEqual(LiteMessage first, LiteMessage second);

    /**
     * Gets the serialized size of the given message.
     */
    int getSerializedSize(LiteMessage message);

    /**
     * Whether the given message is initialized.
     */
    boolean isInitialized(Object message);

    /**
     * Makes the given message immutable.
     */
    void makeImmutable(Object message);

    /**
     * Merge the source message into the destination message.
     */
    void mergeFrom(Object message, Object other);

    /**
     * Parses length bytes starting at offset in data into message and throws
     * InvalidMessageException on malformed input; offset plus length must stay within the array.
     */
    void mergeFromBytes(Object message, byte[] data, int offset, int length, DecoderState state) throws InvalidMessageException;

    /**
     * Returns a fresh message of the type this schema describes.
     */
    LiteMessage newInstance();

}
