/*
 * Read-only view of a weather reading: nullable temperature, humidity and wind values, a condition
 * icon and a location.
 */
package com.ua.zenvenix.internal.weather;

import com.ua.zenvenix.Entity;

import unnamed.WeatherIcon;

public interface Weather extends Entity<WeatherRef> {

    Double getTemperature();

    Double getHumidity();

    Double getWindSpeedAvg();

    Double getWindSpeedMax();

    Double getWindDirection();

    WeatherIcon getCondition();

    WeatherLocation getLocation();
}
