package unnamed;

import java.util.concurrent.Callable;

class UserIdentityCallable implements Callable {
   private UserIdentitySdk userIdentitySdk;

   public UserIdentityCallable(UserIdentitySdk userIdentitySdk) {
      this.userIdentitySdk = userIdentitySdk;
   }

   /**
    * The cast requires the held sdk to be a UserIdentityApi.
    */
   @Override
   public final Object call() {
      return ((UserIdentityApi)this.userIdentitySdk).getLatestConsent();
   }
}
