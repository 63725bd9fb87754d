package unnamed;

/**
 * Keeps a read position and a separate peek position, each with its own getter.
 */
public interface ExtractorInputStream extends DataSource5 {

  /** Returns the current read position. */
  long getPosition();

  /** Returns the length of the input. */
  long getLength();

  /** Returns the current peek position. */
  long getPeekPosition();

  void resetPeekPosition();

  void advancePeekPosition(int length);

  boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput);

  boolean tryPeekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

  /**
   * Argument order here is (position, length, buffer), unlike readFully's (target, offset,
   * length).
   */
  int readBytes(int position, int length, byte[] buffer);

  void writeBytes(int index, int length, byte[] buffer);

  int skipBytes(int length);

  void skipFully(int length);

  void readFully(byte[] target, int offset, int length);

}
