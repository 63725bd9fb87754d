package com.fennora.identity.internal.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.FieldNamingPolicy;
import com.fennora.core.database.DatabaseTable;
import com.fennora.core.database.SQLiteDatabaseWrapper;
import com.fennora.core.database.SQLiteDatabaseWrapperFactory;
import com.fennora.core.database.SQLiteDatabaseWrapperOpenHelper;
import com.fennora.core.util.CollectionUtils;
import com.fennora.core.util.Ln;
import com.fennora.core.util.Strings;
import com.fennora.identity.internal.api.UacfRetrofitHelper;
import com.fennora.identity.internal.api.UserAgentProvider;
import com.fennora.identity.internal.mapping.GsonObjectMapper;
import com.fennora.identity.internal.module.Statics;
import com.fennora.identity.sdk.model.UacfApiException;
import com.fennora.identity.service.RetrofitBasedServiceImpl;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Implementation of {@link IdmAnalyticsService} that's specific to reporting analytics events to
 * our backend.
 */
public class IdmAnalyticsServiceImpl extends RetrofitBasedServiceImpl implements IdmAnalyticsService {

    /**
     * Upper bound on events read and sent in one pass.
     */
    public static final int MAX_EVENTS = 10;

    private final GsonObjectMapper mapper = new GsonObjectMapper(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).withType(UacfAnalyticsEvent.class);

    public IdmAnalyticsServiceImpl(Context context, String deviceId, UserAgentProvider userAgentProvider) {
        super(context, deviceId, userAgentProvider);
    }

    @Override
    protected Class<?> getConsumerClass() {
        return AnalyticsConsumer.class;
    }

    /**
     * Always enabled, so every reported event is stored and a send is started.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void reportEvent(UacfAnalyticsEvent event) throws UacfApiException {
        if (isEnabled()) {
            // put the event into the database for later processing
            AnalyticsTable table = getAnalyticsTable();
            table.insert(event);

            // Kick off the service to send the events.
            Ln.d("ANALYTICS: IdmAnalyticsServiceImpl#reportEvent, inserted event, starting intent");
            AnalyticsIntentService.startSendEvents(context);
        }
    }

    /**
     * Sends the next block of events from the local database to the backend, one call per event.
     * Sent events, and an event the backend rejected, are removed from the local database.
     *
     * @return whether more events may remain to be sent
     */
    @Override
    public boolean sendEventsToBackend() {
        boolean moreWork = true;
        // Without an API environment nothing is sent; events stay queued and no further pass is
        // requested.
        if (Statics.CurrentApiEnvironment == null) {
            moreWork = false;
        } else {
            AnalyticsTable table = getAnalyticsTable();

            // pull off the next block of events, send each stored JSON to the backend,
            // then delete the processed ones from the queue.
            List<String> events = table.next(MAX_EVENTS);

            int size = CollectionUtils.size(events);
            Ln.d("ANALYTICS: IdmAnalyticsServiceImpl#sendEventsToBackend, found %s events", size);

            // Empty queue ends the reschedule loop.
            if (size == 0) {
                moreWork = false;
                Ln.d("ANALYTICS: nothing to see here, moving on");
            } else {
                // Make the call synchronously.
                AnalyticsConsumer consumer = (AnalyticsConsumer) getConsumerWithUnderscoresAndBasicAuthUsingCurrentEnvironment();

                boolean errorOccurred = false;
                int numberToRemove = 0;
                boolean callFailed = false;
                try {
                    // Events are sent in list order; the first failure leaves the loop, and a
                    // rejected event is counted for removal.
                    for (String event : events) {
                        if (event != null) {
                            Ln.d("ANALYTICS: attempt to send event %s", mapper.reverseMap(event));

                            // The stored JSON is sent as the request body.
                            final MediaType mediaType = MediaType.parse("application/json");
                            RequestBody requestBody = RequestBody.create(mediaType, event);
                            final Call<IdmEventsApiError> call = consumer.postEvent(requestBody);
                            IdmEventsApiError response = UacfRetrofitHelper.execute(call);
                            handleError(response);

                        }
                        // Null entries are counted too, so the count matches the rows removed from
                        // the front of the queue.
                        numberToRemove++;
                        Ln.d("ANALYTICS: successful call, numberToRemove = %s", numberToRemove);
                    }
                } catch (UacfApiException e) {
                    // Either we failed to make the call, or the response contained an error.
                    // An event the backend rejected is removed from the local database as well,
                    // otherwise we would be stuck on this event; an event whose call failed stays
                    // queued for a later pass.
                    errorOccurred = true;
                    callFailed = e.getCause() instanceof IOException;
                    if (!callFailed) {
                        numberToRemove++;
                    }
                } finally {
                    // Don't spin indefinitely if we have sent an invalid event.  We must remove it
                    // from the queue.
                    Ln.d("ANALYTICS: removing %s events", numberToRemove);
                    // In finally so events already sent are removed even when a later call throws.
                    getAnalyticsTable().removeOldest(numberToRemove);
                }

                boolean hitMaxNumber = (numberToRemove == size);
                boolean maxNumberInQueue = (size == MAX_EVENTS);
                // Example: 10 read, 10 sent gives true because more may be queued; 4 read, 4 sent
                // gives false; 4 read, failure on the 2nd gives 2 removed and true.
                moreWork = !(!errorOccurred && hitMaxNumber && !maxNumberInQueue);
                // A failed call leaves the events queued and requests no further pass.
                if (callFailed) {
                    moreWork = false;
                }
                Ln.d("ANALYTICS: moreWork = %s; errorOccurred = %s, numberToRemove = %s, count = %s, max = %s", moreWork, errorOccurred, numberToRemove, size, MAX_EVENTS);
            }
        }
        return moreWork;
    }

