/*
 * JSON value writer that prints bytes, shorts, ints and longs as unsigned decimal text, wrapped in
 * quotes when quoted is set and written raw otherwise.
 */
package unnamed;

public final class UnsignedWriter extends JsonValueWriter {
    /**
     * Chooses between appendQuoted and appendRaw for every number written.
     */
    public final boolean quoted;

    public UnsignedWriter(RingBuffer2 buffer, boolean quoted) {
       super(buffer);
       this.quoted = quoted;
    }

    @Override
    public final void appendByte(byte value) {
       String text;
       if(this.quoted) {
          UnsignedByteCompanion companion = UnsignedByte.Companion;
          // Masking drops the sign extension, so byte -1 prints as 255 and 127 stays 127.
          int unsignedValue = value & 255;
          text = String.valueOf(unsignedValue);
          this.appendQuoted(text);
       } else {
          UnsignedByteCompanion companion = UnsignedByte.Companion;
          int unsignedValue = value & 255;
          text = String.valueOf(unsignedValue);
          this.appendRaw(text);
       }
    }

   @Override
   public final void appendInt(int value) {
       String text;
       if(this.quoted) {
          UnsignedIntCompanion companion = UnsignedInt.Companion;
          // The bit pattern is read as unsigned, so -1 prints as 4294967295.
          text = Integer.toUnsignedString(value);
          this.appendQuoted(text);
       } else {
          UnsignedIntCompanion companion = UnsignedInt.Companion;
          text = Integer.toUnsignedString(value);
          this.appendRaw(text);
       }
    }

   @Override
   public final void appendLong(long value) {
      String text;
      if(this.quoted) {
         UnsignedLongCompanion companion = UnsignedLong.Companion;
         // Long -1 prints as 18446744073709551615, the largest unsigned 64-bit value.
         text = Long.toUnsignedString(value);
         this.appendQuoted(text);
      } else {
         UnsignedLongCompanion companion = UnsignedLong.Companion;
         text = Long.toUnsignedString(value);
         this.appendRaw(text);
      }

   }

   @Override
   public final void appendShort(short value) {
       String text;
       if(this.quoted) {
          UnsignedShortCompanion companion = UnsignedShort.Companion;
          // Masking with 0xFFFF turns short -1 into 65535.
          int unsignedValue = value & '\uffff';
          text = String.valueOf(unsignedValue);
          this.appendQuoted(text);
       } else {
          UnsignedShortCompanion companion = UnsignedShort.Companion;
          int unsignedValue = value & '\uffff';
          text = String.valueOf(unsignedValue);
          this.appendRaw(text);
       }
    }
 }
