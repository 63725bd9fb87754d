/*
 * A NullPointerException subtype; the int constructor ignores its argument and sets no message.
 */
package unnamed;

public class NullFieldException extends NullPointerException {
  public NullFieldException() {
  }
  public NullFieldException(String message) {
	super(message);
  }
  public NullFieldException(int i) {
	  }
}
