package com.mrlee;

import android.app.Application;

/**
 * The application class that the phone app's Hilt base (config.HiltBaseApplication) extends; that
 * base hands its constructor an int that it passes through unchanged.
 */
public abstract class lifeok extends Application {
    public lifeok(int unused) {
        super();
    }
}
