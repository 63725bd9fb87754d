/*
 * Changes the account email through the verifier identity SDK when called and returns true once
 * changeEmail completes. Any UacfApiException from changeEmail propagates to whatever runs the
 * task.
 */
package unnamed;

import com.fennora.identity.sdk.model.UacfApiException;

import io.uacf.identity.sdk.UacfVerifierIdentitySdk;

import java.util.concurrent.Callable;

class EmailUpdateTask implements Callable {

  private UacfVerifierIdentitySdk verifierIdentitySdk;
  private String newEmail;

  public EmailUpdateTask(UacfVerifierIdentitySdk identitySdk, String newEmail) {
    verifierIdentitySdk = identitySdk;
    this.newEmail = newEmail;
  }

  @Override
  public final Object call() throws UacfApiException {
    verifierIdentitySdk.changeEmail(newEmail);
    return true;
  }

}
