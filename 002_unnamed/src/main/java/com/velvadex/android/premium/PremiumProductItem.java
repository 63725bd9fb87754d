package com.velvadex.android.premium;

import com.android.billingclient.api.ProductDetails;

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
}
