package unnamed;

public interface MapEventListener {
    /** Map is ready */
    void onMapReady();

    /** Map clicked. */
    void onMapClicked(double lat, double lon);

    /**
     * Takes no arguments, unlike onMapClicked, which receives the coordinates.
     */
    void onFindMeButtonClicked();
}
