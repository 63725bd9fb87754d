/*
 * Provides the encoder configuration for session reporting records and builds application info for
 * a Firebase app. The static initializer registers one encoder per record class, sets ignoreNulls
 * and wraps the registry in a FormResponseModel. buildClientInfo reads the package, version and
 * process details from the app's context and packs them into an ApplicationInfo2.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;

public final class TransportEncoderConfig {
   public static final FormResponseModel encoderConfig;
   public static final TransportEncoderConfig INSTANCE = new TransportEncoderConfig();

   static {
      EncoderRegistry registry = new EncoderRegistry();
      registry.registerEncoder(SessionEvent.class, SessionEventEncoder.INSTANCE);
      registry.registerEncoder(SessionRecord.class, SessionRecordEncoder.INSTANCE);
      registry.registerEncoder(StatusRecord.class, StatusRecordEncoder.INSTANCE);
      registry.registerEncoder(ApplicationInfo2.class, ApplicationInfoEncoder.INSTANCE);
      registry.registerEncoder(AndroidApplicationInfo.class, AndroidApplicationInfoEncoder.INSTANCE);
      registry.registerEncoder(ProcessDetails.class, ProcessDetailsEncoder.INSTANCE);
      // ignoreNulls is set before the registry is wrapped, so encoderConfig is created with it
      // enabled.
      registry.ignoreNulls = true;
      encoderConfig = new FormResponseModel(registry);
   }

   public static ApplicationInfo2 buildClientInfo(FirebaseAppHolder app) {
      try {
         app.getClass();
         // ensureActive runs before each read of the app's context, options or process data.
         app.ensureActive();
         Context context = app.context;
         context.getClass();
         String packageName = context.getPackageName();
         // getPackageInfo can throw the checked NameNotFoundException; the catch below rethrows it
         // unchanged, although this method declares nothing.
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
         String versionCode = String.valueOf(packageInfo.getLongVersionCode());
         app.ensureActive();
         String applicationId = app.options.applicationId;
         applicationId.getClass();
         String model = Build.MODEL;
         model.getClass();
         String release = Build.VERSION.RELEASE;
         release.getClass();
         packageName.getClass();
         String versionName = packageInfo.versionName;
         String displayVersion = versionName;
         // A missing versionName falls back to the version code: a null name with code 42 gives
         // "42" for both.
         if (versionName == null) {
            displayVersion = versionCode;
         }

         versionName = Build.MANUFACTURER;
         versionName.getClass();
         app.ensureActive();
         ProcessDetails currentProcess = AndroidSystemUtils.getCurrentProcessInfo(context);
         app.ensureActive();
         ArrayList processes = AndroidSystemUtils.getSameUidProcesses(context);
         return new ApplicationInfo2(applicationId, new AndroidApplicationInfo(packageName, displayVersion, versionCode, currentProcess, processes));
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
