/*
 * Holds the view name and reporting class name for one analytics view event, filled through the
 * nested Builder and read through getters only. build() copies the builder's current values into a
 * new object, so later builder changes don't reach it, and unset fields stay null.
 */
package com.ua.qualevel.analytics;

public class AnalyticsViewPayload {

    private String viewName;
    private String className;

    private AnalyticsViewPayload(final Builder builder) {
        this.viewName = builder.viewName;
        this.className = builder.className;
    }

    public String getViewName() {
        return viewName;
    }

    public String getClassName() {
        return className;
    }

    public static class Builder {
        private String viewName;
        private String className;

        public Builder() {}

        public Builder setViewName(final String viewName) {
            this.viewName = viewName;
            return this;
        }

        public Builder setClassName(final String className) {
            this.className = className;
            return this;
        }

        public AnalyticsViewPayload build() {
            return new AnalyticsViewPayload(this);
        }
    }
}
