package unnamed;

/**
 * Carries only a message string, passed straight to the superclass.
 */
public final class ApiErrorException extends NamedValue2 {
    public ApiErrorException(String str) {
        super(str);
    }
}
