package com.velvadex.android.remote;

import com.velvadex.android.sensor.HwExternalDisplayEnum;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Controls how the External Display is managed
 */
@Singleton
public class ExternalDisplayController {

    @Inject
    MagellenEchoExternalDisplay magellenEchoExternalDisplay;

    @Inject
    TimexM054ExternalDisplay timexM054ExternalDisplay;

    /**
     * Allows selection of external display.
     * @param hwExternalDisplay The external display to be controlled.
     * @return ExternalDisplay The particular external display.
     */
    public ExternalDisplay getExternalDisplay(HwExternalDisplayEnum hwExternalDisplay) {

        // Stays null for every enum value except MAGELLEN_ECHO, so callers must handle a null
        // result.
        ExternalDisplay externalDisplay = null;

        // A null argument throws NullPointerException here, since switching on an enum calls
        // ordinal().
        switch(hwExternalDisplay) {

            case MAGELLEN_ECHO:
                externalDisplay = magellenEchoExternalDisplay;
                break;

        }

        return externalDisplay;
    }


}
