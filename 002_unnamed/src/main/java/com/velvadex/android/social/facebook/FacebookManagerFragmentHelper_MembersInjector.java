package com.velvadex.android.social.facebook;

import dagger.internal.DaggerGenerated;

/**
 * Fills FacebookManagerFragmentHelper's own injected field (the graph's fragment component fills
 * BaseFragment's).
 */
@DaggerGenerated
public final class FacebookManagerFragmentHelper_MembersInjector {
  private FacebookManagerFragmentHelper_MembersInjector() {
  }

  public static void injectFacebookSdkWrapper(FacebookManagerFragmentHelper instance,
      FacebookSdkWrapper facebookSdkWrapper) {
    instance.facebookSdkWrapper = facebookSdkWrapper;
  }
}
