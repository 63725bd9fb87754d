/*
 * Builds SocialManager instances. get() creates one with the no-argument constructor, then sets
 * its facebookManager and contactManager fields through SocialManager_MembersInjector's static
 * setters, so both fields are filled before the instance is returned.
 */
package com.velvadex.android.social;

import com.velvadex.android.social.facebook.FacebookManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialManager_Factory implements Factory<SocialManager> {
  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ContactManager> contactManagerProvider;

  public SocialManager_Factory(Provider<FacebookManager> facebookManagerProvider,
      Provider<ContactManager> contactManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
    this.contactManagerProvider = contactManagerProvider;
  }

  @Override
  public SocialManager get() {
    // Each get() call builds a new SocialManager and asks both providers again.
    SocialManager instance = newInstance();
    SocialManager_MembersInjector.injectFacebookManager(instance, facebookManagerProvider.get());
    SocialManager_MembersInjector.injectContactManager(instance, contactManagerProvider.get());
    return instance;
  }

  public static SocialManager_Factory create(Provider<FacebookManager> facebookManagerProvider,
      Provider<ContactManager> contactManagerProvider) {
    return new SocialManager_Factory(facebookManagerProvider, contactManagerProvider);
  }

  // Only constructs the object. Callers that use this directly get an instance whose injected
  // fields are still unset.
  public static SocialManager newInstance() {
    return new SocialManager();
  }
}
