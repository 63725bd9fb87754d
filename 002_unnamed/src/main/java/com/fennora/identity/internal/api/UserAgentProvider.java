/*
 * Supplies a user agent string through its single get method.
 */
package com.fennora.identity.internal.api;

public interface UserAgentProvider {
    String get();
}
