package unnamed;

import java.util.concurrent.Callable;

class EmailUpdateTask implements Callable {

  private IdentitySdk verifierIdentitySdk;
  private String newEmail;

  public EmailUpdateTask(IdentitySdk identitySdk, String newEmail) {
    verifierIdentitySdk = identitySdk;
    this.newEmail = newEmail;
  }

  @Override
  public final Object call() throws FetchException {
    ((IdentitySdkClient) verifierIdentitySdk).setUserToken(newEmail);
    return true;
  }

}
