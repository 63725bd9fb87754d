/*
 * The two actions: saving the workout or adding photos.
 */
package unnamed;

public enum PhotoAction {
    SAVE_WORKOUT,
    ADD_PHOTOS
}
