package com.velvadex.android.graphs.line;

import android.content.Context;

import com.velvadex.android.activity.format.FootStrikeAngleFormat;
import com.velvadex.android.activity.format.GroundContactTimeFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Creates a StrideLengthData and injects the context, user manager and four formats it inherits
 * from LineGraphData. A new object is produced on each get().
 */
public final class LineGraphData_StrideLengthData_Factory implements Factory {
  private final Provider2 contextProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 paceSpeedFormatProvider;

  private final Provider2 strideLengthFormatProvider;

  private final Provider2 groundContactTimeFormatProvider;

  private final Provider2 footStrikeAngleFormatProvider;

  private LineGraphData_StrideLengthData_Factory(Provider2 contextProvider, Provider2 userManagerProvider, Provider2 paceSpeedFormatProvider, Provider2 strideLengthFormatProvider, Provider2 groundContactTimeFormatProvider, Provider2 footStrikeAngleFormatProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.groundContactTimeFormatProvider = groundContactTimeFormatProvider;
    this.footStrikeAngleFormatProvider = footStrikeAngleFormatProvider;
  }

  @Override
  public LineGraphData.StrideLengthData get() {
    // The instance must exist before the injector can set its fields, so the constructor cannot
    // use any of them.
    LineGraphData.StrideLengthData instance = newInstance();
    // Casting each provider result assumes correct bindings. A mismatch surfaces as
    // ClassCastException partway through, leaving a partially injected object unreturned.
    LineGraphData_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    LineGraphData_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    LineGraphData_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    LineGraphData_MembersInjector.injectStrideLengthFormat(instance, (StrideLengthFormat) strideLengthFormatProvider.get());
    LineGraphData_MembersInjector.injectGroundContactTimeFormat(instance, (GroundContactTimeFormat) groundContactTimeFormatProvider.get());
    LineGraphData_MembersInjector.injectFootStrikeAngleFormat(instance, (FootStrikeAngleFormat) footStrikeAngleFormatProvider.get());
    return instance;
  }

  /**
   * Parameters are positional and all typed Provider2. Reordering them still compiles but routes
   * values into the wrong fields and fails at the casts.
   */
  public static LineGraphData_StrideLengthData_Factory create(Provider2 contextProvider, Provider2 userManagerProvider, Provider2 paceSpeedFormatProvider, Provider2 strideLengthFormatProvider, Provider2 groundContactTimeFormatProvider, Provider2 footStrikeAngleFormatProvider) {  
      return new LineGraphData_StrideLengthData_Factory(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider);
  }

  /**
   * Plain construction with no injection. The fields stay unset unless a members injector runs
   * afterwards.
   */
  public static LineGraphData.StrideLengthData newInstance() {
    return new LineGraphData.StrideLengthData();
  }
}
