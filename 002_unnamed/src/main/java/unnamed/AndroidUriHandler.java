/*
 * Keeps the Android Context passed to the constructor in a public final field.
 */
package unnamed;

import android.content.Context;

public final class AndroidUriHandler {
  public final Context context;

  public AndroidUriHandler(Context context) {
    this.context = context;
  }
}
