/*
 * IOException that wraps another throwable with the message "Unexpected <simple class name>:
 * <message>". The size hint adds 13 to the name length, the 11 characters of "Unexpected " plus 2
 * for ": ".
 */
package unnamed;

import java.io.IOException;

public final class UnexpectedWrapperException extends IOException {

	public UnexpectedWrapperException(Throwable cause) {
		super(new StringBuilder(FragmentTransactions.estimateLength(cause.getClass().getSimpleName().length() + 13, cause.getMessage()))
				.append("Unexpected ").append(cause.getClass().getSimpleName()).append(": ").append(cause.getMessage()).toString(), cause);
	}
}
