package unnamed;

/** A shoe pod's workout request (start, stop, read) that failed or could not be sent. */
public class DownloadError extends Exception {
    public DownloadError(String message) {
        super(message);
    }
}
