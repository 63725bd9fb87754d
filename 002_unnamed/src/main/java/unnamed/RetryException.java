/*
 * Unchecked exception; both constructors ignore the int and set no message.
 */
package unnamed;

public final class RetryException extends RuntimeException {

  public RetryException() {
    this(0);
  }

  public RetryException(int i) {
  }
}
