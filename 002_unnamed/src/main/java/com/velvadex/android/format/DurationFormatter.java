/*
 * Turns a duration in seconds into a clock string through one shared instance: minutes and seconds
 * are zero-padded, hours appear only when non-zero, and null gives a fixed dashed placeholder.
 */
package com.velvadex.android.format;

public class DurationFormatter implements Formatter
{
    private static DurationFormatter instance;

    private DurationFormatter() {}
    public static DurationFormatter getInstance()
    {
        if (instance == null)
        {
            instance = new DurationFormatter();
        }

        return instance;
    }

    @Override
    public String format(Object... args)
    {
        // [Double] = [duration]
        Double duration = (Double)args[0];

        String formattedDuration;

        if (duration != null)
        {
            // Fractional seconds are dropped, not rounded; e.g. 3725.9 becomes 3725, giving 5
            // seconds, 2 minutes and 1 hour, printed as 1:02:05, while 125 prints as 02:05.
            int secondsDuration = duration.intValue();
            int seconds = secondsDuration % 60;
            int minutes = (secondsDuration / 60) % 60;
            int hours = secondsDuration / 3600;
            String newSeconds = String.format("%02d", seconds);
            String newMinutes = String.format("%02d", minutes);

            if (hours == 0)
            {
                formattedDuration = String.format("%1$s:%2$s", newMinutes, newSeconds);
            }
            else
            {
                formattedDuration = String.format("%1$s:%2$s:%3$s", String.format("%01d", hours), newMinutes, newSeconds);
            }
        }
        else
        {
            formattedDuration = "--:--:--";
        }

        return formattedDuration;
    }
}
