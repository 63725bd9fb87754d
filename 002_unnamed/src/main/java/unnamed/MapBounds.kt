/*
 * Pairs two GeoPoints, southWest and northEast, with data-class value equality.
 */
package unnamed

data class MapBounds(val southWest: GeoPoint, val northEast: GeoPoint)
