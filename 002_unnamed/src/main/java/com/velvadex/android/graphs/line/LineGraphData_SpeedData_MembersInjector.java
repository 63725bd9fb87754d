/*
 * Fills the six shared LineGraphData values on a LineGraphData.SpeedData that the caller has
 * already constructed. The static create method stores six providers. Each injectMembers call
 * pulls one value from every provider, casts it to its expected type and hands it to the matching
 * static helper on LineGraphData_MembersInjector. The fixed order is context, user manager,
 * pace/speed, stride length, ground contact time, then foot strike angle. The instance is never
 * created here, so callers must construct it first.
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

public final class LineGraphData_SpeedData_MembersInjector implements MembersInjector<LineGraphData.SpeedData> {
  /**
   * These are raw Provider fields, so each one's expected type is enforced only by its cast in
   * injectMembers.
   */
  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider groundContactTimeFormatProvider;

  private final Provider footStrikeAngleFormatProvider;

  /**
   * Private, so instances come only through create.
   */
  private LineGraphData_SpeedData_MembersInjector(Provider contextProvider, Provider userManagerProvider, Provider paceSpeedFormatProvider, Provider strideLengthFormatProvider, Provider groundContactTimeFormatProvider, Provider footStrikeAngleFormatProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.groundContactTimeFormatProvider = groundContactTimeFormatProvider;
    this.footStrikeAngleFormatProvider = footStrikeAngleFormatProvider;
  }

  @Override
  public void injectMembers(LineGraphData.SpeedData instance) {
    // The steps run in sequence with no rollback. If the cast on the stride length value fails,
    // the context, user manager and pace/speed helpers have already run on the instance.
    LineGraphData_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    LineGraphData_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    LineGraphData_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    LineGraphData_MembersInjector.injectStrideLengthFormat(instance, (StrideLengthFormat) strideLengthFormatProvider.get());
    LineGraphData_MembersInjector.injectGroundContactTimeFormat(instance, (GroundContactTimeFormat) groundContactTimeFormatProvider.get());
    LineGraphData_MembersInjector.injectFootStrikeAngleFormat(instance, (FootStrikeAngleFormat) footStrikeAngleFormatProvider.get());
  }

  /**
   * Argument order must match the constructor exactly. All six parameters share the type
   * Provider, so swapping two compiles cleanly and only breaks at the casts in injectMembers.
   */
  public static MembersInjector<LineGraphData.SpeedData> create(Provider contextProvider, Provider userManagerProvider, Provider paceSpeedFormatProvider, Provider strideLengthFormatProvider, Provider groundContactTimeFormatProvider, Provider footStrikeAngleFormatProvider) {  
      return new LineGraphData_SpeedData_MembersInjector(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider);
  }
}
