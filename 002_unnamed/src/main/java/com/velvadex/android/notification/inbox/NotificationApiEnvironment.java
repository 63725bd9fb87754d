package com.velvadex.android.notification.inbox;

import io.uacf.core.api.UacfApiEnvironment;

/**
 * Defines the various environments where the notification inbox api can live.
 */
public final class NotificationApiEnvironment {
    /**
     * Both environments pass null for the client id and secret, unlike the rollouts environments,
     * which supply them.
     */
    public static final UacfApiEnvironment ENVIRONMENT_DEV = new UacfApiEnvironment("notification-dev", "https://dev-inbox.api.fitness.example/", null, null);
    public static final UacfApiEnvironment ENVIRONMENT_PROD = new UacfApiEnvironment("notification-prod", "https://inbox.api.fitness.example", null, null);
}
