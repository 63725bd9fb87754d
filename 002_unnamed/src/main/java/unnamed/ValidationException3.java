/*
 * Exception type with no state of its own; its three constructors pass the message, the cause, or
 * both to ValidationExceptionBase.
 */
package unnamed;

public final class ValidationException3 extends ValidationExceptionBase {
	private static final long serialVersionUID = 1;

	public ValidationException3(String str) {
		super(str);
	}

	public ValidationException3(String str, Throwable th) {
		super(str, th);
	}

	public ValidationException3(Throwable th) {
		super(th);
	}
}
