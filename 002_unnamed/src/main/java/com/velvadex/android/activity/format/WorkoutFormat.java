/*
 * Adds nothing to NumberFormat except an @Inject no-argument constructor that Dagger can call.
 */
package com.velvadex.android.activity.format;

import javax.inject.Inject;

public class WorkoutFormat extends NumberFormat {

    @Inject
    public WorkoutFormat() {
        // Default constructor
    }
}
