/*
 * Builds DidomiRegionOverrideStore from an Android Context. get() resolves the Context from
 * contextProvider on each call and passes it to the constructor through newInstance, so every call
 * yields a new store.
 */
package com.pelritor.privacy.presentation.didomi;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DidomiRegionOverrideStore_Factory implements Factory<DidomiRegionOverrideStore> {
  private final Provider<Context> contextProvider;

  private DidomiRegionOverrideStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DidomiRegionOverrideStore get() {
    // Which Context arrives, application or activity, is decided by the provider's binding, not by
    // this factory.
    return newInstance(contextProvider.get());
  }

  public static DidomiRegionOverrideStore_Factory create(Provider<Context> contextProvider) {
    return new DidomiRegionOverrideStore_Factory(contextProvider);
  }

  public static DidomiRegionOverrideStore newInstance(Context context) {
    return new DidomiRegionOverrideStore(context);
  }
}
