/*
 * Bundles many single-method callback interfaces into one class, with the mode byte given at
 * construction selecting what each method does; modes a switch does not list fall to its default
 * branch. Its behaviours include pulling fields out of records, encoding a session to bytes,
 * ranking decoders by name, creating stream extractors, matching frame ids, shutting down
 * executors and forwarding log lines. Static helpers concatenate a prefix and arguments with
 * StringBuilder and throw an exception carrying the resulting message.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

import okhttp3.logging.HttpLoggingInterceptor;

import zendesk.guidekit.android.internal.di.module.NetworkModule;

public final class ModeDispatcher implements ValueConsumer, CodecScorer, AltCodecScorer, TransformFunction, ValueMapper, FramePredicate, Id3FramePredicate, StreamExtractorFactory, HttpLoggingInterceptor.Logger, ConfigurationListener {
   public final byte mode;

   public ModeDispatcher(byte mode) {
      this.mode = mode;
   }

   /**
    * Casts without a check; a value of another type throws ClassCastException.
    */
   public static MeasurementManager castToMeasurementManager(Object value) {
      return (MeasurementManager)value;
   }

   public static Class measurementManagerClass() {
      return MeasurementManager.class;
   }

   /**
    * The message is prefix, first, second and third, followed by ch as a character; prefix "bad "
    * with parts "a", "b", "c" and ch 'x' gives "bad abcx".
    */
   public static void throwIllegalArgumentWithChar(int ch, String prefix, Object first, Object second, Object third) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append((char)ch);
      throw new IllegalArgumentException(builder.toString());
   }

   /**
    * capacity only presizes the builder; subject "rate " and value 3 give the message "rate 3 not
    * supported".
    */
   public static void throwUnsupportedOperation(Object subject, int capacity, long value) throws IoFailureException3 {
      StringBuilder builder = new StringBuilder(capacity);
      builder.append(subject);
      builder.append(value);
      builder.append(" not supported");
      throw new IoFailureException3(builder.toString());
   }

   /**
    * The IOException thrown in the try is caught at once and rethrown unchanged through rethrow,
    * so callers receive a checked IOException that this method does not declare.
    */
   public static void throwIoException(Object subject, String prefix) {
      try {
         StringBuilder builder = new StringBuilder(prefix);
         builder.append(subject);
         throw new IOException(builder.toString());
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public static void throwIllegalArgumentPair(String prefix, Object first, Object second) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(first);
      builder.append(second);
      throw new IllegalArgumentException(builder.toString());
   }

   public static void throwIllegalStateTriple(String prefix, Object first, Object second, Object third) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(first);
      builder.append(second);
      builder.append(third);
      throw new IllegalStateException(builder.toString());
   }

   public static void throwIllegalStateQuad(String prefix, Object first, Object second, Object third, Object fourth) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
      throw new IllegalStateException(builder.toString());
   }

   public static void throwIllegalArgumentQuint(String prefix, Object first, Object second, Object third, Object fourth, Object fifth) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
      builder.append(fifth);
      throw new IllegalArgumentException(builder.toString());
   }

   /**
    * Appends to the caller's own builder, so that builder is left modified when the exception is
    * thrown.
    */
   public static void throwRuntimeFromBuilder(StringBuilder builder, Object value) {
      builder.append(value);
      throw new RuntimeException(builder.toString());
   }

   public static void throwIllegalArgumentFromBuilder(StringBuilder builder, Object first, Object second) {
      builder.append(first);
      builder.append(second);
      throw new IllegalArgumentException(builder.toString());
   }

   public static void throwIllegalStateWithPrefix(Object subject, String prefix) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(subject);
      throw new IllegalStateException(builder.toString());
   }

   public static void throwIllegalStatePair(String prefix, Object first, Object second) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(first);
      builder.append(second);
      throw new IllegalStateException(builder.toString());
   }

   public static void throwIllegalStateTriad(String prefix, Object first, Object second, Object third) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(first);
      builder.append(second);
      builder.append(third);
      throw new IllegalStateException(builder.toString());
   }

   // Matches the "COMM" and "MLLT" frame ids
   @Override
   public boolean test(int majorVersion, int id0, int id1, int id2, int id3) {
      // Both branches test the same condition; when majorVersion is 2, the fourth id byte is not
      // compared.
      switch(this.mode) {
      case 14:
         return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
      default:
         return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
      }
   }

   @Override
   public void accept(Object executor) {
      ((ExecutorService)executor).shutdown();
   }

   @Override
   public Object apply(Object input) {
      // Each mode casts input to the type it expects, so a mismatch throws ClassCastException; the
      // default branch covers every mode not listed.
      switch(this.mode) {
      case 9:
         return ((EntryRecord)input).first;
      case 10:
         return ((EntryRecord)input).second;
      case 11:
         // Maps the context's content entries through a new Tint and returns an immutable copy of
         // the resulting list.
         return ImmutableSequence.copyOf(LayoutSolver.transformAll(((EventContext)input).getContent().entries, new Tint((byte)22)));
      case 13:
         SessionHolder session = (SessionHolder)input;
         // The getClass calls serve as null checks on the session and the registry before
         // encoding.
         session.getClass();
         DataHolder registry = TypeRegistry.typeRegistry;
         registry.getClass();
         ByteArrayOutputStream stream = new ByteArrayOutputStream();

         try {
            registry.encodeTo(session, stream);
         } catch (IOException e) {
            // Encoding failures leave the stream as written so far
         }

         return stream.toByteArray();
      case 16:
         return (PendingResult)input;
      default:
         return (CompletedResult)input;
      }
   }

   @Override
   public int codecPriority(Object codec) {
      byte mode = this.mode;
      boolean isGoogleCodec = false;
      boolean isSoftwareCodec = false;
      switch(mode) {
      case 5:
         String name = ((CodecInfo)codec).codecName;
         boolean isSoftware;
         // For example, "c2.android.aac.decoder" scores 1, while "OMX.MTK.AUDIO.DECODER.RAW"
         // scores -1 below SDK 26 and 0 from 26 on.
         if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            isSoftware = false;
         } else {
            isSoftware = true;
         }

         byte priority;
         if (isSoftware) {
            priority = 1;
         } else if (ArrayUtils.sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            priority = -1;
         } else {
            priority = 0;
         }

         return priority;
      case 6:
         // Same rules as mode 5, but reading AltCodecInfo and taking the SDK level from AudioUtil.
         String altName = ((AltCodecInfo)codec).codecName;
         if (altName.startsWith("OMX.google") || altName.startsWith("c2.android")) {
            isSoftwareCodec = true;
         }

         byte altPriority;
         if (isSoftwareCodec) {
            altPriority = 1;
         } else if (AudioUtil.sdkInt < 26 && altName.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            altPriority = -1;
         } else {
            altPriority = 0;
         }

         return altPriority;
      default:
         // Other modes score only the OMX.google prefix, so a c2.android name gets 0 here.
         if (((CodecInfo)codec).codecName.startsWith("OMX.google")) {
            isGoogleCodec = true;
         }

         return isGoogleCodec ? 1 : 0;
      }
   }

   @Override
   public StreamExtractor[] createComponents() {
      // Each call returns a new one-element array holding a fresh extractor: mode 18 builds a
      // PacketExtractor from the default reader and 16, and other modes build a SimpleExtractor.
      switch(this.mode) {
      case 18:
         return new StreamExtractor[]{new PacketExtractor(ExtractorDefaults.DEFAULT_READER, 16)};
      default:
         return new StreamExtractor[]{new SimpleExtractor()};
      }
   }

   @Override
   public void log(String message) {
      // Passes each interceptor log line on unchanged.
      NetworkModule.a(message);
   }

   @Override
   public void onConfigured(ValueSupplier supplier) {
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
