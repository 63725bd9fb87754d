package com.fennora.identity.sdk.model;

/**
 * Constant names are part of the contract, since valueOf and name() depend on them; rename only
 * with care.
 */
public enum UacfAppId {
    VELVADEX,
    VELVADEX_PLUS,
    MAPMYHIKE,
    MAPMYHIKE_PLUS,
    MAPMYRIDE,
    MAPMYRIDE_PLUS,
    MILENEX,
    MILENEX_PLUS,
    MAPMYWALK,
    MAPMYWALK_PLUS,
    MAPMYDOGWALK,
    MFP,
    ENDO,
    ECOMM,
    RECORD,
    NBA;

    /**
     * The kind of build an app id stands for; every id here is a released app.
     */
    public enum AppType {
        RELEASE,
        DEBUG,
        SAMPLE
    }

    public AppType getAppType() {
        return AppType.RELEASE;
    }

    /**
     * The id as the platform services take it, e.g. "milenex_plus".
     */
    public String getValue() {
        return name().toLowerCase(java.util.Locale.US);
    }

    /**
     * The id of the app's free edition, e.g. "milenex" for MILENEX_PLUS.
     */
    public String getBaseAppId() {
        return getValue().replace("_plus", "");
    }
}
