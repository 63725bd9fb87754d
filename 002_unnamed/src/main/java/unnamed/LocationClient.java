package unnamed;

/**
 * The source of the device's fixes that the location manager turns on and off.
 */
public interface LocationClient {

    void connect();

    void disconnect();
}
