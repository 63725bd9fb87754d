/*
 * Builds ready-to-use GroundContactTimeData objects. get first creates a bare instance through
 * newInstance, then fills its six inherited LineGraphData fields by passing each provider's value
 * to the matching static setter in LineGraphData_MembersInjector. The providers are captured once
 * through create and kept for the factory's lifetime. Every get call asks them again, so each
 * result may hold new or shared dependency objects, depending on how each provider is bound.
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

public final class LineGraphData_GroundContactTimeData_Factory implements Factory<LineGraphData.GroundContactTimeData> {
  /**
   * Each of the six provider fields maps one-to-one onto a setter in
   * LineGraphData_MembersInjector. Adding a dependency to LineGraphData means adding a field here,
   * a parameter to the constructor and to create, and a call in get.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider<GroundContactTimeFormat> groundContactTimeFormatProvider;

  private final Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider;

  /**
   * Private, so create is the only way to build the factory. It stores the providers without
   * calling them, so no dependency is resolved until get runs.
   */
  private LineGraphData_GroundContactTimeData_Factory(Provider<Context> contextProvider, Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider<StrideLengthFormat> strideLengthFormatProvider, Provider<GroundContactTimeFormat> groundContactTimeFormatProvider, Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider) {  
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.groundContactTimeFormatProvider = groundContactTimeFormatProvider;
    this.footStrikeAngleFormatProvider = footStrikeAngleFormatProvider;
  }

  /**
   * Returns a distinct object on every call. If any provider throws, the exception leaves get and
   * the partly filled instance is dropped, so a caller never receives an object with only some
   * fields set.
   */
  @Override public LineGraphData.GroundContactTimeData get() {  
    LineGraphData.GroundContactTimeData instance = newInstance();
    LineGraphData_MembersInjector.injectContext(instance, contextProvider.get());
    LineGraphData_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    LineGraphData_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    LineGraphData_MembersInjector.injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
    LineGraphData_MembersInjector.injectGroundContactTimeFormat(instance, groundContactTimeFormatProvider.get());
    LineGraphData_MembersInjector.injectFootStrikeAngleFormat(instance, footStrikeAngleFormatProvider.get());
    return instance;
  }

  public static LineGraphData_GroundContactTimeData_Factory create(Provider<Context> contextProvider, Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider<StrideLengthFormat> strideLengthFormatProvider, Provider<GroundContactTimeFormat> groundContactTimeFormatProvider, Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider) {  
    return new LineGraphData_GroundContactTimeData_Factory(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider);
  }

  /**
   * The result has none of the six dependency fields set; a caller using it directly gets them
   * only after running the LineGraphData_MembersInjector setters itself.
   */
  public static LineGraphData.GroundContactTimeData newInstance() {  
    return new LineGraphData.GroundContactTimeData();
  }
}
