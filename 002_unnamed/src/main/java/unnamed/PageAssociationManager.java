/*
 * Declares no members, so implementers need add no methods at all.
 */
package unnamed;

public interface PageAssociationManager {
}
