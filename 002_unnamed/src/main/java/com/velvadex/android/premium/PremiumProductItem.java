package com.velvadex.android.premium;

import com.android.billingclient.api.ProductDetails;

import java.text.NumberFormat;
import java.time.Period;
import java.util.Currency;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * A premium subscription product as Google Play describes it; the billing helper makes one for each
 * product that Play answers for.
 */
public class PremiumProductItem {

    private ProductDetails productDetails;

    @Inject
    public PremiumProductItem() {
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public String getProductId() {
        return productDetails.getProductId();
    }

    /**
     * The plan's length as analytics names it: "annual" for a yearly base plan, "monthly" for a
     * monthly one, else its billing period (ISO 8601). The base plan is the last pricing phase of the
     * first offer, the one a purchase takes.
     */
    public String getAnalyticLabel() {
        List<ProductDetails.PricingPhase> phases = getPricingPhases();
        if (phases.isEmpty()) {
            return productDetails.getProductId();
        }
        String period = phases.get(phases.size() - 1).getBillingPeriod();
        if ("P1Y".equals(period)) {
            return "annual";
        }
        return "P1M".equals(period) ? "monthly" : period;
    }

    /** The free trial's length in days: the first offer's phase that costs nothing; null without one. */
    public Integer getFreeTrialDuration() {
        for (ProductDetails.PricingPhase phase : getPricingPhases()) {
            if (phase.getPriceAmountMicros() == 0L) {
                Period period = Period.parse(phase.getBillingPeriod());
                return period.getYears() * 365 + period.getMonths() * 30 + period.getDays();
            }
        }
        return null;
    }

    /** The product's description as Play gives it. */
    public String getDescription() {
        return productDetails.getDescription();
    }

    /** The base plan's price, formatted by Play (e.g. "$29.99"). */
    public String getPrice() {
        List<ProductDetails.PricingPhase> phases = getPricingPhases();
        return phases.isEmpty() ? "" : phases.get(phases.size() - 1).getFormattedPrice();
    }

    /** The base plan's currency (ISO 4217 code). */
    public String getCurrencyCode() {
        List<ProductDetails.PricingPhase> phases = getPricingPhases();
        return phases.isEmpty() ? "" : phases.get(phases.size() - 1).getPriceCurrencyCode();
    }

    /** The base plan's price for one month: a yearly plan's price over twelve, in its currency. */
    public String getMonthlyPrice() {
        return format(getBaseMicros() / 1_000_000d / getMonths(), getCurrencyCode());
    }

    /** The base plan's price (or its monthly share) in euros, at [rate] units of its currency per euro. */
    public String getEuroPrice(double rate, boolean monthly) {
        double price = getBaseMicros() / 1_000_000d / rate;
        return format(monthly ? price / getMonths() : price, "EUR");
    }

    /** The months that the base plan's billing period covers. */
    public int getMonths() {
        List<ProductDetails.PricingPhase> phases = getPricingPhases();
        if (phases.isEmpty()) {
            return 1;
        }
        Period period = Period.parse(phases.get(phases.size() - 1).getBillingPeriod());
        return Math.max(1, period.getYears() * 12 + period.getMonths());
    }

    long getBaseMicros() {
        List<ProductDetails.PricingPhase> phases = getPricingPhases();
        return phases.isEmpty() ? 0L : phases.get(phases.size() - 1).getPriceAmountMicros();
    }

    static String format(double amount, String currencyCode) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        if (!currencyCode.isEmpty()) {
            format.setCurrency(Currency.getInstance(currencyCode));
        }
        return format.format(amount);
    }

    private List<ProductDetails.PricingPhase> getPricingPhases() {
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return Collections.emptyList();
        }
        return offers.get(0).getPricingPhases().getPricingPhaseList();
    }
}
