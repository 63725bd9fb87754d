/*
 * Subclass of the class a that adds no members of its own.
 */
package unnamed;

public class SdkInternalWrapper extends com.ua.zenvenix.internal.a { }
