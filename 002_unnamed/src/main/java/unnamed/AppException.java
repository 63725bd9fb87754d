/*
 * A BaseException subtype built from a description and, optionally, the exception that caused it.
 */
package unnamed;

public class AppException extends BaseException {

    public AppException(String description) {
        super(description);
    }

    public AppException(String description, Exception e) {
        super(description, e);
    }
}
