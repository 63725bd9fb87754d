/*
 * Gets a NotificationSubscriptionManager from ApplicationModule by passing a CustomUaProviderImpl,
 * then makes sure the result is not null.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.CustomUaProviderImpl;

import dagger.internal.Factory;
import unnamed.NotificationSubscriptionManager;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesNotificationSubscriptionManagerFactory implements Factory<NotificationSubscriptionManager> {
  public static NotificationSubscriptionManager providesNotificationSubscriptionManager(
      ApplicationModule instance, CustomUaProviderImpl customUaProvider) {
    NotificationSubscriptionManager provided = instance.providesNotificationSubscriptionManager(customUaProvider);
    // If the module gives back null, NullPointerException is thrown here and nothing is returned.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
