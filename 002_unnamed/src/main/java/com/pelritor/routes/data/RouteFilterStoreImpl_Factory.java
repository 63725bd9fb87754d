/*
 * Builds RouteFilterStoreImpl for Dagger from a Context provider. create stores the provider, and
 * each get resolves a Context and passes it to newInstance, which constructs the store.
 */
package com.pelritor.routes.data;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteFilterStoreImpl_Factory implements Factory<RouteFilterStoreImpl> {
  private final Provider<Context> contextProvider;

  private RouteFilterStoreImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RouteFilterStoreImpl get() {
    // A new store is made on every call, using whichever Context the provider returns.
    return newInstance(contextProvider.get());
  }

  public static RouteFilterStoreImpl_Factory create(Provider<Context> contextProvider) {
    return new RouteFilterStoreImpl_Factory(contextProvider);
  }

  public static RouteFilterStoreImpl newInstance(Context context) {
    return new RouteFilterStoreImpl(context);
  }
}
