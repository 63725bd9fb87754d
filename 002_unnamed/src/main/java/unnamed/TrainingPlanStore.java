package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.AbstractGsonWriter;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

/**
 * Reads training plans of one kind from the web API by their references' hrefs
 * ("/v7.2/training/dynamic_plan/ID/", "/v7.2/training/recurring_plan/ID/") and keeps each plan
 * read on the device, in memory, under its href.
 */
class TrainingPlanStore<T extends Resource> extends EntityStoreBase<T> {

    private final Map<String, T> plans = new ConcurrentHashMap<>();

    TrainingPlanStore(OkHttpClient client, AuthenticationProvider authenticationProvider, BaseUrlBuilder urlBuilder, Class<? extends T> type) {
        super(client, authenticationProvider, urlBuilder,
                in -> TrainingPlanSessionManagerImpl.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type),
                new AbstractGsonWriter<T>(TrainingPlanSessionManagerImpl.GSON) {
                    @Override
                    protected void write(T item, Gson g, OutputStreamWriter out) {
                        g.toJson(item, type, out);
                    }
                }, null);
    }

    /**
     * The plan kept under the reference, else the one the web API gives, which is then kept.
     */
    T get(Reference ref) throws ActivityTypeException {
        T plan = plans.get(ref.getHref());
        return plan != null ? plan : fetchAndKeep(ref);
    }

    T fetchAndKeep(Reference ref) throws ActivityTypeException {
        T plan = fetch(ref);
        if (plan != null) {
            plans.put(ref.getHref(), plan);
        }
        return plan;
    }

    @Override
    public URL getFetchUrl(Reference reference) {
        return ((ServiceUrlBuilder) urlBuilder).buildFetchTrainingPlanUrl(reference);
    }

    @Override
    public URL getCreateUrl() {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getSaveUrl(Resource resource) {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getDeleteUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getListUrl(EntityListRef entityListRef) {
        throw new UnsupportedOperationException();
    }

    @Override
    public URL getPatchUrl(Reference reference) {
        throw new UnsupportedOperationException();
    }
}
