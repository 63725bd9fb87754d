/*
 * Unchecked exception that carries only a message string.
 */
package unnamed;

public final class SchemaException extends RuntimeException {
    private static final long serialVersionUID = -2556382523004027815L;

    public SchemaException(String msg) {
        super(msg);
    }
}
