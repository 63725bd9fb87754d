/*
 * Holds one analytics action event: an action name, the name of the class that reported it and a
 * label. Values go onto the nested Builder in any order, and build() copies them into a new
 * payload that offers getters only; any field never set stays null.
 */
package com.ua.qualevel.analytics;

public class AnalyticsActionPayload {

    private String actionName;
    private String className;
    private String labelName;

    /**
     * Private, so build() is the only way to create a payload. Values are copied at build time, so
     * later builder calls don't change a payload already built.
     */
    private AnalyticsActionPayload(final Builder builder) {
        this.actionName = builder.actionName;
        this.className = builder.className;
        this.labelName = builder.labelName;
    }

    public String getActionName() {
        return actionName;
    }

    public String getClassName() {
        return className;
    }

    public String getLabelName() {
        return labelName;
    }

    public static class Builder {
        private String actionName;
        private String className;
        private String labelName;

        public Builder() {}

        public Builder setActionName(final String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Builder setClassName(final String className) {
            this.className = className;
            return this;
        }

        public Builder setLabelName(final String labelName) {
            this.labelName = labelName;
            return this;
        }

        public AnalyticsActionPayload build() {
            // Each call makes a new payload, so one builder can produce several payloads.
            return new AnalyticsActionPayload(this);
        }
    }
}
