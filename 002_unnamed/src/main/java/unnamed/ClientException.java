/*
 * Exception carrying only a detail message, passed unchanged to NumericException.
 */
package unnamed;

public final class ClientException extends NumericException {
    public ClientException(String detailMessage) {
        super(detailMessage);
    }
}
