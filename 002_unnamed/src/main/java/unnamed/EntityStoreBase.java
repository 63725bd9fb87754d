/*
 * Sends each remote operation for one entity type as a blocking OkHttp call, built from a URL the
 * subclass supplies. The request is signed through authProvider, carries an optional JSON body
 * written by writer, and its response is read by parser or listParser. Every operation goes
 * through request and execute. Create signs with getAuthenticationType, and every other request
 * signs with getFetchPolicy. The only mutable state is authenticationType, which is read each time
 * a request is built, so setAuthenticationType affects only requests built after it.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The SDK's network store for one entity type: fetches, lists, creates, saves, patches and deletes
 * entities over the web API, signed by the authentication provider. Subclasses give the URLs.
 */
public abstract class EntityStoreBase<T extends Resource> implements ActivityStoryObserver<T> {

    /**
     * Every request body is sent with this type, declaring UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    protected final OkHttpClient client;
    protected final AuthenticationProvider authProvider;
    protected final ResourceConverter urlBuilder;
    protected final EntityCallback<T> parser;
    protected final TypedMarker<T> writer;
    protected final EntityCallback<? extends EntityList<T>> listParser;
    /**
     * Null means unset, which getFetchPolicy turns into USER.
     */
    private AuthenticationType authenticationType;

    public EntityStoreBase(OkHttpClient client, AuthenticationProvider authProvider, ResourceConverter urlBuilder,
                           EntityCallback<T> parser, TypedMarker<T> writer,
                           EntityCallback<? extends EntityList<T>> listParser) {
        this.client = client;
        this.authProvider = authProvider;
        this.urlBuilder = urlBuilder;
        this.parser = parser;
        this.writer = writer;
        this.listParser = listParser;
    }

    public abstract URL getCreateUrl();

    public abstract URL getSaveUrl(Resource resource);

    public abstract URL getFetchUrl(Reference reference);

    public abstract URL getDeleteUrl(Reference reference);

    public abstract URL getListUrl(EntityListRef entityListRef);

    public abstract URL getPatchUrl(Reference reference);

    /**
     * The credentials that sign a request; the user's unless set or overridden.
     */
    public AuthenticationType getFetchPolicy() {
        // With nothing set this yields USER, and after setAuthenticationType(X) it yields X until
        // it is set back to null.
        return authenticationType != null ? authenticationType : AuthenticationType.USER;
    }

    /**
     * The credentials that sign a create; the fetches' unless overridden.
     */
    public AuthenticationType getAuthenticationType() {
        return getFetchPolicy();
    }

    public void setAuthenticationType(AuthenticationType authenticationType) {
        this.authenticationType = authenticationType;
    }

    /**
     * What a patch sends for the entity; subclasses leave out what the server takes no patch of.
     */
    public Resource copy(Reference reference, Resource entity) {
        // By default the patch body is the whole entity, the same as a save would send.
        return entity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T fetch(Reference reference) throws ActivityTypeException {
        // The unchecked cast relies on parser producing a T, and the calling thread blocks until
        // the response is parsed.
        return (T) execute(request(getFetchUrl(reference)).get(), parser);
    }

    @SuppressWarnings("unchecked")
    @Override
    public EntityList<T> fetchPage(EntityListRef entityListRef) throws ActivityTypeException {
        return (EntityList<T>) execute(request(getListUrl(entityListRef)).get(), listParser);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T create(T entity) throws ActivityTypeException {
        // This is the only request signed with getAuthenticationType, so a subclass that overrides
        // it changes the credentials of creates alone.
        return (T) execute(request(getCreateUrl(), getAuthenticationType()).post(body(entity)), parser);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T save(T entity) throws ActivityTypeException {
        return (T) execute(request(getSaveUrl(entity)).put(body(entity)), parser);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T patch(Reference reference, T entity) throws ActivityTypeException {
        // The patch goes to getPatchUrl with the body chosen by copy, whereas newPatchTask patches
        // getSaveUrl with the whole entity.
        return (T) execute(request(getPatchUrl(reference)).patch(body(copy(reference, entity))), parser);
    }

    @Override
    public void delete(Reference reference) throws ActivityTypeException {
        // A null parser makes execute skip the body and return null, so any successful status
        // completes the delete.
        execute(request(getDeleteUrl(reference)).delete(), null);
    }

    /**
     * A patch of the entity at its own link (getSaveUrl), for the caller to run.
     */
    @SuppressWarnings("unchecked")
    protected Callable<T> newPatchTask(T entity) {
        // Nothing is built until call() runs, so the URL, credentials and body reflect the entity
        // and authentication type at that moment, and exceptions come out of call().
        return () -> (T) execute(request(getSaveUrl(entity)).patch(body(entity)), parser);
    }

    @SuppressWarnings("unchecked")
    public Callable<T> createPatchTask(Resource resource) {
        // This lets holders of a plain Resource get a patch task; because of erasure the cast does
        // no type test here.
        return newPatchTask((T) resource);
    }

    private Request.Builder request(URL url) throws ActivityTypeException {
        return request(url, getFetchPolicy());
    }

    private Request.Builder request(URL url, AuthenticationType type) throws ActivityTypeException {
        Request.Builder builder = new Request.Builder().url(url);
        // A null result falls back to the original builder, which the provider may already have
        // modified.
        Request.Builder signed = authProvider.addAuthentication(builder, type);
        return signed != null ? signed : builder;
    }

    private RequestBody body(Resource entity) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writer.writeTo(entity, out);
        // The entity is serialized in full into memory, and that byte array becomes the body.
        return RequestBody.create(out.toByteArray(), JSON);
    }

    private Object execute(Request.Builder builder, EntityCallback<?> responseParser) throws ActivityTypeException {
        // Try-with-resources closes the response on every path, including when the error below is
        // thrown.
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                // The error body's text goes into the exception, or null when there is no body.
                throw new HttpResponseException(response.code(), body == null ? null : body.string());
            }
            // Null comes back in three cases: no parser (delete), no body, or 204 No Content. For
            // example, a save answered with 204 returns null to its caller.
            if (responseParser == null || body == null || response.code() == 204) {
                return null;
            }
            try (InputStream in = body.byteStream()) {
                // The stream is closed by the inner try before the response is closed by the outer
                // one.
                return responseParser.parse(in);
            }
        } catch (IOException e) {
            // Network and read failures, including reading an error body, are rethrown as
            // ActivityTypeException.
            throw ActivityTypeException.fromThrowable(e);
        }
    }
}
