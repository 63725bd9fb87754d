/*
 * Injects a DelayStartTimerDialog in two layers. First, five inherited dialog fields are set
 * through BaseDialogFragment_MembersInjector's static setters. Then the dialog's own
 * durationFormat, recordManager and recordEmitter are set through the static setters here. Each of
 * the eight values comes from an ao9 field: get() is called on it and the result is cast to the
 * target type. Because the base fields are assigned first, a cast failure in the base layer leaves
 * all three dialog fields unset.
 */
package com.velvadex.android.record;

import android.view.LayoutInflater;

import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseDialogFragment_MembersInjector;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;

import dagger.MembersInjector;

import unnamed.ao9;

public final class DelayStartTimerDialog_MembersInjector implements MembersInjector<DelayStartTimerDialog> {
  /**
   * The eight ao9 fields follow the order of the constructor and create parameters; that order
   * decides which value each cast receives.
   */
  private final ao9 appContextProvider;

  private final ao9 analyticsProvider;

  private final ao9 appConfigProvider;

  private final ao9 layoutInflaterProvider;

  private final ao9 progressControllerProvider;

  private final ao9 durationFormatProvider;

  private final ao9 recordManagerProvider;

  private final ao9 recordEmitterProvider;

  private DelayStartTimerDialog_MembersInjector(
      ao9 appContextProvider,
      ao9 analyticsProvider,
      ao9 appConfigProvider,
      ao9 layoutInflaterProvider,
      ao9 progressControllerProvider,
      ao9 durationFormatProvider,
      ao9 recordManagerProvider,
      ao9 recordEmitterProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.recordManagerProvider = recordManagerProvider;
    this.recordEmitterProvider = recordEmitterProvider;
  }

  @Override
  public void injectMembers(DelayStartTimerDialog instance) {
    BaseDialogFragment_MembersInjector.injectAppContext(instance, (BaseApplication) appContextProvider.get());
    BaseDialogFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseDialogFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseDialogFragment_MembersInjector.injectLayoutInflater(instance, (LayoutInflater) layoutInflaterProvider.get());
    BaseDialogFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    // From here on the fields belong to DelayStartTimerDialog itself, and they are set only after
    // all five inherited ones.
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectRecordManager(instance, (RecordManager) recordManagerProvider.get());
    injectRecordEmitter(instance, (RecordEmitter) recordEmitterProvider.get());
  }

  /**
   * Returns a new injector on each call. Arguments map to the fields by position, from
   * appContextProvider first to recordEmitterProvider last.
   */
  public static MembersInjector<DelayStartTimerDialog> create(
      ao9 appContextProvider,
      ao9 analyticsProvider,
      ao9 appConfigProvider,
      ao9 layoutInflaterProvider,
      ao9 progressControllerProvider,
      ao9 durationFormatProvider,
      ao9 recordManagerProvider,
      ao9 recordEmitterProvider) {
    return new DelayStartTimerDialog_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, layoutInflaterProvider, progressControllerProvider, durationFormatProvider, recordManagerProvider, recordEmitterProvider);
  }

  /**
   * Writes the field directly, so durationFormat has to be visible from this package. It can be
   * called without the full injectMembers pass.
   */
  public static void injectDurationFormat(DelayStartTimerDialog instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectRecordManager(DelayStartTimerDialog instance,
      RecordManager recordManager) {
    instance.recordManager = recordManager;
  }

  public static void injectRecordEmitter(DelayStartTimerDialog instance,
      RecordEmitter recordEmitter) {
    instance.recordEmitter = recordEmitter;
  }
}
