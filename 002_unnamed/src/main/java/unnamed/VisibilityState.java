/*
 * Two-valued flag for whether something is shown or hidden.
 */
package unnamed;

public enum VisibilityState {
    Shown,
    Hidden
}
