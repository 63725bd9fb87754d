/*
 * An IllegalStateException subtype that carries only a message.
 */
package unnamed;

public final class InvalidStateFailure extends IllegalStateException {
	public InvalidStateFailure(String message) {
		super(message);
	}
}
