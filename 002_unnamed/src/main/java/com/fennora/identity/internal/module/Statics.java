/*
 * Process-wide shared state held in static fields, with no instances.
 */
package com.fennora.identity.internal.module;

import com.fennora.core.mock.interceptor.simple.SimpleRequestInterceptor;
import io.uacf.identity.internal.environment.UacfIdentityApiEnvironment;

public final class Statics {

    public static final SimpleRequestInterceptor GlobalRequestInterceptor = new SimpleRequestInterceptor();

    /**
     * Null until some code assigns it, so getCurrentApiEnvironment returns null before then.
     */
    public static UacfIdentityApiEnvironment CurrentApiEnvironment = null;
}
