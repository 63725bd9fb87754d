/*
 * Callback contract for an activity result; the Intent comes first, ahead of requestCode and
 * resultCode.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultHandler {
  void onActivityResult(Intent data, int requestCode, int resultCode);
}
