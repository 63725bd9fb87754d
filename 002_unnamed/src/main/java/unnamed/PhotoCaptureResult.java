package unnamed;

public final class PhotoCaptureResult {
    /**
     * Serialized output uses the JsonKey strings, so renaming constants leaves the output
     * unchanged but editing the strings changes it.
     */
    public enum PhotoSource {

        @JsonKey("front_cam")
        FRONT_CAM,
        @JsonKey("back_cam")
        BACK_CAM,
        @JsonKey("library")
        LIBRARY,
    }

    public enum PhotoOutcome {

        @JsonKey("use_photo")
        USE_PHOTO,
        @JsonKey("retake")
        RETAKE,
        @JsonKey("exit")
        EXIT,
    }

    @Exposed
    @JsonKey("outcome")
    private PhotoOutcome outcome;

    @Exposed
    @JsonKey("source")
    private PhotoSource source;

    /**
     * source stays null with this constructor.
     */
    public PhotoCaptureResult(PhotoOutcome outcome) {
        this.outcome = outcome;
    }

    public PhotoCaptureResult(PhotoOutcome outcome, PhotoSource source) {
        this.outcome = outcome;
        this.source = source;
    }
}
