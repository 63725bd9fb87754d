package unnamed;

import android.content.Context;

import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentComposition;

/**
 * Keeps the photo compositions (stat layouts and filters) of workouts and posts them to the web
 * API; the SDK hands it to the record and workout screens.
 */
public interface AttachmentComposer {

    /** Keeps the composition of the workout with this reference key, to be posted with its photos. */
    void saveComposition(Context context, AttachmentComposition composition, String workoutRef);
}
