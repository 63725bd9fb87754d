package com.velvadex.android.record.popups;

import android.content.Context;

/**
 * Sets TrainingPlanTodayPopup's own injected fields (its package-private popup settings, which hide its base's, and the
 * context, the HostActivity it shows the dialog in), in Dagger's generated form; the base's settings go through
 * FragmentPopup_MembersInjector.
 */
public final class TrainingPlanTodayPopup_MembersInjector {
  private TrainingPlanTodayPopup_MembersInjector() {
  }

  public static void injectPopupSettings(TrainingPlanTodayPopup instance, PopupSettings popupSettings) {
    instance.popupSettings = popupSettings;
  }

  public static void injectContext(TrainingPlanTodayPopup instance, Context context) {
    instance.context = context;
  }
}
