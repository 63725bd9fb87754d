/*
 * Declares the single hook that hands a DiscardWorkoutDialog its dependencies.
 */
package com.velvadex.android.record.finish.dialog;

public interface DiscardWorkoutDialog_GeneratedInjector {
  void injectDiscardWorkoutDialog(DiscardWorkoutDialog discardWorkoutDialog);
}
