/*
 * Empty type whose only trait is implementing Tagged.
 */
package unnamed;

public final class Marker3 implements Tagged {
}
