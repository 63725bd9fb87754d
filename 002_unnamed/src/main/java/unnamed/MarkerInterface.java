/*
 * Extends MarkerBase without adding any members.
 */
package unnamed;

public interface MarkerInterface extends MarkerBase {
}
