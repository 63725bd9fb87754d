/*
 * Injects the six shared LineGraphData dependencies into a HeartRateData that someone else
 * constructed. create keeps the providers, and injectMembers reads each one once per call and
 * forwards the value to the static setter of the same name in LineGraphData_MembersInjector. The
 * providers and the setter sequence are the same ones the HeartRateData factory uses.
 */
package com.velvadex.android.graphs.line;

import android.content.Context;

import com.velvadex.android.activity.format.FootStrikeAngleFormat;
import com.velvadex.android.activity.format.GroundContactTimeFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class LineGraphData_HeartRateData_MembersInjector implements MembersInjector<LineGraphData.HeartRateData> {
  /**
   * Kept for the injector's whole life; every injectMembers call reads them again instead of
   * caching a value.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider<GroundContactTimeFormat> groundContactTimeFormatProvider;

  private final Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider;

  /**
   * Private; create is the public entry point.
   */
  private LineGraphData_HeartRateData_MembersInjector(Provider<Context> contextProvider, Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider<StrideLengthFormat> strideLengthFormatProvider, Provider<GroundContactTimeFormat> groundContactTimeFormatProvider, Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider) {  
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.groundContactTimeFormatProvider = groundContactTimeFormatProvider;
    this.footStrikeAngleFormatProvider = footStrikeAngleFormatProvider;
  }

  /**
   * Assigns all six fields on each call, replacing earlier values. Because the setters take a
   * LineGraphData, the subtype gains no extra fields here.
   */
  @Override public void injectMembers(LineGraphData.HeartRateData instance) {  
    LineGraphData_MembersInjector.injectContext(instance, contextProvider.get());
    LineGraphData_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    LineGraphData_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    LineGraphData_MembersInjector.injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
    LineGraphData_MembersInjector.injectGroundContactTimeFormat(instance, groundContactTimeFormatProvider.get());
    LineGraphData_MembersInjector.injectFootStrikeAngleFormat(instance, footStrikeAngleFormatProvider.get());
  }

  /**
   * The order of the six parameters matches the constructor and the factory's create. The
   * differing Provider type arguments mean a swapped pair will not compile.
   */
  public static MembersInjector<LineGraphData.HeartRateData> create(Provider<Context> contextProvider, Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider<StrideLengthFormat> strideLengthFormatProvider, Provider<GroundContactTimeFormat> groundContactTimeFormatProvider, Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider) {  
    return new LineGraphData_HeartRateData_MembersInjector(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider);
  }
}
