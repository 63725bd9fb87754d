/*
 * Produces DiscardWorkoutDialogFinisher objects that need no arguments. get and newInstance each
 * build a new object, while create hands back one shared factory kept in a nested holder class
 * that is initialized on first use.
 */
package com.velvadex.android.record.finish.dialog;

import unnamed.Factory;

public final class DiscardWorkoutDialogFinisher_Factory implements Factory<DiscardWorkoutDialogFinisher> {
  @Override
  public DiscardWorkoutDialogFinisher get() {
    return newInstance();
  }

  public static DiscardWorkoutDialogFinisher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscardWorkoutDialogFinisher newInstance() {
    return new DiscardWorkoutDialogFinisher();
  }

  public abstract static class InstanceHolder {
    static final DiscardWorkoutDialogFinisher_Factory INSTANCE = new DiscardWorkoutDialogFinisher_Factory();
  }
}
