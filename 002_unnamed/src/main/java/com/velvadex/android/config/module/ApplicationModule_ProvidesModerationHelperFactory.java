/*
 * Exposes ApplicationModule's no-argument ModerationHelper provider as a static factory method
 * that checks for null.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.activity.feed.ModerationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesModerationHelperFactory implements Factory<ModerationHelper> {
  public static ModerationHelper providesModerationHelper(ApplicationModule instance) {
    ModerationHelper provided = instance.providesModerationHelper();
    // Throws NullPointerException instead of returning null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
