/*
 * JsonModelAdapter that reads an AttachmentComposition straight from a JsonReader, using the Gson
 * passed to parseReader. The no-argument constructor supplies the workout Gson from ApiGsonFactory
 * to the superclass.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentComposition;
import com.ua.zenvenix.net.json.ApiGsonFactory;

public class AttachmentCompositionAdapter extends JsonModelAdapter<AttachmentComposition> {

    public AttachmentCompositionAdapter() {
        this(ApiGsonFactory.createWorkoutGson());
    }

    public AttachmentCompositionAdapter(Gson gson) {
        super(gson);
    }

    @Override
    public final AttachmentComposition parseReader(Gson gson, JsonReader jsonElement) {
        return gson.fromJson(jsonElement, AttachmentComposition.class);
    }
}
