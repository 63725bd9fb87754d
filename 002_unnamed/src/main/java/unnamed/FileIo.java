/*
 * Reads and writes whole files as UTF-8 text. appendText and writeText open a FileOutputStream, in
 * append or truncate mode, and pass it to writeChunked. writeChunked encodes short strings in one
 * step and long ones in chunks of 8192 chars. readText reads everything through an
 * InputStreamReader. Each method closes its stream on both success and failure, and readText
 * rethrows any failure unchecked.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public class FileIo extends FileIoBase {
   public FileIo() {
      super(0);
   }

   /**
    * The int is not used; both constructors pass 0 to FileIoBase.
    */
   public FileIo(int ignored) {
      super(0);
   }

   public static void appendText(File file, String text) throws IOException {
      Charset charset = Charsets.UTF_8;
      // The true flag opens the file in append mode, so existing bytes stay and the text is
      // written after them.
      FileOutputStream stream = new FileOutputStream(file, true);
      try {
         writeChunked(stream, text, charset);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(stream, e);
         }
      }
      stream.close();
   }

   public static String readText(File file) {
      try {
         Charset charset = Charsets.UTF_8;
         InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
         String text;
         try {
            text = ContentRenderer2.readAll(reader);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(reader, e);
            }
         }
         reader.close();
         return text;
      } catch (Throwable thrown) {
         // Any failure, including a checked IOException from opening or reading, leaves unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   public static void writeText(File file, String text) throws IOException {
      Charset charset = Charsets.UTF_8;
      // Without the append flag, the file is truncated before writing.
      FileOutputStream stream = new FileOutputStream(file);
      try {
         writeChunked(stream, text, charset);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(stream, e);
         }
      }
      stream.close();
   }

   public static final void writeChunked(FileOutputStream stream, String text, Charset charset) throws IOException {
      // Below 16384 chars the whole string is encoded at once. Longer text goes through fixed-size
      // buffers and never becomes one full byte array.
      if (text.length() < 16384) {
         byte[] bytes = text.getBytes(charset);
         stream.write(bytes);
         return;
      }
      CharsetEncoder encoder = charset.newEncoder();
      CodingErrorAction action = CodingErrorAction.REPLACE;
      CharsetEncoder replacingEncoder = encoder.onMalformedInput(action).onUnmappableCharacter(action);
      CharBuffer charBuffer = CharBuffer.allocate(8192);
      // Sized for a full char chunk in the worst case; for UTF-8, maxBytesPerChar is 3.0, giving
      // 8192 * 3 = 24576 bytes.
      ByteBuffer byteBuffer = ByteBuffer.allocate(8192 * (int)(float)Math.ceil(replacingEncoder.maxBytesPerChar()));
      // Number of chars carried over from the previous chunk at the start of the buffer.
      int carried = 0;
      int end;
      for(int start = 0; start < text.length(); start = end) {
         // Fills the slots after any carried char. For example, with one carried char, count is at
         // most 8191, so the buffer still holds at most 8192 chars.
         int count = Math.min(8192 - carried, text.length() - start);
         end = start + count;
         char[] chars = charBuffer.array();
         text.getChars(start, end, chars, carried);
         ((Buffer)charBuffer).limit(count + carried);
         int length = text.length();
         // Assumes a leftover char until the check after encoding shows that every char was
         // consumed.
         carried = 1;
         // endOfInput is true only on the final chunk. While more text follows, a high surrogate
         // at the chunk's end is left unconsumed rather than replaced.
         if (!replacingEncoder.encode(charBuffer, byteBuffer, end == length).isUnderflow()) {
            Checks.fail("Check failed.");
            break;
         }

         // Writes only the bytes produced for this chunk, up to the buffer's position.
         stream.write(byteBuffer.array(), 0, byteBuffer.position());
         if (charBuffer.position() != charBuffer.limit()) {
            // Keep the unencoded char for the next chunk.
            charBuffer.put(0, charBuffer.get());
         } else {
            carried = 0;
         }
         ((Buffer)charBuffer).clear();
         ((Buffer)byteBuffer).clear();
      }
   }

   // Rethrows any throwable without declaring checked exceptions.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
