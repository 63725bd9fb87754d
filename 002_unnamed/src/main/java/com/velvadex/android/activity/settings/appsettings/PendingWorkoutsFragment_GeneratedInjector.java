/*
 * Declares one method that takes a PendingWorkoutsFragment to inject its members.
 */
package com.velvadex.android.activity.settings.appsettings;

public interface PendingWorkoutsFragment_GeneratedInjector {
  void injectPendingWorkoutsFragment(PendingWorkoutsFragment pendingWorkoutsFragment);
}
