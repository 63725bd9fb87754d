/*
 * Turns weather data into display pieces: a wind bearing in degrees becomes a string resource id
 * for one of sixteen compass points, a location's coordinates become a weather.com page opened
 * through a view intent, and a weather type sets a condition label and an icon on two
 * caller-supplied views. The three methods are static and share no fields, so they can be called
 * independently and in any order. Only the browser method starts another component; the other two
 * either return a resource id or write to the views they are given.
 */
package com.velvadex.android.weather;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.android.R;
import com.ua.zenvenix.internal.weather.WeatherLocation;
import com.ua.zenvenix.internal.weather.WeatherLocationImpl;

import java.util.Locale;

import androidx.core.content.ContextCompat;
import unnamed.WeatherType;

/**
 * Utility methods to display Weather UI.
 */
public abstract class WeatherUtil {

    /**
     * Converts Wind Direction from degrees to String constant.
     *
     * @param windDirectionDegrees Wind direction from weather forecast.
     * @return String constant for corresponding wind direction, or -1 if the degrees are out of range.
     */
    public static int getWindDirection(double windDirectionDegrees){
        // Bearings at or above 360 or below 0 return -1 instead of a resource id, so a caller must
        // check for -1 before passing the result to getString or setText, which expect a real
        // resource id.
        if (windDirectionDegrees >= 360 || windDirectionDegrees < 0D) {
            return -1;
        }

        // Index i stands for the sector centred on i times 22.5 degrees, going clockwise from
        // north, so the order of these entries must match the arithmetic on the next line.
        int[] directions = {
                R.string.wind_direction_n,
                R.string.wind_direction_nne,
                R.string.wind_direction_ne,
                R.string.wind_direction_ene,
                R.string.wind_direction_e,
                R.string.wind_direction_ese,
                R.string.wind_direction_se,
                R.string.wind_direction_sse,
                R.string.wind_direction_s,
                R.string.wind_direction_ssw,
                R.string.wind_direction_sw,
                R.string.wind_direction_wsw,
                R.string.wind_direction_w,
                R.string.wind_direction_wnw,
                R.string.wind_direction_nw,
                R.string.wind_direction_nnw,
                R.string.wind_direction_n};
        // Adding 11.25 (half of a 22.5-degree sector) moves each boundary halfway between two
        // points, so every point covers the bearings around its centre, and the modulo wraps
        // bearings just below 360 back to north. Examples: 350 gives 361.25 % 360 = 1.25, then
        // 1.25 / 22.5 = 0.06, floor 0, north; 100 gives 111.25 / 22.5 = 4.94, floor 4, east; 348
        // gives 359.25 / 22.5 = 15.97, floor 15, north-north-west.
        int val=(int)Math.floor((windDirectionDegrees+11.25D)%360D/22.5D);
        // After the range check, the modulo keeps the value below 360, so the quotient stays below
        // 16 and the index can only be 0 to 15.
        return directions[val];
    }

    /**
     * Builds Url to the Weather.com page for the lat/lon of the given location.
     * Launches the browser intent to open the Url.
     *
     * @param location    WeatherLocation to redirect to
     * @param context     Context used to start the activity
     */
    public static void openTwcUrl(WeatherLocation location, Context context) {
        // Locale.US forces a dot as the decimal separator. A device locale that writes decimals
        // with a comma would otherwise produce a value like "40,71", which clashes with the comma
        // that separates latitude from longitude in the path.
        Locale locale = Locale.US;
        // The location is cast to WeatherLocationImpl to read its coordinates, so any other
        // WeatherLocation implementation throws ClassCastException here. Each coordinate is
        // rounded to two decimals, so 40.7128 and -74.0060 become the path segment "40.71,-74.01".
        String weatherUrl = "https://weather.com/weather/today/l/" + String.format(locale, "%1$.2f", ((WeatherLocationImpl) location).getLatitude()) + ',' + String.format(locale, "%1$.2f", ((WeatherLocationImpl) location).getLongitude());
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The new-task flag lets this start an activity from a Context that is not an Activity,
        // such as the application context. Starting an activity from such a context without the
        // flag makes startActivity throw.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse(weatherUrl));
        // If no installed app handles ACTION_VIEW for an https Uri, startActivity throws
        // ActivityNotFoundException, and nothing here catches it, so it reaches the caller.
        context.startActivity(i);
    }

