package com.velvadex.android.premium;

import android.os.Bundle;

/**
 * Builds the arguments of the premium upgrade screen (PremiumUpgradeFragment reads them under these keys): whether it
 * opens as a root screen, whether it is the launch nag, and the entry point that analytics report.
 */
public class PremiumUpgradeArgBuilder {

    static final String ARG_IS_ROOT = "premiumUpgradeFragment_isRoot";
    static final String ARG_IS_NAG = "premiumUpgradeFragment_isNag";
    static final String ARG_ENTRY_POINT = "premiumUpgradeFragment_entryPoint";

    private boolean isRoot;
    private boolean isNag;
    private String entryPoint;

    public static PremiumUpgradeArgBuilder getBuilder() {
        return new PremiumUpgradeArgBuilder();
    }

    public PremiumUpgradeArgBuilder setIsRoot(boolean isRoot) {
        this.isRoot = isRoot;
        return this;
    }

    public PremiumUpgradeArgBuilder setIsNag(boolean isNag) {
        this.isNag = isNag;
        return this;
    }

    public PremiumUpgradeArgBuilder setEntryPoint(String entryPoint) {
        this.entryPoint = entryPoint;
        return this;
    }

    public Bundle build() {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_ROOT, isRoot);
        args.putBoolean(ARG_IS_NAG, isNag);
        args.putString(ARG_ENTRY_POINT, entryPoint);
        return args;
    }
}
