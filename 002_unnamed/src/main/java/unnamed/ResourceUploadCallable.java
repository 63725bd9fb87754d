/*
 * Uploads a resource with an HTTP PUT and returns the parsed response body. call builds the
 * request from the entity store's update URL and a JSON body that wraps the resource, using user
 * authentication. It runs the request, checks the response and parses the body stream with the
 * store's parser.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ua.zenvenix.Resource;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

class ResourceUploadCallable implements Callable {
    final EntityStoreBase entityStore;
    final Resource resource;

    public ResourceUploadCallable(EntityStoreBase entityStoreBase, Resource resource) {
        this.entityStore = entityStoreBase;
        this.resource = resource;
    }

    @Override
    public final Object call() throws IOException, HttpResponseException {
        SdkInitializer.checkNotNull(this.resource, "resource");
        URL urlResourceUpload = this.entityStore.getUpdateUrl(this.resource);
        EntityRequestBody requestBody = new EntityRequestBody<>(this.entityStore.jsonWriter, this.resource, false);
        EntityStoreBase entityStoreBase = this.entityStore;
        entityStoreBase.getClass();
        Request.Builder requestBuilder = entityStoreBase.newRequestBuilder(urlResourceUpload, AuthenticationType.USER, null);
        requestBuilder.put(requestBody);
        // FirebasePerfOkHttpClient.execute runs the call synchronously and records network metrics
        // for performance monitoring.
        Response response = FirebasePerfOkHttpClient.execute(this.entityStore.okHttpClient.newCall(requestBuilder.build()));
        // The body is parsed only after checkSuccessful returns. An IOException from the request
        // propagates out of call().
        SdkInitializer.checkSuccessful(response);
        return this.entityStore.jsonParser.parse(response.body().byteStream());
    }
}
