/*
 * Gson model of a photo-capture result: an outcome and, optionally, the photo source, each written
 * under its SerializedName key.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PhotoCaptureResult {
    /**
     * Serialized output uses the SerializedName strings, so renaming constants leaves the output
     * unchanged but editing the strings changes it.
     */
    public enum PhotoSource {

        @SerializedName("front_cam")
        FRONT_CAM,
        @SerializedName("back_cam")
        BACK_CAM,
        @SerializedName("library")
        LIBRARY,
    }

    public enum PhotoOutcome {

        @SerializedName("use_photo")
        USE_PHOTO,
        @SerializedName("retake")
        RETAKE,
        @SerializedName("exit")
        EXIT,
    }

    /**
     * Expose keeps these fields when Gson is configured to exclude fields lacking the annotation.
     */
    @Expose
    @SerializedName("outcome")
    private PhotoOutcome outcome;

    @Expose
    @SerializedName("source")
    private PhotoSource source;

    /**
     * Leaves source null; Gson omits null fields by default, so such a result carries only
     * outcome.
     */
    public PhotoCaptureResult(PhotoOutcome outcome) {
        this.outcome = outcome;
    }

    public PhotoCaptureResult(PhotoOutcome outcome, PhotoSource source) {
        this.outcome = outcome;
        this.source = source;
    }
}
