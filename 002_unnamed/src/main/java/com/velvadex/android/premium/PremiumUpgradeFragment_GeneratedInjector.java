/*
 * Declares the one method that fills a PremiumUpgradeFragment's injected fields.
 */
package com.velvadex.android.premium;

public interface PremiumUpgradeFragment_GeneratedInjector {
    void injectPremiumUpgradeFragment(PremiumUpgradeFragment premiumUpgradeFragment);
}
