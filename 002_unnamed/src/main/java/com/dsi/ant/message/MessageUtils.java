package com.dsi.ant.message;

/**
 * Reads and writes the little-endian fields of ANT message content.
 */
public final class MessageUtils
{
   private MessageUtils() {}

   /** The unsigned byte at offset. */
   public static int numberFromByte(byte[] data, int offset)
   {
      return data[offset] & 0xFF;
   }

   /** The unsigned little-endian number of size bytes at offset. */
   public static long numberFromBytes(byte[] data, int offset, int size)
   {
      long value = 0;
      for (int i = size - 1; i >= 0; i--)
      {
         value = (value << 8) | (data[offset + i] & 0xFF);
      }
      return value;
   }

   /** The bits of the byte at offset under mask, shifted down by shift. */
   public static int numberFromBits(byte[] data, int offset, int mask, int shift)
   {
      return (data[offset] & mask & 0xFF) >>> shift;
   }

   public static boolean isFlagSet(int mask, byte[] data, int offset)
   {
      return (data[offset] & mask) != 0;
   }

   public static boolean inRange(int value, int min, int max)
   {
      return value >= min && value <= max;
   }

   /** Writes the low byte of value at offset. */
   public static void placeInArray(int value, byte[] data, int offset)
   {
      data[offset] = (byte) value;
   }

   /** Writes value as size little-endian bytes at offset. */
   public static void placeInArray(long value, byte[] data, int size, int offset)
   {
      for (int i = 0; i < size; i++)
      {
         data[offset + i] = (byte) (value >> (8 * i));
      }
   }

   /** Copies source into data at offset. */
   public static void placeInArray(byte[] source, byte[] data, int offset)
   {
      System.arraycopy(source, 0, data, offset, source.length);
   }

   public static String getHexString(int value)
   {
      return String.format("0x%02X", value);
   }

   public static String getHexString(byte[] data)
   {
      if (data == null)
      {
         return "null";
      }
      StringBuilder sb = new StringBuilder("[");
      for (int i = 0; i < data.length; i++)
      {
         if (i > 0) sb.append(' ');
         sb.append(String.format("%02X", data[i]));
      }
      return sb.append(']').toString();
   }
}
