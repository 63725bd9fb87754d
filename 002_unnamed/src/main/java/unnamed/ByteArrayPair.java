/*
 * Holds two byte arrays in final fields, set once by the constructor.
 */
package unnamed;

public final class ByteArrayPair {
  public final byte[] first;
  public final byte[] second;

  public ByteArrayPair(byte[] first, byte[] second) {
    this.first = first;
    this.second = second;
  }
}
