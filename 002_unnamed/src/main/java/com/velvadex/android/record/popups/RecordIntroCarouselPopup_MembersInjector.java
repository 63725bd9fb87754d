package com.velvadex.android.record.popups;

import android.content.Context;

import dagger.MembersInjector;

import unnamed.Provider2;

/**
 * The injector covers both the inherited popup settings field and the fields declared on
 * RecordIntroCarouselPopup.
 */
public final class RecordIntroCarouselPopup_MembersInjector implements MembersInjector<RecordIntroCarouselPopup> {
  private final Provider2<PopupSettings> fragmentPopupSettingsProvider;

  private final Provider2<Context> contextProvider;

  private final Provider2<PopupSettings> popupSettingsProvider;

  private RecordIntroCarouselPopup_MembersInjector(
      Provider2<PopupSettings> fragmentPopupSettingsProvider, Provider2<Context> contextProvider,
      Provider2<PopupSettings> popupSettingsProvider) {
    this.fragmentPopupSettingsProvider = fragmentPopupSettingsProvider;
    this.contextProvider = contextProvider;
    this.popupSettingsProvider = popupSettingsProvider;
  }

  /**
   * The first and third arguments have the same type, so swapping them compiles. They fill
   * different fields: the inherited one and the subclass one.
   */
  public static MembersInjector<RecordIntroCarouselPopup> create(
      Provider2<PopupSettings> fragmentPopupSettingsProvider, Provider2<Context> contextProvider,
      Provider2<PopupSettings> popupSettingsProvider) {
    return new RecordIntroCarouselPopup_MembersInjector(fragmentPopupSettingsProvider, contextProvider, popupSettingsProvider);
  }

  public static void injectContext(RecordIntroCarouselPopup instance, Context context) {
    instance.context = context;
  }

  public static void injectPopupSettings(RecordIntroCarouselPopup instance,
      PopupSettings popupSettings) {
    instance.popupSettings = popupSettings;
  }

  /**
   * The inherited field is set first, then the subclass fields. A subclass field that shadows the
   * inherited one does not change what the superclass sees.
   */
  @Override
  public void injectMembers(RecordIntroCarouselPopup instance) {
    FragmentPopup_MembersInjector.injectPopupSettings(instance, fragmentPopupSettingsProvider.get());
    injectContext(instance, contextProvider.get());
    injectPopupSettings(instance, popupSettingsProvider.get());
  }
}
