/*
 * Builds RecordIntroCarouselPopup and fills it with two PopupSettings references and a Context.
 * One settings value goes to the supertype field through FragmentPopup_MembersInjector, the other
 * to the popup's own popupSettings field. Each comes from a separate provider get call.
 */
package com.velvadex.android.record.popups;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecordIntroCarouselPopup_Factory implements Factory<RecordIntroCarouselPopup> {
  /**
   * Supplies the popupSettings field declared in the supertype, which this class's own
   * popupSettings field hides; the two fields are distinct.
   */
  private final Provider<PopupSettings> fragmentPopupSettingsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PopupSettings> popupSettingsProvider;

  private RecordIntroCarouselPopup_Factory(
      Provider<PopupSettings> fragmentPopupSettingsProvider, Provider<Context> contextProvider,
      Provider<PopupSettings> popupSettingsProvider) {
    this.fragmentPopupSettingsProvider = fragmentPopupSettingsProvider;
    this.contextProvider = contextProvider;
    this.popupSettingsProvider = popupSettingsProvider;
  }

  public static RecordIntroCarouselPopup_Factory create(
      Provider<PopupSettings> fragmentPopupSettingsProvider, Provider<Context> contextProvider,
      Provider<PopupSettings> popupSettingsProvider) {
    return new RecordIntroCarouselPopup_Factory(fragmentPopupSettingsProvider, contextProvider, popupSettingsProvider);
  }

  /**
   * Constructs with no injection; all three fields remain null until get or a MembersInjector sets
   * them.
   */
  public static RecordIntroCarouselPopup newInstance() {
    return new RecordIntroCarouselPopup();
  }

  @Override
  public RecordIntroCarouselPopup get() {
    RecordIntroCarouselPopup instance = newInstance();
    // The supertype field is written first, then the subclass fields. With an unscoped
    // PopupSettings binding, the two get calls can give the two fields different PopupSettings
    // objects.
    FragmentPopup_MembersInjector.injectPopupSettings(instance, fragmentPopupSettingsProvider.get());
    RecordIntroCarouselPopup_MembersInjector.injectContext(instance, contextProvider.get());
    RecordIntroCarouselPopup_MembersInjector.injectPopupSettings(instance, popupSettingsProvider.get());
    return instance;
  }
}
