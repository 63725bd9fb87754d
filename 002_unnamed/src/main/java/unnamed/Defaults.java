/*
 * Holds one shared ApiClientHolder, built once at class load with byte argument 17.
 */
package unnamed;

public abstract class Defaults {
    public static final ApiClientHolder DEFAULT_DESCRIPTOR;

    static {
        DEFAULT_DESCRIPTOR = new ApiClientHolder((byte) 17);
    }
}
