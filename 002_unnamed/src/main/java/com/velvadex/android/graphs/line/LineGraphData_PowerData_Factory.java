/*
 * Creates PowerData objects and supplies them with the six dependencies declared on LineGraphData.
 * The providers come in through create and are stored unchanged. Each get call makes a fresh
 * object with newInstance and then assigns every dependency through
 * LineGraphData_MembersInjector's static setters, one provider read per field. The result comes
 * back only once all six assignments have completed.
 */
package com.velvadex.android.graphs.line;

import android.content.Context;

import com.velvadex.android.activity.format.FootStrikeAngleFormat;
import com.velvadex.android.activity.format.GroundContactTimeFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class LineGraphData_PowerData_Factory implements Factory<LineGraphData.PowerData> {
  /**
   * Stores the six providers, one per LineGraphData dependency, in the same order used by every
   * factory and injector in this package.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider<GroundContactTimeFormat> groundContactTimeFormatProvider;

  private final Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider;

  /**
   * Private constructor; it resolves nothing, so building the factory cannot fail because of a
   * provider.
   */
  private LineGraphData_PowerData_Factory(Provider<Context> contextProvider, Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider<StrideLengthFormat> strideLengthFormatProvider, Provider<GroundContactTimeFormat> groundContactTimeFormatProvider, Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider) {  
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.groundContactTimeFormatProvider = groundContactTimeFormatProvider;
    this.footStrikeAngleFormatProvider = footStrikeAngleFormatProvider;
  }

  /**
   * Each call yields a new PowerData. An exception from any provider propagates out of get, and
   * the partly injected object is discarded.
   */
  @Override public LineGraphData.PowerData get() {  
    LineGraphData.PowerData instance = newInstance();
    LineGraphData_MembersInjector.injectContext(instance, contextProvider.get());
    LineGraphData_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    LineGraphData_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    LineGraphData_MembersInjector.injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
    LineGraphData_MembersInjector.injectGroundContactTimeFormat(instance, groundContactTimeFormatProvider.get());
    LineGraphData_MembersInjector.injectFootStrikeAngleFormat(instance, footStrikeAngleFormatProvider.get());
    return instance;
  }

  /**
   * Wraps the six providers in a new factory on each call; two calls give two independent
   * factories that share the same providers.
   */
  public static LineGraphData_PowerData_Factory create(Provider<Context> contextProvider, Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider<StrideLengthFormat> strideLengthFormatProvider, Provider<GroundContactTimeFormat> groundContactTimeFormatProvider, Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider) {  
    return new LineGraphData_PowerData_Factory(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider);
  }

  /**
   * Constructs the nested type without an enclosing instance. The injected fields start unset, so
   * this result alone lacks its dependencies.
   */
  public static LineGraphData.PowerData newInstance() {  
    return new LineGraphData.PowerData();
  }
}
