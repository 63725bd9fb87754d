/*
 * Deletes the remote entity behind a reference when called. It resolves the reference to a URL,
 * builds a user-authenticated request and marks it DELETE. The request goes through the entity
 * store's OkHttp client, with the call timed by Firebase Performance Monitoring. The status code
 * is then checked against 204.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ua.zenvenix.Reference;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class DeleteCallable implements Callable {

    final EntityStoreBase entityStore;
    final Reference ref;

    public DeleteCallable(EntityStoreBase entityStore, Reference ref) {
        this.entityStore = entityStore;
        this.ref = ref;
    }

    @Override
    public final Object call() throws IOException, ActivityTypeException  {
        URL url = entityStore.resolveUrl(ref);
        Request.Builder requestBuilder = entityStore.buildRequest(url, AuthenticationType.USER, null);
        requestBuilder.delete();

        Call call = entityStore.okHttpClient.newCall(requestBuilder.build());
        Response response = FirebasePerfOkHttpClient.execute(call);
        // 204 No Content is the expected success status; any other code is handed to
        // checkResponseCode to deal with.
        SdkInitializer.checkResponseCode(response, HttpURLConnection.HTTP_NO_CONTENT);
        // A successful delete returns no body, so the callable returns null.
        return null;
    }
}
