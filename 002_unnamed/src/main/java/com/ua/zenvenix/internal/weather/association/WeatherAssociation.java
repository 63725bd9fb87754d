package com.ua.zenvenix.internal.weather.association;

import com.ua.zenvenix.Entity;

/**
 * Marker interface for weather association
 */
public interface WeatherAssociation extends Entity<WeatherAssociationRef> {
}
