/*
 * Holds a frame's type, byte data and compressed flag; the array is kept as passed, not copied.
 */
package unnamed;

public final class RawFrame {
   public final int type;
   public final byte[] data;
   public final boolean compressed;

   public RawFrame(byte[] data, int type, boolean compressed) {
      this.type = type;
      this.data = data;
      this.compressed = compressed;
   }
}
