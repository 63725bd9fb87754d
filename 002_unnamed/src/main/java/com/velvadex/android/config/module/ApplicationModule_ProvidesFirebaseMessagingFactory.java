/*
 * Gets FirebaseMessaging from ApplicationModule with no arguments and makes sure the value
 * returned is not null.
 */
package com.velvadex.android.config.module;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesFirebaseMessagingFactory implements Factory<FirebaseMessaging> {
  public static FirebaseMessaging providesFirebaseMessaging(ApplicationModule instance) {
    FirebaseMessaging provided = instance.providesFirebaseMessaging();
    // Throws NullPointerException instead of returning null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
