package unnamed;

/**
 * A listener a photo composer can be given; the composer keeps none and calls it with nothing.
 */
public interface PhotoComposerListener {
}
