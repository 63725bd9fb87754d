/*
 * Asks the module for a ShareStoryPrivacyListener, which needs no dependencies. It passes the
 * listener back only after Preconditions confirms it is not null, and a null listener throws a
 * NullPointerException.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.social.ShareStoryPrivacyListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Creates {@link com.velvadex.android.social.ShareStoryPrivacyListener} */
public abstract class ApplicationModule_ProvidesShareStoryPrivacyListenerFactory implements Factory {
  public static ShareStoryPrivacyListener providesShareStoryPrivacyListener(ApplicationModule module) {
    ShareStoryPrivacyListener listener = module.providesShareStoryPrivacyListener();
    Preconditions.checkNotNull(listener);
    return listener;
  }
}
