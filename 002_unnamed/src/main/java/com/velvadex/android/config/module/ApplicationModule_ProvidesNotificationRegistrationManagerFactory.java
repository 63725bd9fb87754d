/*
 * Gets a NotificationRegistrationManager from ApplicationModule by passing a CustomUaProviderImpl,
 * then makes sure the result is not null.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.CustomUaProviderImpl;

import dagger.internal.Factory;
import unnamed.NotificationRegistrationManager;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesNotificationRegistrationManagerFactory implements Factory<NotificationRegistrationManager> {
  public static NotificationRegistrationManager providesNotificationRegistrationManager(
      ApplicationModule instance, CustomUaProviderImpl customUaProvider) {
    NotificationRegistrationManager provided = instance.providesNotificationRegistrationManager(customUaProvider);
    // If the module gives back null, NullPointerException is thrown here and nothing is returned.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
