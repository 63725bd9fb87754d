package com.milenex.android2;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
