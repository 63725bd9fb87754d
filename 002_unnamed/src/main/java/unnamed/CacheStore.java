package unnamed;

/**
 * The device library's shared cache store: a {@link DeviceManagerBuilder} may be given one, and
 * every {@link BaseDeviceManager} then shares it through a static slot. The app's builder gives
 * none, and no member of it is called.
 */
public class CacheStore {
}
