/*
 * Singleton that returns the current process name via Application.getProcessName, which exists
 * from API 28 on.
 */
package unnamed;

import android.app.Application;

public final class ProcessNameReader {
  public static final ProcessNameReader INSTANCE = new ProcessNameReader();

  public final String getProcessName() {
    return Application.getProcessName();
  }
}
