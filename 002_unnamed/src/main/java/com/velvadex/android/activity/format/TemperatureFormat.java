/*
 * Formats a temperature given in Celsius as a whole-number string. It converts to Fahrenheit when
 * useImperialForDistance() is true and leaves the value in Celsius otherwise.
 */
package com.velvadex.android.activity.format;

import com.velvadex.android.common.MmfLogger;

import java.util.Locale;

import javax.inject.Inject;

public class TemperatureFormat extends NumberFormat {

    @Inject
    public TemperatureFormat() {
        // Default constructor
    }

    public String format(double numberToFormat) {

        if (useImperialForDistance()) {
            return formatFahrenheit(numberToFormat);
        } else {
            return formatCelsius(numberToFormat);
        }
    }

    public String formatCelsius(double numberToFormat) {
        try {
            // %.0f rounds half up and uses the default locale, for example 21.5 gives 22.
            return String.format(Locale.getDefault(), "%.0f", numberToFormat);
        } catch (Exception e) {
            MmfLogger.error("", e);
            // On any exception the error is logged and 0 is returned, formatted the same way.
            return String.format(Locale.getDefault(), "%.0f", 0f);
        }
    }

    public String formatFahrenheit(double numberToFormat) {
        try {
            // Multiplies Celsius by 1.8 and adds 32: 20 gives 68, and -40 stays -40.
            double number = (numberToFormat * 1.8f) + 32d;
            return String.format(Locale.getDefault(), "%.0f", number);
        } catch (Exception e) {
            MmfLogger.error("", e);
            return String.format(Locale.getDefault(), "%.0f", 0f);
        }
    }
}
