package unnamed;

import android.content.Context;

/**
 * Keeps the Context passed in; the field is never reassigned.
 */
public final class ContextHolder2 {
  public final Context context;

  public ContextHolder2(Context context) {
    this.context = context;
  }
}
