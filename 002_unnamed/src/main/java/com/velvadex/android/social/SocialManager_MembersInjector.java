/*
 * Sets the two injected fields of an already constructed SocialManager from the providers given at
 * construction. injectMembers asks each provider for a value on every call and writes it through a
 * static setter. SocialManager_Factory.get reuses the same static setters after constructing a new
 * instance, so both paths assign the fields in the same way.
 */
package com.velvadex.android.social;

import com.velvadex.android.social.facebook.FacebookManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialManager_MembersInjector implements MembersInjector<SocialManager> {
  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ContactManager> contactManagerProvider;

  public SocialManager_MembersInjector(Provider<FacebookManager> facebookManagerProvider,
      Provider<ContactManager> contactManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
    this.contactManagerProvider = contactManagerProvider;
  }

  public static MembersInjector<SocialManager> create(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ContactManager> contactManagerProvider) {
    return new SocialManager_MembersInjector(facebookManagerProvider, contactManagerProvider);
  }

  @Override
  public void injectMembers(SocialManager instance) {
    // The Facebook manager is assigned before the contact manager. If the first provider throws,
    // the second field stays unset.
    injectFacebookManager(instance, facebookManagerProvider.get());
    injectContactManager(instance, contactManagerProvider.get());
  }

  // The annotation names the field written below, and it must match the field declared in
  // SocialManager.
  @InjectedFieldSignature("com.velvadex.android.social.SocialManager.facebookManager")
  public static void injectFacebookManager(SocialManager instance,
      FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }

  @InjectedFieldSignature("com.velvadex.android.social.SocialManager.contactManager")
  public static void injectContactManager(SocialManager instance,
      ContactManager contactManager) {
    instance.contactManager = contactManager;
  }
}
