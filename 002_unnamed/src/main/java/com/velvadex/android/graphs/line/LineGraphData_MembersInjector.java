/*
 * Holds the one place where LineGraphData's six dependency fields are written. Its public static
 * setters are reused by every subtype factory and injector in this package: HeartRateData,
 * GroundContactTimeData, PowerData and SpeedData all pass their instances here. An instance of
 * this class also works as a MembersInjector for a plain LineGraphData, reading its six providers
 * and calling the same setters.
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

public final class LineGraphData_MembersInjector implements MembersInjector<LineGraphData> {
  /**
   * Used only by injectMembers; the static setters below ignore these fields and take values
   * directly.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider<GroundContactTimeFormat> groundContactTimeFormatProvider;

  private final Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider;

  private LineGraphData_MembersInjector(Provider<Context> contextProvider, Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider<StrideLengthFormat> strideLengthFormatProvider, Provider<GroundContactTimeFormat> groundContactTimeFormatProvider, Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider) {  
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.groundContactTimeFormatProvider = groundContactTimeFormatProvider;
    this.footStrikeAngleFormatProvider = footStrikeAngleFormatProvider;
  }

  /**
   * Calls the static setters of this class without a class prefix, in the same order the subtype
   * factories and injectors use.
   */
  @Override public void injectMembers(LineGraphData instance) {  
    injectContext(instance, contextProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
    injectGroundContactTimeFormat(instance, groundContactTimeFormatProvider.get());
    injectFootStrikeAngleFormat(instance, footStrikeAngleFormatProvider.get());
  }

  /**
   * Returns a new injector each time; nothing is cached between calls.
   */
  public static MembersInjector<LineGraphData> create(Provider<Context> contextProvider, Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider<StrideLengthFormat> strideLengthFormatProvider, Provider<GroundContactTimeFormat> groundContactTimeFormatProvider, Provider<FootStrikeAngleFormat> footStrikeAngleFormatProvider) {  
    return new LineGraphData_MembersInjector(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider);
  }

  /**
   * Writes the field directly, which works because the field is visible inside this package. No
   * check is made, so a null argument is stored as null.
   */
  public static void injectContext(LineGraphData instance, Context context) {  
    instance.context = context;
  }

  /**
   * Same direct assignment as injectContext; the last call wins if a field is set twice.
   */
  public static void injectUserManager(LineGraphData instance, UserManager2 userManager) {  
    instance.userManager = userManager;
  }

  /**
   * Stores the pace and speed formatter exactly as given.
   */
  public static void injectPaceSpeedFormat(LineGraphData instance, PaceSpeedFormat paceSpeedFormat) {  
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  /**
   * Stores the stride length formatter exactly as given.
   */
  public static void injectStrideLengthFormat(LineGraphData instance, StrideLengthFormat strideLengthFormat) {  
    instance.strideLengthFormat = strideLengthFormat;
  }

  /**
   * Stores the ground contact time formatter exactly as given.
   */
  public static void injectGroundContactTimeFormat(LineGraphData instance, GroundContactTimeFormat groundContactTimeFormat) {  
    instance.groundContactTimeFormat = groundContactTimeFormat;
  }

  /**
   * Last setter in every injection sequence. Since each setter writes a separate field, reordering
   * them changes only the order in which providers are asked.
   */
  public static void injectFootStrikeAngleFormat(LineGraphData instance, FootStrikeAngleFormat footStrikeAngleFormat) {  
    instance.footStrikeAngleFormat = footStrikeAngleFormat;
  }
}
