package io.uacf.core.api;

/**
 * Hands an SDK the environment of the API it talks to, read when the SDK needs it.
 */
public interface UacfApiEnvironmentProvider {
    UacfApiEnvironment get();
}
