/*
 * Supplies ShareStoryFeedListener values by calling providesShareStoryFeedListener on the
 * ApplicationModule held by this factory. A null result is rejected instead of being passed on.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.social.ShareStoryFeedListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesShareStoryFeedListenerFactory implements Factory<ShareStoryFeedListener> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesShareStoryFeedListenerFactory(ApplicationModule module) {
    this.module = module;
  }

  // Delegates on every call and caches nothing, so each get() runs the module method again.
  @Override
  public ShareStoryFeedListener get() {
    return providesShareStoryFeedListener(module);
  }

  public static ApplicationModule_ProvidesShareStoryFeedListenerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesShareStoryFeedListenerFactory(module);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
  // get() never hands out null.
  public static ShareStoryFeedListener providesShareStoryFeedListener(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesShareStoryFeedListener());
  }
}
