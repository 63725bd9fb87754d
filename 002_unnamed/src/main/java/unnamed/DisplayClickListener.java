package unnamed;

/**
 * Told of taps on a photo composer in display mode: on the photo itself or on one of its stats.
 */
public interface DisplayClickListener {

    void onImageClick();

    void onStatClick();
}
