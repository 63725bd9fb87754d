/*
 * Tracker for one studio. It forwards studio events that carry usable coordinates, wraps the other
 * studio events as filtered, and ignores all other event types.
 */
package unnamed

class LocationSyncTask
constructor
(
    studioId: String
)
: TrackerBase() {

    init {
        setStudioId(studioId);
    }

    override suspend fun handleData(event: DataEvent) {
        when (val kp = event) {
            is StudioEvent ->
            {

                val lat = kp.getDataValueByType(SensorType.LOCATION, FieldName.LATITUDE)?.float64Value;
                val lng = kp.getDataValueByType(SensorType.LOCATION, FieldName.LONGITUDE)?.float64Value;

                // Coordinates count only when both are present and finite. For example, lat 51.5
                // with lng NaN, or a missing longitude, sends a FilteredDataEvent instead.
                if(lat != null && lng != null && !lng.isNaN() && !lat.isNaN() && !lng.isInfinite() && !lat.isInfinite())
                {
                    sendEvent(kp);
                }
                else
                {
                    sendEvent(FilteredDataEvent(kp));
                }

            }
            else  -> return;
        }

    }

}
