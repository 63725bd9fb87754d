package com.ua.zenvenix;

/**
 * The SDK's entry point; holds the callback types that its requests answer.
 */
public final class Ua {

    private Ua() {
    }

    /**
     * Handed to a background login request.
     */
    public interface LoginCallback {
    }
}
