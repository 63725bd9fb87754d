package com.velvadex.android.config.module;

import com.velvadex.android.social.ShareStoryPrivacyListener;

import unnamed.Factory;
import unnamed.SharedUtils;

/** Creates {@link com.velvadex.android.social.ShareStoryPrivacyListener} */
public abstract class ApplicationModule_ProvidesShareStoryPrivacyListenerFactory implements Factory {
  /**
   * Takes no dependencies; the listener comes entirely from the module.
   */
  public static ShareStoryPrivacyListener providesShareStoryPrivacyListener(ApplicationModule module) {
    ShareStoryPrivacyListener listener = module.providesShareStoryPrivacyListener();
    // Rejects a null listener so it is never injected as null.
    SharedUtils.checkNotNull(listener);
    return listener;
  }
}
