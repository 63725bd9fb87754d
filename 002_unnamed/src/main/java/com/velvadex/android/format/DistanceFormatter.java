/*
 * Formats a distance for display through one shared instance: a non-null value is converted by
 * UnitConverter to kilometres or miles and printed with two decimals, while null becomes a dash
 * placeholder.
 */
package com.velvadex.android.format;

import com.velvadex.android.UnitConverter;

public class DistanceFormatter implements Formatter
{
    private static DistanceFormatter instance;

    private DistanceFormatter() {}
    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static DistanceFormatter getInstance()
    {
        if (instance == null)
        {
            instance = new DistanceFormatter();
        }

        return instance;
    }

    @Override
    public String format(Object... args)
    {
        // [Double, Boolean] = [Distance, IsMetric]
        Double distance = (Double)args[0];
        // Unboxing requires a non-null Boolean as the second argument; only the first argument may
        // be null.
        boolean isMetric = (boolean)args[1];

        String formattedValue;

        if (distance != null)
        {
            if (isMetric)
            {
                formattedValue = String.format("%1$.2f", UnitConverter.toKilometers(distance));
            }
            else
            {
                formattedValue = String.format("%1$.2f", UnitConverter.toMiles(distance));
            }
        }
        else
        {
            formattedValue = String.format("\u2014");
        }

        return formattedValue;
    }
}
