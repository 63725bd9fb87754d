/*
 * Declares the method that fills a DeleteWorkoutDialog's injected fields.
 */
package com.velvadex.android.workout;

public interface DeleteWorkoutDialog_GeneratedInjector {
  void injectDeleteWorkoutDialog(DeleteWorkoutDialog deleteWorkoutDialog);
}
