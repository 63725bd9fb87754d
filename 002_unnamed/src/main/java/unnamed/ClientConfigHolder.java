/*
 * Holds one shared Config2, built once when the class initializes.
 */
package unnamed;

public abstract class ClientConfigHolder {
    public static final Config2 config = new Config2(127448943, false, QuadHandlerLambda.INSTANCE);
}
