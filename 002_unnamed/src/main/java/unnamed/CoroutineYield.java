/*
 * One class implements many unrelated callback interfaces, and the kind byte given at construction
 * picks the branch in each method that switches. Static helpers build a message and throw it as an
 * assertion, an illegal state, a runtime exception or a checked file-not-found exception. Other
 * methods load media extractor constructors by reflection, encode and log session events, report a
 * player release timeout, and hand out executors or a token list from a dependency container.
 * Methods without a switch act the same for every kind.
 */
package unnamed;

import android.util.Log;

import com.brightcove.player.ads.ExoAdPlayer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.text.Charsets;

public final class CoroutineYield implements Encodable, Consumer2, bn3, Converter2, Invoker, Consumer3, Listener4, Listener5, Continuation {
   /**
    * Chooses the branch in getExtractorConstructor, apply, invoke and m; each of these methods
    * recognizes its own values and sends the rest to a shared default.
    */
   public final byte kind;

   public CoroutineYield(byte kind, Object unused) {
      this.kind = kind;
   }

   public CoroutineYield(byte kind) {
      this.kind = kind;
   }

   public static void throwUnsupported() {
      throw new RetryException(0);
   }

   public static void throwThreadAssertion(Object first, Object second, Object third) {
      StringBuilder builder = new StringBuilder();
      builder.append("Thread ").append(first);
      builder.append(second);
      builder.append(third);
      String message = builder.toString();
      throw new AssertionError(message);
   }

   public static void throwIllegalStateWith(Object value, String prefix) {
      StringBuilder builder = (new StringBuilder(prefix)).append(value);
      builder.toString();
      throw new IllegalStateException(builder.toString());
   }

   public static void throwIllegalState() {
      throw new IllegalStateException();
   }

   public static void throwRuntimeWith(Object value, String prefix) {
      StringBuilder builder = new StringBuilder();
      builder.append(prefix);
      builder.append(value);
      throw new RuntimeException(builder.toString());
   }

   // Throws the checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // Generic erasure makes the cast unchecked, so the original throwable leaves unchanged; the
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }

   public static void throwFileNotFound(Object value, String prefix) {
      try {
         // The FileNotFoundException is caught right away and rethrown through rethrowUnchecked,
         // so callers need no throws clause.
         throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      switch(this.kind) {
      case 0:
         // Kind 0 asks FlacLibrary.isAvailable through reflection and returns null unless the
         // answer is true; a missing class surfaces as ClassNotFoundException.
         if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null))) {
            Class extractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(k44.class);
            // The FLAC extractor is looked up by its int constructor, and the MIDI one below by
            // its no-argument constructor.
            return extractorClass.getConstructor(Integer.TYPE);
         }
         return null;
      default:
         Class extractorClass = Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(k44.class);
         return extractorClass.getConstructor(null);
      }
   }

   @Override
   public Object apply(Object input) {
      Object result;
      switch(this.kind) {
      // Kind 13 turns the event into a string with the shared encoder, logs it at debug level and
      // returns its UTF-8 bytes.
      case 13:
         t4b event = (t4b)input;
         String encoded = TransportEncoderConfig.encoderConfig.encode(event);
         encoded.getClass();
         Log.d("EventGDTLogger", "Session Event: ".concat(encoded));
         byte[] bytes = encoded.getBytes(Charsets.UTF_8);
         bytes.getClass();
         result = bytes;
         break;
      default:
         result = new HandlerFactoryAdapter((HandlerFactory)input);
      }

      return result;
   }

   @Override
   public void c(Object listener, BooleanSparseArrayWrapper flags) {
      ((PlaybackListener)listener).getClass();
   }

   @Override
   public float d(float value) {
      return value;
   }

   @Override
   public void invoke(Object listener) {
      switch(this.kind) {
      case 20:
         // Kind 20 reports a PlaybackError with codes 2 and 1003 that wraps the timeout message;
         // other kinds only null-check the listener.
         NumericException timeout = new NumericException("Player release timed out.");
         ((PlaybackListener)listener).onError(new PlaybackError(2, timeout, 1003));
         break;
      default:
         ((PlaybackListener)listener).getClass();
      }

   }

   @Override
   public Object m(Container container) {
      LazyProvider registrarExecutor;
      Object result;
      switch(this.kind) {
      case 4:
         Set versions = container.getAll(TypeKey.of(sm0.class));
         TaggedWrapper registrar = TaggedWrapper.sInstance;
         // The singleton is checked, then checked again under the class lock, so concurrent first
         // calls build only one TaggedWrapper.
         if (registrar == null) {
            synchronized(TaggedWrapper.class) {
               registrar = TaggedWrapper.sInstance;
               if (registrar == null) {
                  registrar = new TaggedWrapper((byte)0);
                  TaggedWrapper.sInstance = registrar;
               }
            }
         }

         result = new AgentTokenList(versions, registrar);
         break;
      case 14:
         // Kinds 14, 15 and 16 read the ExecutorsRegistrar fields a, c and b in that order, and
         // other kinds return RegistrarExecutor.INSTANCE.
         result = (ScheduledExecutorService)ExecutorsRegistrar.a.get();
         break;
      case 15:
         result = (ScheduledExecutorService)ExecutorsRegistrar.c.get();
         break;
      case 16:
         result = (ScheduledExecutorService)ExecutorsRegistrar.b.get();
         break;
      default:
         registrarExecutor = ExecutorsRegistrar.a;
         result = RegistrarExecutor.INSTANCE;
      }

      return result;
   }

   @Override
   public void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
      ExoAdPlayer.g(elapsedMs, bytesTransferred, bitrateEstimate);
   }

   @Override
   public void release() {
   }

   @Override
   public Object then(Task task) {
      // The task is ignored, so every call yields the boxed integer 403.
      return 403;
   }
}
