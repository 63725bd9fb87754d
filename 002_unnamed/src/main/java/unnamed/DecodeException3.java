package unnamed;

/**
 * An exception that carries the {@link ImageStyle} it relates to.
 */
public final class DecodeException3 extends Exception {

  /** The {@link ImageStyle} this exception relates to. */
  public final ImageStyle detail;

  /** Creates an instance with the given message and no cause. */
  public DecodeException3(String message, ImageStyle detail) {
    super(message);
    this.detail = detail;
  }

  /** Creates an instance with the given cause. */
  public DecodeException3(UnsupportedInputFormatException cause, ImageStyle detail) {
    super(cause);
    this.detail = detail;
  }
}
