package com.velvadex.android.activity.record;

import android.content.res.Resources;

/**
 * Sets the injected field of a StatTypeDialog.
 */
public final class StatTypeDialog_MembersInjector {
  private StatTypeDialog_MembersInjector() {
  }

  public static void injectRes(StatTypeDialog instance, Resources res) {
    instance.res = res;
  }
}
