/*
 * Produces LineGraphData.StrideLengthData objects with their six shared LineGraphData values
 * already set. get first calls newInstance. For each raw Provider field it then calls get, casts
 * the result to the expected type and passes it with the instance to the matching static helper on
 * LineGraphData_MembersInjector. A new object is built on each call. newInstance is public and
 * static, so an instance can also be made without any injection.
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

public final class LineGraphData_StrideLengthData_Factory implements Factory {
  /**
   * These are raw javax.inject.Provider fields, so get returns Object and nothing ties a field to
   * its type until the cast in get.
   */
  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider groundContactTimeFormatProvider;

  private final Provider footStrikeAngleFormatProvider;

  /**
   * Private, so construction goes through create.
   */
  private LineGraphData_StrideLengthData_Factory(Provider contextProvider, Provider userManagerProvider, Provider paceSpeedFormatProvider, Provider strideLengthFormatProvider, Provider groundContactTimeFormatProvider, Provider footStrikeAngleFormatProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.groundContactTimeFormatProvider = groundContactTimeFormatProvider;
    this.footStrikeAngleFormatProvider = footStrikeAngleFormatProvider;
  }

  @Override
  public LineGraphData.StrideLengthData get() {
    // Created before any helper call, because each helper takes the instance as its first
    // argument.
    LineGraphData.StrideLengthData instance = newInstance();
    // There is no rollback. A failed cast on, say, the ground contact time value throws after four
    // helpers have already run. That partial instance is discarded, since get never returns it.
    LineGraphData_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    LineGraphData_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    LineGraphData_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    LineGraphData_MembersInjector.injectStrideLengthFormat(instance, (StrideLengthFormat) strideLengthFormatProvider.get());
    LineGraphData_MembersInjector.injectGroundContactTimeFormat(instance, (GroundContactTimeFormat) groundContactTimeFormatProvider.get());
    LineGraphData_MembersInjector.injectFootStrikeAngleFormat(instance, (FootStrikeAngleFormat) footStrikeAngleFormatProvider.get());
    return instance;
  }

  /**
   * Parameters are positional and all typed Provider. Reordering them still compiles but routes
   * values into the wrong fields and fails at the casts.
   */
  public static LineGraphData_StrideLengthData_Factory create(Provider contextProvider, Provider userManagerProvider, Provider paceSpeedFormatProvider, Provider strideLengthFormatProvider, Provider groundContactTimeFormatProvider, Provider footStrikeAngleFormatProvider) {  
      return new LineGraphData_StrideLengthData_Factory(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider);
  }

  public static LineGraphData.StrideLengthData newInstance() {
    return new LineGraphData.StrideLengthData();
  }
}
