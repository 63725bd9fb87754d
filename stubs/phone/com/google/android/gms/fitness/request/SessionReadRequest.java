package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Stand-in for Google Fit's session read request (see com.google.android.gms.fitness.Fitness): which sessions to read. */
public final class SessionReadRequest {

    private final boolean fromAllApps;
    private final List<DataType> dataTypes;
    private final long startMillis;
    private final long endMillis;

    private SessionReadRequest(Builder builder) {
        fromAllApps = builder.fromAllApps;
        dataTypes = builder.dataTypes;
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
    }

    public static final class Builder {
        private boolean fromAllApps;
        private final List<DataType> dataTypes = new ArrayList<>();
        private long startMillis;
        private long endMillis;

        public Builder readSessionsFromAllApps() {
            fromAllApps = true;
            return this;
        }

        public Builder read(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(startTime);
            endMillis = timeUnit.toMillis(endTime);
            return this;
        }

        /**
         * Builds even with no interval set, whereas Google Fit's build throws
         * IllegalStateException unless a valid start and end were given.
         */
        public SessionReadRequest build() {
            return new SessionReadRequest(this);
        }
    }
}
