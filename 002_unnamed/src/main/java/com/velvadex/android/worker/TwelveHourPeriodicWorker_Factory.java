/*
 * Creates TwelveHourPeriodicWorker objects from just the Context and WorkerParameters passed in.
 * With no dependencies to hold, one shared factory instance is returned by every create() call.
 */
package com.velvadex.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class TwelveHourPeriodicWorker_Factory {
  public static TwelveHourPeriodicWorker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TwelveHourPeriodicWorker newInstance(Context context, WorkerParameters params) {
    return new TwelveHourPeriodicWorker(context, params);
  }

  public TwelveHourPeriodicWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params);
  }

  /**
   * INSTANCE comes into being when this holder class is first initialized on the first create()
   * call, and the JVM runs that step only once.
   */
  public abstract static class InstanceHolder {
    static final TwelveHourPeriodicWorker_Factory INSTANCE = new TwelveHourPeriodicWorker_Factory();
  }
}
