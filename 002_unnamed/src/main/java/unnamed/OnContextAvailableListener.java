/*
 * Single-method callback that receives a Context.
 */
package unnamed;

import android.content.Context;

public interface OnContextAvailableListener {
  void onContextAvailable(Context context);
}
