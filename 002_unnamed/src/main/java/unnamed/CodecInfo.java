/*
 * Holds a codec string and uses it several ways. parseCodec reads profile and level bits from a
 * payload and builds a profile prefix plus numbers, toBuilder copies the string into a new
 * ProductSpec's type, compute throws it inside a ResultException, and handleMatch checks whether a
 * matched text span equals it.
 */
package unnamed;

import android.text.TextUtils;

public final class CodecInfo implements Resettable, CharSequenceMatcher {
   public String codec;

   public CodecInfo(String codec) {
      this.codec = codec;
   }

   // Builds a codec string from the profile and level bits, or null for an unknown profile.
   public static CodecInfo parseCodec(PayloadReader scratch) {
      // After two skipped bytes, the next byte holds the profile in its upper seven bits, and its
      // low bit becomes the top bit of the level.
      scratch.skipBytes(2);
      int data = scratch.readUnsignedByte();
      int profileIdc = data >> 1;
      // Example: bytes 0x11 and 0x30 give profile 0x11 >> 1 = 8 and level (1 << 5) | 6 = 38.
      data = (data & 1) << 5 | scratch.readUnsignedByte() >> 3 & 31;
      String profileString;
      // Profiles 4, 5 and 7 map to dvhe, 8 to hev1 and 9 to avc3; any other profile returns null.
      if (profileIdc != 4 && profileIdc != 5 && profileIdc != 7) {
         if (profileIdc == 8) {
            profileString = "hev1";
         } else {
            if (profileIdc != 9) {
               return null;
            }

            profileString = "avc3";
         }
      } else {
         profileString = "dvhe";
      }

      // The profile is written after ".0", so profile 8 gives "hev1.08". The level is passed with
      // the prefix ".0" below 10 and "." from 10 up.
      return new CodecInfo(HashCombiner.appendWithPrefix(data, data >= 10 ? "." : ".0", (new StringBuilder(profileString)).append(".0").append(profileIdc)));
   }

   public ProductSpec toBuilder() {
      ProductSpec builder;
      if (this.codec != null) {
         builder = new ProductSpec();
         builder.type = this.codec;
      } else {
         // For a null codec, null is returned only if Checks.invalidArgument returns.
         Checks.invalidArgument("Product type must be set");
         builder = null;
      }

      return builder;
   }

   @Override
   public Object compute() {
      throw new ResultException(this.codec);
   }

   @Override
   public boolean handleMatch(CharSequence text, int start, int end, GlyphInfo glyph) {
      boolean keepGoing;
      if (TextUtils.equals(text.subSequence(start, end), this.codec)) {
         // On a match, flag bits 0 and 1 are kept, all higher bits are cleared, and bit 2 is set;
         // the method then returns false, and true when the span differs.
         glyph.flags = glyph.flags & 3 | 4;
         keepGoing = false;
      } else {
         keepGoing = true;
      }

      return keepGoing;
   }

   @Override
   public Object getResult() {
      return this;
   }

   public CodecInfo() {
   }
}
