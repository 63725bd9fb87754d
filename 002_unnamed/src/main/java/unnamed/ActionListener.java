/*
 * Declares an interface that adds nothing to AnimationSpec beyond its own type name.
 */
package unnamed;

public interface ActionListener extends AnimationSpec {
}
