/*
 * Holds weather values for a workout, read from a Weather object at construction and changeable
 * afterward through setters. The constructor reads seven values but not the display flag, which
 * starts false, so the section reports hidden until setShouldDisplayWeather(true) is called.
 */
package com.velvadex.android.workout.model;

import com.ua.zenvenix.internal.weather.Weather;
import com.ua.zenvenix.internal.weather.WeatherLocation;

import unnamed.WeatherIcon;

public class WorkoutDetailWeatherModel {

    private boolean shouldDisplayWeather;
    /**
     * Boxed Double fields can hold null, because the setters accept null, so callers that unbox
     * them must check first.
     */
    private Double temperature;
    private Double humidity;
    private Double windSpeedAvg;
    private Double windSpeedMax;
    private Double windDirection;
    private WeatherIcon condition;
    private WeatherLocation location;

    /**
     * A null weather throws NullPointerException at the first getter call. The condition and
     * location fields hold the same object references that Weather returned, and later setters
     * change only this model, never the source Weather.
     */
    public WorkoutDetailWeatherModel(Weather weather) {
        temperature = weather.getTemperature();
        humidity = weather.getHumidity();
        windSpeedAvg = weather.getWindSpeedAvg();
        windSpeedMax = weather.getWindSpeedMax();
        windDirection = weather.getWindDirection();
        condition = weather.getCondition();
        location = weather.getLocation();
    }

    public boolean shouldDisplayWeather() {
        return shouldDisplayWeather;
    }

    public void setShouldDisplayWeather(boolean shouldDisplayWeather) {
        this.shouldDisplayWeather = shouldDisplayWeather;
    }

    public Double getTemperature() {
        return temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public Double getHumidity() {
        return humidity;
    }

    public void setHumidity(Double humidity) {
        this.humidity = humidity;
    }

    public Double getWindSpeedAvg() {
        return windSpeedAvg;
    }

    public void setWindSpeedAvg(Double windSpeedAvg) {
        this.windSpeedAvg = windSpeedAvg;
    }

    public Double getWindSpeedMax() {
        return windSpeedMax;
    }

    public void setWindSpeedMax(Double windSpeedMax) {
        this.windSpeedMax = windSpeedMax;
    }

    public Double getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(Double windDirection) {
        this.windDirection = windDirection;
    }

    public WeatherIcon getCondition() {
        return condition;
    }

    public void setCondition(WeatherIcon condition) {
        this.condition = condition;
    }

    public WeatherLocation getLocation() {
        return location;
    }

    public void setLocation(WeatherLocation location) {
        this.location = location;
    }
}
