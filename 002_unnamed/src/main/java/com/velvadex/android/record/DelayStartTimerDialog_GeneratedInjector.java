/*
 * Declares the single method through which a DelayStartTimerDialog receives its injected
 * dependencies.
 */
package com.velvadex.android.record;

public interface DelayStartTimerDialog_GeneratedInjector {
  void injectDelayStartTimerDialog(DelayStartTimerDialog delayStartTimerDialog);
}
