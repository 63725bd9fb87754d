/*
 * Abstract subclass of PremiumUpgradeHeaderItem that declares no members; only its subclasses can
 * be instantiated.
 */
package com.velvadex.android.premium.model;

public abstract class PremiumUpgradePromoHeaderItem extends PremiumUpgradeHeaderItem {

}
