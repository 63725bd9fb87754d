/*
 * Declares the operations a schema supplies for messages: writing through a TaggedWrapper,
 * equality, merging, serialized size, hash code, initialization check and immutability.
 */
package unnamed;

public interface MessageSchema {
    void writeTo(Object message, TaggedWrapper writer) throws MessageWriteException;

    boolean isEqual(SchemaMessage left, SchemaMessage right);

    void mergeFrom(SchemaMessage target, SchemaMessage merger);

    int getSerializedSize(SchemaMessage message);

    int getHashCode(BaseMessage message);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);
}
