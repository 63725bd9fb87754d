/*
 * Formats pace as minutes and seconds per kilometre or per mile through one shared instance,
 * inverting the speed and converting it with UnitConverter; null or a speed below 0.15 gives a
 * dash placeholder.
 */
package com.velvadex.android.format;

import com.velvadex.android.UnitConverter;

public class PaceFormatter implements Formatter
{
    private static PaceFormatter instance;

    private PaceFormatter() {}
    public static PaceFormatter getInstance()
    {
        if (instance == null)
        {
            instance = new PaceFormatter();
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

        // The lower bound also keeps 1/instantSpeed from dividing by zero, since zero fails the
        // test.
        if (instantSpeed != null && !(instantSpeed < .15))
        {
            int minutes;
            int seconds;
            double minPerKm;

            if (isMetric)
            {
                minPerKm = UnitConverter.toMinutesPerKilometer(1/instantSpeed);
                minutes = (int)minPerKm;
                // Seconds come from the fractional part of the minutes and are truncated; e.g. 5.5
                // gives 05:30 and 5.999 gives 05:59.
                seconds = (int)((minPerKm - minutes) * 60);
            }
            else
            {
                minPerKm = UnitConverter.toMinutesPerMile(1/instantSpeed);
                minutes = (int)minPerKm;
                seconds = (int)((minPerKm - minutes) * 60);
            }

            formattedValue = String.format("%02d:%02d", minutes, seconds);
        }
        else
        {
            formattedValue = "\u2014";
        }

        return formattedValue;
    }
}
