/*
 * Empty abstract class with no members; it can only be used as a supertype.
 */
package unnamed;

public abstract class Action {
}
