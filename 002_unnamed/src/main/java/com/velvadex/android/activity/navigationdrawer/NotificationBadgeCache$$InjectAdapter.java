/*
 * Dagger binding adapter for NotificationBadgeCache, which gets its Context through the
 * constructor and its EventBus through a field. The Context comes from the application-qualified
 * key and get passes it to the constructor. Only afterwards does injectMembers set eventBus, so
 * code running inside the constructor cannot rely on eventBus.
 */
package com.velvadex.android.activity.navigationdrawer;

import android.content.Context;

import com.velvadex.android.event.EventBus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationBadgeCache$$InjectAdapter extends Binding<NotificationBadgeCache> implements Provider<NotificationBadgeCache>, MembersInjector<NotificationBadgeCache> {
  private Binding<Context> context;
  private Binding<EventBus> eventBus;

  public NotificationBadgeCache$$InjectAdapter() {
    super("com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache", "members/com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache", false, com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // context goes into getBindings because get needs it to call the constructor, while eventBus
    // is only needed by injectMembers.
    getBindings.add(context);
    injectMembersBindings.add(eventBus);
  }

  @Override
  public com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache get() {
    com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache result = new com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache(context.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache object) {
    // There is no supertype binding, so this is the only field set.
    object.eventBus = eventBus.get();
  }

}
