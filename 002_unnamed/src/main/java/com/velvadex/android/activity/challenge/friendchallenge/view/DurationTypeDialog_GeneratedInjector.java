/*
 * Declares the method that injects dependencies into a DurationTypeDialog instance.
 */
package com.velvadex.android.activity.challenge.friendchallenge.view;

public interface DurationTypeDialog_GeneratedInjector {
  void injectDurationTypeDialog(DurationTypeDialog durationTypeDialog);
}
