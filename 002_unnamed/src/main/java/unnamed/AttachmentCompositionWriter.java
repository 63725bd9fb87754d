/*
 * Serializes an AttachmentComposition to JSON for a request body. It uses the workout-configured
 * Gson from ApiGsonFactory unless a Gson is passed in, and writeJson streams the value straight
 * into the supplied writer.
 */
package unnamed;

import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentComposition;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import java.io.OutputStreamWriter;

public class AttachmentCompositionWriter extends JsonBodyWriter<AttachmentComposition> {
    public AttachmentCompositionWriter() {
        this(ApiGsonFactory.createWorkoutGson());
    }

    public AttachmentCompositionWriter(com.google.gson.Gson gson) {
        super(gson);
    }

    @Override
    public final void writeJson(AttachmentComposition value, com.google.gson.Gson gson, OutputStreamWriter writer) {
        gson.toJson(value, writer);
    }
}
