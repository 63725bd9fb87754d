package com.velvadex.android.activity.dialog;

/**
 * Hilt entry point that injects the premium nag dialog's fields.
 */
public interface PremiumNagDialog_GeneratedInjector {
    void injectPremiumNagDialog(PremiumNagDialog premiumNagDialog);
}
