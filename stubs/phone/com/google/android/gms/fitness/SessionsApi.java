package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResult;

/** Stand-in for Google Fit's sessions API (see Fitness): writes and reads the user's fitness sessions. */
public interface SessionsApi {

    PendingResult<Status> insertSession(GoogleApiClient client, SessionInsertRequest request);

    PendingResult<SessionReadResult> readSession(GoogleApiClient client, SessionReadRequest request);
}
