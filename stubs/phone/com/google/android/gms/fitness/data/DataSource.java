package com.google.android.gms.fitness.data;

import android.content.Context;

/** Stand-in for Google Fit's data source (see com.google.android.gms.fitness.Fitness): who records which data type. */
public final class DataSource {

    public static final int TYPE_RAW = 0;

    private final String appPackageName;
    private final DataType dataType;
    private final String name;
    private final int type;

    private DataSource(Builder builder) {
        appPackageName = builder.appPackageName;
        dataType = builder.dataType;
        name = builder.name;
        type = builder.type;
    }

    public DataType getDataType() {
        return dataType;
    }

    public static final class Builder {
        private String appPackageName;
        private DataType dataType;
        private String name;
        private int type;

        public Builder setAppPackageName(Context context) {
            appPackageName = context.getPackageName();
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Builds even with no data type set, whereas Google Fit's build throws
         * IllegalStateException then.
         */
        public DataSource build() {
            return new DataSource(this);
        }
    }
}
