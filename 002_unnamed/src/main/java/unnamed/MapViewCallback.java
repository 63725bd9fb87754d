package unnamed;

/**
 * What a map view tells its owner: the map and its layout are ready, the map was tapped, the
 * find-me button was pressed.
 */
public interface MapViewCallback {

    void onMapReady();

    void onMapClicked(double latitude, double longitude);

    void onFindMeButtonClicked();
}
