/*
 * Builds the single Main coroutine dispatcher once, during class initialization, from the Android
 * main factory and the main looper. The factory list is created inside a try, so any failure there
 * surfaces as a ServiceConfigurationError. The first entry is chosen, and any further entries are
 * only touched to null-check them. With a factory and a main looper, the dispatcher wraps an async
 * handler on that looper; if either is missing, a descriptive message goes to Checks.fail instead.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatchers {
   public static final CoroutineDispatcher3 MAIN_DISPATCHER;

   static {
      // Reading the flag initializes its holder before the dispatcher is loaded
      int flagValue = CoroutineFlags.value;
      Object selected = null;
      String fastLoader = null;
      try {
         fastLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
      } catch (SecurityException e) {
         // property not readable; the default loader is used
      }

      if (fastLoader != null) {
         Boolean.parseBoolean(fastLoader);
      }

      Iterator factories;
      try {
         factories = Arrays.asList(new AndroidMainFactory[]{new AndroidMainFactory()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }

      Iterator candidates = SequenceOps.toList(SequenceBuilders.asSequence(factories)).iterator();
      if (candidates.hasNext()) {
         selected = candidates.next();
         if (candidates.hasNext()) {
            ((AndroidMainFactory)selected).getClass();
            do {
               ((AndroidMainFactory)candidates.next()).getClass();
            } while (candidates.hasNext());
         }
      }

      CoroutineDispatcher3 dispatcher;
      if ((AndroidMainFactory)selected != null) {
         // Looper.getMainLooper returns null when no main looper has been prepared, and that case
         // is routed to Checks.fail below.
         Looper mainLooper = Looper.getMainLooper();
         if (mainLooper != null) {
            dispatcher = new CoroutineDispatcher3(MainThreadHandler.createAsyncHandler(mainLooper));
         } else {
            dispatcher = (CoroutineDispatcher3)Checks.fail("The main looper is not available");
         }
      } else {
         dispatcher = (CoroutineDispatcher3)Checks.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
      }

      MAIN_DISPATCHER = dispatcher;
   }
}
