package unnamed;

/**
 * Keeps the photo compositions (stat layouts and filters) of workouts and posts them to the web
 * API; the SDK hands it to the record and workout screens.
 */
public interface AttachmentComposer {
}
