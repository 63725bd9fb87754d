/*
 * Enum whose single constant names the user auto-complete type.
 */
package unnamed;

public enum AutoCompleteType {
    USER_AUTO_COMPLETE
}
