/*
 * Builds fully injected LineGraphData.SplitsElevationData objects. get creates a bare instance
 * through newInstance. It then pulls one value from each of six Provider2 fields, casts it and
 * passes it to the matching static helper on LineGraphData_MembersInjector. Every call to get
 * therefore returns a new object. newInstance on its own skips injection and gives an object with
 * none of the six values set.
 */
package com.velvadex.android.graphs.line;

import android.content.Context;

import com.velvadex.android.activity.format.FootStrikeAngleFormat;
import com.velvadex.android.activity.format.GroundContactTimeFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

public final class LineGraphData_SplitsElevationData_Factory implements Factory {
  /**
   * Set once by the private constructor through create, and read on every call to get.
   */
  private final Provider2 contextProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 paceSpeedFormatProvider;

  private final Provider2 strideLengthFormatProvider;

  private final Provider2 groundContactTimeFormatProvider;

  private final Provider2 footStrikeAngleFormatProvider;

  private LineGraphData_SplitsElevationData_Factory(Provider2 contextProvider, Provider2 userManagerProvider, Provider2 paceSpeedFormatProvider, Provider2 strideLengthFormatProvider, Provider2 groundContactTimeFormatProvider, Provider2 footStrikeAngleFormatProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.groundContactTimeFormatProvider = groundContactTimeFormatProvider;
    this.footStrikeAngleFormatProvider = footStrikeAngleFormatProvider;
  }

  @Override
  public LineGraphData.SplitsElevationData get() {
    // The object must exist before the helpers run, since each helper takes it as its first
    // argument.
    LineGraphData.SplitsElevationData instance = newInstance();
    // A cast failure here or below throws out of get, so the partly filled instance is dropped and
    // never returned.
    LineGraphData_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    LineGraphData_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    LineGraphData_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    LineGraphData_MembersInjector.injectStrideLengthFormat(instance, (StrideLengthFormat) strideLengthFormatProvider.get());
    LineGraphData_MembersInjector.injectGroundContactTimeFormat(instance, (GroundContactTimeFormat) groundContactTimeFormatProvider.get());
    LineGraphData_MembersInjector.injectFootStrikeAngleFormat(instance, (FootStrikeAngleFormat) footStrikeAngleFormatProvider.get());
    return instance;
  }

  /**
   * Argument order must match the constructor. All six parameters share the type Provider2, so
   * swapping two compiles and only fails at a cast in get.
   */
  public static LineGraphData_SplitsElevationData_Factory create(Provider2 contextProvider, Provider2 userManagerProvider, Provider2 paceSpeedFormatProvider, Provider2 strideLengthFormatProvider, Provider2 groundContactTimeFormatProvider, Provider2 footStrikeAngleFormatProvider) {  
      return new LineGraphData_SplitsElevationData_Factory(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider);
  }

  public static LineGraphData.SplitsElevationData newInstance() {
    return new LineGraphData.SplitsElevationData();
  }
}
