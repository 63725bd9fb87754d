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
    static final String ARG_INITIATE_PRODUCT_PURCHASE = "premiumUpgradeFragment_initiateProductPurchase";
    static final String ARG_PRODUCT_ID = "premiumUpgradeFragment_productId";

    private boolean isRoot;
    private boolean isNag;
    private String entryPoint;
    private PremiumProductHelper.UpgradeTypes initiateProductPurchase;
    private String productId;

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

    /** A plan whose purchase the screen starts at once; null for none. */
    public PremiumUpgradeArgBuilder setIniateProductPurchase(PremiumProductHelper.UpgradeTypes upgradeType) {
        this.initiateProductPurchase = upgradeType;
        return this;
    }

    /** The product the screen sells instead of the usual plans; null for none. */
    public PremiumUpgradeArgBuilder setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public Bundle build() {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_ROOT, isRoot);
        args.putBoolean(ARG_IS_NAG, isNag);
        args.putString(ARG_ENTRY_POINT, entryPoint);
        if (initiateProductPurchase != null) {
            args.putSerializable(ARG_INITIATE_PRODUCT_PURCHASE, initiateProductPurchase);
        }
        if (productId != null) {
            args.putString(ARG_PRODUCT_ID, productId);
        }
        return args;
    }
}
