package com.velvadex.android.activity.dialog;

/**
 * Injection hook for HeightWeightInputDialog, through which it takes its fields.
 */
public interface HeightWeightInputDialog_GeneratedInjector {
  void injectHeightWeightInputDialog(HeightWeightInputDialog heightWeightInputDialog);
}
