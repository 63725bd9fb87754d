package com.velvadex.android.config.module;

import com.google.firebase.messaging.FirebaseMessaging;

import unnamed.Factory;
import unnamed.SharedUtils;

/**
 * Gets FirebaseMessaging from the module; it takes no inputs and never returns null.
 */
public abstract class ApplicationModule_ProvidesFirebaseMessagingFactory implements Factory<FirebaseMessaging> {
  public static FirebaseMessaging providesFirebaseMessaging(ApplicationModule instance) {
    FirebaseMessaging provided = instance.providesFirebaseMessaging();
    // A null result fails here, where it was created.
    SharedUtils.checkNotNull(provided);
    return provided;
  }
}
