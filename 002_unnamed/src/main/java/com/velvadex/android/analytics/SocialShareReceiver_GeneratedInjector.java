/*
 * Declares one method for injecting dependencies into a SocialShareReceiver.
 */
package com.velvadex.android.analytics;

public interface SocialShareReceiver_GeneratedInjector {
  void injectSocialShareReceiver(SocialShareReceiver socialShareReceiver);
}