    /**
     * Set Weather Condition Text and Image based on the weather type.
     *
     * @param context                   Context used to resolve strings and drawables
     * @param icon                      Weather type to display
     * @param weatherConditionView      View that shows the condition text
     * @param weatherConditionImageView View that shows the condition image
     */
    public static void setWeatherConditionTextAndImage(Context context, WeatherType icon, TextView weatherConditionView,
                                                 ImageView weatherConditionImageView) {
        // Switching on an enum reference throws NullPointerException when icon is null. Every
        // branch, including default, sets the text first and then the drawable, so both views
        // always end up updated together. Drawables are resolved through ContextCompat, so the
        // result follows the resources and theme of the given Context.
        switch (icon) {
            case HOT_DAY:
                weatherConditionView.setText(context.getString(R.string.weather_type_hot_day));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.clear));
                break;
            case TROPICAL_STORM:
                weatherConditionView.setText(context.getString(R.string.weather_type_tropical_storm));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tropicalstorm));
                break;
            case HURRICANE:
                // Hurricane gets its own text but shares the tropical-storm image with
                // TROPICAL_STORM and TORNADO.
                weatherConditionView.setText(context.getString(R.string.weather_type_hurricane));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tropicalstorm));
                break;
            case ISOLATED_THUNDERSTORMS_DAY:
                weatherConditionView.setText(context.getString(R.string.weather_type_isolated_thunderstorms));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tstorms));
                break;
            case SCATTERED_THUNDERSTORMS:
                weatherConditionView.setText(context.getString(R.string.weather_type_scattered_thunderstorms));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tstorms));
                break;
            case THUNDERSTORMS:
                weatherConditionView.setText(context.getString(R.string.weather_type_thunderstorms));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tstorms));
                break;
            case STRONG_STORMS:
                weatherConditionView.setText(context.getString(R.string.weather_type_strong_storms));
                // Strong storms show the windy image rather than the thunderstorm one, the same
                // image used for breezy and windy smoke or spray.
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.windy));
                break;
            case SCATTERED_SHOWERS_DAY:
            // Both day and night scattered showers fall through to one shared text and rain image,
            // so no day or night distinction reaches the UI here.
            case SCATTERED_SHOWERS_NIGHT:
                weatherConditionView.setText(context.getString(R.string.weather_type_scattered_showers));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rain));
                break;
            case SCATTERED_SNOW_SHOWERS_DAY:
            // As with showers, the day and night snow-shower types share one label and the snow
            // image.
            case SCATTERED_SNOW_SHOWERS_NIGHT:
                weatherConditionView.setText(context.getString(R.string.weather_type_scattered_snow_showers));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.snow));
                break;
            case BLIZZARD:
                weatherConditionView.setText(context.getString(R.string.weather_type_blizzard));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tstorms));
                break;
            case SMOKE_WINDY:
                weatherConditionView.setText(context.getString(R.string.weather_type_smoke_windy));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.windy));
                break;
            case BREEZY:
                weatherConditionView.setText(context.getString(R.string.weather_type_breezy));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.windy));
                break;
            case FAIR_MOSTLY_CLEAR_NIGHT:
                weatherConditionView.setText(context.getString(R.string.weather_type_fair_mostly_clear));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.partlycloudynight));
                break;
            case FAIR_MOSTLY_SUNNY_DAY:
                weatherConditionView.setText(context.getString(R.string.weather_type_fair_mostly_sunny));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.clear));
                break;
            case CLEAR_NIGHT:
            case SUNNY_DAY:
                // The two labels share one case group, and the type is then tested inside it. The
                // break inside the if leaves the whole switch, so CLEAR_NIGHT gets the clear-night
                // image, and only SUNNY_DAY reaches the sunny text and clear image below.
                if (icon == WeatherType.CLEAR_NIGHT) {
                    weatherConditionView.setText(context.getString(R.string.weather_type_clear));
                    weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.clearnight));
                    break;
                }
                weatherConditionView.setText(context.getString(R.string.weather_type_sunny));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.clear));
                break;
            case MIXED_RAIN_HAIL_DAY:
            case RAIN:
            case LIGHT_RAIN:
            case HEAVY_RAIN:
                // All four grouped rain types use the rain image, and only the label differs. RAIN
                // has no explicit test and is handled by the final else, so a new type added to
                // this case group would also be labelled plain rain.
                if (icon == WeatherType.MIXED_RAIN_HAIL_DAY) {
                    weatherConditionView.setText(context.getString(R.string.weather_type_mixed_rain_hail));
                    weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rain));
                } else if (icon == WeatherType.HEAVY_RAIN) {
                    weatherConditionView.setText(context.getString(R.string.weather_type_heavy_rain));
                    weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rain));
                } else if (icon == WeatherType.LIGHT_RAIN) {
                    weatherConditionView.setText(context.getString(R.string.weather_type_light_rain));
                    weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rain));
                } else {
                    weatherConditionView.setText(context.getString(R.string.weather_type_rain));
                    weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rain));
                }
                break;
            case DRIZZLE:
                weatherConditionView.setText(context.getString(R.string.weather_type_drizzle));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rain));
                break;
            case HAIL:
                weatherConditionView.setText(context.getString(R.string.weather_type_hail));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rain));
                break;
            case THUNDER_AND_HAIL:
                weatherConditionView.setText(context.getString(R.string.weather_type_thunder_and_hail));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tstorms));
                break;
            case SLEET:
            case WINTRY_MIX_SNOW_SLEET:
                // The inner break ends the switch for SLEET, so only WINTRY_MIX_SNOW_SLEET reaches
                // the mixed label below, and both types use the sleet image.
                if (icon == WeatherType.SLEET) {
                    weatherConditionView.setText(context.getString(R.string.weather_type_sleet));
                    weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sleet));
                    break;
                }
                weatherConditionView.setText(context.getString(R.string.weather_type_wintry_mix_snow_sleet));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sleet));
                break;
            case SNOW:
            case HEAVY_SNOW:
            case LIGHT_SNOW:
                // HEAVY_SNOW and LIGHT_SNOW are tested explicitly, and SNOW falls to the else. All
                // three use the snow image.
                if (icon == WeatherType.HEAVY_SNOW) {
                    weatherConditionView.setText(context.getString(R.string.weather_type_heavy_snow));
                    weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.snow));
                } else if (icon == WeatherType.LIGHT_SNOW) {
                    weatherConditionView.setText(context.getString(R.string.weather_type_light_snow));
                    weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.snow));
                } else {
                    weatherConditionView.setText(context.getString(R.string.weather_type_snow));
                    weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.snow));
                }
                break;
            case FOGGY:
                weatherConditionView.setText(context.getString(R.string.weather_type_foggy));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fog));
                break;
            case HAZE_WINDY:
                weatherConditionView.setText(context.getString(R.string.weather_type_haze_windy));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.hazy));
                break;
            case TORNADO:
                weatherConditionView.setText(context.getString(R.string.weather_type_tornado));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tropicalstorm));
                break;
            case SCATTERED_FLURRIES:
                weatherConditionView.setText(context.getString(R.string.weather_type_scattered_flurries));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.snow));
                break;
            case CLOUDY:
                weatherConditionView.setText(context.getString(R.string.weather_type_cloudy));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cloudy));
                break;
            case MOSTLY_CLOUDY:
            // Both mostly-cloudy types, including the day one, show the partlycloudynight image,
            // while the partly-cloudy types use the partlycloudy image.
            case MOSTLY_CLOUDY_DAY:
                weatherConditionView.setText(context.getString(R.string.weather_type_mostly_cloudy));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.partlycloudynight));
                break;
            case PARTLY_CLOUDY_DAY:
            // Partly cloudy day and night share one label and image through fall-through.
            case PARTLY_CLOUDY_NIGHT:
                weatherConditionView.setText(context.getString(R.string.weather_type_partly_cloudy));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.partlycloudy));
                break;
            // Freezing rain, freezing drizzle, rain-sleet and rain-to-snow showers all use the
            // sleet image, and only their labels tell them apart.
            case FREEZING_RAIN:
                weatherConditionView.setText(context.getString(R.string.weather_type_freezing_rain));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sleet));
                break;
            case FREEZING_DRIZZLE:
                weatherConditionView.setText(context.getString(R.string.weather_type_freezing_drizzle));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sleet));
                break;
            case RAIN_SLEET:
                weatherConditionView.setText(context.getString(R.string.weather_type_rain_sleet));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sleet));
                break;
            case RAIN_TO_SNOW_SHOWERS:
                weatherConditionView.setText(context.getString(R.string.weather_type_rain_to_snow_showers));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sleet));
                break;
            // A dust or sandstorm reuses the fog image, and only the label distinguishes it from
            // FOGGY.
            case BLOWING_DUST_SANDSTORM:
                weatherConditionView.setText(context.getString(R.string.weather_type_blowing_dust_sandstorm));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fog));
                break;
            case BLOWING_DRIFTING_SNOW:
                weatherConditionView.setText(context.getString(R.string.weather_type_blowing_drifting_snow));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.driftingsnow));
                break;
            case BLOWING_SPRAY_WINDY:
                weatherConditionView.setText(context.getString(R.string.weather_type_blowing_spray_windy));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.windy));
                break;
            // Ice crystals share the drifting-snow image with BLOWING_DRIFTING_SNOW.
            case FRIGID_ICE_CRYSTALS:
                weatherConditionView.setText(context.getString(R.string.weather_type_frigid_ice_crystals));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.driftingsnow));
                break;
            // Any WeatherType constant without a case above lands here and shows the unknown label
            // and image. A constant newly added to the enum therefore displays as unknown, with no
            // error, until a case is written for it.
            default:
                weatherConditionView.setText(context.getString(R.string.weather_type_unknown));
                weatherConditionImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unknown));
                break;
        }
    }
}
