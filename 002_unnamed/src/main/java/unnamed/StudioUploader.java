/*
 * Uploads a file as an application/zip request body through a Retrofit StudioUploadService, either
 * as an event log or as a data table, and reports whether the HTTP call succeeded. The service is
 * created on the first upload from the client and the provider's base URL, then reused for later
 * uploads. Both public wrappers call upload with a fixed UploadType. The call runs through
 * execute, so upload blocks the calling thread until the response arrives.
 */
package unnamed;

import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserImpl;
import com.ua.jalriro.api.studio.StudioUploadService;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class StudioUploader implements StudioUploadManager {
    private final RetrofitClient client;
    private final UrlBuilderProvider urlBuilderProvider;
    private StudioUploadService service = null;

    public enum UploadType {
        EVENT_LOG,
        DATA_TABLE
    }

    public StudioUploader(RetrofitClient retrofitClient, UrlBuilderProvider urlBuilderProvider) {
        // Only the client is null-checked; urlBuilderProvider is first used when the service is
        // created.
        SdkInitializer.checkNotNull(retrofitClient, "retrofit client");
        this.client = retrofitClient;
        this.urlBuilderProvider = urlBuilderProvider;
    }

    public final boolean upload(File file, User user, String name, UploadType uploadType) {
        SdkInitializer.checkNotNull(user, "user");
        RequestBody body = RequestBody.create(MediaType.parse("application/zip"), file);
        try {
            // The user must be a UserImpl; any other User type throws ClassCastException, which is
            // not caught here.
            String id = ((UserImpl) user).getId();
            int ordinal = uploadType.ordinal();
            Call call = null;
            // Ordinal 0 is EVENT_LOG and 1 is DATA_TABLE; a null uploadType throws
            // NullPointerException.
            if (ordinal == 0) {
                if (this.service == null) {
                    this.service = this.client.createRetrofit(this.urlBuilderProvider.getBaseUrl()).create(StudioUploadService.class);
                }
                // The body is wrapped in a ProgressRequestBody tied to this uploader before it is
                // sent.
                call = this.service.uploadLog(id, name, new ProgressRequestBody(this, body));
            } else if (ordinal == 1) {
                if (this.service == null) {
                    this.service = this.client.createRetrofit(this.urlBuilderProvider.getBaseUrl()).create(StudioUploadService.class);
                }
                call = this.service.uploadDataTable(id, name, new ProgressRequestBody(this, body));
            }
            if (call == null) {
                Logger3.logMessage("unable to upload unknown service");
                return false;
            }
            // Returns true only for a 2xx response; any other status returns false without
            // logging.
            return call.execute().isSuccessful();
        } catch (IOException e) {
            Logger3.logException("unable to upload event log file", e);
            return false;
        }
    }

    public final boolean uploadDataTable(File file, User user, String name) {
        return upload(file, user, name, UploadType.DATA_TABLE);
    }

    public final boolean uploadEventLog(File file, User user, String name) {
        return upload(file, user, name, UploadType.EVENT_LOG);
    }
}
