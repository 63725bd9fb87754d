/*
 * Checked exception with no fields or constructors of its own.
 */
package unnamed;

public final class DecodeException extends Exception {
}
