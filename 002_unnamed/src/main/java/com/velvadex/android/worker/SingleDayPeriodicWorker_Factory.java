/*
 * Creates SingleDayPeriodicWorker objects from just the Context and WorkerParameters passed in.
 * Because there is nothing to inject, create() returns the same shared factory every time.
 */
package com.velvadex.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class SingleDayPeriodicWorker_Factory {
  public static SingleDayPeriodicWorker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingleDayPeriodicWorker newInstance(Context context, WorkerParameters params) {
    return new SingleDayPeriodicWorker(context, params);
  }

  public SingleDayPeriodicWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params);
  }

  /**
   * This holder delays building INSTANCE until the first create() call, and the JVM's class
   * initialization guarantees it is built only once.
   */
  public abstract static class InstanceHolder {
    static final SingleDayPeriodicWorker_Factory INSTANCE = new SingleDayPeriodicWorker_Factory();
  }
}
