/*
 * Two horizontal directions, Ltr and Rtl, with no fields or behavior beyond the constants.
 */
package unnamed;

public enum HorizontalDirection {
    Ltr,
    Rtl
}
