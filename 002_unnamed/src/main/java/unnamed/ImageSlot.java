/*
 * Three image slot kinds, with ordinals 0 to 2 in declared order.
 */
package unnamed;

public enum ImageSlot {
    ROW,
    PRIMARY_IMAGE,
    SECONDARY_IMAGE;

    private ImageSlot() {
    }
}
