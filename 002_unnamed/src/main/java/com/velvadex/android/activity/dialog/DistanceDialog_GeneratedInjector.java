package com.velvadex.android.activity.dialog;

/**
 * Injection hook for DistanceDialog, which its Hilt base (unnamed.DistanceDialogHiltBase) calls.
 */
public interface DistanceDialog_GeneratedInjector {
  void injectDistanceDialog(DistanceDialog distanceDialog);
}
