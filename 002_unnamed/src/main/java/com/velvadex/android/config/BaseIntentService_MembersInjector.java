/*
 * Sets the eventBus field of a BaseIntentService for Dagger member injection. create wraps an
 * EventBus provider. Each injectMembers call takes one instance from that provider and passes it
 * to the static injectEventBus.
 */
package com.velvadex.android.config;

import com.velvadex.android.event.EventBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseIntentService_MembersInjector implements MembersInjector<BaseIntentService> {
  private final Provider<EventBus> eventBusProvider;

  public BaseIntentService_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BaseIntentService> create(Provider<EventBus> eventBusProvider) {
    return new BaseIntentService_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(BaseIntentService instance) {
    // The provider is asked on every call, so whether services share one EventBus depends on how
    // that provider is scoped.
    injectEventBus(instance, eventBusProvider.get());
  }

  @InjectedFieldSignature("com.velvadex.android.config.BaseIntentService.eventBus")
  public static void injectEventBus(BaseIntentService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
