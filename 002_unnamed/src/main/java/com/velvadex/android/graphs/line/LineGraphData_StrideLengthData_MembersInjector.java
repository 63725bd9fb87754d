/*
 * Sets the six shared LineGraphData values on a LineGraphData.StrideLengthData the caller has
 * already built. create holds six raw Provider sources. injectMembers reads each source once and
 * casts the value to Context, UserManager2 or one of the four format types. It forwards each value
 * to the matching static helper on LineGraphData_MembersInjector in the order context, user
 * manager, pace/speed, stride length, ground contact time, foot strike angle. It applies the same
 * steps as LineGraphData_StrideLengthData_Factory.get, without the construction.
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

public final class LineGraphData_StrideLengthData_MembersInjector implements MembersInjector<LineGraphData.StrideLengthData> {
  /**
   * These are raw Provider fields, and each one's expected type lives only in its matching cast in
   * injectMembers.
   */
  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider groundContactTimeFormatProvider;

  private final Provider footStrikeAngleFormatProvider;

  /**
   * Private, so instances come only from create.
   */
  private LineGraphData_StrideLengthData_MembersInjector(Provider contextProvider, Provider userManagerProvider, Provider paceSpeedFormatProvider, Provider strideLengthFormatProvider, Provider groundContactTimeFormatProvider, Provider footStrikeAngleFormatProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.groundContactTimeFormatProvider = groundContactTimeFormatProvider;
    this.footStrikeAngleFormatProvider = footStrikeAngleFormatProvider;
  }

  @Override
  public void injectMembers(LineGraphData.StrideLengthData instance) {
    // The steps are not atomic. A ClassCastException on the fourth value leaves the first three
    // already applied to the caller's instance. Unlike with the factory, the caller still holds
    // that instance.
    LineGraphData_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    LineGraphData_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    LineGraphData_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    LineGraphData_MembersInjector.injectStrideLengthFormat(instance, (StrideLengthFormat) strideLengthFormatProvider.get());
    LineGraphData_MembersInjector.injectGroundContactTimeFormat(instance, (GroundContactTimeFormat) groundContactTimeFormatProvider.get());
    LineGraphData_MembersInjector.injectFootStrikeAngleFormat(instance, (FootStrikeAngleFormat) footStrikeAngleFormatProvider.get());
  }

  /**
   * Order of the six Provider arguments must follow the constructor. The type system cannot
   * detect a swap.
   */
  public static MembersInjector<LineGraphData.StrideLengthData> create(Provider contextProvider, Provider userManagerProvider, Provider paceSpeedFormatProvider, Provider strideLengthFormatProvider, Provider groundContactTimeFormatProvider, Provider footStrikeAngleFormatProvider) {  
      return new LineGraphData_StrideLengthData_MembersInjector(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider);
  }
}
