package com.google.android.gms.fitness;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResult;

/**
 * Stand-in for Play services' Google Fit client (com.google.android.gms:play-services-fitness, not served here). Its
 * sessions API connects as Play services clients do, by binding the Play services app's fitness service, which is not
 * on this machine, so a client reports the connection failure to its listeners; a session call answers "not connected".
 */
public final class Fitness {

    public static final Api<Api.ApiOptions.NoOptions> SESSIONS_API = new Api<>("Fitness.SESSIONS_API",
            new Api.AbstractClientBuilder<SessionsClient, Api.ApiOptions.NoOptions>() {
                @Override
                public SessionsClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
                    return new SessionsClient(context, looper, settings, callbacks, listener);
                }
            }, new Api.ClientKey<SessionsClient>());

    public static final SessionsApi SessionsApi = new SessionsApi() {
        @Override
        public PendingResult<Status> insertSession(GoogleApiClient client, SessionInsertRequest request) {
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.API_NOT_CONNECTED), client);
        }

        @Override
        public PendingResult<SessionReadResult> readSession(GoogleApiClient client, SessionReadRequest request) {
            return PendingResults.immediateFailedResult(new SessionReadResult(new Status(CommonStatusCodes.API_NOT_CONNECTED)), client);
        }
    };

    private Fitness() {
    }

    /** The sessions service's client: Play services' fitness service, bound by its action. */
    static final class SessionsClient extends GmsClient<IInterface> {
        SessionsClient(Context context, Looper looper, ClientSettings settings, GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener listener) {
            super(context, looper, 57, settings, callbacks, listener);
        }

        @Override
        protected IInterface createServiceInterface(IBinder binder) {
            return () -> binder;
        }

        @Override
        protected String getServiceDescriptor() {
            return "com.google.android.gms.fitness.internal.IGoogleFitSessionsApi";
        }

        @Override
        protected String getStartServiceAction() {
            return "com.google.android.gms.fitness.SessionsApi";
        }
    }
}
