/*
 * Declares a subclass that adds no members and inherits everything from its superclass.
 */
package unnamed;

public class UaSdkBridge extends com.ua.zenvenix.internal.a {
}
