/*
 * Produces RestartRecordFgsWorker instances from the Context and WorkerParameters given for each
 * run, plus a RecordNotificationManager. The manager comes from a Provider2 that create() stores,
 * and get() reads it again for every worker.
 */
package com.velvadex.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.velvadex.android.record.RecordNotificationManager;

import unnamed.Provider2;

public final class RestartRecordFgsWorker_Factory {
  /**
   * This is the only injected dependency; it is resolved lazily, when a worker is built.
   */
  private final Provider2<RecordNotificationManager> recordNotificationManagerProvider;

  private RestartRecordFgsWorker_Factory(
      Provider2<RecordNotificationManager> recordNotificationManagerProvider) {
    this.recordNotificationManagerProvider = recordNotificationManagerProvider;
  }

  public static RestartRecordFgsWorker_Factory create(
      Provider2<RecordNotificationManager> recordNotificationManagerProvider) {
    return new RestartRecordFgsWorker_Factory(recordNotificationManagerProvider);
  }

  public static RestartRecordFgsWorker newInstance(Context context, WorkerParameters params,
      RecordNotificationManager recordNotificationManager) {
    return new RestartRecordFgsWorker(context, params, recordNotificationManager);
  }

  /**
   * Whether each worker gets the same RecordNotificationManager depends on how that type is
   * provided, not on this factory.
   */
  public RestartRecordFgsWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, recordNotificationManagerProvider.get());
  }
}
