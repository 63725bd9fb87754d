/*
 * Supplies fully wired SpeedData objects. create gathers the six providers, and get constructs a
 * new SpeedData, then assigns each of the six LineGraphData fields from its provider through
 * LineGraphData_MembersInjector's static setters before returning it. Providers are read only
 * inside get, once per field per call, so results from separate calls may share or differ in their
 * dependency objects depending on the bindings.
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

public final class LineGraphData_SpeedData_Factory implements Factory<LineGraphData.SpeedData> {
  /**
   * These six providers form the factory's only state and never change after construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider<GroundContactTimeFormat> groundContactTimeFormatProvider;

  private final Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider;

  /**
   * Reachable only via create; no provider is called here.
   */
  private LineGraphData_SpeedData_Factory(Provider<Context> contextProvider, Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider<StrideLengthFormat> strideLengthFormatProvider, Provider<GroundContactTimeFormat> groundContactTimeFormatProvider, Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider) {  
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.groundContactTimeFormatProvider = groundContactTimeFormatProvider;
    this.footStrikeAngleFormatProvider = footStrikeAngleFormatProvider;
  }

  /**
   * Builds first and injects second, because the setters need an existing target. A throwing
   * provider ends the call before the object is returned.
   */
  @Override public LineGraphData.SpeedData get() {  
    LineGraphData.SpeedData instance = newInstance();
    LineGraphData_MembersInjector.injectContext(instance, contextProvider.get());
    LineGraphData_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    LineGraphData_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    LineGraphData_MembersInjector.injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
    LineGraphData_MembersInjector.injectGroundContactTimeFormat(instance, groundContactTimeFormatProvider.get());
    LineGraphData_MembersInjector.injectFootStrikeAngleFormat(instance, footStrikeAngleFormatProvider.get());
    return instance;
  }

  /**
   * The same six parameters in the same order as every other create in this package.
   */
  public static LineGraphData_SpeedData_Factory create(Provider<Context> contextProvider, Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider<StrideLengthFormat> strideLengthFormatProvider, Provider<GroundContactTimeFormat> groundContactTimeFormatProvider, Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider) {  
    return new LineGraphData_SpeedData_Factory(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider);
  }

  /**
   * Returns a SpeedData whose dependency fields are not yet set; get fills them right after
   * calling this.
   */
  public static LineGraphData.SpeedData newInstance() {  
    return new LineGraphData.SpeedData();
  }
}
