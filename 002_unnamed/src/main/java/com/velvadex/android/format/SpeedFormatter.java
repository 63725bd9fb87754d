/*
 * Formats instantaneous speed with one decimal in km/h or mph via UnitConverter through one shared
 * instance; null or exactly zero gives a dash placeholder.
 */
package com.velvadex.android.format;

import com.velvadex.android.UnitConverter;

public class SpeedFormatter implements Formatter
{

    private static SpeedFormatter instance;

    private SpeedFormatter() {}
    public static SpeedFormatter getInstance()
    {
        if (instance == null)
        {
            instance = new SpeedFormatter();
        }

        return instance;
    }

    @Override
    public String format(Object... args)
    {
        // [Double, Boolean] = [InstantSpeed, IsMetric]
        Double instantSpeed = (Double)args[0];
        boolean isMetric = (boolean)args[1];

        String formattedValue;

        // Only an exact 0.0 is excluded, so a tiny non-zero speed still prints, possibly as 0.0
        // after rounding.
        if (instantSpeed != null && instantSpeed != 0.0)
        {
            if (isMetric)
            {
                // The %.1f pattern uses the default locale, so the decimal separator can be a
                // comma.
                formattedValue = String.format("%1$.1f", UnitConverter.toKilometersPerHour(instantSpeed));
            }
            else
            {
                formattedValue = String.format("%1$.1f", UnitConverter.toMilesPerHour(instantSpeed));
            }
        }
        else
        {
            formattedValue = "\u2014";
        }

        return formattedValue;
    }
}
