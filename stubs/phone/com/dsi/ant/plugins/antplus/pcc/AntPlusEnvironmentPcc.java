package com.dsi.ant.plugins.antplus.pcc;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pccbase.PccReleaseHandle;
import com.dsi.ant.plugins.antplus.pccbase.AntPlusCommonPcc;

import java.math.BigDecimal;
import java.util.EnumSet;

/**
 * Stand-in for the ANT+ plugin service client: the plugin service talks to ANT+ sensors over a phone's ANT radio, which this machine has not.
 * The environment (temperature) profile.
 */
public class AntPlusEnvironmentPcc extends AntPlusCommonPcc {

    public static PccReleaseHandle<AntPlusEnvironmentPcc> requestAccess(Context context, int antDeviceNumber, int searchProximityThreshold,
            IPluginAccessResultReceiver<AntPlusEnvironmentPcc> resultReceiver, IDeviceStateChangeReceiver stateReceiver) {
        return requestAccess(context, resultReceiver, stateReceiver);
    }
}
