/*
 * Produces HeartRateData objects wired with the same six dependencies every LineGraphData carries.
 * create records the providers, and get builds a new object and then pushes one value from each
 * provider into it through the shared static setters in LineGraphData_MembersInjector. Nothing is
 * resolved when the factory is built; all provider calls happen inside get, once per call and in a
 * fixed order.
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

public final class LineGraphData_HeartRateData_Factory implements Factory<LineGraphData.HeartRateData> {
  /**
   * These six providers are the factory's only state. They are final and set once, so one factory
   * can serve repeated get calls.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider<GroundContactTimeFormat> groundContactTimeFormatProvider;

  private final Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider;

  /**
   * Reachable only through create; it just stores the references it is given.
   */
  private LineGraphData_HeartRateData_Factory(Provider<Context> contextProvider, Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider<StrideLengthFormat> strideLengthFormatProvider, Provider<GroundContactTimeFormat> groundContactTimeFormatProvider, Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider) {  
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.groundContactTimeFormatProvider = groundContactTimeFormatProvider;
    this.footStrikeAngleFormatProvider = footStrikeAngleFormatProvider;
  }

  /**
   * Construction happens before injection because the setters need a target object. The six
   * setters each write a separate field, so their order changes only the order in which providers
   * are asked, not the final state. If a provider throws, the half-built object never escapes.
   */
  @Override public LineGraphData.HeartRateData get() {  
    LineGraphData.HeartRateData instance = newInstance();
    LineGraphData_MembersInjector.injectContext(instance, contextProvider.get());
    LineGraphData_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    LineGraphData_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    LineGraphData_MembersInjector.injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
    LineGraphData_MembersInjector.injectGroundContactTimeFormat(instance, groundContactTimeFormatProvider.get());
    LineGraphData_MembersInjector.injectFootStrikeAngleFormat(instance, footStrikeAngleFormatProvider.get());
    return instance;
  }

  /**
   * The parameter order must match the private constructor exactly. All six values share the
   * Provider wrapper but have different type arguments, so a mismatch fails at compile time.
   */
  public static LineGraphData_HeartRateData_Factory create(Provider<Context> contextProvider, Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider<StrideLengthFormat> strideLengthFormatProvider, Provider<GroundContactTimeFormat> groundContactTimeFormatProvider, Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider) {  
    return new LineGraphData_HeartRateData_Factory(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider);
  }

  /**
   * A plain no-argument construction of the nested type, with no enclosing LineGraphData instance
   * needed. The six dependency fields stay unset until the setters run.
   */
  public static LineGraphData.HeartRateData newInstance() {  
    return new LineGraphData.HeartRateData();
  }
}
