/*
 * A base contract that pairs intent creation with result parsing; getSynchronousResult returns
 * null unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract {
   public SynchronousResult getSynchronousResult(Context context, Object input) {
      return null;
   }

   public abstract Intent createIntent(Context context, Object input);

   public abstract Object parseResult(int resultCode, Intent intent);
}
