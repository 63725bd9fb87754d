package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ua.zenvenix.internal.workout.template.Option;
import com.ua.zenvenix.internal.workout.template.OptionAdapter;
import com.ua.zenvenix.internal.workout.template.Parameter;
import com.ua.zenvenix.internal.workout.template.ParameterAdapter;
import com.ua.zenvenix.internal.workout.template.segment.SegmentTemplate;
import com.ua.zenvenix.internal.workout.template.segment.SegmentTemplateAdapter;
import com.ua.zenvenix.internal.workout.template.session.SessionTemplate;
import com.ua.zenvenix.internal.workout.template.session.SessionTemplateAdapter;

import java.lang.reflect.Modifier;

/**
 * The Gson instance that the SDK's parsers share.
 */
public final class GsonProvider {
    private static Gson gson;

    private GsonProvider() {
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT).create();
        }
        return gson;
    }

    /**
     * A Gson that reads a session template with its segments, parameters and options.
     */
    public static Gson createSessionTemplateGson() {
        return new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT)
                .registerTypeAdapter(SessionTemplate.class, new SessionTemplateAdapter())
                .registerTypeAdapter(SegmentTemplate.class, new SegmentTemplateAdapter())
                .registerTypeAdapter(Parameter.class, new ParameterAdapter())
                .registerTypeAdapter(Option.class, new OptionAdapter())
                .create();
    }
}
