/*
 * Declares the method that injects dependencies into a RecurrenceDialog instance.
 */
package com.velvadex.android.activity.challenge.friendchallenge.view;

public interface RecurrenceDialog_GeneratedInjector {
  void injectRecurrenceDialog(RecurrenceDialog recurrenceDialog);
}
