package unnamed;

/**
 * Enumeration for types of images.
 */
public enum ImageType {

    /**
     * Image is an item image.
     */
    ITEM,

    /**
     * Image is an avatar image.
     */
    AVATAR
}
