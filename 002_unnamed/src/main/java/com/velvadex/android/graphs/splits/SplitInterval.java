/*
 * Enumerates the split distances a user can choose, each with an integer code and a distance in
 * the user's unit. It also offers helpers that turn a code into a constant or into a localized
 * label: the distance followed by the mile or kilometre string.
 */
package com.velvadex.android.graphs.splits;

import android.content.Context;

import com.velvadex.android.R;
import com.ua.zenvenix.MeasurementSystem;

import java.util.Locale;

public enum SplitInterval {
  AUTOMATIC(0),
  TENTH(1),
  QUARTER(2),
  HALF(3),
  ONE(4),
  TWO(5),
  FIVE(6),
  TEN(7),
  TWENTY(8);

  private int value;
  /**
   * Distance in the measurement system's unit; the constructor sets it from the code, and
   * AUTOMATIC gets 0.
   */
  private float distance;

  SplitInterval(int value) {
    this.value = value;
    switch (this.value) {
      case 1: {
        this.distance = 0.1f;
        break;
      }
      case 2: {
        this.distance = 0.25f;
        break;
      }
      case 3: {
        this.distance = 0.5f;
        break;
      }
      case 4: {
        this.distance = 1f;
        break;
      }
      case 5: {
        this.distance = 2f;
        break;
      }
      case 6: {
        this.distance = 5f;
        break;
      }
      case 7: {
        this.distance = 10f;
        break;
      }
      case 8: {
        this.distance = 20f;
        break;
      }
      default: {
        this.distance = 0f;
        break;
      }
    }
  }

  public int toInt() {
    return value;
  }

  public float getDistance() {
    // AUTOMATIC has a distance of 0, which falls in the first range, so it resolves to ONE's
    // distance of 1.
    float value = distance;
    switch (this) {
      case AUTOMATIC: {
        if (value <= 20) {
          return ONE.distance;
        } else if (value <= 100) {
          return FIVE.distance;
        } else if (value <= 200) {
          return TEN.distance;
        } else {
          return TWENTY.distance;
        }
      }
    }
    return value;
  }

  /**
   * Indexes values() by position, which here matches each constant's code from 0 to 8; unlike
   * parse, a value outside that range throws ArrayIndexOutOfBoundsException.
   */
  public static String getName(Context context, int value, MeasurementSystem measurementSystem) {
    return SplitInterval.values()[value].getDisplayString(context, measurementSystem);
  }

  /**
   * Unknown codes fall back to AUTOMATIC rather than failing.
   */
  public static SplitInterval parse(int value) {
    for (SplitInterval curVal : SplitInterval.values()) {
      if (curVal.toInt() == value) {
        return curVal;
      }
    }
    return SplitInterval.AUTOMATIC;
  }

  public static int size() {
    return SplitInterval.values().length;
  }

  public String getDisplayString(Context context, MeasurementSystem measurementSystem) {
    int resId;
    // Any system other than IMPERIAL, including null, uses the kilometre label.
    if (measurementSystem == MeasurementSystem.IMPERIAL) {
      resId = R.string.mile;
    } else {
      resId = R.string.km;
    }
    String label = context.getString(resId);

    switch (this) {
      case AUTOMATIC:
        return context.getString(R.string.automatic);
      case TENTH:
      // TENTH and HALF use one decimal place and QUARTER uses two, so 0.25 is not rounded; the
      // remaining distances are whole numbers shown without decimals, such as 2 for TWO. The
      // default locale may change the decimal separator.
      case HALF: {
        return String.format(Locale.getDefault(), "%1.1f %s", distance, label);
      }
      case QUARTER: {
        return String.format(Locale.getDefault(), "%1.2f %s", distance, label);
      }
      default: {
        return String.format(Locale.getDefault(), "%d %s", (int) distance, label);
      }
    }
  }
}
