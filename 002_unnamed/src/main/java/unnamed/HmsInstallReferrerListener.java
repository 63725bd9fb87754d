/*
 * Receives the Huawei install referrer setup and disconnect callbacks and ignores both, so no
 * response code or disconnect is acted on.
 */
package unnamed;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;

public final class HmsInstallReferrerListener implements InstallReferrerStateListener {
   @Override
   public void onInstallReferrerSetupFinished(int responseCode) {
   }

   @Override
   public void onInstallReferrerServiceDisconnected() {
   }
}
