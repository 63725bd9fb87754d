/*
 * Reads weather JSON with a Gson that has WeatherAdapter registered for the Weather interface,
 * then copies the result through an Android Parcel (provided by Robolectric) and checks that
 * values, the condition enum and the self link come out unchanged, and that fields absent from the
 * JSON stay null.
 */
package com.ua.zenvenix.internal.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.WeatherIcon;

@RunWith(RobolectricTestRunner.class)
public class WeatherImplTest {

    /**
     * Registered for the interface, so fromJson(..., Weather.class) goes through WeatherAdapter;
     * the result is then cast to WeatherImpl.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(Weather.class, new WeatherAdapter()).create();

    private static WeatherImpl throughParcel(WeatherImpl weather) {
        Parcel parcel = Parcel.obtain();
        weather.writeToParcel(parcel, 0);
        // Rewinds to the start after writing; without it, createFromParcel would read from the end
        // of the written data.
        parcel.setDataPosition(0);
        WeatherImpl copy = WeatherImpl.CREATOR.createFromParcel(parcel);
        // The copy is complete, so the parcel can go back to Android's pool.
        parcel.recycle();
        return copy;
    }

    @Test
    public void weatherReadFromJsonSurvivesAParcelWithItsCondition() {
        WeatherImpl weather = (WeatherImpl) gson.fromJson(
                "{\"temperature\":21.5,\"wind_speed_max\":7.0,\"condition\":\"PARTLY_CLOUDY_DAY\","
                        + "\"_links\":{\"self\":[{\"href\":\"/v7.0/weather/3/\",\"id\":\"3\"}]}}", Weather.class);

        WeatherImpl copy = throughParcel(weather);

        assertEquals(Double.valueOf(21.5), copy.getTemperature());
        assertEquals(Double.valueOf(7.0), copy.getWindSpeedMax());
        // No "humidity" key in the JSON, so it must stay null and not become 0.
        assertNull(copy.getHumidity());
        // The condition string "PARTLY_CLOUDY_DAY" maps to the WeatherIcon constant of that name.
        assertEquals(WeatherIcon.PARTLY_CLOUDY_DAY, copy.getCondition());
        assertEquals("/v7.0/weather/3/", copy.getRef().getHref());
    }

    @Test
    public void missingConditionStaysMissingThroughAParcel() {
        WeatherImpl weather = (WeatherImpl) gson.fromJson("{\"temperature\":3.0}", Weather.class);
        // A weather read with no "condition" key keeps a null condition through the parcel.
        assertNull(throughParcel(weather).getCondition());
    }
}
