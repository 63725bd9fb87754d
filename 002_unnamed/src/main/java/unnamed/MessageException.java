package unnamed;

public final class MessageException extends SerializationError {
    public MessageException(String str) {
        super(str);
    }
}
