/*
 * Holds five integer fields decoded from a device advertisement: data version, model, color, size
 * and test mode. Instances are made only through the nested Builder and expose getters only, so
 * values can't change after building.
 */
package com.ua.qualevel.scan;

public class AtlasAdData {
    private int dataVersion;

    private int model;

    private int color;

    private int size;

    private int testMode;

    /**
     * Fields left unset on the Builder stay 0, so new Builder().build() yields an all-zero record,
     * which the parser returns when it has nothing to decode.
     */
    private AtlasAdData(Builder builder) {

        dataVersion = builder.dataVersion;

        model = builder.model;

        color = builder.color;

        size = builder.size;

        testMode = builder.testMode;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public int getModel() {
        return model;
    }

    public int getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public int getTestMode() {
        return testMode;
    }

    public static class Builder {
        private int dataVersion;
        private int model;
        private int color;
        private int size;
        private int testMode;

        public Builder setDataVersion(int dataVersion) {
            this.dataVersion = dataVersion;
            return this;
        }

        public Builder setModel(int model) {
            this.model = model;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setTestMode(int testMode) {
            this.testMode = testMode;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values.
         */
        public AtlasAdData build() {
            return new AtlasAdData(this);
        }
    }
}
