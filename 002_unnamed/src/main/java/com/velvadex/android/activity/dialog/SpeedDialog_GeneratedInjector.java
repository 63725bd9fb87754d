package com.velvadex.android.activity.dialog;

/**
 * Injection hook for SpeedDialog, through which it takes its fields.
 */
public interface SpeedDialog_GeneratedInjector {
  void injectSpeedDialog(SpeedDialog speedDialog);
}
