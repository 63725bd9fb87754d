/*
 * BaseFormat subclass holding injected DurationFormat and PaceSpeedFormat fields; its constructor
 * does nothing.
 */
package com.velvadex.android.activity.format;

import javax.inject.Inject;

public class DurationSpeedFormat extends BaseFormat {

    @Inject DurationFormat duration;

    @Inject PaceSpeedFormat speed;

    @Inject
    public DurationSpeedFormat() {
        
    }

}
