package unnamed;

import com.google.gson.a;
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentComposition;
import com.ua.zenvenix.net.json.ApiGsonFactory;

public class AttachmentCompositionAdapter extends JsonModelAdapter<AttachmentComposition> {

    /**
     * Defaults to the workout Gson from ApiGsonFactory, so parsing follows that configuration
     * rather than a plain Gson.
     */
    public AttachmentCompositionAdapter() {
        this(ApiGsonFactory.createWorkoutGson());
    }

    public AttachmentCompositionAdapter(a gson) {
        super(gson);
    }

    @Override
    public final Object parseReader(a gson, JsonTreeElement jsonElement) {
        return (AttachmentComposition) gson.c(jsonElement, AttachmentComposition.class);
    }
}