    /**
     * A non-empty error field means the backend rejected the event; 0 is passed because no HTTP
     * status is available here.
     */
    private void handleError(IdmEventsApiError response) throws UacfApiException {
        if (response != null && Strings.notEmpty(response.getError())) {
            Ln.d("ANALYTICS: sendEventsToBackend, made call, error is %s (%s)", response.getError(), response.getErrorDescription());
            // Wrap the error in a UacfApiException for use in this path
            throw new UacfApiException(response.getError(), 0, response.getErrorDescription());
        }
    }

    /**
     * Static, so one database wrapper is shared by all instances; a new table object is made per
     * call.
     */
    private static SQLiteDatabaseWrapper db;
    private AnalyticsTable getAnalyticsTable() {
        if (db == null) {
            DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
            db = dbHelper.getWritableDatabaseWrapper();
        }

        return new AnalyticsTable(db);
    }

    public static class DatabaseOpenHelper extends SQLiteDatabaseWrapperOpenHelper {

        /**
         * Raising VERSION makes onUpgrade run on every table listed in allTables.
         */
        private static final int VERSION = 1;
        private static final String FILENAME = "sso-analytics.db";

        public DatabaseOpenHelper(Context context) {
            super(context, FILENAME, null, VERSION);
        }

        private DatabaseTable[] allTables(SQLiteDatabaseWrapper db) {
            return new DatabaseTable[]{
                    new AnalyticsTable(db)
            };
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            SQLiteDatabaseWrapper wrapper = SQLiteDatabaseWrapperFactory.wrap(db);
            for (DatabaseTable table : allTables(wrapper)) {
                table.onCreate();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            SQLiteDatabaseWrapper wrapper = SQLiteDatabaseWrapperFactory.wrap(db);
            for (DatabaseTable table : allTables(wrapper)) {
                table.onUpgrade(oldVersion, newVersion);
            }
        }
    }

    /**
     * Path is relative to the base URL of the consumer.
     */
    private interface AnalyticsConsumer {
        @POST("client-events")
        Call<IdmEventsApiError> postEvent(@Body RequestBody body);
    }
}
