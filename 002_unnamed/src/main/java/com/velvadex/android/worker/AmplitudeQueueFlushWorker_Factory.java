/*
 * Builds AmplitudeQueueFlushWorker objects. Each build pairs the Context and WorkerParameters
 * supplied for one run with a PendingAmplitudeEventFlusher drawn from a Provider that is stored
 * once in create().
 */
package com.velvadex.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.velvadex.android.analytics.queue.PendingAmplitudeEventFlusher;

import javax.inject.Provider;

public final class AmplitudeQueueFlushWorker_Factory {
  /**
   * This field holds a Provider rather than a flusher, so a flusher is fetched each time get()
   * builds a worker.
   */
  private final Provider<PendingAmplitudeEventFlusher> flusherProvider;

  private AmplitudeQueueFlushWorker_Factory(Provider<PendingAmplitudeEventFlusher> flusherProvider) {
    this.flusherProvider = flusherProvider;
  }

  public static AmplitudeQueueFlushWorker_Factory create(
      Provider<PendingAmplitudeEventFlusher> flusherProvider) {
    return new AmplitudeQueueFlushWorker_Factory(flusherProvider);
  }

  public static AmplitudeQueueFlushWorker newInstance(Context context, WorkerParameters params,
      PendingAmplitudeEventFlusher flusher) {
    return new AmplitudeQueueFlushWorker(context, params, flusher);
  }

  /**
   * The caller passes in both arguments for each worker; only the flusher comes from the provider.
   */
  public AmplitudeQueueFlushWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, flusherProvider.get());
  }
}
