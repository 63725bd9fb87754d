package com.ua.qualevel.ui.debugtool;

import android.content.Context;

import com.ua.qualevel.control.AtlasRolloutManager;
import com.velvadex.android.storage.UserInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceFilterConfig;

/**
 * Whether the shoe debug tool may be opened, and whether any of its settings is in effect.
 * (The app's device.debugtool.ShoeDebugToolEnabledUtil is this class under another name.)
 */
public final class AtlasDebugToolEnabledUtil {

    /** The rollout whose "on"/"enabled" variant opens the debug tool to a user without the account flag. */
    public static final String DEBUG_TOOL_ROLLOUT = "atlas_debug_tool";

    private AtlasDebugToolEnabledUtil() {
    }

    /**
     * The tool is offered to accounts flagged with accessAtlasDebugTool, or when the rollout manager puts the user in
     * the debug tool rollout's "on"/"enabled" variant.
     */
    public static boolean isAtlasDebugToolAvailable(AtlasRolloutManager rolloutManager) {
        boolean flagged;
        try {
            flagged = UserInfo.getAccessAtlasDebugTool();
        } catch (RuntimeException notInitialised) {
            flagged = false;
        }
        if (flagged) {
            return true;
        }
        if (rolloutManager == null) {
            return false;
        }
        String variant = rolloutManager.getVariant(DEBUG_TOOL_ROLLOUT);
        return "on".equalsIgnoreCase(variant) || "enabled".equalsIgnoreCase(variant);
    }

    /** True when one of the debug settings (DeviceFilterConfig) changes how shoes are found or updated. */
    public static boolean isAtlasDebugToolEnabled() {
        DeviceFilterConfig.loadConfig();
        return DeviceFilterConfig.hasFilteredDevice || DeviceFilterConfig.shouldFilterAllShoes
                || DeviceFilterConfig.shouldUseIramFw || DeviceFilterConfig.mockedDevicesEnabled;
    }

    /** The banner text naming the debug settings in effect. */
    public static String getAtlasDebugToolEnabledMessage(Context context) {
        List<String> active = new ArrayList<>();
        if (DeviceFilterConfig.hasFilteredDevice) active.add("device filter");
        if (DeviceFilterConfig.shouldFilterAllShoes) active.add("all shoes filtered");
        if (DeviceFilterConfig.shouldUseIramFw) active.add("IRAM firmware");
        if (DeviceFilterConfig.mockedDevicesEnabled) active.add("mock devices");
        return active.isEmpty() ? "Debug tool enabled" : "Debug tool enabled: " + String.join(", ", active);
    }
}
