/*
 * Turns an optional weather record into nullable display fields for the weather module of the
 * workout details list. Each field falls back to null when no weather is given, and the module's
 * position defaults to WEATHER.
 */
package com.velvadex.android.workout.model

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.ua.zenvenix.internal.weather.Weather
import com.ua.zenvenix.internal.weather.WeatherImpl
import com.ua.zenvenix.internal.weather.WeatherLocation
import unnamed.WeatherIcon
import unnamed.WorkoutDetailsItem

/**
 * Each default is computed once, when the object is built from weather, so copy(weather = other)
 * keeps the old derived values. A weather that is not null but is not a WeatherImpl makes the cast
 * throw.
 */
data class WorkoutDetailsWeatherModel(
    override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.WEATHER,
    private val weather: Weather?,
    val temperature: Double? = (weather as WeatherImpl?)?.getTemperature(),
    val humidity: Double? = (weather as WeatherImpl?)?.getHumidity(),
    val windSpeedAvg: Double? = (weather as WeatherImpl?)?.getWindSpeedAvg(),
    private val windSpeedMax: Double? = (weather as WeatherImpl?)?.getWindSpeedMax(),
    val windDirection: Double? = (weather as WeatherImpl?)?.getWindDirection(),
    val condition: WeatherIcon? = (weather as WeatherImpl?)?.getCondition(),
    val location: WeatherLocation? = (weather as WeatherImpl?)?.getLocation(),
    val shouldShowWeather: Boolean = weather != null
) : WorkoutDetailsItem()
