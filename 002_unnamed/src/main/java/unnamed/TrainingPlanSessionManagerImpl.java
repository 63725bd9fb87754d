package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.AbstractGsonWriter;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExercise;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseAdapter;
import com.ua.zenvenix.internal.trainingplan.repetition.TrainingPlanRepetition;
import com.ua.zenvenix.internal.trainingplan.repetition.TrainingPlanRepetitionAdapter;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionAdapter;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionList;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionListRef;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionRef;
import com.ua.zenvenix.net.json.LocalDateAdapter;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

/**
 * Reads the user's training plan sessions from the web API ("/v7.2/training/session/") and
 * patches them; each page read is kept in memory under its reference for the cache policies.
 */
public class TrainingPlanSessionManagerImpl implements TrainingPlanSessionManager {

    static final Gson GSON = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT)
            .registerTypeAdapter(LocalDate.class, new LocalDateAdapter())
            .registerTypeAdapter(TrainingPlanSession.class, new TrainingPlanSessionAdapter())
            .registerTypeAdapter(TrainingPlanExercise.class, new TrainingPlanExerciseAdapter())
            .registerTypeAdapter(TrainingPlanRepetition.class, new TrainingPlanRepetitionAdapter())
            .create();

    private final Store store;
    private final ExecutorService executor;
    private final Map<String, EntityList<TrainingPlanSession>> pages = new ConcurrentHashMap<>();

    /**
     * The URL builder must be the service one (ApiUrlBuilder), which holds the training plan paths.
     */
    public TrainingPlanSessionManagerImpl(OkHttpClient client, AuthenticationProvider authenticationProvider,
                                          BaseUrlBuilder urlBuilder, ExecutorService executor) {
        this.store = new Store(client, authenticationProvider, urlBuilder);
        this.executor = executor;
    }

    @Override
    public EntityList<TrainingPlanSession> fetchSessions(TrainingPlanSessionListRef ref, CachePolicy cachePolicy, boolean complete)
            throws ActivityTypeException {
        String key = ref.getHref();
        EntityList<TrainingPlanSession> cached = pages.get(key);
        if (cached != null && (cachePolicy == CachePolicy.CACHE_ONLY || cachePolicy == CachePolicy.CACHE_ELSE_NETWORK)) {
            return cached;
        }
        if (cachePolicy == CachePolicy.CACHE_ONLY) {
            return null;
        }
        try {
            EntityList<TrainingPlanSession> page = store.fetchPage(ref);
            if (page != null) {
                pages.put(key, page);
            }
            return page;
        } catch (ActivityTypeException e) {
            if (cached != null && cachePolicy == CachePolicy.NETWORK_ELSE_CACHE) {
                return cached;
            }
            throw e;
        }
    }

    @Override
    public void patchSession(TrainingPlanSessionImpl patch, TrainingPlanSessionRef ref, RecurringPlanCallback<TrainingPlanSession> callback) {
        executor.execute(() -> {
            TrainingPlanSession session = null;
            ActivityTypeException error = null;
            try {
                session = store.patch(ref, patch);
                pages.clear();
            } catch (ActivityTypeException e) {
                error = e;
            }
            if (callback != null) {
                callback.onCreated(session, error);
            }
        });
    }

    private static final class Store extends EntityStoreBase<TrainingPlanSession> {

        Store(OkHttpClient client, AuthenticationProvider authenticationProvider, BaseUrlBuilder urlBuilder) {
            super(client, authenticationProvider, urlBuilder,
                    in -> GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), TrainingPlanSessionImpl.class),
                    new AbstractGsonWriter<TrainingPlanSession>(GSON) {
                        @Override
                        protected void write(TrainingPlanSession item, Gson g, OutputStreamWriter out) {
                            g.toJson(item, TrainingPlanSessionImpl.class, out);
                        }
                    },
                    in -> GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), TrainingPlanSessionList.class));
        }

        private ServiceUrlBuilder urls() {
            return (ServiceUrlBuilder) urlBuilder;
        }

        @Override
        public URL getCreateUrl() {
            throw new UnsupportedOperationException("Sessions are made by their plans.");
        }

        @Override
        public URL getSaveUrl(Resource resource) {
            throw new UnsupportedOperationException("Sessions are patched.");
        }

        @Override
        public URL getFetchUrl(Reference reference) {
            return urls().buildFetchTrainingPlanSessionUrl(reference);
        }

        @Override
        public URL getDeleteUrl(Reference reference) {
            return urls().buildDeleteTrainingPlanSessionUrl(reference);
        }

        @Override
        public URL getListUrl(EntityListRef entityListRef) {
            return urls().buildFetchTrainingPlanListUrl(entityListRef);
        }

        @Override
        public URL getPatchUrl(Reference reference) {
            return urls().buildPatchTrainingPlanSessionUrl(reference);
        }
    }
}
