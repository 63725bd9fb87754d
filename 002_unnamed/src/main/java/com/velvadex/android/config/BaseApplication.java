package com.velvadex.android.config;

/**
 * The phone app's Application: its Hilt base builds the app's graph and injects it before onCreate.
 */
public class BaseApplication extends HiltBaseApplication {
}
