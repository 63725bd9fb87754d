/*
 * Injects the six shared LineGraphData values into an existing LineGraphData.SplitsElevationData.
 * create stores six Provider2 sources. injectMembers asks each source for a value and casts it to
 * Context, UserManager2 or one of four format types. It then forwards the value to the matching
 * static helper on LineGraphData_MembersInjector in a fixed order. It does the same injection as
 * LineGraphData_SplitsElevationData_Factory.get, but on an instance the caller supplies.
 */
package com.velvadex.android.graphs.line;

import android.content.Context;

import com.velvadex.android.activity.format.FootStrikeAngleFormat;
import com.velvadex.android.activity.format.GroundContactTimeFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;

import dagger.MembersInjector;

import unnamed.Provider2;
import unnamed.UserManager2;

public final class LineGraphData_SplitsElevationData_MembersInjector implements MembersInjector<LineGraphData.SplitsElevationData> {
  /**
   * The code checks no type argument on these fields, so the casts in injectMembers are the only
   * type check.
   */
  private final Provider2 contextProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 paceSpeedFormatProvider;

  private final Provider2 strideLengthFormatProvider;

  private final Provider2 groundContactTimeFormatProvider;

  private final Provider2 footStrikeAngleFormatProvider;

  private LineGraphData_SplitsElevationData_MembersInjector(Provider2 contextProvider, Provider2 userManagerProvider, Provider2 paceSpeedFormatProvider, Provider2 strideLengthFormatProvider, Provider2 groundContactTimeFormatProvider, Provider2 footStrikeAngleFormatProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.groundContactTimeFormatProvider = groundContactTimeFormatProvider;
    this.footStrikeAngleFormatProvider = footStrikeAngleFormatProvider;
  }

  @Override
  public void injectMembers(LineGraphData.SplitsElevationData instance) {
    // Every call pulls fresh values from the providers. Injecting the same instance twice
    // reapplies all six helpers with whatever the providers return at that time.
    LineGraphData_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    LineGraphData_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    LineGraphData_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    LineGraphData_MembersInjector.injectStrideLengthFormat(instance, (StrideLengthFormat) strideLengthFormatProvider.get());
    LineGraphData_MembersInjector.injectGroundContactTimeFormat(instance, (GroundContactTimeFormat) groundContactTimeFormatProvider.get());
    LineGraphData_MembersInjector.injectFootStrikeAngleFormat(instance, (FootStrikeAngleFormat) footStrikeAngleFormatProvider.get());
  }

  /**
   * Parameter order must follow the constructor. Swapping two Provider2 arguments compiles and
   * only fails at a cast during injection.
   */
  public static MembersInjector<LineGraphData.SplitsElevationData> create(Provider2 contextProvider, Provider2 userManagerProvider, Provider2 paceSpeedFormatProvider, Provider2 strideLengthFormatProvider, Provider2 groundContactTimeFormatProvider, Provider2 footStrikeAngleFormatProvider) {  
      return new LineGraphData_SplitsElevationData_MembersInjector(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider);
  }
}
