package unnamed;

/**
 * Extends Throwable directly, so catch (Exception) blocks do not catch it.
 */
public final class ResultException extends Throwable {
}
