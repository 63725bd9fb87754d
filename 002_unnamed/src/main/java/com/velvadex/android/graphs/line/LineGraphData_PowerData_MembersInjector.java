package com.velvadex.android.graphs.line;

import android.content.Context;

import com.velvadex.android.activity.format.FootStrikeAngleFormat;
import com.velvadex.android.activity.format.GroundContactTimeFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;

import dagger.MembersInjector;

import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Injects the base-class fields into an already constructed PowerData.
 */
public final class LineGraphData_PowerData_MembersInjector implements MembersInjector<LineGraphData.PowerData> {
  private final Provider2<Context> contextProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private final Provider2<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider2<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider2<GroundContactTimeFormat> groundContactTimeFormatProvider;

  private final Provider2<FootStrikeAngleFormat> footStrikeAngleFormatProvider;

  private LineGraphData_PowerData_MembersInjector(Provider2<Context> contextProvider, Provider2<UserManager2> userManagerProvider, Provider2<PaceSpeedFormat> paceSpeedFormatProvider, Provider2<StrideLengthFormat> strideLengthFormatProvider, Provider2<GroundContactTimeFormat> groundContactTimeFormatProvider, Provider2<FootStrikeAngleFormat> footStrikeAngleFormatProvider) {  
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.groundContactTimeFormatProvider = groundContactTimeFormatProvider;
    this.footStrikeAngleFormatProvider = footStrikeAngleFormatProvider;
  }

  /**
   * Reads each provider anew on every call. Nothing here caches the results across calls.
   */
  @Override public void injectMembers(LineGraphData.PowerData instance) {  
    LineGraphData_MembersInjector.injectContext(instance, contextProvider.get());
    LineGraphData_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    LineGraphData_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    LineGraphData_MembersInjector.injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
    LineGraphData_MembersInjector.injectGroundContactTimeFormat(instance, groundContactTimeFormatProvider.get());
    LineGraphData_MembersInjector.injectFootStrikeAngleFormat(instance, footStrikeAngleFormatProvider.get());
  }

  /**
   * Stores the providers without reading them, so no dependency is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<LineGraphData.PowerData> create(Provider2<Context> contextProvider, Provider2<UserManager2> userManagerProvider, Provider2<PaceSpeedFormat> paceSpeedFormatProvider, Provider2<StrideLengthFormat> strideLengthFormatProvider, Provider2<GroundContactTimeFormat> groundContactTimeFormatProvider, Provider2<FootStrikeAngleFormat> footStrikeAngleFormatProvider) {  
    return new LineGraphData_PowerData_MembersInjector(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider);
  }
}
