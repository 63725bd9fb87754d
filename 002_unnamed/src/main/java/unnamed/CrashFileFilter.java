/*
 * Filename filter whose test is chosen by kind: 0 and 1 use the persistence class's a and b
 * predicates, and any other value uses the raw-GPS-file check.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.velvadex.android.debug.DebugSettingsFragment;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashFileFilter implements FilenameFilter {
   public final byte kind;

   public CrashFileFilter(byte kind) {
      this.kind = kind;
   }

   @Override
   public final boolean accept(File dir, String name) {
      switch (this.kind) {
         case 0:
            return CrashlyticsReportPersistence.a(dir, name);
         case 1:
            return CrashlyticsReportPersistence.b(dir, name);
         // Every kind other than 0 or 1 lands here, negative values included.
         default:
            return DebugSettingsFragment.isRawGpsFile(dir, name);
      }
   }
}
