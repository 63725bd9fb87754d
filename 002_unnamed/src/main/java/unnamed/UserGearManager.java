package unnamed;

/**
 * The manager of the user's gear (shoes ...), as the app's modules take it.
 */
public interface UserGearManager {
}
