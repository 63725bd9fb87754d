package unnamed;

/**
 * Where a wrapped error came from.
 */
public interface ErrorSource {
}
