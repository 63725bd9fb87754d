/*
 * Holds one auth task in a final field that is set when the object is constructed.
 */
package unnamed;

import com.velvadex.android.support.ZendeskMessagingAuthTask;

public final class AuthTaskHolder {
   public final ZendeskMessagingAuthTask task;

   public AuthTaskHolder(ZendeskMessagingAuthTask task) {
      this.task = task;
   }
}
