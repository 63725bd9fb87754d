/*
 * Empty abstract base type with no members, meant only to be extended.
 */
package unnamed;

public abstract class ResultBase {
}
