/*
 * Declares no members beyond those it inherits from MarkerBase.
 */
package unnamed;

public interface Marker2 extends MarkerBase {}
