package unnamed;

/**
 * An error of the device library's connection, handed to {@link DeviceCallback}: its message and
 * the GATT status or library code it came with (77 is the one the firmware screen tells apart).
 */
public class DeviceException extends Exception {
    private final int code;

    public DeviceException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
