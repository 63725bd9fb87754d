package unnamed;

/**
 * What a MapFragment asks of the fragment that holds it (MapBinderFactory.createBinder): its map screen is being
 * created.
 */
public interface MapBinder {
    void onInit();
}
