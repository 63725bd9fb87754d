/*
 * Injects an existing RecordIntroCarouselPopup. It writes the supertype's popupSettings through
 * FragmentPopup_MembersInjector, then this class's own Context and popupSettings fields. The
 * static setters here are also what RecordIntroCarouselPopup_Factory calls after constructing the
 * popup.
 */
package com.velvadex.android.record.popups;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordIntroCarouselPopup_MembersInjector implements MembersInjector<RecordIntroCarouselPopup> {
  /**
   * Feeds the supertype's popupSettings field, kept separate from popupSettingsProvider because
   * the subclass redeclares a field of the same name.
   */
  private final Provider<PopupSettings> fragmentPopupSettingsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PopupSettings> popupSettingsProvider;

  private RecordIntroCarouselPopup_MembersInjector(
      Provider<PopupSettings> fragmentPopupSettingsProvider, Provider<Context> contextProvider,
      Provider<PopupSettings> popupSettingsProvider) {
    this.fragmentPopupSettingsProvider = fragmentPopupSettingsProvider;
    this.contextProvider = contextProvider;
    this.popupSettingsProvider = popupSettingsProvider;
  }

  public static MembersInjector<RecordIntroCarouselPopup> create(
      Provider<PopupSettings> fragmentPopupSettingsProvider, Provider<Context> contextProvider,
      Provider<PopupSettings> popupSettingsProvider) {
    return new RecordIntroCarouselPopup_MembersInjector(fragmentPopupSettingsProvider, contextProvider, popupSettingsProvider);
  }

  /**
   * Sets the Context that showPopup later casts to HostActivity; no type check happens here.
   */
  public static void injectContext(RecordIntroCarouselPopup instance, Context context) {
    instance.context = context;
  }

  public static void injectPopupSettings(RecordIntroCarouselPopup instance,
      PopupSettings popupSettings) {
    instance.popupSettings = popupSettings;
  }

  @Override
  public void injectMembers(RecordIntroCarouselPopup instance) {
    // Writes the supertype field through the supertype's injector, so a change to that field's
    // injection in FragmentPopup must remain callable with this instance.
    FragmentPopup_MembersInjector.injectPopupSettings(instance, fragmentPopupSettingsProvider.get());
    injectContext(instance, contextProvider.get());
    injectPopupSettings(instance, popupSettingsProvider.get());
  }
}
