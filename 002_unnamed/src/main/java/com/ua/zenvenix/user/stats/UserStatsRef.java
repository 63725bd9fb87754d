package com.ua.zenvenix.user.stats;

import com.ua.zenvenix.internal.LinkEntityRef;

import java.util.Locale;

import unnamed.UrlTemplate;

/**
 * Reference to a user's statistics: the user's id and the query (aggregation period, summaries,
 * start date) as parameters of the href.
 */
public class UserStatsRef extends LinkEntityRef<UserStats> {

    private UserStatsRef(String id, String href) {
        super(id, href);
    }

    public static UserStatsRefBuilder getBuilder() {
        return new UserStatsRefBuilder();
    }

    /** The periods the statistics are aggregated by; toString gives the API's value. */
    public enum AggregatePeriod {
        DAY, WEEK, MONTH, YEAR, LIFETIME;

        @Override
        public String toString() {
            return name().toLowerCase(Locale.US);
        }
    }

    public static class UserStatsRefBuilder {
        private final UrlTemplate template = new UrlTemplate("/v7.2/user_stats/{id}/");

        public UserStatsRefBuilder() {
        }

        public UserStatsRefBuilder setParam(String name, String value) {
            template.setParam(name, value);
            return this;
        }

        public UserStatsRef build() {
            return new UserStatsRef(template.getParam("id"), template.getUrl());
        }
    }
}
