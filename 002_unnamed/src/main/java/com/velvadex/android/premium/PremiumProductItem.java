package com.velvadex.android.premium;

import com.android.billingclient.api.ProductDetails;

import java.time.Period;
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

    private List<ProductDetails.PricingPhase> getPricingPhases() {
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return Collections.emptyList();
        }
        return offers.get(0).getPricingPhases().getPricingPhaseList();
    }
}
