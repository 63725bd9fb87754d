/*
 * Callable that returns the identity SDK's current user. Its call method lets the SDK's checked
 * API exception propagate to whoever runs it.
 */
package unnamed;

import com.fennora.identity.sdk.model.UacfApiException;

import io.uacf.identity.sdk.UacfUserIdentitySdk;

import java.util.concurrent.Callable;

class UserIdentityCallable implements Callable {
   private UacfUserIdentitySdk userIdentitySdk;

   public UserIdentityCallable(UacfUserIdentitySdk userIdentitySdk) {
      this.userIdentitySdk = userIdentitySdk;
   }

   @Override
   public final Object call() throws UacfApiException {
      return this.userIdentitySdk.getCurrentUser();
   }
}
