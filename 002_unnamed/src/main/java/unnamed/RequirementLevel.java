/*
 * Three-state flag with ordinals 0 for UNKNOWN, 1 for NOT_REQUIRED and 2 for REQUIRED.
 */
package unnamed;

public enum RequirementLevel {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED;

    private RequirementLevel() {
    }
}
