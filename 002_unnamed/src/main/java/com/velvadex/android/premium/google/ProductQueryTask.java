/*
 * Packs a GoogleBillingHelper, a QueryListener and a byte selector into a no-argument Kotlin
 * Function0. The caller can then run a later step with all its inputs bound in advance. invoke
 * returns whatever the chosen static method on the helper's nested listener class returns.
 */
package com.velvadex.android.premium.google;

import kotlin.jvm.functions.Function0;

import unnamed.QueryListener;

public final class ProductQueryTask implements Function0 {
    public final byte queryType;
    public final GoogleBillingHelper helper;
    public final QueryListener listener;

    public ProductQueryTask(GoogleBillingHelper helper, QueryListener listener, byte queryType) {
        this.queryType = queryType;
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        byte queryType = this.queryType;
        QueryListener queryListener = this.listener;
        GoogleBillingHelper googleBillingHelper = this.helper;
        // 0 selects the current-subscription listener, any other value the new-purchase listener
        switch (queryType) {
            case 0:
                // The cast requires the stored listener to really be this nested type whenever
                // queryType is 0. Pairing a type with the wrong listener fails here with
                // ClassCastException.
                return GoogleBillingHelper.MyProductDetailsQueryFromCurrentSubscriptionListener.destroyBillingClient(googleBillingHelper,
                        (GoogleBillingHelper.MyProductDetailsQueryFromCurrentSubscriptionListener) queryListener);
            default:
                return GoogleBillingHelper.MyProductQueryFromNewPurchaseListener.resetAndDestroyBillingClient(googleBillingHelper,
                        (GoogleBillingHelper.MyProductQueryFromNewPurchaseListener) queryListener);
        }
    }
}
