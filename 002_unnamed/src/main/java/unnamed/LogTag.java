/*
 * Static setup sets platformLevel to 0, looks up UTC, and tries to load android.os.Build, ignoring
 * failure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TimeZone;

public abstract class LogTag {
   public static final int platformLevel;

   static {
      platformLevel = 0;
      TimeZone.getTimeZone("UTC");
      new ArrayList<>();

      try {
         Class.forName("android.os.Build");
      } catch (ClassNotFoundException e) {
      }
   }
}
