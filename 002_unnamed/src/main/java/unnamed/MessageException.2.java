package unnamed;

public final class MessageException extends Exception {

    /**
     * Kept in its own field, which getMessage returns.
     */
    public final String message;

    public MessageException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
