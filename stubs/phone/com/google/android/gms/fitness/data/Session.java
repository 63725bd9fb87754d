package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/** Stand-in for Google Fit's session (see com.google.android.gms.fitness.Fitness): one named, timed activity. */
public final class Session {

    private final String identifier;
    private final String name;
    private final String activity;
    private final long startMillis;
    private final long endMillis;

    private Session(Builder builder) {
        identifier = builder.identifier;
        name = builder.name;
        activity = builder.activity;
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
    }

    public String getIdentifier() {
        return identifier;
    }

    public static final class Builder {
        private String identifier;
        private String name;
        private String activity;
        private long startMillis;
        private long endMillis;

        public Builder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setActivity(String activity) {
            this.activity = activity;
            return this;
        }

        public Builder setStartTime(long time, TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(time);
            return this;
        }

        public Builder setEndTime(long time, TimeUnit timeUnit) {
            endMillis = timeUnit.toMillis(time);
            return this;
        }

        /**
         * Builds with any times, even none, whereas Google Fit's build throws
         * IllegalStateException when the start time is unset or the end precedes it.
         */
        public Session build() {
            return new Session(this);
        }
    }
}
