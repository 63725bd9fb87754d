package unnamed;

/** Error for actions that cannot be performed in the current state of the SDK. */
public final class InvalidSdkStateException extends BaseError {

  public InvalidSdkStateException(String message, byte kind) {
    super(message, kind);
  }

  /**
   * Created once at class initialization and shared by every user of this constant.
   */
  public static final InvalidSdkStateException INVALID_STATE_ACTION =
      new InvalidSdkStateException("Action cannot be performed in current state of the SDK.", (byte) 0);
}
