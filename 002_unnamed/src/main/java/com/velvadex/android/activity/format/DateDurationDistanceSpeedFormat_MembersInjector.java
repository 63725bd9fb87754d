package com.velvadex.android.activity.format;

/**
 * Static setters for the fields of a DateDurationDistanceSpeedFormat, as the component fills them
 * (BaseFormat's own fields go through BaseFormat_MembersInjector first).
 */
public final class DateDurationDistanceSpeedFormat_MembersInjector {

  private DateDurationDistanceSpeedFormat_MembersInjector() {
  }

  public static void injectDateTime(DateDurationDistanceSpeedFormat instance, DateTimeFormat dateTime) {
    instance.dateTime = dateTime;
  }

  public static void injectDuration(DateDurationDistanceSpeedFormat instance, DurationFormat duration) {
    instance.duration = duration;
  }

  public static void injectDistance(DateDurationDistanceSpeedFormat instance, DistanceFormat distance) {
    instance.distance = distance;
  }

  public static void injectSpeed(DateDurationDistanceSpeedFormat instance, PaceSpeedFormat speed) {
    instance.speed = speed;
  }
}
