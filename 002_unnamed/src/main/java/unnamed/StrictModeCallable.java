/*
 * When called, runs one of three FileUtil.StrictMode calls on the stored path, chosen by classId.
 * Values 0 and 1 each pick their own call, and any other value picks the third.
 */
package unnamed;

import com.brightcove.player.util.FileUtil;

import java.util.concurrent.Callable;

public final class StrictModeCallable implements Callable {
   public final byte classId;
   public final String path;

   public StrictModeCallable(String path, byte classId) {
      this.classId = classId;
      this.path = path;
   }

   @Override
   public final Object call() {
      switch(this.classId) {
      case 0:
         return FileUtil.StrictMode.b(this.path);
      case 1:
         return FileUtil.StrictMode.d(this.path);
      default:
         return FileUtil.StrictMode.a(this.path);
      }
   }
}
