/*
 * Serialization error that keeps its message string in a field and returns it from getMessage.
 */
package unnamed;

public final class MessageException extends SerializationError {

    public final String message;

    public MessageException(String str) {
        super(str);
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
