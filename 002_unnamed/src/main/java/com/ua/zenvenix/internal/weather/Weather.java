package com.ua.zenvenix.internal.weather;

import com.ua.zenvenix.Entity;

/**
 * Weather entity, referenced through WeatherRef, which wraps an href.
 */
public interface Weather extends Entity<WeatherRef> {

}
