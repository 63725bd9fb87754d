package unnamed;

/** Reads a payload into a {@link DecodeContext}. */
public interface PayloadReader {

  /**
   * Reads {@code data} from {@code payload} into {@code out}.
   *
   * @param payload The payload source.
   * @param data The raw payload bytes.
   * @param out A {@link DecodeContext} to store any read data.
   * @throws HandledDecodeException If reading the payload failed.
   */
  boolean readPayload(
      PayloadSource payload,
      byte[] data, DecodeContext out)
      throws HandledDecodeException;
}
